package com.dalvelia.zlfassist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.android.volley.RequestQueue;
import com.dalvelia.zlfassist.Activitys.MainActivity;
import com.dalvelia.zlfassist.constant.C;
import com.dalvelia.zlfassist.tools.BaseTools;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import payprovider.PayProvider;

/**
 * Starts the stub API server once, points the app at it and resets the shared state before each test:
 * logged out, a fresh request queue whose requests in flight settle() waits for.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static ApiServer server;
    private final AtomicInteger inFlight = new AtomicInteger();
    /** API requests the app sent in clear text (every job must use https). */
    private final List<String> plain = new CopyOnWriteArrayList<String>();

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = ApiServer.start(0);
        }
        server.reset();
        PayProvider.reset();
        System.setProperty("zlfassist.server", server.url());
        if (C.mQueue != null) {
            // late replies of the previous test must not reach its finished screens
            C.mQueue.cancelAll(r -> true);
            C.mQueue.stop();
            C.mQueue = null;
        }
        C.struserid = "0";
        C.strusername = C.strusernatureId = C.struserunit = C.struserphone = C.struseremail = C.strnickname = "";
        C.usercer = -1;
        C.IsCanDisCount = 0;
        C.vippackagelist.clear();
        C.attention_List.clear();
        C.la = null;
        C.init(app());
        C.mQueue.addRequestEventListener((r, ev) -> {
            if (ev == RequestQueue.RequestEvent.REQUEST_QUEUED) inFlight.incrementAndGet();
            if (ev == RequestQueue.RequestEvent.REQUEST_QUEUED && r.getUrl().contains("/api/app/") && !r.getUrl().startsWith("https://")) plain.add(r.getUrl());
            if (ev == RequestQueue.RequestEvent.REQUEST_FINISHED) inFlight.decrementAndGet();
        });
    }

    /** Nothing of a test may reach the main looper after it: pending replies are dropped, SMS countdowns stopped. */
    @After
    public void quiet() throws Exception {
        if (C.mQueue != null) C.mQueue.cancelAll(r -> true);
        for (Stage st : Stage.values())
            for (Activity a : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(st))
                for (Field f : a.getClass().getDeclaredFields())
                    if (f.getType() == Timer.class) {
                        f.setAccessible(true);
                        if (f.get(a) != null) ((Timer) f.get(a)).cancel();
                    }
        assertEquals("API requests sent in clear text", "[]", plain.toString());
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static SharedPreferences prefs() {
        return app().getSharedPreferences("zlfassist", Context.MODE_PRIVATE);
    }

    /** A seed user, logged in as the login screen leaves it (C set and saved). */
    protected static void login(String id, String name, String nature) {
        C.struserid = id;
        C.strusername = name;
        C.strusernatureId = nature;
        C.struserunit = "";
        C.SaveUserStr(app());
    }

    /** The privacy policy accepted, as MainActivity reads it. */
    protected static void agree() {
        C.privateflag = "1";
        C.SavePrivateFlag(app());
    }

    /** The launcher with the 我的 tab shown; the splash it starts is dropped. */
    protected static ActivityController<MainActivity> centre() {
        agree();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        click(c.get(), R.id.main_tab4);
        while (next(c.get()) != null) { }
        return c;
    }

    /** MainActivity with the privacy policy accepted; its splash intent is taken. */
    protected static MainActivity startMain() {
        agree();
        MainActivity main = start(MainActivity.class, null);
        next(main);
        return main;
    }

    /** The device's last GPS fix, location permission granted. */
    protected static void deviceAt(double lat, double lng) {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location(lat, lng));
    }

    protected static Location location(double lat, double lng) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        return l;
    }

    /** Logs in on the login screen's password tab. */
    protected static void passwordLogin(Activity login, String name, String pw) {
        type(login, R.id.phonelogin_ed3, name);
        type(login, R.id.phonelogin_ed4, pw);
        click(login, R.id.phonelogin_btn2);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (Volley replies arrive on other threads). */
    protected static void waitFor(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits until every request sent so far has had its reply. */
    protected void settle() {
        waitFor(() -> inFlight.get() == 0);
    }

    /** Counts replies to `method` the app has handled (Volley finishes a request after delivering it). */
    protected static AtomicInteger finished(String method) {
        AtomicInteger n = new AtomicInteger();
        C.mQueue.addRequestEventListener((r, ev) -> {
            if (ev == RequestQueue.RequestEvent.REQUEST_FINISHED && r.getUrl().endsWith("/" + method)) n.incrementAndGet();
        });
        return n;
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = intent == null ? Robolectric.buildActivity(cls) : Robolectric.buildActivity(cls, intent);
        return c.setup().get();
    }

    protected static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** The started intent for cls among those the activity started (null if none). */
    protected static Intent started(Activity a, Class<?> cls) {
        for (Intent i = next(a); i != null; i = next(a)) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) return i;
        }
        return null;
    }

    /** Takes all intents the activity starts until one for cls has come; the last such. */
    protected static Intent waitNext(Activity a, Class<?> cls) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent i; (i = started(a, cls)) != null; ) found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    protected static int drawable(Activity a, int id) {
        ImageView v = a.findViewById(id);
        return v.getDrawable() == null ? 0 : shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    /** Opens a single-choice list and picks one item. */
    protected static void choose(Activity a, int id, int item) {
        click(a, id);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        idle();
    }

    /** Clicks a button of the shown androidx AlertDialog. */
    protected static void button(int which) {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        idle();
    }

    /** Clicks a button of the latest android.app.AlertDialog. */
    protected static void alertButton(int which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        idle();
    }

    /** List rows, the footer not counted. */
    protected static int rows(ListView l) {
        return l.getAdapter() == null ? 0 : l.getCount() - l.getFooterViewsCount();
    }

    /** The paging footer's button. */
    protected static TextView footer(ListView l) {
        return l.getAdapter().getView(l.getAdapter().getCount() - 1, null, l).findViewById(R.id.drop_down_list_footer_button);
    }

    /** The code the SMS gateway sent, once the screen has shown the server's "sent" reply. */
    protected static String smsCode(String phone) {
        waitFor(() -> server.lastSmsCode(phone) != null && "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        return server.lastSmsCode(phone);
    }

    /** Posts one API call straight to the stub server, signed as the app signs it (to set up or look at its state). */
    protected static JSONObject api(String method, String... kv) {
        try {
            Map<String, String> p = new LinkedHashMap<String, String>();
            for (int i = 0; i < kv.length; i += 2) p.put(kv[i], kv[i + 1]);
            byte[] body = ("param=" + URLEncoder.encode(BaseTools.getparamjsonstr(p), "UTF-8") + "&sign="
                    + BaseTools.getsignstr(method, p)).getBytes(StandardCharsets.UTF_8);
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/api/app/test/" + method).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream os = c.getOutputStream()) {
                os.write(body);
            }
            return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Points the app at a server that answers every request with `body` (a reply the stub server will not forge). */
    protected static HttpServer answer(String body, AtomicInteger hits) throws Exception {
        HttpServer h = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        h.createContext("/", ex -> {
            hits.incrementAndGet();
            byte[] b = body.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        h.start();
        System.setProperty("zlfassist.server", "http://127.0.0.1:" + h.getAddress().getPort());
        return h;
    }
}
