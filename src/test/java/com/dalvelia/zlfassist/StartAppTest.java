/*
 * Runs the app in Robolectric the way a launcher would, resolving the entry activity from the
 * package manager. The first test goes from that activity through the splash to the home feed and
 * checks the item counts of the feed adapters. It then clicks the four bottom tabs in turn and
 * asserts that only the fragment tagged "tab"+index is visible. The second test walks the privacy
 * dialog: a decline finishes the launcher, an agree keeps it running, and the agreement is
 * remembered on the next launch. Robolectric neither runs started intents nor returns their
 * results, so each test builds the started activity itself and feeds results back by hand.
 */
package com.dalvelia.zlfassist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalvelia.zlfassist.Activitys.Dlg3Activity;
import com.dalvelia.zlfassist.Activitys.WelcomActivity;
import com.dalvelia.zlfassist.beans.ZKTopic;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** Starts the app as Android would; with -Dzlfassist.start=true it also prints and draws each tab. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest extends AppTestBase {
    /**
     * The order here matters: index i is the tab whose fragment tag must be "tab"+i, and the same
     * index names the screenshot file tab(i+1).png.
     */
    private static final int[] TABS = {R.id.main_tab1, R.id.main_tab2, R.id.main_tab3, R.id.main_tab4};

    @Test
    public void launcherPassesSplashAndShowsHomeFeedAndTabs() throws Exception {
        // This must run before launch: the privacy test launches without it and expects
        // Dlg3Activity to be started first.
        agree();
        AppCompatActivity main = launch();

        // The launcher only queues intents, so the test reads the next one. The null check on the
        // following call proves the splash was the only activity started, so no consent dialog was
        // queued.
        Intent splash = next(main);
        assertEquals(WelcomActivity.class.getName(), splash.getComponent().getClassName());
        assertNull(next(main));
        // The splash is built by hand from the captured intent. The test then waits until the
        // splash finishes itself, which returns control to the main activity.
        Activity welcom = start(WelcomActivity.class, splash);
        waitFor(welcom::isFinishing);

        ViewPager pager = main.findViewById(R.id.view_pager);
        ListView guess = main.findViewById(R.id.guess_list);
        RecyclerView journals = main.findViewById(R.id.qk_tj_list);
        // The three adapters are set only once their replies arrive. All three must exist before
        // any count below is read, or the counts would throw on a null adapter.
        waitFor(() -> pager.getAdapter() != null && guess.getAdapter() != null && journals.getAdapter() != null);
        assertEquals(5, pager.getAdapter().getCount());
        // The guess list holds six items, which matches the server's guessfavorite reply: it is
        // cut to at most 6 articles, sorted by how well they match the user's collects and views.
        assertEquals(6, guess.getAdapter().getCount());
        assertEquals("基于深度学习的图像识别方法研究", ((ZKTopic) guess.getAdapter().getItem(0)).getTitleC());
        assertEquals(8, journals.getAdapter().getItemCount());

        // Boolean.getBoolean reads a system property and is false unless it is set to "true", so
        // by default the tabs are only checked, not printed or drawn.
        boolean show = Boolean.getBoolean("zlfassist.start");
        for (int i = 0; i < 4; i++) {
            click(main, TABS[i]);
            for (int k = 0; k < 4; k++) {
                Fragment f = main.getSupportFragmentManager().findFragmentByTag("tab" + k);
                // A fragment that was never added (null) counts the same as a hidden one. Only
                // fragment i may be visible after clicking tab i.
                assertEquals("tab " + i + " shows only its page", k == i, f != null && f.isVisible());
            }
            if (show) {
                // Time is given for the tab's replies and images to arrive before the screen is
                // dumped. Without it the screenshot could show empty lists and placeholders.
                linger();
                showScreen(main, i, ((TextView) main.findViewById(TABS[i])).getText().toString());
            }
        }
        // This is read after the loop, so every tab has been shown once by the time the list is
        // looked up.
        assertEquals(6, ((ListView) main.findViewById(R.id.hdlist)).getAdapter().getCount());
    }

    @Test
    public void privacyDeclineClosesAppAgreeIsRemembered() throws Exception {
        AppCompatActivity main = launch();
        // started returns the intent the activity started for the given class, or null; the last
        // assertion of this test depends on that null.
        Intent ask = started(main, Dlg3Activity.class);
        assertEquals(0, ask.getIntExtra("showflg", -1));
        Activity dlg = start(Dlg3Activity.class, ask);
        // "不同意" asks again; "去同意" keeps the dialog open, "暂不" declines
        click(dlg, R.id.dlgbtn1);
        alertButton(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dlg.isFinishing());
        click(dlg, R.id.dlgbtn1);
        alertButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(dlg.isFinishing());
        assertEquals(0, shadowOf(dlg).getResultCode());
        // Robolectric does not hand the result back by itself. Passing code 0 to the launcher
        // makes it finish, so a decline closes the app.
        shadowOf(main).receiveResult(ask, 0, null);
        assertTrue(main.isFinishing());

        // A decline is not stored, so a fresh launch asks again. This time the second button ends
        // the dialog with result 1, and the launcher stays open.
        main = launch();
        ask = started(main, Dlg3Activity.class);
        dlg = start(Dlg3Activity.class, ask);
        click(dlg, R.id.dlgbtn2);
        assertEquals(1, shadowOf(dlg).getResultCode());
        shadowOf(main).receiveResult(ask, 1, null);
        assertFalse(main.isFinishing());

        main = launch();
        // The third launch starts no dialog at all, which shows the agreement from the second
        // launch was kept.
        assertNull(started(main, Dlg3Activity.class));
    }

    /** The activity the package manager names as launcher, started with its launch intent. */
    private static AppCompatActivity launch() throws Exception {
        Context ctx = app();
        Intent i = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        // asSubclass throws ClassCastException if the launcher is not an AppCompatActivity.
        // setup() runs the activity through create, start and resume, so views are laid out before
        // tests look them up.
        Class<? extends AppCompatActivity> cls = Class.forName(i.getComponent().getClassName()).asSubclass(AppCompatActivity.class);
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    /** Lets replies and images (ImageLoader delivers them 100 ms later) arrive for about a second. */
    private static void linger() {
        // The loop ends on wall-clock time. Each pass moves the main looper's clock on by 50 ms,
        // so a reply delayed 100 ms is run after about two passes.
        long end = System.currentTimeMillis() + 1500;
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return System.currentTimeMillis() > end;
        });
    }

    private static void showScreen(Activity a, int n, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        System.out.println("==== " + name + " ====");
        printTexts(root);
        // The decor view's laid-out size is used. createBitmap rejects a zero width or height, so
        // this needs the window measured by setup(). NATIVE graphics mode lets draw produce real
        // pixels.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        // The path is relative to the working directory. mkdirs returns false when the folder
        // already exists, and that result is not needed.
        File dir = new File("target/screens");
        dir.mkdirs();
        File f = new File(dir, "tab" + (n + 1) + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + f.getAbsolutePath());
    }

    private static void printTexts(View v) {
        // isShown is false when the view or any ancestor is not visible, so returning here skips
        // whole hidden subtrees, such as the pages of hidden tabs.
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) printTexts(((ViewGroup) v).getChildAt(i));
        }
    }
}
