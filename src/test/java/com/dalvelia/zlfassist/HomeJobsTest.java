/*
 * Tests the home feed, automatic binding to an institution by location, the campaigns tab, the
 * JavaScript bridge of WebPageActivity and BcWebpageActivity. Before each test the agreement is
 * accepted, the location-binding flag is set and a listener on the shared Volley queue records the
 * last path segment of every queued and finished request. Tests use these records to see whether a
 * request such as lbsbind was sent or has completed. The home() and openCampaign() helpers wait
 * for the feed to load and drain pending Intents, so that next() in the tests returns only what a
 * later click started. qr() decodes the share poster with ZXing to check the invite link inside
 * it.
 */
package com.dalvelia.zlfassist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.dalvelia.zlfassist.Activitys.BcWebpageActivity;
import com.dalvelia.zlfassist.Activitys.DetailContentActivity2;
import com.dalvelia.zlfassist.Activitys.HelpActivity;
import com.dalvelia.zlfassist.Activitys.MainActivity;
import com.dalvelia.zlfassist.Activitys.MsgDlgActivity;
import com.dalvelia.zlfassist.Activitys.PeriodicalActivity;
import com.dalvelia.zlfassist.Activitys.PhoneLoginActivity;
import com.dalvelia.zlfassist.Activitys.SearchActivity2;
import com.dalvelia.zlfassist.Activitys.WebPageActivity;
import com.dalvelia.zlfassist.constant.C;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;

/** Home feed, automatic location binding, campaigns tab, WebPageActivity's JS bridge, BcWebpageActivity. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeJobsTest extends AppTestBase {
    /**
     * Synchronized because the test thread reads these lists while the queue listener adds to
     * them.
     */
    private final List<String> queued = Collections.synchronizedList(new ArrayList<String>());
    private final List<String> finished = Collections.synchronizedList(new ArrayList<String>());

    @Before
    public void agreedAndWatched() {
        agree();
        C.iscancLBSbundleuser = true;
        C.mQueue.addRequestEventListener(new RequestQueue.RequestEventListener() {
            @Override
            public void onRequestEvent(Request<?> r, int event) {
                // Keeps only the part after the last slash, so a URL ending in "/lbsbind" is
                // recorded as "lbsbind".
                String m = r.getUrl().substring(r.getUrl().lastIndexOf('/') + 1);
                if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) queued.add(m);
                if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) finished.add(m);
            }
        });
    }

    @Test
    public void homeFeedBannersOpenArticleJournalAndSearch() {
        MainActivity main = home();
        ViewPager pager = main.findViewById(R.id.view_pager);
        // Six banners are loaded but the pager shows five pages; auto-advance wraps modulo 5, so
        // from page 4 it moves to 0.
        assertEquals(6, C.bbs.size());
        assertEquals(5, pager.getAdapter().getCount());
        int first = pager.getCurrentItem();
        waitFor(() -> pager.getCurrentItem() == (first + 1) % 5);
        // banner 3 has no outer link (article page), banner 4 has one (user id appended)
        String[] urls = {"http://journal.example/Qikan/App/ArticleDetail?id=700001",
                server.url() + "/app/app-pay-class-intro-9.html?from=banner&uid=0"};
        for (int i = 0; i < 2; i++) {
            // Each banner page is built in a throwaway FrameLayout so that its image can be
            // clicked without scrolling the pager.
            View page = (View) pager.getAdapter().instantiateItem(new FrameLayout(main), i + 2);
            page.findViewById(R.id.img_main_banner_content).performClick();
            Intent web = next(main);
            assertEquals(WebPageActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(urls[i], web.getStringExtra("url_add"));
        }

        ListView guess = main.findViewById(R.id.guess_list);
        // The first guessed article opens DetailContentActivity2, whose title arrives
        // asynchronously.
        guess.performItemClick(guess.getChildAt(0), 0, 0);
        DetailContentActivity2 detail = start(DetailContentActivity2.class, next(main));
        waitFor(() -> text(detail, R.id.tv_title).equals("基于深度学习的图像识别方法研究"));

        RecyclerView journals = main.findViewById(R.id.qk_tj_list);
        journals.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.newlist_niv).performClick();
        PeriodicalActivity journal = start(PeriodicalActivity.class, next(main));
        assertEquals("计算机工程与应用", text(journal, R.id.pd_txt1));

        click(main, R.id.home_sreach);
        assertEquals(SearchActivity2.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void bannerTimerEndsWithTheHomeScreen() {
        // Threads are snapshotted before the screen starts so that the one new "Timer-" thread can
        // be identified as the banner timer; destroying the activity must end it.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        List<Thread> timers = new ArrayList<Thread>();
        for (Thread t : Thread.getAllStackTraces().keySet()) if (!before.contains(t) && t.getName().startsWith("Timer-")) timers.add(t);
        assertEquals(1, timers.size());
        c.pause().stop().destroy();
        waitFor(() -> !timers.get(0).isAlive());
    }

    @Test
    public void homeFeedWithServerDownShowsNetworkError() throws Exception {
        // Binding port 0 and closing the socket gives a local port with nothing listening, so
        // every request from the home screen fails.
        try (ServerSocket s = new ServerSocket(0)) {
            System.setProperty("zlfassist.server", "http://127.0.0.1:" + s.getLocalPort());
        }
        MainActivity main = start(MainActivity.class, null);
        waitFor(() -> finished.contains("guessfavorite"));
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast());
        // After a failed load the guess list is given no adapter, and the 网络错误 toast is shown.
        assertNull(((ListView) main.findViewById(R.id.guess_list)).getAdapter());
    }

    @Test
    public void lbsBindOpensMessageAndItsButtonUnbinds() {
        login("10001", "13800138000", "0");
        // The device is placed inside the example library's area; the binding dialog is started
        // asynchronously, so the array lets the lambda keep the Intent it found.
        deviceAt(39.95, 116.3);
        MainActivity main = start(MainActivity.class, null);
        Intent[] msg = new Intent[1];
        waitFor(() -> (msg[0] = started(main, MsgDlgActivity.class)) != null);
        assertEquals("您当前位于示例大学图书馆，已自动绑定该机构", msg[0].getStringExtra("txt1"));
        // After an automatic bind the flag is cleared, so the same session does not bind again.
        assertFalse(C.iscancLBSbundleuser);
        assertEquals("示例大学图书馆", api("getorginfo", "userId", "10001").optJSONObject("Data").optString("OrganName"));

        MsgDlgActivity dlg = start(MsgDlgActivity.class, msg[0]);
        assertEquals(msg[0].getStringExtra("txt1"), text(dlg, R.id.msgdlg_txt1));
        // The dialog's second button finishes it and sends userunbundling, after which getorginfo
        // answers 404.
        click(dlg, R.id.msgdlg_btn2);
        assertTrue(dlg.isFinishing());
        waitFor(() -> finished.contains("userunbundling"));
        assertEquals("404", api("getorginfo", "userId", "10001").optString("StatusCode"));
    }

    @Test
    public void lbsBindOnlyForLoggedInPersonalUserWithKnownLocationInsideABox() {
        // Each resume retries binding under one missing condition (institution user, logged out,
        // flag cleared, no location), and lbsbind must not be queued in any of them.
        login("10003", "lib001", "1");
        deviceAt(39.95, 116.3);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(39.95, C.la.getLatitude(), 0);
        assertFalse("institution user", queued.contains("lbsbind"));
        C.strusernatureId = "0";
        C.struserid = "0";
        c.pause().resume();
        assertFalse("not logged in", queued.contains("lbsbind"));
        C.struserid = "10002";
        C.iscancLBSbundleuser = false;
        c.pause().resume();
        assertFalse("already bound once", queued.contains("lbsbind"));
        C.iscancLBSbundleuser = true;
        C.la = null;
        c.pause().resume();
        assertFalse("no location", queued.contains("lbsbind"));
        // Point (10, 10) satisfies every condition, so lbsbind is sent, but it lies outside any
        // box: no dialog appears and the flag stays set.
        C.la = location(10, 10);
        c.pause().resume();
        waitFor(() -> finished.contains("lbsbind"));
        assertTrue(C.iscancLBSbundleuser);
        assertNull(started(c.get(), MsgDlgActivity.class));
    }

    @Test
    public void campaignsTabOpensCampaignPageWithUidOrArticlePage() {
        login("10001", "13800138000", "0");
        MainActivity main = home();
        click(main, R.id.main_tab3);
        ListView list = main.findViewById(R.id.hdlist);
        // Six campaigns; the item at position 2 links to an article page, so the URL has no uid
        // added.
        assertEquals(6, list.getAdapter().getCount());
        list.performItemClick(null, 2, 2);
        assertEquals("http://journal.example/Qikan/App/ArticleDetail?id=700001", next(main).getStringExtra("url_add"));
        WebPageActivity web = openCampaign(main);
        // The first campaign is loaded with the logged-in user id appended.
        assertEquals(server.url() + "/Qikan/LuckDraw/ReadingMonth?from=banner&uid=10001",
                shadowOf((WebView) web.findViewById(R.id.webpage)).getLastLoadedUrl());
    }

    @Test
    public void bridgeSharesQrPosterShowsHelpAndBarAndOpensReadingMonth() throws Exception {
        // Logs in with a placeholder username; the user info reply then replaces it with lib001
        // and sets the unit name.
        login("10003", "someone", "1");
        WebPageActivity web = openCampaign(home());
        waitFor(() -> C.struserunit.equals("示例大学图书馆"));
        assertEquals("lib001", C.strusername);
        WebView wv = web.findViewById(R.id.webpage);
        // The page's bridge is registered as "dalvelia"; each toastMessage command posts its work
        // to the main thread, so idle() runs it before checks.
        WebPageActivity.JsInteraction js = (WebPageActivity.JsInteraction) shadowOf(wv).getJavascriptInterface("dalvelia");

        js.toastMessage("hide_bar");
        idle();
        assertEquals(View.GONE, web.findViewById(R.id.heaebar).getVisibility());
        js.toastMessage("show_bar");
        idle();
        assertEquals(View.VISIBLE, web.findViewById(R.id.heaebar).getVisibility());
        js.toastMessage("dalvelia_about");
        idle();
        assertEquals(HelpActivity.class.getName(), next(web).getComponent().getClassName());
        js.toastMessage("dalvelia_check");
        idle();
        assertEquals("http://web.reader-app.example/Qikan/LuckDraw/ReadingMonth?uid=10003", shadowOf(wv).getLastLoadedUrl());

        // The poster is written under external Download, so that folder must exist first.
        new File(Environment.getExternalStorageDirectory(), "Download").mkdirs();
        js.toastMessage("share_img");
        idle();
        assertEquals("正在为你生成分享海报...", ShadowToast.getTextOfLatestToast());
        Intent chooser = next(web);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri poster = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared poster is a QR image that must decode to the invite URL with this user's id.
        assertEquals("http://web.reader-app.example/Qikan/RegistLogin/Inviter?Uid=10003", qr(new File(poster.getPath())));
    }

    @Test
    public void bridgeSendsLoggedOutUserToLogin() {
        // An empty username makes the bridge treat the user as logged out; unknown commands do
        // nothing, while check and share send the user to login and leave the page unchanged.
        C.strusername = "";
        WebPageActivity web = openCampaign(home());
        waitFor(() -> finished.contains("getuserallinfo"));
        assertEquals("", C.strusername);
        WebView wv = web.findViewById(R.id.webpage);
        String page = shadowOf(wv).getLastLoadedUrl();
        WebPageActivity.JsInteraction js = (WebPageActivity.JsInteraction) shadowOf(wv).getJavascriptInterface("dalvelia");
        js.toastMessage("unknown");
        idle();
        assertNull(next(web));
        js.toastMessage("dalvelia_check");
        idle();
        assertEquals(PhoneLoginActivity.class.getName(), next(web).getComponent().getClassName());
        assertEquals(page, shadowOf(wv).getLastLoadedUrl());
        js.toastMessage("share_img");
        idle();
        assertEquals(PhoneLoginActivity.class.getName(), next(web).getComponent().getClassName());
    }

    @Test
    public void bcWebpageShowsTheAgreementTheLoginScreenLinks() {
        // The agreement link on the login screen opens BcWebpageActivity on xk.html.
        PhoneLoginActivity login = start(PhoneLoginActivity.class, null);
        click(login, R.id.phonelogin_btn3);
        BcWebpageActivity page = start(BcWebpageActivity.class, next(login));
        assertEquals("http://journal.example/app/xk.html", shadowOf((WebView) page.findViewById(R.id.bcweb)).getLastLoadedUrl());
    }

    /** Starts MainActivity and waits until the home tab's banners, guesses and journals have arrived. */
    private static MainActivity home() {
        // Waits until the banners, guess list and journal list all have adapters, then runs
        // pending work and drains every Intent started while loading.
        MainActivity main = start(MainActivity.class, null);
        ViewPager pager = main.findViewById(R.id.view_pager);
        ListView guess = main.findViewById(R.id.guess_list);
        RecyclerView journals = main.findViewById(R.id.qk_tj_list);
        waitFor(() -> pager.getAdapter() != null && guess.getAdapter() != null && journals.getAdapter() != null);
        idle();
        while (next(main) != null) ;
        return main;
    }

    /** Taps the first campaign on the campaigns tab and starts the page it asks for. */
    private static WebPageActivity openCampaign(MainActivity main) {
        // Switches to the campaigns tab and taps its first item, whose page is then started.
        click(main, R.id.main_tab3);
        ListView list = main.findViewById(R.id.hdlist);
        list.performItemClick(null, 0, 0);
        return start(WebPageActivity.class, next(main));
    }

    /**
     * Reads the JPEG's pixels as ARGB ints and lets ZXing find and decode the QR code, returning
     * its text.
     */
    private static String qr(File jpg) throws Exception {
        BufferedImage img = ImageIO.read(jpg);
        int w = img.getWidth(), h = img.getHeight();
        int[] px = img.getRGB(0, 0, w, h, null, 0, w);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, px)))).getText();
    }
}
