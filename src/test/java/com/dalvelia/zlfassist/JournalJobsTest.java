/*
 * Drives the journal screens through Robolectric: the journals tab of the main screen with its
 * topic tabs and paged cover grid, the topic picker that adds and removes those tabs, journal
 * search, a journal's information and issue pages, following a journal, and the followed-areas
 * list. Taps are made on views directly. The intent a tap starts is read with next(), and the test
 * then starts that activity itself, so one screen leads to the next without a real task stack.
 * Static state in C (the topic menu, the user id, the attention list) is set by the tests before
 * the screens that read it are built. Tests that swap the server replies start a local HttpServer
 * through answer() and stop it in a finally block.
 */
package com.dalvelia.zlfassist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.NetworkImageView;
import com.dalvelia.zlfassist.Activitys.AttTopicListActivity;
import com.dalvelia.zlfassist.Activitys.DetailContentActivity2;
import com.dalvelia.zlfassist.Activitys.MGObjectActivity2;
import com.dalvelia.zlfassist.Activitys.MainActivity;
import com.dalvelia.zlfassist.Activitys.PeriodicalActivity;
import com.dalvelia.zlfassist.Activitys.PhoneLoginActivity;
import com.dalvelia.zlfassist.Activitys.QICHDLGActivity;
import com.dalvelia.zlfassist.Activitys.SearchActivity3;
import com.dalvelia.zlfassist.Activitys.TopicListActivity;
import com.dalvelia.zlfassist.Activitys.ZKFollowinfoMainActivity2;
import com.dalvelia.zlfassist.beans.ItemFollows;
import com.dalvelia.zlfassist.beans.ZKTopic;
import com.dalvelia.zlfassist.constant.C;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

/** Journals tab, topic tabs, journal search, journal page with issues, follow. */
public class JournalJobsTest extends AppTestBase {

    @Test
    public void journalsTabShowsCoversOfAllAndOfAChosenTopicAndOpensJournal() {
        // Loads the saved topic menu into C.g_mgbeans, marks the first topic chosen and saves it,
        // so the main screen built next shows that topic as a second tab after 全部.
        C.ReadMenuStr(app());
        C.g_mgbeans.get(0).setClicked(true); // 医药卫生
        C.SaveMenuStr(app());
        Activity main = startMain();
        RecyclerView grid = journalsTab(main);
        // With 全部 selected the grid shows 8 covers, and tabs() ends every label with a bar, hence
        // the trailing one.
        assertEquals(8, grid.getAdapter().getItemCount());
        assertEquals("全部|医药卫生|", tabs(main));

        ((LinearLayout) main.findViewById(R.id.qk_menu_list)).getChildAt(1).performClick();
        // Child 1 is the chosen topic's tab; its journals load asynchronously, so the test waits
        // for that topic's 2 covers instead of asserting at once.
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        // The cover tap passes its journal as a serialized ItemFollows under info/item, and
        // position 1 is the one checked below.
        Intent open = cover(main, grid, 1);
        assertEquals(PeriodicalActivity.class.getName(), open.getComponent().getClassName());
        ItemFollows item = (ItemFollows) open.getBundleExtra("info").getSerializable("item");
        assertEquals("中国临床护理", item.getName());
        assertEquals("88310X", item.getGch());

        ((LinearLayout) main.findViewById(R.id.qk_menu_list)).getChildAt(0).performClick();
        // Going back to 全部 reloads the full list of 8 rather than keeping the topic's covers.
        waitFor(() -> grid.getAdapter().getItemCount() == 8);
    }

    @Test
    public void journalsTabLoadsEachPageOnceAndStartsAnotherTopicAtItsFirstPage() throws Exception {
        C.ReadMenuStr(app());
        C.g_mgbeans.get(0).setClicked(true); // 医药卫生
        C.SaveMenuStr(app());
        Activity main = startMain();
        RecyclerView grid = journalsTab(main); // all 8 journals: a short page
        settle();
        StringBuilder page = new StringBuilder("{\"StatusCode\":\"200\",\"Data\":{\"List\":[");
        // Builds one page of 21 journals with ids 2000 to 2020; only the first element gets no
        // leading comma, so the list stays valid JSON.
        for (int i = 0; i < 21; i++) page.append(i == 0 ? "" : ",").append("{\"_id\":\"" + (2000 + i) + "\",\"media\":\"期刊" + i + "\"}");
        // This counter must end at 3, one per page (the topic's first page plus two after flings),
        // so a page fetched twice would push it higher.
        AtomicInteger searches = finished("getsearch");
        HttpServer h = answer(page + "]}}", new AtomicInteger()); // from here every topic and page has 21 journals
        try {
            ((LinearLayout) main.findViewById(R.id.qk_menu_list)).getChildAt(1).performClick();
            // The topic tab starts at its first page: 21 covers replace the 8 shown for 全部 instead
            // of being added to them.
            waitFor(() -> grid.getAdapter().getItemCount() == 21);
            // Each fling at the end appends one more page of 21, so the count is 42 after the
            // first pass and 63 after the second.
            for (int n = 2; n <= 3; n++) {
                flingAtEnd(grid);
                settle();
                assertEquals(n * 21, grid.getAdapter().getItemCount());
            }
            assertEquals(3, searches.get());
            ((LinearLayout) main.findViewById(R.id.qk_menu_list)).getChildAt(0).performClick();
            settle();
            // Switching to 全部 starts that topic over at its first page, so the 63 covers are
            // replaced by 21, not extended.
            assertEquals(21, grid.getAdapter().getItemCount());
        } finally {
            h.stop(0);
        }
    }

    @Test
    public void topicListTabSelectsItsTopic() {
        C.ReadMenuStr(app());
        // Marks the second topic chosen so TopicListActivity builds a 全部 tab plus that topic's
        // tab.
        C.g_mgbeans.get(1).setClicked(true);
        TopicListActivity t = start(TopicListActivity.class, new Intent(app(), TopicListActivity.class).putExtra("objkey", "writer"));
        LinearLayout menu = t.findViewById(R.id.menu_list);
        menu.getChildAt(1).performClick();
        // Tapping a tab colours its label 0xFF62C3ED and leaves the 全部 tab black.
        assertEquals(0xFF62C3ED, ((TextView) menu.getChildAt(1)).getCurrentTextColor());
        assertEquals(Color.BLACK, ((TextView) menu.getChildAt(0)).getCurrentTextColor());
    }

    @Test
    public void topicTabsAreAddedAndRemovedAndKeptAfterRestart() {
        agree();
        // Built through a controller rather than startMain, so the same main screen can be paused
        // while the picker is open and resumed afterwards to show its rebuilt tabs.
        ActivityController<MainActivity> mc = Robolectric.buildActivity(MainActivity.class).setup();
        Activity main = mc.get();
        // Reads and drops the first intent the main screen started, so the next() after the button
        // tap returns the picker's intent.
        next(main);
        RecyclerView grid = journalsTab(main);
        assertEquals("全部|", tabs(main));
        click(main, R.id.qk_topic_mc_btn);
        Intent it = next(main);
        mc.pause();

        ActivityController<MGObjectActivity2> gc = Robolectric.buildActivity(MGObjectActivity2.class, it).setup();
        GridView chosen = gc.get().findViewById(R.id.topic_gv11);
        GridView others = gc.get().findViewById(R.id.topic_gv12);
        // No topic is chosen yet, so all 10 topics start in the lower grid.
        assertEquals(0, chosen.getCount());
        assertEquals(10, others.getCount());
        tap(others, 0); // 医药卫生
        tap(others, 1); // 经济管理 (工业技术 is now first)
        assertEquals(2, chosen.getCount());
        tap(chosen, 0); // 医药卫生 again
        assertEquals(1, chosen.getCount());
        // Two topics moved up and one moved back leaves 10 - 2 + 1 = 9 below and only 经济管理 above.
        assertEquals(9, others.getCount());
        // The back arrow finishes the picker; its lifecycle is then run down to destroy before the
        // main screen resumes and rebuilds its tabs.
        click(gc.get(), R.id.head2_left_img);
        assertTrue(gc.get().isFinishing());
        gc.pause().stop().destroy();

        mc.resume();
        assertEquals("全部|经济管理|", tabs(main));
        ((LinearLayout) main.findViewById(R.id.qk_menu_list)).getChildAt(1).performClick();
        // The 经济管理 tab holds a single journal in the replies.
        waitFor(() -> grid.getAdapter().getItemCount() == 1);

        C.g_mgbeans.clear(); // a new process
        Activity again = startMain();
        journalsTab(again);
        // The tab is still there after the in-memory list was cleared, so the choice was written
        // to storage and not kept only in C.g_mgbeans.
        assertEquals("全部|经济管理|", tabs(again));
    }

    @Test
    public void journalSearchPagesAndOpensJournal() {
        Activity main = startMain();
        journalsTab(main);
        click(main, R.id.qk_sreach);
        // The search button's intent is started directly as SearchActivity3.
        SearchActivity3 s = start(SearchActivity3.class, next(main));

        // no keyword: told so, nothing searched
        click(s, R.id.searchup_btn);
        assertEquals("请输入期刊检索关键词！", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(s, R.id.search_bar_txt));

        type(s, R.id.et_search_keyword, "示例");
        click(s, R.id.searchup_btn);
        ListView list = s.findViewById(R.id.search_list);
        // The first page shows 7 of the 8 matches; the bar reports the total, not the rows shown.
        waitFor(() -> rows(list) == 7);
        assertEquals("为您找到 8 相关记录", text(s, R.id.search_bar_txt));
        // The list footer loads the next page, which holds the one remaining journal and turns the
        // footer into its end text.
        footer(list).performClick();
        waitFor(() -> rows(list) == 8);
        assertEquals("没有更多了", footer(list).getText().toString());

        // Position 7 is the row added by the second page, the last of the 8.
        list.performItemClick(null, 7, 7);
        Intent open = next(s);
        assertEquals(PeriodicalActivity.class.getName(), open.getComponent().getClassName());
        ItemFollows item = (ItemFollows) open.getBundleExtra("info").getSerializable("item");
        assertEquals("中国临床护理", item.getName());
        assertEquals("1008", item.getId());
    }

    @Test
    public void journalPageShowsInformationAndArticlesOfAChosenIssue() {
        Activity main = startMain();
        // journal() taps the first cover of the 全部 grid and starts PeriodicalActivity from the
        // intent that tap produced.
        PeriodicalActivity p = journal(main, journalsTab(main), 0);
        ListView articles = p.findViewById(R.id.pflist);
        waitFor(() -> articles.getAdapter() != null);
        assertEquals("计算机工程与应用", text(p, R.id.pd_txt1));
        assertEquals("曾用名：计算机工程", text(p, R.id.pd_txt2));
        assertEquals("ISSN号：1002-8331", text(p, R.id.pd_txt3));
        assertEquals("CN号：11-2127/TP", text(p, R.id.pd_txt4));
        assertEquals("出版周期：半月刊", text(p, R.id.pd_txt5));
        assertEquals("作品数:4 被引量:15230", text(p, R.id.pd_txt8));
        assertEquals(2, ((LinearLayout) p.findViewById(R.id.periodical_lv)).getChildCount());
        settle();
        // Advances the main looper's clock by 200 ms so delayed work posted there can run before
        // the cover image is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNotNull(((NetworkImageView) p.findViewById(R.id.pd_img)).getDrawable()); // the cover
        // The second button shows view1, the pane holding the description, the index entries and
        // the publisher fields.
        click(p, R.id.textbtn2);
        assertEquals(View.VISIBLE, p.findViewById(R.id.view1).getVisibility());
        assertEquals("刊登计算机科学与工程应用方面的研究论文。", text(p, R.id.pd_txt6));
        // Index entries are shown one per line.
        assertEquals("北大核心\nCSCD", text(p, R.id.pd_txt7));
        assertEquals("主管单位： 示例电子科技集团", text(p, R.id.pd_m1));
        assertEquals("主办单位： 示例计算机研究所", text(p, R.id.pd_m2));
        assertEquals("电子邮件： cea@journal.example", text(p, R.id.pd_m7));

        // the newest issue first
        click(p, R.id.textbtn1);
        // The issues tab opens at the newest issue, 2024 issue 3, with its one article.
        assertEquals("2024 年", text(p, R.id.qkyear));
        assertEquals("3 期", text(p, R.id.qknum));
        assertEquals(1, articles.getCount());

        // Tapping the year starts QICHDLGActivity; its intent is kept so the result can be
        // delivered against it.
        click(p, R.id.qkyear);
        Intent ask = next(p);
        Activity dlg = start(QICHDLGActivity.class, ask);
        ((ListView) dlg.findViewById(R.id.wheelview_single1)).performItemClick(null, 1, 1); // 2023
        ListView issues = dlg.findViewById(R.id.wheelview_single2);
        // Choosing year index 1, which is 2023, fills the second wheel with that year's 2 issues.
        assertEquals(2, issues.getCount());
        issues.performItemClick(null, 1, 1); // 2
        click(dlg, R.id.chdlg_ok);
        assertTrue(dlg.isFinishing());
        // Robolectric does not route a finished activity's result to the one that started it, so
        // the dialog's result code and intent are handed to the journal page by hand.
        shadowOf(p).receiveResult(ask, shadowOf(dlg).getResultCode(), shadowOf(dlg).getResultIntent());
        assertEquals("2023 年", text(p, R.id.qkyear));
        assertEquals("2 期", text(p, R.id.qknum));
        // The chosen issue's articles arrive asynchronously, so the list is counted only after
        // settling.
        settle();
        assertEquals(1, articles.getCount());

        // The article row passes its ZKTopic under info/item to the detail screen.
        articles.performItemClick(null, 0, 0);
        Intent open = next(p);
        assertEquals(DetailContentActivity2.class.getName(), open.getComponent().getClassName());
        ZKTopic t = (ZKTopic) open.getBundleExtra("info").getSerializable("item");
        assertEquals("700004", t.getId());
        assertEquals("大语言模型的文本摘要能力评测", t.getTitleC());
    }

    @Test
    public void followAndUnfollowNeedLoginAndUpdateAttentionList() {
        Activity main = startMain();
        PeriodicalActivity p = journal(main, journalsTab(main), 0);
        // With no user logged in, the follow label starts the login screen and stays 关注.
        click(p, R.id.head2_txt2);
        assertEquals(PhoneLoginActivity.class.getName(), next(p).getComponent().getClassName());
        assertEquals("关注", text(p, R.id.head2_txt2));

        // Logs in by setting and saving the user id, then starts a new main screen so the journal
        // opened next runs with it.
        C.struserid = "10001";
        C.SaveUserStr(app());
        main = startMain();
        RecyclerView grid = journalsTab(main);
        PeriodicalActivity p1 = journal(main, grid, 0);
        settle();
        click(p1, R.id.head2_txt2);
        // The label flips as soon as it is tapped; the server call and the attention list reload
        // are awaited in afterFollow().
        assertEquals("已关注", text(p1, R.id.head2_txt2));
        afterFollow();
        assertEquals(1, C.attention_List.size());
        // The one followed journal is the first cover's, id 1001.
        assertEquals("1001", C.attention_List.get(0).getId());

        PeriodicalActivity p2 = journal(main, grid, 0);
        // A newly opened page learns asynchronously that it is followed, so the test waits for the
        // label instead of reading it at once.
        waitFor(() -> text(p2, R.id.head2_txt2).equals("已关注"));
        click(p2, R.id.head2_txt2);
        assertEquals("关注", text(p2, R.id.head2_txt2));
        afterFollow();
        // Unfollowing leaves the reloaded attention list empty.
        assertEquals(0, C.attention_List.size());
    }

    @Test
    public void journalPageWhoseInformationFailedOffersNoFollowNorIssues() throws Exception {
        // A logged-in seed user makes the follow tap reach the follow code rather than the login
        // screen.
        login("10001", "13800138000", "0");
        Activity main = startMain();
        RecyclerView grid = journalsTab(main);
        settle();
        // Binding port 0 picks a free port, and leaving the try closes it, so zlfassist.server
        // then points at an address with nothing listening.
        try (ServerSocket s = new ServerSocket(0)) {
            System.setProperty("zlfassist.server", "http://127.0.0.1:" + s.getLocalPort());
        }
        // The grid loaded before the address changed, so only the journal page meets the failure.
        PeriodicalActivity p = journal(main, grid, 0);
        settle();
        click(p, R.id.head2_txt2);
        // Without its information the page leaves the follow label unchanged.
        assertEquals("关注", text(p, R.id.head2_txt2));
        click(p, R.id.qkyear);
        assertNull(next(p)); // the issue chooser would have no year to show
    }

    @Test
    public void followedAreasLoadAndOpenAnArea() throws Exception {
        login("10001", "13800138000", "0");
        // The area list reply holds one area, id 201, named 北京 with subjects 医学.
        HttpServer h = answer("{\"StatusCode\":\"200\",\"result\":{\"list\":[{\"_id\":\"201\",\"areaname\":\"北京\",\"subjects\":\"医学\"}]}}",
                new AtomicInteger()); // the stub server keeps no followed areas
        try {
            AttTopicListActivity a = start(AttTopicListActivity.class, new Intent(app(), AttTopicListActivity.class)
                    .putExtra("title", "关注地区").putExtra("objkey", "area"));
            ListView list = a.findViewById(R.id.search_list);
            waitFor(() -> rows(list) == 1);
            // The loading dialog is closed once the list has arrived.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            list.performItemClick(null, 0, 0);
            Intent open = next(a);
            assertEquals(ZKFollowinfoMainActivity2.class.getName(), open.getComponent().getClassName());
            // The area row passes its name and subjects as plain string extras.
            assertEquals("北京", open.getStringExtra("name"));
            assertEquals("医学", open.getStringExtra("subjects"));
        } finally {
            h.stop(0);
        }
    }

    // ------------------------------------------------------------------ helpers

    /** Opens the journals tab and waits for its first page of covers. */
    private static RecyclerView journalsTab(Activity main) {
        // main_tab2 is the journals tab; the grid gets its adapter when the first page is shown,
        // which is what the wait checks.
        click(main, R.id.main_tab2);
        RecyclerView grid = main.findViewById(R.id.qk_search_list);
        waitFor(() -> grid.getAdapter() != null);
        return grid;
    }

    private static String tabs(Activity main) {
        LinearLayout menu = main.findViewById(R.id.qk_menu_list);
        StringBuilder sb = new StringBuilder();
        // Every label is followed by a bar, so one chosen topic reads 全部|医药卫生|.
        for (int i = 0; i < menu.getChildCount(); i++) sb.append(((TextView) menu.getChildAt(i)).getText()).append('|');
        return sb.toString();
    }

    /** Taps the cover at position i and returns the intent it started. */
    private static Intent cover(Activity main, RecyclerView grid, int i) {
        // findViewHolderForAdapterPosition returns null for positions with no laid-out view, so
        // the grid is measured and laid out first.
        lay(grid);
        grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.newlist_niv).performClick();
        return next(main);
    }

    private static void lay(RecyclerView grid) {
        // A fixed 480 by 800 pixel frame gives the grid room to bind its holders, since the test
        // window sets no size.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 800);
    }

    /** Scrolls the grid to its end and flings it there: the scroll state goes settling, then idle. */
    private static void flingAtEnd(RecyclerView grid) {
        lay(grid);
        // Scrolls far past any content height, leaving the grid at its end.
        grid.scrollBy(0, 100000);
        grid.smoothScrollBy(0, 100);
        grid.stopScroll();
    }

    private static PeriodicalActivity journal(Activity main, RecyclerView grid, int i) {
        return start(PeriodicalActivity.class, cover(main, grid, i));
    }

    private static void tap(GridView g, int i) {
        // getView with no view to reuse builds a fresh cell, its label is clicked, and idle() runs
        // the updates that click posted.
        g.getAdapter().getView(i, null, g).findViewById(R.id.item_txt).performClick();
        idle();
    }

    /** The follow request is answered, then (500 ms later) the attention list reloaded. */
    private void afterFollow() {
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The second settle lets the reload started after the 500 ms finish before the list is
        // read.
        settle();
    }
}
