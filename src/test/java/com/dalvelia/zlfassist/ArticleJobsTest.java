/*
 * Robolectric tests drive the article screens against the stub API server that AppTestBase starts
 * and resets before each test. Each test logs in a seed user through login(), which only rewrites
 * and saves C, so a second call within one test swaps the user. Screens are opened with
 * openArticle() or through the 我的 tab via centre(). Replies arrive on Volley threads, so every
 * check of a screen or of the server waits with waitFor(). The tests read server state back
 * through api(), and downloads() reads the download requests the app made.
 */
package com.dalvelia.zlfassist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;

import com.dalvelia.zlfassist.Activitys.AttTopicListActivity;
import com.dalvelia.zlfassist.Activitys.DetailContentActivity2;
import com.dalvelia.zlfassist.Activitys.MyDownloadActivity;
import com.dalvelia.zlfassist.Activitys.Pay1Activity;
import com.dalvelia.zlfassist.Activitys.PdfActivity;
import com.dalvelia.zlfassist.Activitys.PeriodicalActivity;
import com.dalvelia.zlfassist.Activitys.PhoneLoginActivity;
import com.dalvelia.zlfassist.Activitys.ReadHistoryActivity;
import com.dalvelia.zlfassist.Activitys.SendEmailActivity;
import com.dalvelia.zlfassist.beans.ReadHistoryBean;
import com.dalvelia.zlfassist.beans.ZKTopic;
import com.dalvelia.zlfassist.constant.C;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

import payprovider.PayProvider;

/** Article detail, full text (buy, download, read, e-mail, transfer), my downloads, collections and follows, reading history. */
public class ArticleJobsTest extends AppTestBase {

    /**
     * The test checks three things in order: the detail fields filled from the server reply, a
     * view-history record, and a favourite that toggles on and then off, ending with the share
     * chooser.
     */
    @Test
    public void articleDetailShowsRecordsCollectsAndShares() throws Exception {
        login("10001", "10001", "0");
        DetailContentActivity2 d = openArticle("700001");
        // The test waits for the title and the button row together, because both are filled in
        // only after the reply is handled; checking earlier would read empty text.
        waitFor(() -> text(d, R.id.tv_title).length() > 0 && d.findViewById(R.id.detail_btn_ly).getVisibility() == View.VISIBLE);
        assertEquals("基于深度学习的图像识别方法研究", text(d, R.id.tv_title));
        assertEquals("作者：王小明;李华", text(d, R.id.tv_detail_author));
        assertEquals("机构：示例大学计算机学院", text(d, R.id.tv_detail_orgniziton));
        assertTrue(text(d, R.id.tv_detail_comefrom).startsWith("出处：") && text(d, R.id.tv_detail_comefrom).contains("计算机工程与应用"));
        assertEquals("关键词：深度学习;图像识别;卷积神经网络", text(d, R.id.tv_detail_keyword));
        assertEquals("分类号：TP391.41", text(d, R.id.tv_detail_classno));
        assertTrue(text(d, R.id.tv_detail_abstract).startsWith("提出一种改进的卷积神经网络"));
        // lastViewed() returns "" until the history call has landed, so this polls until the
        // server's newest history entry is this article.
        waitFor(() -> lastViewed("10001").equals("700001"));

        click(d, R.id.addfavor_btn);
        waitFor(() -> text(d, R.id.addfavor_btn_txt).equals("已收藏"));
        // The count is read from the server, not from the screen, so it proves that the collect
        // request reached the stub.
        assertEquals("1", api("getusercharactercount", "userId", "10001").getJSONObject("Data").optString("CollectArticleCount"));
        // A second click on the same button toggles the favourite back, and the server count goes
        // from 1 to 0.
        click(d, R.id.addfavor_btn);
        waitFor(() -> text(d, R.id.addfavor_btn_txt).equals("收藏"));
        assertEquals("0", api("getusercharactercount", "userId", "10001").getJSONObject("Data").optString("CollectArticleCount"));

        click(d, R.id.share_btn);
        // next() pops the first intent the activity started since the click; the chooser carries
        // the real send intent in EXTRA_INTENT.
        Intent share = next(d);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("id=700001"));
    }

    @Test
    public void fullTextIsBoughtThenDownloadedAndRead() throws Exception {
        login("10001", "10001", "0");
        DetailContentActivity2 d = openArticle("700002");
        waitFor(() -> d.findViewById(R.id.detail_btn_ly).getVisibility() == View.VISIBLE);
        click(d, R.id.detail_btn1);
        // waitNext() is used because the pay screen is started only after the download-info reply
        // has been handled.
        Intent payIntent = waitNext(d, Pay1Activity.class);
        assertEquals(3.0f, payIntent.getFloatExtra("SinglePrice", 0), 0.001);
        assertEquals("700002", payIntent.getStringExtra("articleid"));

        Pay1Activity p = start(Pay1Activity.class, payIntent);
        assertEquals("3.00 元", text(p, R.id.pay1_txt5));
        click(p, R.id.rb1);   // 余额 0 元不够
        click(p, R.id.pay1_btn1);
        assertEquals("余额不足，请选择其他支付方式", ShadowToast.getTextOfLatestToast());
        click(p, R.id.rb2);
        click(p, R.id.pay1_btn1);
        // PayProvider has not yet been set to paid, so the attempt fails: the screen stays open,
        // no payment is recorded and no download is queued.
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertFalse(p.isFinishing());
        assertTrue(PayProvider.records().isEmpty());
        assertEquals(0, downloads().getRequestCount());

        // After setPaid(true), the same button completes the payment; result code 1 is what the
        // detail screen is handed next.
        PayProvider.setPaid(true);
        click(p, R.id.pay1_btn1);
        assertTrue(p.isFinishing());
        assertEquals(1, shadowOf(p).getResultCode());
        assertEquals(3.0, PayProvider.records().get(0).amount, 0.001);

        // Robolectric does not pass the pay screen's result back to the detail screen by itself,
        // so the test delivers the same intent with code 1.
        shadowOf(d).receiveResult(payIntent, 1, null);
        waitFor(() -> downloads().getRequestCount() == 1);
        DownloadManager.Request req = downloads().getRequest(0);
        // The download target is named after the article title, under zlfassist/dwn in external
        // storage, while the source URL ends in the article id.
        File pdf = new File(Environment.getExternalStorageDirectory(), "zlfassist/dwn/面向边缘计算的任务调度算法.pdf");
        assertEquals(pdf, new File(shadowOf(req).getDestination().getPath()));
        assertTrue(shadowOf(req).getUri().toString().endsWith("/files/700002.pdf"));

        // ShadowDownloadManager never finishes a request on its own, so the test marks it
        // successful and sends the completion broadcast; only then does the button turn to 阅读全文.
        shadowOf(req).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        d.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        waitFor(() -> text(d, R.id.detail_btn1).equals("阅读全文"));
        click(d, R.id.detail_btn1);
        Intent read = waitNext(d, PdfActivity.class);
        assertEquals(pdf.getPath(), read.getStringExtra("fp"));
        PdfActivity viewer = start(PdfActivity.class, read);
        assertNotNull(viewer.findViewById(R.id.pdfView));
    }

    @Test
    public void fullTextByEmailAfterPayingAndTransferWhenOffered() throws Exception {
        login("10001", "10001", "0");
        DetailContentActivity2 d = openArticle("700003");
        waitFor(() -> d.findViewById(R.id.detail_btn_ly).getVisibility() == View.VISIBLE);
        click(d, R.id.detail_btn2);
        Intent payIntent = waitNext(d, Pay1Activity.class);
        Pay1Activity p = start(Pay1Activity.class, payIntent);
        PayProvider.setPaid(true);
        click(p, R.id.pay1_btn1);
        // Here the result code is taken from the pay screen's shadow instead of being written as
        // 1.
        shadowOf(d).receiveResult(payIntent, shadowOf(p).getResultCode(), null);
        Intent mail = waitNext(d, SendEmailActivity.class);
        assertEquals("700003", mail.getStringExtra("id"));

        SendEmailActivity s = start(SendEmailActivity.class, mail);
        // The test expects this short address to be refused with the same prompt as an empty
        // field, and the screen stays open.
        type(s, R.id.sendemail_edt1, "a@b.c");
        click(s, R.id.sendemail_btn1);
        assertEquals("请填写Email地址", ShadowToast.getTextOfLatestToast());
        type(s, R.id.sendemail_edt1, "reader@mail.example");
        click(s, R.id.sendemail_btn1);
        // The screen finishes only after the server has accepted the send, so the test waits
        // before reading the toast.
        waitFor(s::isFinishing);
        assertEquals("全文已发送至 reader@mail.example", ShadowToast.getTextOfLatestToast());

        // 机构用户不用购买：邮件获取打开邮件页，不下载
        login("10003", "10003", "1");
        DetailContentActivity2 org = openArticle("700001");
        waitFor(() -> org.findViewById(R.id.detail_btn_ly).getVisibility() == View.VISIBLE);
        click(org, R.id.detail_btn2);
        assertEquals("700001", waitNext(org, SendEmailActivity.class).getStringExtra("id"));
        // Zero queued requests on C.downloadManager shows that the e-mail path for the
        // organisation user did no download.
        assertEquals(0, downloads().getRequestCount());

        // The stub offers a transfer for article 700020, so the test expects only the transfer
        // button to be shown and the full-text row to be hidden.
        DetailContentActivity2 t = openArticle("700020");
        waitFor(() -> t.findViewById(R.id.detail_btn3).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, t.findViewById(R.id.detail_btn_ly).getVisibility());
        click(t, R.id.detail_btn3);
        Intent view = next(t);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The transfer opens an ACTION_VIEW intent on the server's Transfer page, with the article
        // id as the only query value.
        assertEquals(server.url() + "/Qikan/App/Transfer?id=700020", view.getDataString());
    }

    @Test
    public void fullTextGatesAndPriceCheck() throws Exception {
        // 未登录：按钮都去登录
        login("0", "", "");
        // A user id of "0" is the logged-out value that startServer() also sets, so every guarded
        // button starts the login screen instead.
        DetailContentActivity2 out = openArticle("700004");
        assertEquals(View.VISIBLE, out.findViewById(R.id.detail_btn_ly).getVisibility());
        click(out, R.id.detail_btn1);
        assertEquals(PhoneLoginActivity.class.getName(), next(out).getComponent().getClassName());
        click(out, R.id.addfavor_btn);
        assertEquals(PhoneLoginActivity.class.getName(), next(out).getComponent().getClassName());

        // 价格签名不符：不购买也不下载
        login("10001", "10001", "0");
        // The test takes the genuine reply from the stub and alters only the two price fields, so
        // the reply no longer matches its signature.
        JSONObject real = api("getdownloadnew", "userId", "10001", "lngid", "700004");
        real.getJSONObject("Data").getJSONObject("SinglePayment").put("SinglePrice", "0.01").put("SingleRealPrice", "0.01");
        DetailContentActivity2 d = openArticle("700004");
        waitFor(() -> d.findViewById(R.id.detail_btn_ly).getVisibility() == View.VISIBLE);
        // The counter is registered before the click; it counts a reply only after delivery, so a
        // value of 1 means the app has handled the forged reply.
        AtomicInteger done = finished("getdownloadnew");
        // answer() points zlfassist.server at a local server that returns the forged JSON to every
        // request; its hit count is not checked here.
        HttpServer forger = answer(real.toString(), new AtomicInteger());
        try {
            click(d, R.id.detail_btn1);
            waitFor(() -> done.get() == 1);
        } finally {
            System.setProperty("zlfassist.server", server.url());
            forger.stop(0);
        }
        assertNull(next(d));
        assertEquals(0, downloads().getRequestCount());

        // 机构用户（已解除机构绑定，无权下载）不能购买
        assertEquals("200", api("userunbundling", "userId", "10003").optString("StatusCode"));
        login("10003", "10003", "1");
        DetailContentActivity2 org = openArticle("700004");
        waitFor(() -> org.findViewById(R.id.detail_btn_ly).getVisibility() == View.VISIBLE);
        click(org, R.id.detail_btn1);
        // The toast is awaited because the refusal comes only after the server reply.
        waitFor(() -> "机构用户无法购买。".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(next(org));
        assertEquals(0, downloads().getRequestCount());
    }

    @Test
    public void myDownloadsListOpenAndDeleteLocalFilesAndPageCloudList() throws Exception {
        login("10003", "10003", "1");
        // A zero is inserted when i is below 10, giving 700001 for i = 1 and 700012 for i = 12;
        // each call adds one entry to the user's cloud download list.
        for (int i = 1; i <= 20; i++) api("getdownloadnew", "userId", "10003", "lngid", "7000" + (i < 10 ? "0" : "") + i);
        File dir = new File(Environment.getExternalStorageDirectory(), "zlfassist/dwn");
        dir.mkdirs();
        File older = new File(dir, "旧文章.pdf"), newer = new File(dir, "新文章.pdf");
        older.createNewFile();
        newer.createNewFile();
        // The older file's modification time is set a minute back, so 新文章.pdf is expected to come
        // first.
        older.setLastModified(System.currentTimeMillis() - 60000);
        // centre() opens the 我的 tab and drops the splash intents, so waitNext() sees only what the
        // tab starts.
        Activity main = centre().get();
        click(main, R.id.pc_btn4);
        MyDownloadActivity m = start(MyDownloadActivity.class, waitNext(main, MyDownloadActivity.class));

        ListView local = m.findViewById(R.id.mydownloadlistview2);
        assertEquals(2, rows(local));
        assertEquals("新文章.pdf", local.getAdapter().getItem(0));
        local.performItemClick(null, 0, 0);
        assertEquals(newer.getPath(), next(m).getStringExtra("fp"));
        // getView() builds a fresh row for position 0, and clicking its delete button removes the
        // file from disk and the row from the list.
        local.getAdapter().getView(0, null, local).findViewById(R.id.filedel).performClick();
        assertFalse(newer.exists());
        assertEquals(1, rows(local));

        click(m, R.id.mydownload_btn2);
        assertEquals(View.GONE, local.getVisibility());
        ListView cloud = m.findViewById(R.id.mydownloadlistview);
        // The first page already holds all 20 entries, so a footer click fetches nothing more: the
        // row count stays at 20 and the footer reads 没有更多了.
        waitFor(() -> rows(cloud) == 20);
        AtomicInteger done = finished("getdownloadlist");
        footer(cloud).performClick();
        waitFor(() -> done.get() == 1);
        assertEquals(20, rows(cloud));
        assertEquals("没有更多了", footer(cloud).getText().toString());
        cloud.performItemClick(null, 0, 0);
        Intent open = next(m);
        assertEquals(DetailContentActivity2.class.getName(), open.getComponent().getClassName());
        // The cloud list opens the detail screen the same way openArticle() does, with a ZKTopic
        // under "item" in the "info" bundle.
        assertEquals("700001", ((ZKTopic) open.getBundleExtra("info").getSerializable("item")).getId());
    }

    @Test
    public void collectedArticlesAndFollowedJournals() throws Exception {
        login("10001", "10001", "0");
        // The ids are built as "70000" + i, giving 700001 to 700008, since i never exceeds a
        // single digit.
        for (int i = 1; i <= 8; i++) api("addcollectarticle", "userId", "10001", "articleId", "70000" + i);
        api("addattentionobjects", "userId", "10001", "objectId", "1001");
        api("addattentionobjects", "userId", "10001", "objectId", "1002");
        Activity main = centre().get();

        click(main, R.id.pc_btn2);
        Intent ai = waitNext(main, AttTopicListActivity.class);
        assertEquals("article", ai.getStringExtra("objkey"));
        AttTopicListActivity arts = start(AttTopicListActivity.class, ai);
        ListView list = arts.findViewById(R.id.search_list);
        // The first page shows seven of the eight collected articles, and the footer loads the
        // eighth.
        waitFor(() -> rows(list) == 7);
        footer(list).performClick();
        waitFor(() -> rows(list) == 8);
        assertEquals("没有更多了", footer(list).getText().toString());
        list.getAdapter().getView(0, null, list).findViewById(R.id.item_del).performClick();
        // The negative button leaves the row in place; the positive button on the next attempt
        // removes it.
        button(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(8, rows(list));
        list.getAdapter().getView(0, null, list).findViewById(R.id.item_del).performClick();
        button(DialogInterface.BUTTON_POSITIVE);
        assertEquals(7, rows(list));
        // The server count is awaited because the delete request is asynchronous; it should drop
        // from 8 to 7.
        waitFor(() -> count("CollectArticleCount").equals("7"));
        list.performItemClick(null, 0, 0);
        Intent open = next(arts);
        assertEquals(DetailContentActivity2.class.getName(), open.getComponent().getClassName());
        // After the top row is removed, the test expects 700007 to be first, which means the list
        // is shown newest first.
        assertEquals("700007", ((ZKTopic) open.getBundleExtra("info").getSerializable("item")).getId());

        // The same main activity is reused, and its journal-follow entry opens the list with
        // objkey "media".
        click(main, R.id.pc_btn3);
        Intent mi = waitNext(main, AttTopicListActivity.class);
        assertEquals("media", mi.getStringExtra("objkey"));
        AttTopicListActivity media = start(AttTopicListActivity.class, mi);
        ListView jl = media.findViewById(R.id.search_list);
        waitFor(() -> rows(jl) == 2);
        // Tapping the follow icon and confirming unfollows the journal, leaving one row and a
        // server count of 1.
        jl.getAdapter().getView(0, null, jl).findViewById(R.id.tv_follow_iv).performClick();
        button(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, rows(jl));
        waitFor(() -> count("AttentionObjectsCount").equals("1"));
        jl.performItemClick(null, 0, 0);
        assertEquals(PeriodicalActivity.class.getName(), next(media).getComponent().getClassName());
    }

    @Test
    public void readingHistoryListsViewedArticlesNewestFirst() throws Exception {
        login("10001", "10001", "0");
        // The two history entries are added in order, and the screen is expected to list the later
        // one, 700005, first.
        api("addarticleviewhistory", "userId", "10001", "articleId", "700003");
        api("addarticleviewhistory", "userId", "10001", "articleId", "700005");
        Activity main = centre().get();
        click(main, R.id.pc_btn8);
        ReadHistoryActivity h = start(ReadHistoryActivity.class, waitNext(main, ReadHistoryActivity.class));
        ListView list = h.findViewById(R.id.read_list);
        waitFor(() -> rows(list) == 2);
        assertEquals("2型糖尿病患者血糖管理的临床观察", ((ReadHistoryBean) list.getAdapter().getItem(0)).getTitle());
        assertEquals("知识图谱在学术检索中的应用", ((ReadHistoryBean) list.getAdapter().getItem(1)).getTitle());
        list.performItemClick(null, 0, 0);
        Intent open = next(h);
        assertEquals(DetailContentActivity2.class.getName(), open.getComponent().getClassName());
        assertEquals("700005", ((ZKTopic) open.getBundleExtra("info").getSerializable("item")).getId());
    }

    // ---------------------------------------------------------------- helpers

    /** The detail screen as its callers open it: Bundle info -> item (ZKTopic with the id). */
    private static DetailContentActivity2 openArticle(String id) {
        ZKTopic z = new ZKTopic();
        z.setId(id);
        Bundle b = new Bundle();
        // Only the id is set, so the title and the other fields the tests check must come from the
        // server reply.
        b.putSerializable("item", z);
        Intent i = new Intent(app(), DetailContentActivity2.class);
        i.putExtra("info", b);
        return start(DetailContentActivity2.class, i);
    }

    /**
     * Reads the ArticleId of the first history entry; any failure, such as an empty Data array,
     * gives "" so that a waitFor() loop keeps polling.
     */
    private static String lastViewed(String userId) {
        try {
            return api("getapiviewhistory", "userId", userId).getJSONArray("Data").getJSONObject(0).getString("ArticleId");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Reads one counter for whichever user C.struserid currently holds; "" on any failure keeps a
     * waitFor() loop going.
     */
    private static String count(String key) {
        try {
            return api("getusercharactercount", "userId", C.struserid).getJSONObject("Data").optString(key);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Shadow of the app's C.downloadManager, whose recorded requests show whether any download was
     * queued.
     */
    private static ShadowDownloadManager downloads() {
        return shadowOf(C.downloadManager);
    }
}
