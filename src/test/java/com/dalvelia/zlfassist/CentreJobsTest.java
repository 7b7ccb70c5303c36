/*
 * Exercises the personal-centre part of MainActivity and the settings, certification, feedback,
 * about, help and message screens under Robolectric against the test server that AppTestBase
 * points the app at. Each test first sets up server state with api() calls and PayProvider
 * payments, logs a user in, and then clicks through screens. assertOpens pairs a click with next()
 * to read and check the Intent that the click started. Replies arrive asynchronously, so results
 * are awaited with waitFor, and pause/resume on an ActivityController is used to make a screen
 * reload. Results are checked both on screen and in the static fields of C, such as the user id,
 * phone, email and certification level.
 */
package com.dalvelia.zlfassist;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Switch;

import androidx.viewpager.widget.ViewPager;

import com.dalvelia.zlfassist.Activitys.AboutusActivity;
import com.dalvelia.zlfassist.Activitys.AttTopicListActivity;
import com.dalvelia.zlfassist.Activitys.BcWebpageActivity;
import com.dalvelia.zlfassist.Activitys.BuyVipActivity;
import com.dalvelia.zlfassist.Activitys.CertificateActivity;
import com.dalvelia.zlfassist.Activitys.ChongzhiActivity;
import com.dalvelia.zlfassist.Activitys.FeedbackActivity;
import com.dalvelia.zlfassist.Activitys.HelpActivity;
import com.dalvelia.zlfassist.Activitys.MSGActivity;
import com.dalvelia.zlfassist.Activitys.MSGListPageActivity;
import com.dalvelia.zlfassist.Activitys.MainActivity;
import com.dalvelia.zlfassist.Activitys.MajorSelActivity;
import com.dalvelia.zlfassist.Activitys.MsgNsetActivity;
import com.dalvelia.zlfassist.Activitys.MyDownloadActivity;
import com.dalvelia.zlfassist.Activitys.MyVipListActivity;
import com.dalvelia.zlfassist.Activitys.OrderReadActivity;
import com.dalvelia.zlfassist.Activitys.PCSetActivity;
import com.dalvelia.zlfassist.Activitys.PCidActivity;
import com.dalvelia.zlfassist.Activitys.PayListActivity;
import com.dalvelia.zlfassist.Activitys.PhoneLoginActivity;
import com.dalvelia.zlfassist.Activitys.PublicMsgDataShowActivity;
import com.dalvelia.zlfassist.Activitys.ReadHistoryActivity;
import com.dalvelia.zlfassist.Activitys.RegisterActivity;
import com.dalvelia.zlfassist.Activitys.RulActivity;
import com.dalvelia.zlfassist.Activitys.SearchHistoryActivity2;
import com.dalvelia.zlfassist.Activitys.UpemailActivity;
import com.dalvelia.zlfassist.Activitys.UpphoneActivity;
import com.dalvelia.zlfassist.Activitys.UserBundleActivity2;
import com.dalvelia.zlfassist.constant.C;
import com.google.android.material.tabs.TabLayout;
import com.mob.pushsdk.MobPush;
import com.sun.net.httpserver.HttpServer;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import payprovider.PayProvider;

/** Personal centre, settings, certification, feedback/about/help and messages. */
public class CentreJobsTest extends AppTestBase {

    // ---------------------------------------------------------------- personal centre

    @Test
    public void loggedOutCentreShowsLoginAndZerosAndSendsPersonalButtonsToLogin() {
        // With nobody logged in, the login prompt layout pc_layout_1 is shown in place of
        // pc_layout_2, and the balance and the three counters read zero.
        MainActivity main = centre().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.pc_layout_1).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.pc_layout_2).getVisibility());
        assertEquals("0.00元", text(main, R.id.pc_txt14));
        assertEquals("0", text(main, R.id.attention_txt));
        assertEquals("0", text(main, R.id.collect_txt));
        assertEquals("0", text(main, R.id.order_txt));
        // These buttons all need an account, so a logged-out tap on any of them is expected to
        // start PhoneLoginActivity instead of its own screen.
        int[] personal = {R.id.pc_btn1, R.id.pc_btn2, R.id.pc_btn3, R.id.pc_btn4, R.id.pc_btn6, R.id.pc_btn8, R.id.pc_btn9,
                R.id.pc_btn12, R.id.pc_btn15, R.id.pc_btn16, R.id.pc_btn17, R.id.pc_btn18, R.id.pc_btn19, R.id.pc_btn20};
        for (int id : personal) {
            assertOpens(main, id, PhoneLoginActivity.class);
        }
        // Help, about and feedback open without an account; pc_btn13 and pc_btn14 are the login
        // and register entries of the logged-out layout.
        assertOpens(main, R.id.pc_btn5, HelpActivity.class);
        assertOpens(main, R.id.pc_btn7, AboutusActivity.class);
        assertOpens(main, R.id.pc_btn11, FeedbackActivity.class);
        assertOpens(main, R.id.pc_btn13, PhoneLoginActivity.class);
        assertOpens(main, R.id.pc_btn14, RegisterActivity.class);
    }

    @Test
    public void loggedInCentreShowsUserCountsBalanceBadgesAndOpensEachScreen() {
        // Seeds one collected article and two followed objects for user 10001, which the centre
        // must later show as the counts 1 and 2, plus a reader certification that yields the
        // crread badge.
        api("addcollectarticle", "userId", "10001", "articleId", "700001");
        api("addattentionobjects", "userId", "10001", "objectId", "1001");
        api("addattentionobjects", "userId", "10001", "objectId", "1002");
        api("userauthentication", "userId", "10001", "isAuthorOrReader", "1", "relName", "王小明", "qualification", "2",
                "major", "0812", "research", "图像识别");
        // Payments are marked paid first; the 50 top-up then becomes the balance shown as "50.00
        // 元", and the VIP purchase switches pc_btn19 to icovip_on.
        PayProvider.setPaid(true);
        PayProvider.pay("10001", "topup", "T1", "账户充值", 50, "weixin");
        PayProvider.pay("10001", "vip", "19|12", "全库畅读12个月", 478, "weixin");
        login("10001", "13800138000", "0");
        MainActivity main = centre().get();
        // All six values are awaited in one condition because each may fill in at a different
        // moment; the balance text is trimmed, and unlike the logged-out "0.00元" it has a space
        // before the unit.
        waitFor(() -> "50.00 元".equals(text(main, R.id.pc_txt14).trim()) && "1".equals(text(main, R.id.collect_txt))
                && "2".equals(text(main, R.id.attention_txt)) && drawable(main, R.id.pc_btn19) == R.drawable.icovip_on
                && drawable(main, R.id.pc_btn17) == R.drawable.pc_msg2 && drawable(main, R.id.pc_crimg) == R.drawable.crread);
        assertEquals("13800138000", text(main, R.id.pc_txt15));
        assertEquals(View.VISIBLE, main.findViewById(R.id.pc_layout_2).getVisibility());

        assertOpens(main, R.id.pc_btn1, SearchHistoryActivity2.class);
        // Followed articles and followed media open the same screen class, told apart only by the
        // objkey extra.
        assertEquals("article", assertOpens(main, R.id.pc_btn2, AttTopicListActivity.class).getStringExtra("objkey"));
        assertEquals("media", assertOpens(main, R.id.pc_btn3, AttTopicListActivity.class).getStringExtra("objkey"));
        assertOpens(main, R.id.pc_btn4, MyDownloadActivity.class);
        assertOpens(main, R.id.pc_btn6, PayListActivity.class);
        assertOpens(main, R.id.pc_btn8, ReadHistoryActivity.class);
        assertOpens(main, R.id.pc_btn9, OrderReadActivity.class);
        // The centre passes its displayed balance to the top-up screen in the yue extra.
        assertEquals("50.00 元", assertOpens(main, R.id.pc_btn12, ChongzhiActivity.class).getStringExtra("yue").trim());
        assertOpens(main, R.id.pc_btn15, UserBundleActivity2.class);
        assertOpens(main, R.id.pc_btn16, PCSetActivity.class);
        assertOpens(main, R.id.pc_btn17, MSGListPageActivity.class);
        assertOpens(main, R.id.pc_btn18, BuyVipActivity.class);
        // Both the VIP badge and pc_btn20 lead to the same VIP list screen.
        assertOpens(main, R.id.pc_btn19, MyVipListActivity.class);
        assertOpens(main, R.id.pc_btn20, MyVipListActivity.class);
    }

    @Test
    public void institutionUserIsRefusedPersonalFeatures() {
        // The third login argument "1" makes 10003 an institution account; its organisation name
        // in pc_txt16 shows that the profile has loaded.
        login("10003", "lib001", "1");
        MainActivity main = centre().get();
        waitFor(() -> "示例大学图书馆".equals(text(main, R.id.pc_txt16)));
        for (int id : new int[]{R.id.pc_btn1, R.id.pc_btn2, R.id.pc_btn3, R.id.pc_btn8, R.id.pc_btn9, R.id.pc_btn15}) {
            // The toast record is cleared on each pass so that the assertion reads the toast from
            // this click and not one left from the previous button.
            ShadowToast.reset();
            click(main, id);
            assertEquals("机构用户暂无法使用该功能", ShadowToast.getTextOfLatestToast());
            // A refused button must start no activity at all.
            assertNull(next(main));
        }
        // Downloads stay open to institution accounts, unlike the six buttons above.
        assertOpens(main, R.id.pc_btn4, MyDownloadActivity.class);
    }

    // ---------------------------------------------------------------- settings

    @Test
    public void settingsShowAccountDetailsAndChangeThePhoneWithAnSmsCode() {
        login("10001", "13800138000", "0");
        MainActivity main = centre().get();
        ActivityController<PCSetActivity> set = settings(main);
        // The label 修改手机号 means the account details have arrived and the phone is already bound;
        // clicking earlier could act on stale data.
        waitFor(() -> "修改手机号".equals(text(set.get(), R.id.pcset_btn6_txt1)));
        PCidActivity id = start(PCidActivity.class, assertOpens(set.get(), R.id.pcset_btn5, PCidActivity.class));
        assertEquals("用户ID：10001", text(id, R.id.pcid_txt1));
        assertEquals("手机号：13800138000", text(id, R.id.pcid_txt4));
        assertEquals("邮箱：reader@mail.example", text(id, R.id.pcid_txt5));

        UpphoneActivity phone = start(UpphoneActivity.class, assertOpens(set.get(), R.id.pcset_btn6, UpphoneActivity.class));
        type(phone, R.id.upphone_ed1, "13600136000");
        // upphone_btn2 requests an SMS code for the new number; smsCode() reads back the code the
        // test server recorded so the form can be completed.
        click(phone, R.id.upphone_btn2);
        type(phone, R.id.upphone_ed2, smsCode("13600136000"));
        click(phone, R.id.upphone_btn1);
        waitFor(phone::isFinishing);
        assertEquals("手机号绑定成功", ShadowToast.getTextOfLatestToast());
        // Pausing and resuming settings makes it reload the account, after which C.struserphone
        // holds the new number.
        set.pause().resume();
        waitFor(() -> "13600136000".equals(C.struserphone));
    }

    @Test
    public void settingsVerifyTheEmail() {
        login("10002", "13900139000", "0");
        MainActivity main = centre().get();
        ActivityController<PCSetActivity> set = settings(main);
        waitFor(() -> "修改手机号".equals(text(set.get(), R.id.pcset_btn6_txt1)));
        // User 10002 has no verified email yet, so the button reads 认证邮箱; after verification it
        // changes to 修改认证邮箱.
        assertEquals("认证邮箱", text(set.get(), R.id.pcset_btn7_txt1));
        UpemailActivity email = start(UpemailActivity.class, assertOpens(set.get(), R.id.pcset_btn7, UpemailActivity.class));
        type(email, R.id.upemail_ed1, "new@mail.example");
        click(email, R.id.upemail_btn1);
        waitFor(email::isFinishing);
        assertEquals("邮箱验证成功", ShadowToast.getTextOfLatestToast());
        set.pause().resume();
        waitFor(() -> "修改认证邮箱".equals(text(set.get(), R.id.pcset_btn7_txt1)));
        assertEquals("new@mail.example", C.struseremail);
    }

    @Test
    public void phoneAndEmailChangesRefuseBadInput() {
        login("10002", "13900139000", "0");
        UpphoneActivity phone = start(UpphoneActivity.class, null);
        // A ten-digit number is rejected locally, so no SMS request reaches the server and
        // lastSmsCode stays null.
        type(phone, R.id.upphone_ed1, "1360013600");
        click(phone, R.id.upphone_btn2);
        assertEquals("你输入的手机号码有误！", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastSmsCode("1360013600"));
        type(phone, R.id.upphone_ed1, "13600136000");
        // A well-formed number with a wrong code does reach the server; its error toast is shown
        // and the screen stays open for another try.
        type(phone, R.id.upphone_ed2, "000000");
        click(phone, R.id.upphone_btn1);
        waitFor(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(phone.isFinishing());

        UpemailActivity email = start(UpemailActivity.class, null);
        // An address with no domain suffix is rejected locally, while an address already owned by
        // another account (10001's) is refused by the server.
        type(email, R.id.upemail_ed1, "new@mail");
        click(email, R.id.upemail_btn1);
        assertEquals("你输入的电子邮箱格式有误！", ShadowToast.getTextOfLatestToast());
        type(email, R.id.upemail_ed1, "reader@mail.example");
        click(email, R.id.upemail_btn1);
        waitFor(() -> "该邮箱已被其他账号使用".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(email.isFinishing());
    }

    @Test
    public void settingsPushSwitchIsSavedAndHandedToMobPush() {
        login("10001", "13800138000", "0");
        ActivityController<PCSetActivity> set = settings(centre().get());
        Intent i = assertOpens(set.get(), R.id.pcset_btn8, MsgNsetActivity.class);
        // The screen is built through a controller so that it can be torn down; the saved setting
        // is only checked after destroy.
        ActivityController<MsgNsetActivity> push = Robolectric.buildActivity(MsgNsetActivity.class, i).setup();
        Switch sw = push.get().findViewById(R.id.msgnset_swh1);
        assertTrue(sw.isChecked());
        sw.performClick();
        push.pause().stop().destroy();
        // Turning the switch off stores false and sets MobPush's silence time to {0, 0, 24, 0},
        // compared with {0, 0, 0, 0} in the next test where the choice stays on.
        assertFalse(C.ReadMsgset(app()));
        assertArrayEquals(new int[]{0, 0, 24, 0}, MobPush.getSilenceTime());
        // A fresh MsgNsetActivity reads the saved choice back, so the switch now starts unchecked.
        assertFalse(((Switch) start(MsgNsetActivity.class, i).findViewById(R.id.msgnset_swh1)).isChecked());
    }

    @Test
    public void pushSettingsSeenWithNotificationsOffKeepTheSavedChoice() {
        // The saved choice is on while system notifications are off; opening and closing the
        // screen without touching it must leave both the stored value and the silence time
        // unchanged.
        C.SaveMsgset(app(), true);
        shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        Robolectric.buildActivity(MsgNsetActivity.class).setup().pause().stop().destroy();
        assertTrue(C.ReadMsgset(app()));
        assertArrayEquals(new int[]{0, 0, 0, 0}, MobPush.getSilenceTime());
    }

    @Test
    public void settingsPrivacyPageAndLogOut() {
        login("10001", "13800138000", "0");
        ActivityController<MainActivity> main = centre();
        PCSetActivity set = settings(main.get()).get();
        Intent web = assertOpens(set, R.id.pcset_btn10, BcWebpageActivity.class);
        BcWebpageActivity page = start(BcWebpageActivity.class, web);
        // The privacy button loads the agreement page privateAgreement.html from the server into
        // the page's WebView.
        assertTrue(shadowOf((WebView) page.findViewById(R.id.bcweb)).getLastLoadedUrl().endsWith("/app/privateAgreement.html"));

        // pcset_btn2 logs out: settings finishes and the user id is reset to "0" both in C and in
        // the stored preferences.
        click(set, R.id.pcset_btn2);
        assertTrue(set.isFinishing());
        assertEquals("0", C.struserid);
        assertEquals("0", prefs().getString("struserid", ""));
        // Resuming the centre after logout must bring back the logged-out layout and the zero
        // balance.
        main.pause().resume();
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.pc_layout_1).getVisibility());
        assertEquals("0.00元", text(main.get(), R.id.pc_txt14));
    }

    // ---------------------------------------------------------------- certification

    @Test
    public void certificationAsReaderIsSubmittedAndShown() {
        login("10001", "13800138000", "0");
        ActivityController<MainActivity> main = centre();
        ActivityController<PCSetActivity> set = settings(main.get());
        // User 10001 has both a verified phone and email, which certification requires; waiting
        // for the email label ensures settings knows this before pcset_btn9 is clicked.
        waitFor(() -> "修改认证邮箱".equals(text(set.get(), R.id.pcset_btn7_txt1)));
        CertificateActivity cert = start(CertificateActivity.class, assertOpens(set.get(), R.id.pcset_btn9, CertificateActivity.class));
        // cf_btn1 picks the reader type, which leads to the 认证读者成功 result below.
        click(cert, R.id.cf_btn1);
        type(cert, R.id.cf_edt1, "王小明");
        type(cert, R.id.cf_edt3, "图像识别");
        // Qualification row 1 is stored by the server as Qualification 2, whose label is 本科.
        choose(cert, R.id.cf_vsel1, 1);
        // Major row 7 is 计算机科学与技术, which the server stores as code 0812.
        major(cert, 7);
        assertEquals("计算机科学与技术", text(cert, R.id.cf_vsel2));
        click(cert, R.id.cf_btn3);
        waitFor(() -> "认证读者成功".equals(text(cert, R.id.cf_txt2)));
        // A successful reader certification sets C.usercer to 1.
        assertEquals(1, C.usercer);
        JSONObject auth = api("getuserauthenticationinfo", "userId", "10001").optJSONObject("Data");
        assertEquals("0812|2|本科", auth.optString("Major") + "|" + auth.optInt("Qualification") + "|" + auth.optString("QualificationStr"));
        set.pause().resume();
        // Both screens only pick up the new certification after a pause/resume reload.
        waitFor(() -> "已完成读者认证".equals(text(set.get(), R.id.pcset_btn9_txt)));
        main.pause().resume();
        waitFor(() -> main.get().findViewById(R.id.pc_crimg).getVisibility() == View.VISIBLE
                && drawable(main.get(), R.id.pc_crimg) == R.drawable.crread);
    }

    @Test
    public void certificationNeedsVerifiedPhoneAndEmailAndAMajor() {
        login("10002", "13900139000", "0");
        MainActivity main = centre().get();
        PCSetActivity set = settings(main).get();
        waitFor(() -> "修改手机号".equals(text(set, R.id.pcset_btn6_txt1)));
        // User 10002 lacks a verified email, so pcset_btn9 only shows a toast and does not open
        // the form.
        click(set, R.id.pcset_btn9);
        assertEquals("请先认证你的邮箱。", ShadowToast.getTextOfLatestToast());
        assertNull(next(set));

        // Switches to institution account 10003 on the same centre; its email is verified but its
        // phone is not, so the phone toast appears instead.
        login("10003", "lib001", "1");
        PCSetActivity set3 = settings(main).get();
        waitFor(() -> "修改认证邮箱".equals(text(set3, R.id.pcset_btn7_txt1)));
        click(set3, R.id.pcset_btn9);
        assertEquals("请先认证你的手机号。", ShadowToast.getTextOfLatestToast());
        assertNull(next(set3));

        // Opened directly with an empty crbkstr extra to test the form's own checks; cf_btn2 picks
        // the author type, but with no major chosen the submit is refused.
        CertificateActivity cert = start(CertificateActivity.class,
                new Intent(app(), CertificateActivity.class).putExtra("crbkstr", ""));
        click(cert, R.id.cf_btn2);
        type(cert, R.id.cf_edt1, "周娟");
        type(cert, R.id.cf_edt3, "护理管理");
        choose(cert, R.id.cf_vsel1, 2);
        click(cert, R.id.cf_btn3);
        assertEquals("请填选择专业", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void certificationIsNotSentBeforeAReaderOrAuthorTypeIsChosen() {
        login("10002", "13900139000", "0");
        CertificateActivity cert = start(CertificateActivity.class,
                new Intent(app(), CertificateActivity.class).putExtra("crbkstr", ""));
        // Counts userauthentication requests so that the test can show that none was sent.
        AtomicInteger sent = finished("userauthentication");
        ((TabLayout) cert.findViewById(R.id.sch_tabbar)).getTabAt(1).select();
        type(cert, R.id.cf_edt1, "周娟");
        type(cert, R.id.cf_edt3, "护理管理");
        choose(cert, R.id.cf_vsel1, 2);
        major(cert, 7);
        // A tab is selected but neither type button was pressed, so submitting must stop at the
        // type check.
        click(cert, R.id.cf_btn3);
        assertEquals("请选择认证类型", ShadowToast.getTextOfLatestToast());
        // settle() gives any request that was wrongly queued time to finish before the counter is
        // read.
        settle();
        assertEquals(0, sent.get());
    }

    // ---------------------------------------------------------------- feedback, about, help

    @Test
    public void feedbackIsSentAndAboutAndHelpOpen() {
        // Feedback needs no login; this test runs logged out.
        MainActivity main = centre().get();
        FeedbackActivity fb = start(FeedbackActivity.class, assertOpens(main, R.id.pc_btn11, FeedbackActivity.class));
        type(fb, R.id.feedback_et1, "功能建议");
        // A body of one character counts as incomplete and is refused with 请完整填写信息。; a longer body
        // is accepted, the screen closes and a thank-you toast appears.
        type(fb, R.id.feedback_et2, "好");
        type(fb, R.id.feedback_et3, "reader@mail.example");
        click(fb, R.id.feedback_btn1);
        assertEquals("请完整填写信息。", ShadowToast.getTextOfLatestToast());
        type(fb, R.id.feedback_et2, "希望增加夜间模式");
        click(fb, R.id.feedback_btn1);
        waitFor(fb::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());

        AboutusActivity about = start(AboutusActivity.class, assertOpens(main, R.id.pc_btn7, AboutusActivity.class));
        RulActivity rul = start(RulActivity.class, assertOpens(about, R.id.aboutus_btn, RulActivity.class));
        // The rules screen reached from About must show real text, not an empty view.
        assertTrue(text(rul, R.id.rultxt).length() > 10);
        start(HelpActivity.class, assertOpens(main, R.id.pc_btn5, HelpActivity.class));
    }

    // ---------------------------------------------------------------- messages

    @Test
    public void messagesAreReadAndDeletedAndTheCentreBadgeFollows() {
        // Seeds a paid article purchase for 10001 before login; the centre then shows the unread
        // badge pc_msg2.
        PayProvider.setPaid(true);
        PayProvider.pay("10001", "article", "700001", "基于深度学习的图像识别方法研究", 3.0, "weixin");
        login("10001", "13800138000", "0");
        ActivityController<MainActivity> main = centre();
        waitFor(() -> drawable(main.get(), R.id.pc_btn17) == R.drawable.pc_msg2);
        MSGListPageActivity msgs = start(MSGListPageActivity.class, assertOpens(main.get(), R.id.pc_btn17, MSGListPageActivity.class));
        TabLayout tabs = msgs.findViewById(R.id.list_tabbar);
        // The pager has four tabs in this order: promotions, orders, updates, system.
        assertEquals(4, tabs.getTabCount());
        assertEquals("优惠活动|订单通知|更新提示|系统消息", tabs.getTabAt(0).getText() + "|" + tabs.getTabAt(1).getText() + "|"
                + tabs.getTabAt(2).getText() + "|" + tabs.getTabAt(3).getText());

        // Two promotion rows; opening the first starts the detail screen with message id p2.
        ListView promos = rows(msgs, R.id.msg01list, 2);
        assertEquals("p2", open(msgs, promos, 0, 1).getStringExtra("id"));
        ((View) promos.getAdapter().getView(1, null, promos).findViewById(R.id.msgtype01_btn)).performClick();
        // The delete button on row 1 opens a confirmation dialog; idle() lets it show before the
        // positive button is pressed, which leaves one row (adapter count minus the footer).
        idle();
        button(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, promos.getAdapter().getCount() - 1);

        // The orders tab loads with one row.
        rows(msgs, R.id.msg02list, 1);
        ((ViewPager) msgs.findViewById(R.id.list_vps)).setCurrentItem(2);
        // Opening both update rows (type 1) and both system rows (type 4) marks every one of them
        // read.
        ListView updates = rows(msgs, R.id.msg03list, 2);
        open(msgs, updates, 0, 1);
        open(msgs, updates, 1, 1);
        ((ViewPager) msgs.findViewById(R.id.list_vps)).setCurrentItem(3);
        ListView system = rows(msgs, R.id.msg04list, 2);
        assertEquals("系统维护通知", open(msgs, system, 0, 4).getStringExtra("tit"));
        open(msgs, system, 1, 4);

        // The server's unread counts must all reach zero, that is publicMsgCount + type "1" + type
        // "3", for example 0 + 0 + 0, before the centre badge is checked.
        waitFor(() -> {
            JSONObject r = api("getpersonalandsysmsgmsg", "siteId", "14", "userid", "10001").optJSONObject("data").optJSONObject("response");
            return r.optInt("publicMsgCount") + r.optJSONObject("msgType_Count").optInt("1") + r.optJSONObject("msgType_Count").optInt("3") == 0;
        });
        // On resume the centre reloads the counts and shows the plain pc_msg icon again.
        main.pause().resume();
        waitFor(() -> drawable(main.get(), R.id.pc_btn17) == R.drawable.pc_msg);
    }

    @Test
    public void promotionsLoadTheNextPageBelowTheFirstAndShowAgainWhenTheTabIsSwipedAwayAndBack() {
        login("10002", "13900139000", "0");
        MSGListPageActivity msgs = start(MSGListPageActivity.class, null);
        // User 10002 has ten promotions on the first page; the footer loads the next page below
        // them, giving 11 rows.
        ListView promos = rows(msgs, R.id.msg01list, 10);
        footer(promos).performClick();
        waitFor(() -> promos.getAdapter().getCount() - 1 == 11);
        ViewPager pager = msgs.findViewById(R.id.list_vps);
        // Swiping away to the last tab and back must show the list again at its first page of 10
        // rows.
        pager.setCurrentItem(3, false);
        pager.setCurrentItem(0, false);
        rows(msgs, R.id.msg01list, 10);
    }

    @Test
    public void anEmptyLaterPageKeepsTheMessagesAndOrdersShown() {
        // Deleting p5 leaves 10002 with exactly ten promotions, the eleven seen in the previous
        // test minus one, and ten payments give ten order rows, so the second page of each list is
        // empty.
        api("deletepersonalmsg", "userId", "10002", "MsgId", "p5");
        PayProvider.setPaid(true);
        for (int n = 0; n < 10; n++) {
            PayProvider.pay("10002", "article", "700001", "基于深度学习的图像识别方法研究", 3.0, "weixin");
        }
        login("10002", "13900139000", "0");
        MSGListPageActivity msgs = start(MSGListPageActivity.class, null);
        for (int id : new int[]{R.id.msg01list, R.id.msg02list}) {
            ListView l = rows(msgs, id, 10);
            footer(l).performClick();
            // An empty later page only changes the footer to 没有更多了; the list stays visible with
            // its 10 rows.
            waitFor(() -> "没有更多了".equals(footer(l).getText().toString()));
            assertEquals(View.VISIBLE, l.getVisibility());
            assertEquals(10, rows(l));
        }
    }

    @Test
    public void updatesAndSystemMessagesLoadTheNextPageBelowTheFirst() throws Exception {
        // answer() serves this same ten-item body to every request, so each page of updates and
        // system messages holds ten items and a footer tap brings the list to 20.
        JSONArray page = new JSONArray();
        for (int n = 0; n < 10; n++) {
            page.put(new JSONObject().put("id", "m" + n).put("pushContent", "更新" + n).put("msgTitle", "通知" + n).put("msgContent", "内容" + n));
        }
        HttpServer fixed = answer(new JSONObject().put("data", new JSONObject().put("response", new JSONObject().put("datas", page))).toString(),
                new AtomicInteger());
        try {
            MSGListPageActivity msgs = start(MSGListPageActivity.class, null);
            ((ViewPager) msgs.findViewById(R.id.list_vps)).setCurrentItem(2);
            ((ViewPager) msgs.findViewById(R.id.list_vps)).setCurrentItem(3);
            for (int id : new int[]{R.id.msg03list, R.id.msg04list}) {
                ListView l = rows(msgs, id, 10);
                footer(l).performClick();
                waitFor(() -> rows(l) == 20);
            }
        } finally {
            // The fixed server is stopped and the server address property restored, so later tests
            // talk to the shared test server again.
            fixed.stop(0);
            System.setProperty("zlfassist.server", server.url());
        }
    }

    @Test
    public void aMessageButtonOpensThePagerOnItsTab() {
        MSGActivity a = start(MSGActivity.class, null);
        // msg_btn3 opens the message pager on its third tab, index 2.
        click(a, R.id.msg_btn3);
        MSGListPageActivity msgs = start(MSGListPageActivity.class, next(a));
        assertEquals(2, ((ViewPager) msgs.findViewById(R.id.list_vps)).getCurrentItem());
    }

    // ---------------------------------------------------------------- helpers

    /** 设置 from the centre. */
    private static ActivityController<PCSetActivity> settings(MainActivity main) {
        // Opens settings from the centre's pc_btn16 and runs it through setup so that callers can
        // pause and resume it.
        return Robolectric.buildActivity(PCSetActivity.class, assertOpens(main, R.id.pc_btn16, PCSetActivity.class)).setup();
    }

    /** Picks a major (a row of MajorSelActivity's list) for the certification form. */
    private static void major(CertificateActivity cert, int row) {
        // cf_vsel2 starts MajorSelActivity; the picked row's result is handed back to the form by
        // hand, as Robolectric does not deliver results between activities on its own.
        click(cert, R.id.cf_vsel2);
        Intent pick = next(cert);
        MajorSelActivity major = start(MajorSelActivity.class, pick);
        shadowOf((ListView) major.findViewById(R.id.majorsel_list)).performItemClick(row);
        shadowOf(cert).receiveResult(pick, shadowOf(major).getResultCode(), shadowOf(major).getResultIntent());
    }

    /** Clicks a button and checks the screen it starts. */
    private static Intent assertOpens(Activity a, int id, Class<?> cls) {
        // Clicks, reads the next started Intent and checks its target class; the returned Intent
        // lets the caller start that screen or read its extras.
        click(a, id);
        Intent i = next(a);
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    /** A message list once its first page has arrived (the footer row not counted). */
    private static ListView rows(Activity a, int id, int n) {
        // The adapter includes the footer row, so n rows means n + 1 items; for example 2 messages
        // give a count of 3.
        ListView l = a.findViewById(id);
        waitFor(() -> l.getAdapter() != null && l.getAdapter().getCount() - 1 == n);
        return l;
    }

    /** Taps a message row and opens the detail screen it starts, which marks the message read. */
    private static Intent open(Activity a, ListView l, int row, int type) {
        // The click passes the row's view with the row index as both position and id, as a real
        // tap on a ListView would.
        l.performItemClick(l.getAdapter().getView(row, null, l), row, row);
        Intent i = next(a);
        assertEquals(PublicMsgDataShowActivity.class.getName(), i.getComponent().getClassName());
        // The type extra tells the detail screen which kind of message it shows; promotions and
        // updates use 1 and system messages use 4 in the tests above.
        assertEquals(type, i.getIntExtra("type", 0));
        start(PublicMsgDataShowActivity.class, i);
        return i;
    }
}
