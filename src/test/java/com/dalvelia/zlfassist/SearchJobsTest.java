/*
 * Drives the search screens end to end against the stub server through AppTestBase helpers. It
 * covers keyword search with a chosen field and paging, hot words and the stored keyword history,
 * advanced search joining rows with operators and filters, and the saved searches and
 * subscriptions reached from the user centre. Each step starts the next screen from the Intent the
 * previous one fired, so a test follows the path a user takes. ok checks effects on the server
 * side by calling the API directly with the app's param and sign.
 */
package com.dalvelia.zlfassist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvelia.zlfassist.Activitys.DetailContentActivity2;
import com.dalvelia.zlfassist.Activitys.Dlg1Activity;
import com.dalvelia.zlfassist.Activitys.Dlg2Activity;
import com.dalvelia.zlfassist.Activitys.OrderReadActivity;
import com.dalvelia.zlfassist.Activitys.PhoneLoginActivity;
import com.dalvelia.zlfassist.Activitys.SearchActivity2;
import com.dalvelia.zlfassist.Activitys.SearchHistoryActivity2;
import com.dalvelia.zlfassist.Activitys.SearchUPRqActivity;
import com.dalvelia.zlfassist.Activitys.SearchUpActivity;
import com.dalvelia.zlfassist.beans.Search_article_bean;
import com.dalvelia.zlfassist.beans.ZKTopic;
import com.dalvelia.zlfassist.constant.C;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.concurrent.atomic.AtomicInteger;

/** Keyword search, advanced search, saved searches, subscriptions. */
public class SearchJobsTest extends AppTestBase {

    @Test
    public void keywordSearchFromHomeInChosenFieldPagesAndOpensArticle() {
        // The Intent fired by the home search button is used to start SearchActivity2.
        Activity main = startMain();
        click(main, R.id.home_sreach);
        SearchActivity2 s = start(SearchActivity2.class, next(main));

        // no keyword: told so, nothing searched
        click(s, R.id.searchup_btn);
        assertEquals("请输入期刊检索关键词！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, s.findViewById(R.id.search_listview).getVisibility());

        click(s, R.id.srchkey);
        Intent pick = next(s);
        Activity fields = start(Dlg1Activity.class, pick);
        ((ListView) fields.findViewById(R.id.dlg1list)).performItemClick(null, 7, 7);
        assertTrue(fields.isFinishing());
        shadowOf(s).receiveResult(pick, shadowOf(fields).getResultCode(), shadowOf(fields).getResultIntent());
        assertEquals("机构", text(s, R.id.srchkey));

        // "院" in 机构 matches 17 articles (in any field 18)
        type(s, R.id.et_search_keyword, "院");
        click(s, R.id.searchup_btn);
        ListView list = s.findViewById(R.id.search_list);
        // Keyword results come seven per page: 7, then 14, then 17 of 17, after which the footer
        // reads no more.
        waitFor(() -> rows(list) == 7);
        assertEquals("为您找到 17 相关记录", text(s, R.id.search_bar_txt));
        footer(list).performClick();
        waitFor(() -> rows(list) == 14);
        footer(list).performClick();
        waitFor(() -> rows(list) == 17);
        assertEquals("没有更多了", footer(list).getText().toString());

        // The first row opens DetailContentActivity2 with the article as a serialized ZKTopic
        // under item in the info bundle.
        list.performItemClick(null, 0, 0);
        Intent open = next(s);
        assertEquals(DetailContentActivity2.class.getName(), open.getComponent().getClassName());
        ZKTopic item = (ZKTopic) open.getBundleExtra("info").getSerializable("item");
        assertEquals("700001", item.getId());
        assertEquals("基于深度学习的图像识别方法研究", item.getTitleC());
    }

    @Test
    public void hotWordsSearchAndLocalHistoryKeepsNineAcrossRestartsUntilCleared() {
        // Eight words are stored. After a hot word and a typed word are searched, the history
        // shows nine, so the stored list is capped at nine.
        C.SaveSearchWords(app(), "w1|w2|w3|w4|w5|w6|w7|w8|");
        SearchActivity2 s = start(SearchActivity2.class, new Intent(app(), SearchActivity2.class));
        GridView hot = s.findViewById(R.id.search_gv2);
        waitFor(() -> hot.getAdapter() != null);
        // Nine hot words arrive from the server, with 深度学习 first.
        assertEquals(9, hot.getAdapter().getCount());
        assertEquals("深度学习", hot.getAdapter().getItem(0));

        // Clicking a hot word searches it at once and returns 3 rows. The typed 糖尿病 returns 1, and
        // both words join the history.
        hot.performItemClick(null, 0, 0);
        ListView list = s.findViewById(R.id.search_list);
        waitFor(() -> rows(list) == 3);
        type(s, R.id.et_search_keyword, "糖尿病");
        click(s, R.id.searchup_btn);
        waitFor(() -> rows(list) == 1);
        s.finish();

        // A new screen reads the history back from storage. Clearing it empties the grid, and the
        // empty history is hidden on the next start.
        s = start(SearchActivity2.class, new Intent(app(), SearchActivity2.class));
        GridView history = s.findViewById(R.id.search_gv1);
        assertEquals(9, history.getAdapter().getCount());
        assertTrue(C.ReadSearchWords(app()).contains("糖尿病|"));
        click(s, R.id.search_gv1_txt_btn);
        assertEquals(0, history.getAdapter().getCount());
        s.finish();

        s = start(SearchActivity2.class, new Intent(app(), SearchActivity2.class));
        assertEquals(View.GONE, s.findViewById(R.id.search_gv1).getVisibility());
    }

    @Test
    public void keywordGivenByAnotherScreenIsSearchedAndAddedToTheHistory() {
        C.SaveSearchWords(app(), "w1|w2|");
        // A keyword extra is searched on start and appended to the stored words, and the words
        // already there are kept.
        SearchActivity2 s = start(SearchActivity2.class, new Intent(app(), SearchActivity2.class).putExtra("keyword", "糖尿病"));
        ListView list = s.findViewById(R.id.search_list);
        waitFor(() -> rows(list) == 1);
        String saved = C.ReadSearchWords(app());
        assertTrue(saved, saved.contains("w1|") && saved.contains("w2|") && saved.contains("糖尿病|"));
    }

    @Test
    public void advancedSearchJoinsRowsWithOrAndNotPagesTwelveAndOpensArticle() {
        SearchActivity2 s = start(SearchActivity2.class, new Intent(app(), SearchActivity2.class));
        click(s, R.id.searchup_btn2);
        SearchUpActivity up = start(SearchUpActivity.class, next(s));
        // (题名或关键词 深度学习) OR (机构 示例) NOT (机构 医): 20 articles less 3
        type(up, R.id.searchup_edit1, "深度学习");
        choose(up, R.id.searchup_txt_btn3, 1);
        choose(up, R.id.searchup_txt_btn4, 7);
        type(up, R.id.searchup_edit2, "示例");
        choose(up, R.id.searchup_txt_btn10, 2);
        type(up, R.id.searchup_edit3, "医");
        // The field button shows the chosen field with its code, S for 机构. The saved-search test
        // later lists a search with identifier S as 机构~院.
        assertEquals("S=机构", text(up, R.id.searchup_txt_btn4));
        click(up, R.id.searchup_search_btn);

        SearchUPRqActivity rq = start(SearchUPRqActivity.class, next(up));
        ListView list = rq.findViewById(R.id.searchup_list);
        // Advanced results come twelve per page: 12, then all 17.
        waitFor(() -> rows(list) == 12);
        assertEquals("为您找到 17 相关记录", text(rq, R.id.search_uprq_txt));
        footer(list).performClick();
        waitFor(() -> rows(list) == 17);
        assertEquals("没有更多了", footer(list).getText().toString());

        // Position 16 is the last of the 17 rows and opens article 700004.
        list.performItemClick(null, 16, 16);
        Intent open = next(rq);
        assertEquals(DetailContentActivity2.class.getName(), open.getComponent().getClassName());
        assertEquals("700004", ((ZKTopic) open.getBundleExtra("info").getSerializable("item")).getId());
    }

    @Test
    public void advancedSearchYearJournalRangeAndDomainsEachNarrowTheResult() {
        SearchUpActivity up = start(SearchUpActivity.class, new Intent(app(), SearchUpActivity.class));
        settle(); // domains from getdomain
        // confirming the journal ranges with nothing ticked leaves the filter off
        click(up, R.id.searchup_txt_btn8_1);
        alertButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("全部", text(up, R.id.searchup_txt_btn8));

        // 深度学习 {700001, 700007, 700016} OR author 何静 {700010, 700011}
        type(up, R.id.searchup_edit1, "深度学习");
        choose(up, R.id.searchup_txt_btn3, 1);
        type(up, R.id.searchup_edit2, "何静");
        // from 2024 drops 700007 (2023)
        choose(up, R.id.searchup_txt_btn6, Calendar.getInstance().get(Calendar.YEAR) - 2024);
        // CAS, EI, CSSCI journals drop 700001 (计算机工程与应用)
        click(up, R.id.searchup_txt_btn8_1);
        // Items 3, 1 and 5 of the journal-range list are ticked and confirmed. The button text
        // lists the chosen names, each followed by a comma.
        tick(3, 1, 5);
        assertEquals("EI来源期刊,CAS来源期刊,CSSCI来源期刊,", text(up, R.id.searchup_txt_btn8));
        // 医药卫生, 农业科学, 信息科技 drop 700010 and 700011 (教育科学)
        click(up, R.id.searchup_txt_btn9_1);
        tick(0, 4, 9);
        assertEquals("医药卫生,农业科学,信息科技,", text(up, R.id.searchup_txt_btn9));
        click(up, R.id.searchup_search_btn);

        SearchUPRqActivity rq = start(SearchUPRqActivity.class, next(up));
        ListView list = rq.findViewById(R.id.searchup_list);
        waitFor(() -> list.getAdapter() != null);
        // The five candidates 700001, 700007, 700016, 700010 and 700011 lose 700007 to the year
        // filter, 700001 to the journal filter, and 700010 and 700011 to the domain filter,
        // leaving 700016 alone.
        assertEquals(1, rows(list));
        assertEquals("基于无人机遥感的作物长势监测", ((Search_article_bean) list.getItemAtPosition(0)).getTitle());
    }

    @Test
    public void advancedSearchKeyWithQuotesAndPercentReachesTheServerAsTyped() throws Exception {
        // The user logs in so the search is saved to their history, where its expression can be
        // read back.
        login("10001", "13800138000", "0");
        SearchUpActivity up = start(SearchUpActivity.class, new Intent(app(), SearchUpActivity.class));
        // Quotes and % must reach the server unchanged. The stub finds nothing, and the saved
        // expression shows the key as typed, followed by the year part.
        type(up, R.id.searchup_edit1, "\"深度学习\" 100%");
        click(up, R.id.searchup_search_btn);
        SearchUPRqActivity rq = start(SearchUPRqActivity.class, next(up));
        waitFor(() -> ((ListView) rq.findViewById(R.id.searchup_list)).getAdapter() != null);
        assertEquals("为您找到 0 相关记录", text(rq, R.id.search_uprq_txt));
        String shown = ok("apihistory", "userId", "10001").getJSONArray("Data").getJSONObject(0).getString("StrExpressDetail");
        assertTrue(shown, shown.startsWith("题名或关键词~\"深度学习\" 100% 年份"));
    }

    @Test
    public void domainPickerBeforeTheDomainsHaveLoadedLeavesTheFilterOff() throws Exception {
        // items_domains is static, so it would keep domains from earlier tests. Reflection clears
        // it, so the screen must fetch them.
        Field domains = SearchUpActivity.class.getDeclaredField("items_domains");
        domains.setAccessible(true);
        domains.set(null, null); // none loaded yet, as on the screen's first start
        // A server answering StatusCode 500 makes the domain fetch fail.
        HttpServer failing = answer("{\"StatusCode\":\"500\"}", new AtomicInteger());
        try {
            SearchUpActivity up = start(SearchUpActivity.class, new Intent(app(), SearchUpActivity.class));
            settle(); // getdomain has failed
            click(up, R.id.searchup_txt_btn9_1);
            // With no domains, no dialog opens and the filter stays at 全部.
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
            assertEquals("全部", text(up, R.id.searchup_txt_btn9));
        } finally {
            // The finally block restores the shared stub server address for later tests, even when
            // an assertion fails.
            System.setProperty("zlfassist.server", server.url());
            failing.stop(0);
        }
    }

    @Test
    public void savedSearchesListRerunAndSubscribe() throws Exception {
        // not logged in: the login screen instead
        Activity main = centre().get();
        click(main, R.id.pc_btn1);
        assertEquals(PhoneLoginActivity.class.getName(), next(main).getComponent().getClassName());

        login("10001", "13800138000", "0");
        // A search made directly through the API with identifier S puts one entry in the saved
        // list.
        ok("getapiarticlesearchresult", "userId", "10001", "identifier", "S",
                "searchKeywords", "院", "pageNum", "1", "pageSize", "7");
        main = centre().get();
        click(main, R.id.pc_btn1);
        SearchHistoryActivity2 h = start(SearchHistoryActivity2.class, next(main));
        ListView list = h.findViewById(R.id.search_list);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(1, rows(list));
        // A row view is built from the adapter so its text and its subscribe control can be used.
        // The entry shows the field and the key joined by ~.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("机构~院", ((TextView) row.findViewById(R.id.list_item_txt1)).getText().toString());

        list.performItemClick(null, 0, 0);
        SearchUPRqActivity rq = start(SearchUPRqActivity.class, next(h));
        ListView results = rq.findViewById(R.id.searchup_list);
        waitFor(() -> results.getAdapter() != null);
        assertEquals("为您找到 17 相关记录", text(rq, R.id.search_uprq_txt));
        // Rerunning a saved search loads all 17 rows at once, with nothing more to fetch.
        assertEquals(17, rows(results)); // all at once: nothing more to load
        assertEquals("没有更多了", footer(results).getText().toString());

        // The row's second text opens Dlg2Activity to subscribe. The server's list confirms that
        // the radio choices become SendRateType 2 and OrderCycleType 3.
        row.findViewById(R.id.list_item_txt2).performClick();
        Activity sub = start(Dlg2Activity.class, next(h));
        assertEquals("机构~院", text(sub, R.id.dlg2_txt1));
        click(sub, R.id.dlg2_rg1_btn2);
        click(sub, R.id.dlg2_rg2_btn3);
        click(sub, R.id.dlg2_btn);
        waitFor(sub::isFinishing);
        assertEquals("订阅成功", ShadowToast.getTextOfLatestToast());
        JSONArray subs = ok("getorderreadlist", "userId", "10001").getJSONArray("Data");
        assertEquals(1, subs.length());
        assertEquals("2", subs.getJSONObject(0).getString("SendRateType"));
        assertEquals("3", subs.getJSONObject(0).getString("OrderCycleType"));
    }

    @Test
    public void subscriptionsListAndCancelOne() throws Exception {
        login("10001", "13800138000", "0");
        ok("getapiarticlesearchresult", "userId", "10001", "identifier", "K",
                "searchKeywords", "深度学习", "pageNum", "1", "pageSize", "7");
        // The guid of the history entry ties the subscription to that saved search.
        String guid = ok("apihistory", "userId", "10001").getJSONArray("Data")
                .getJSONObject(0).getString("LngmysearhistoryGuid");
        ok("addorderread", "userId", "10001", "historyKey", guid, "sendRateType", "1",
                "orderCycleType", "1", "sendType", "1");

        Activity main = centre().get();
        click(main, R.id.pc_btn9);
        OrderReadActivity o = start(OrderReadActivity.class, next(main));
        ListView list = o.findViewById(R.id.orderread_list);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(1, list.getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("关键词~深度学习", ((TextView) row.findViewById(R.id.list_item_txt1)).getText().toString());

        // "取消" in the question keeps it
        row.findViewById(R.id.ist_item_btn).performClick();
        // idle runs pending work, so the question dialog exists before its button is pressed.
        idle();
        button(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, list.getCount());

        row.findViewById(R.id.ist_item_btn).performClick();
        idle();
        button(DialogInterface.BUTTON_POSITIVE);
        // Confirming removes the row at once, hides the list and shows the empty image. settle
        // lets the cancel request finish before the server is checked.
        assertEquals(0, list.getCount());
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, o.findViewById(R.id.orderread_list_img).getVisibility());
        settle();
        assertEquals(0, ok("getorderreadlist", "userId", "10001").getJSONArray("Data").length());
    }

    @Test
    public void institutionUsersGetNeitherSavedSearchesNorSubscriptions() {
        // With nature id 1 as the institution case, both centre buttons only show a toast and
        // start no screen.
        login("10001", "13800138000", "1");
        Activity main = centre().get();
        click(main, R.id.pc_btn1);
        assertEquals("机构用户暂无法使用该功能", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        click(main, R.id.pc_btn9);
        assertEquals("机构用户暂无法使用该功能", ShadowToast.getTextOfLatestToast());
        assertNull(next(main));
    }

    // ------------------------------------------------------------------ helpers

    /** Ticks items of the open multi-choice list, then confirms. */
    private static void tick(int... items) {
        // Acts on the most recent AlertDialog, which must already be open with a multi-choice
        // list.
        ListView lv = ShadowAlertDialog.getLatestAlertDialog().getListView();
        for (int i : items) lv.performItemClick(null, i, i);
        alertButton(DialogInterface.BUTTON_POSITIVE);
    }

    /** Posts to the stub server as the app does (param + sign) and returns the reply, which must be a success. */
    private static JSONObject ok(String method, String... kv) {
        // The whole reply is the assertion message, so a failure shows what the server said.
        JSONObject r = api(method, kv);
        assertEquals(r.toString(), "200", r.optString("StatusCode"));
        return r;
    }
}
