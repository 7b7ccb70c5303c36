/*
 * Starts screens and helpers with the extras their code reads: topic lists and pickers, follow
 * navigation and follow info pages, message pages, password change, the PDF viewer, the VIP page,
 * the signature and password-encryption utilities, the Volley SSL stack, the grey frame layout and
 * the result beans. A tap is followed by reading the intent it started with next(), and sometimes
 * by starting that screen to check its header. Many tests read static state in C, so loggedIn()
 * sets the seed user and reloads the menu lists first.
 */
package com.dalvelia.zlfassist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.HurlStack;
import com.dalvelia.zlfassist.Activitys.AboutVipActivity;
import com.dalvelia.zlfassist.Activitys.AttTopicListActivity;
import com.dalvelia.zlfassist.Activitys.AttTopicNavActivity;
import com.dalvelia.zlfassist.Activitys.MGObjectActivity;
import com.dalvelia.zlfassist.Activitys.MSGActivity;
import com.dalvelia.zlfassist.Activitys.MSGListPageActivity;
import com.dalvelia.zlfassist.Activitys.ObjectSearchAcitvity;
import com.dalvelia.zlfassist.Activitys.OpenVipActivity;
import com.dalvelia.zlfassist.Activitys.PDFView;
import com.dalvelia.zlfassist.Activitys.PayVip1Activity;
import com.dalvelia.zlfassist.Activitys.PdfJsActivity;
import com.dalvelia.zlfassist.Activitys.PersonalInfoListActivity;
import com.dalvelia.zlfassist.Activitys.PhoneLoginActivity;
import com.dalvelia.zlfassist.Activitys.SearchHistoryActivity;
import com.dalvelia.zlfassist.Activitys.TopicListActivity;
import com.dalvelia.zlfassist.Activitys.UpdataPWSActivity;
import com.dalvelia.zlfassist.Activitys.WelcomActivity;
import com.dalvelia.zlfassist.Activitys.ZKFollowinfoMainActivity2;
import com.dalvelia.zlfassist.Fragments.MSGFragments;
import com.dalvelia.zlfassist.SSL.VolleySsl;
import com.dalvelia.zlfassist.beans.GeneralResult;
import com.dalvelia.zlfassist.beans.ItemFollows;
import com.dalvelia.zlfassist.beans.JudgeResult;
import com.dalvelia.zlfassist.constant.C;
import com.dalvelia.zlfassist.constant.GrayFrameLayout;
import com.dalvelia.zlfassist.tools.PasswordEncryptUtils;
import com.dalvelia.zlfassist.tools.SignCheckUtil;

import org.json.JSONException;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

/** Screens and public calls that nothing in the running app opens, each started the way its code expects. */
public class OtherScreensTest extends AppTestBase {

    /** Seed user 10001 logged in; the menus loaded as MainActivity does. */
    private static void loggedIn() {
        // Sets the seed user's id and phone name, then re-reads the saved menus into C's lists.
        C.struserid = "10001";
        C.strusername = "13800138000";
        C.ReadMenuStr(app());
    }

    @Test
    public void topicListOpensItsPickerAndObjectSearch() {
        loggedIn();
        // Marks the second topic chosen so the list builds one tab besides 全部.
        C.g_mgbeans.get(1).setClicked(true);
        TopicListActivity a = start(TopicListActivity.class, new Intent(app(), TopicListActivity.class).putExtra("objkey", "writer"));
        // objkey writer gives the 人物 header.
        assertEquals("人物", text(a, R.id.head2_txt));
        LinearLayout menu = a.findViewById(R.id.menu_list);
        assertEquals(2, menu.getChildCount());
        assertEquals(C.g_mgbeans.get(1).getName(), ((TextView) menu.getChildAt(1)).getText().toString());

        click(a, R.id.topic_mc_btn);
        Intent picker = next(a);
        assertEquals(MGObjectActivity.class.getName(), picker.getComponent().getClassName());
        // The picker gets the same objkey extra the list was started with.
        assertEquals("writer", picker.getStringExtra("objkey"));
        click(a, R.id.search_btn);
        Intent search = next(a);
        assertEquals(ObjectSearchAcitvity.class.getName(), search.getComponent().getClassName());
        ObjectSearchAcitvity s = start(ObjectSearchAcitvity.class, search);
        assertEquals("人物检索", text(s, R.id.head2_txt));
    }

    @Test
    public void mgObjectEditsAndSavesTheListItsKeyNames() {
        loggedIn();
        // area edits the city list and media the topic list; each pass ticks the cell at position
        // 2.
        for (String key : new String[]{"area", "media"}) {
            TopicListActivity t = start(TopicListActivity.class, new Intent(app(), TopicListActivity.class).putExtra("objkey", key));
            click(t, R.id.topic_mc_btn);
            // Run down to destroy afterwards, after which the tick must be in memory and, once
            // ReadMenuStr re-reads storage, saved as well.
            ActivityController<MGObjectActivity> c = Robolectric.buildActivity(MGObjectActivity.class, next(t)).setup();
            GridView gv = c.get().findViewById(R.id.topic_gv);
            View cell = gv.getAdapter().getView(2, null, gv);
            ((CheckBox) cell.findViewById(R.id.item_cb)).performClick();
            c.pause().stop().destroy();

            boolean area = key.equals("area");
            assertTrue((area ? C.g_citybeans : C.g_mgbeans).get(2).isClicked());
            C.ReadMenuStr(app());
            assertTrue(key, (area ? C.g_citybeans : C.g_mgbeans).get(2).isClicked());
            // The topic list's third item is ticked only by the media pass: false after the area
            // pass, which runs first, and true after the media one.
            assertEquals(key, !area, C.g_mgbeans.get(2).isClicked());
        }
    }

    @Test
    public void attTopicNavOpensSixFollowLists() {
        loggedIn();
        AttTopicNavActivity a = start(AttTopicNavActivity.class, null);
        int[] btns = {R.id.topicnav_btn1, R.id.topicnav_btn2, R.id.topicnav_btn3, R.id.topicnav_btn4, R.id.topicnav_btn5, R.id.topicnav_btn6};
        // The six buttons map in order to these objkey values.
        String[] keys = {"media", "writer", "organ", "subject", "fund", "area"};
        Intent first = null;
        for (int i = 0; i < 6; i++) {
            click(a, btns[i]);
            Intent in = next(a);
            assertEquals(AttTopicListActivity.class.getName(), in.getComponent().getClassName());
            assertEquals(keys[i], in.getStringExtra("objkey"));
            if (first == null) first = in;
        }
        // The first intent, for media, opens a list headed 关注期刊.
        AttTopicListActivity list = start(AttTopicListActivity.class, first);
        assertEquals("关注期刊", text(list, R.id.head2_txt));
    }

    @Test
    public void zkFollowinfoShowsTheObjectItIsGiven() {
        // With flag 1 the object arrives as an ItemFollows in the info bundle; with flag 2 below
        // an area arrives as plain id, name and subjects extras.
        ItemFollows w = new ItemFollows();
        w.setType("writer");
        w.setId("w1");
        w.setName("王小明");
        w.setAbout("示例大学计算机学院");
        Bundle b = new Bundle();
        b.putSerializable("item", w);
        ZKFollowinfoMainActivity2 a = start(ZKFollowinfoMainActivity2.class,
                new Intent(app(), ZKFollowinfoMainActivity2.class).putExtra("flag", 1).putExtra("info", b));
        assertEquals("人物", text(a, R.id.head2_txt));
        assertEquals("王小明", text(a, R.id.follow_content_txt1));
        // The about text is shown after the 供职机构: label.
        assertEquals("供职机构:示例大学计算机学院", text(a, R.id.follow_content_txt2));

        ZKFollowinfoMainActivity2 city = start(ZKFollowinfoMainActivity2.class, new Intent(app(), ZKFollowinfoMainActivity2.class)
                .putExtra("flag", 2).putExtra("id", "201").putExtra("name", "北京").putExtra("subjects", "医学"));
        assertEquals("地区", text(city, R.id.head2_txt));
        assertEquals("北京", text(city, R.id.follow_content_txt1));
        assertEquals("相关主题: 医学", text(city, R.id.follow_content_txt3));
    }

    @Test
    public void msgActivityOpensTheFourPagesAndPlaceholderFragmentShowsItsPage() {
        loggedIn();
        MSGActivity a = start(MSGActivity.class, null);
        int[] btns = {R.id.msg_btn1, R.id.msg_btn2, R.id.msg_btn3, R.id.msg_btn4};
        for (int i = 0; i < 4; i++) {
            click(a, btns[i]);
            Intent in = next(a);
            assertEquals(MSGListPageActivity.class.getName(), in.getComponent().getClassName());
            // Each button passes its own index, 0 to 3, as the id extra.
            assertEquals(i, in.getIntExtra("id", -1));
        }

        // MSGFragments needs a host; commitNow attaches it synchronously so its view exists for
        // the assertion.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MSGFragments f = new MSGFragments();
        // mflg picks the page number the fragment prints.
        f.mflg = 3;
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        assertEquals("PAGE 3", ((TextView) f.getView().findViewById(R.id.msgf_txt)).getText().toString());
    }

    @Test
    public void headerOnlyScreensOpen() {
        assertEquals("检索历史", text(start(SearchHistoryActivity.class, null), R.id.head2_txt));
        assertEquals("已收集个人信息清单", text(start(PersonalInfoListActivity.class, null), R.id.head2_txt));
    }

    @Test
    public void updataPwsSetsThePasswordOnTheServer() {
        loggedIn();
        UpdataPWSActivity a = start(UpdataPWSActivity.class, null);
        type(a, R.id.newpws_ed1, "Newpass123");
        type(a, R.id.newpws_ed2, "Newpass124");
        click(a, R.id.newpws_btn);
        // Entries that differ only in the last character are refused with 密码不一致.
        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());

        type(a, R.id.newpws_ed2, "Newpass123");
        click(a, R.id.newpws_btn);
        // Matching entries send the change, and the screen closes once it succeeds.
        waitFor(a::isFinishing);
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());

        // Logging out and logging in again with the new password must give user 10001, which shows
        // the server kept the new password.
        C.struserid = "0";
        PhoneLoginActivity login = start(PhoneLoginActivity.class, null);
        passwordLogin(login, "13800138000", "Newpass123");
        waitFor(login::isFinishing);
        assertEquals("10001", C.struserid);
    }

    @Test
    public void pdfJsShowsTheFileInPdfViewOrPdfJsWebView() throws Exception {
        // The file holds only a PDF header and end marker and is passed to the screen by path as
        // fp.
        File f = File.createTempFile("art", ".pdf");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write("%PDF-1.4\n%%EOF\n".getBytes());
        }
        PdfJsActivity a = start(PdfJsActivity.class, new Intent(app(), PdfJsActivity.class).putExtra("fp", f.getPath()));
        PDFView v = a.findViewById(R.id.pdf_view);
        // PdfJsActivity's PDFView starts with the PDF library's own view as its first child.
        assertTrue(v.getChildAt(0) instanceof com.github.barteksc.pdfviewer.PDFView);

        // changeMode switches to web rendering; a local file then loads the bundled pdf.js viewer
        // with the file URL as its file parameter.
        v.changeMode();
        v.loadLocalPDF(f.getAbsolutePath());
        // Still one child, so the web view replaced the library view.
        assertEquals(1, v.getChildCount());
        WebView web = (WebView) v.getChildAt(0);
        assertEquals("file:///android_asset/pdf_js/web/viewer.html?file=file://" + f.getAbsolutePath(),
                shadowOf(web).getLastLoadedUrl());
        // A local file may be read from file URLs, while universal access across origins stays
        // off.
        assertTrue(web.getSettings().getAllowFileAccessFromFileURLs());
        assertFalse(web.getSettings().getAllowUniversalAccessFromFileURLs());

        v.loadOnlinePDF("https://files.example/a.pdf");
        // The online view is the last child added, and it gets no file access at all.
        WebView online = (WebView) v.getChildAt(v.getChildCount() - 1);
        assertFalse(online.getSettings().getAllowFileAccessFromFileURLs());
        assertFalse(online.getSettings().getAllowUniversalAccessFromFileURLs());
    }

    @Test
    public void openVipShowsTheSignedV2PricesAndOpensPayAndAgreement() {
        loggedIn();
        start(WelcomActivity.class, null); // the app's launch screen sets up C's shared queue and dialog
        OpenVipActivity a = start(OpenVipActivity.class, new Intent(app(), OpenVipActivity.class));
        RecyclerView rv = a.findViewById(R.id.rv_join_vip);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        // The price reply yields 9 entries.
        assertEquals(9, rv.getAdapter().getItemCount());
        assertEquals("13800138000", text(a, R.id.tv_user_name));
        assertEquals("千万篇文章畅通下载\n单篇文章低至0.8元", text(a, R.id.tv_price_tips));

        click(a, R.id.sl_open_vip_now);
        Intent pay = next(a);
        assertEquals(PayVip1Activity.class.getName(), pay.getComponent().getClassName());
        // Without a tap on the list, the pay intent carries 医药卫生, id 11, total 30 and paynum 1.
        assertEquals("医药卫生", pay.getStringExtra("payname"));
        assertEquals("11", pay.getStringExtra("payidstr"));
        assertEquals("30", pay.getStringExtra("paytotl"));
        assertEquals(1, pay.getIntExtra("paynum", 0));

        click(a, R.id.tv_join_vip_help);
        AboutVipActivity about = start(AboutVipActivity.class, next(a));
        assertEquals("会员服务协议", text(about, R.id.tv_toolbar_title));
    }

    @Test
    public void signCheckFailsForThisUnsignedPackage() {
        // The test package's signature matches neither the SHA1 nor the MD5 digest check()
        // compares against, so both return false.
        assertFalse(new SignCheckUtil(app(), "SHA1").check());
        assertFalse(new SignCheckUtil(app(), "MD5").check());
    }

    @Test
    public void passwordEncryptGivesOneRsaBlockAndEmptyOnOverlongInput() {
        String enc = PasswordEncryptUtils.encrypt("Abc12345");
        // 128 bytes is one block of a 1024-bit RSA key.
        assertEquals(128, Base64.decode(enc, Base64.NO_WRAP).length);
        assertNotEquals(enc, PasswordEncryptUtils.encrypt("Abc12345")); // PKCS#1 padding is random
        // PKCS#1 v1.5 padding fits at most 128 - 11 = 117 bytes into one block, so 118 ASCII
        // letters do not fit and encrypt returns an empty string.
        assertEquals("", PasswordEncryptUtils.encrypt(new String(new char[118]).replace('\0', 'a')));
    }

    @Test
    public void volleySslStackGivesHttpsConnectionsItsOwnSocketFactory() throws Exception {
        // createConnection is protected in HurlStack, so it is reached by reflection and made
        // accessible.
        Method m = HurlStack.class.getDeclaredMethod("createConnection", URL.class);
        m.setAccessible(true);
        HttpsURLConnection c = (HttpsURLConnection) m.invoke(VolleySsl.hurlStack, new URL("https://interface.example/api/app/x"));
        // The HTTPS connection uses a socket factory other than the platform default.
        assertNotEquals(HttpsURLConnection.getDefaultSSLSocketFactory(), c.getSSLSocketFactory());
        try {
            // An http URL fails with ClassCastException, which reflection wraps in
            // InvocationTargetException.
            m.invoke(VolleySsl.hurlStack, new URL("http://interface.example/api/app/x"));
            fail("http connection accepted");
        } catch (java.lang.reflect.InvocationTargetException e) {
            assertTrue(e.getCause() instanceof ClassCastException);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void grayFrameLayoutDrawsItsChildrenInGrey() {
        GrayFrameLayout g = new GrayFrameLayout(app(), null);
        View red = new View(app());
        red.setBackgroundColor(Color.RED);
        g.addView(red, new ViewGroup.LayoutParams(20, 20));
        g.measure(View.MeasureSpec.makeMeasureSpec(20, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20, View.MeasureSpec.EXACTLY));
        g.layout(0, 0, 20, 20);
        Bitmap bm = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        g.draw(new Canvas(bm));
        // The centre pixel of a pure red child must come out opaque, with red well below 255 and
        // green and blue within 2 of red, that is, grey.
        int p = bm.getPixel(10, 10);
        assertTrue(Color.alpha(p) > 200 && Color.red(p) < 200);
        assertEquals(Color.red(p), Color.green(p), 2);
        assertEquals(Color.red(p), Color.blue(p), 2);
    }

    @Test
    public void resultBeansParseRepliesAndRefuseMissingKeys() throws Exception {
        // The reply has no Message key, and getMsg gives an empty string for it.
        GeneralResult g = new GeneralResult("{\"StatusCode\":\"200\",\"Data\":{\"Balance\":5}}");
        assertEquals("200", g.getState());
        assertEquals("", g.getMsg());
        // formResult returns the Data object as text.
        assertEquals("{\"Balance\":5}", GeneralResult.formResult("{\"StatusCode\":\"200\",\"Message\":\"\",\"Data\":{\"Balance\":5}}"));
        JudgeResult j = new JudgeResult("{\"msg\":\"成功\",\"state\":\"1\"}");
        assertEquals("成功", j.getMsg());
        assertEquals("1", j.getState());
        // A reply without Data, or a JudgeResult reply without state, makes the constructor throw
        // JSONException.
        try {
            new GeneralResult("{\"StatusCode\":\"200\"}");
            fail("GeneralResult without Data");
        } catch (JSONException expected) {
        }
        try {
            new JudgeResult("{\"msg\":\"成功\"}");
            fail("JudgeResult without state");
        } catch (JSONException expected) {
        }
    }
}
