/*
 * Drives the VIP purchase, VIP package list, top-up and payment-record screens from the personal
 * centre against the test server. PayProvider decides whether a payment completes (setPaid) and
 * keeps the completed ones (records). Tests also call PayProvider.pay directly to set up history.
 * After a payment, the main activity's controller is paused and resumed so the centre fetches
 * again. The tests then wait on C.vippackagelist or the balance text, because replies come in
 * asynchronously. The last test serves a tampered price list from a second HTTP server and expects
 * the app to discard it and ask again.
 */
package com.dalvelia.zlfassist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RadioButton;

import com.dalvelia.zlfassist.Activitys.BuyVipActivity;
import com.dalvelia.zlfassist.Activitys.ChongzhiActivity;
import com.dalvelia.zlfassist.Activitys.MainActivity;
import com.dalvelia.zlfassist.Activitys.MyVipListActivity;
import com.dalvelia.zlfassist.Activitys.PayListActivity;
import com.dalvelia.zlfassist.Activitys.PayVip1Activity;
import com.dalvelia.zlfassist.Activitys.VIPItemsActivity;
import com.dalvelia.zlfassist.beans.ChongzhiBean;
import com.dalvelia.zlfassist.beans.Pay1Bean;
import com.dalvelia.zlfassist.beans.VipPackage;
import com.dalvelia.zlfassist.constant.C;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import payprovider.PayProvider;

/** Buy VIP, my VIP packages, top-up, payment records. */
public class VipPayJobsTest extends AppTestBase {

    @Test
    public void buyVipPackageFromTheCentre() {
        login("10001", "10001", "0");
        // The controller is kept, not just the activity, because later steps pause and resume it
        // to make the centre reload packages and balance.
        ActivityController<MainActivity> mc = centre();
        MainActivity main = mc.get();
        click(main, R.id.pc_btn18);
        BuyVipActivity b = start(BuyVipActivity.class, waitNext(main, BuyVipActivity.class));
        // Prices arrive by network, so the test waits for the first price before reading the
        // others.
        waitFor(() -> text(b, R.id.buy_vip_btn1_txt2).equals("￥30"));
        assertTrue(((RadioButton) b.findViewById(R.id.vipitem_rb1)).isChecked());
        assertEquals("￥30/月", text(b, R.id.buy_vip_btn1_txt1));
        // The price per month is consistent with total ÷ months: ￥80 for 3 months is 26.67, shown
        // as ￥27/月. ￥30 for 1 month stays ￥30/月.
        assertEquals("￥27/月", text(b, R.id.buy_vip_btn2_txt1));
        assertEquals("￥80", text(b, R.id.buy_vip_btn2_txt2));
        assertEquals("￥280", text(b, R.id.buy_vip_btn4_txt2));

        click(b, R.id.vipitem_txt3);
        VIPItemsActivity about = start(VIPItemsActivity.class, waitNext(b, VIPItemsActivity.class));
        assertTrue(shadowOf((WebView) about.findViewById(R.id.vipitem_web)).getLastLoadedUrl().endsWith("/app/app-pay-class-intro-3.html"));

        click(b, R.id.vipitem_rb9);
        click(b, R.id.buy_vip_btn4);
        // After choosing package 9 and the 12-month button, ￥598 over 12 months is about 49.83,
        // shown as ￥50/月.
        assertEquals("￥50/月", text(b, R.id.buy_vip_btn4_txt1));
        click(b, R.id.buy_vip_btn5);
        Intent pi = waitNext(b, PayVip1Activity.class);
        assertEquals("全库畅读", pi.getStringExtra("payname"));
        assertEquals("全库畅读", text(b, R.id.vipitem_txt9));
        // The intent must carry the package number ("19"), the months (12) and the total (￥598).
        // The server later rebuilds the package from these values.
        assertEquals("19", pi.getStringExtra("payidstr"));
        assertEquals(12, pi.getIntExtra("paynum", 0));
        assertEquals("￥598", pi.getStringExtra("paytotl"));

        PayVip1Activity p = start(PayVip1Activity.class, pi);
        assertEquals("应付金额：￥598.00", text(p, R.id.payvip1_txt3));
        click(p, R.id.payvip1_btn1);
        // PayProvider is not yet set to pay, so the attempt ends with the "not completed" toast
        // and no payment is recorded.
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertTrue(PayProvider.records().isEmpty());
        // The counter is taken before pause/resume, so reaching 1 means the refresh that resume
        // triggers has been answered. Only then can the empty package list be trusted.
        AtomicInteger packages = finished("getuserpackageinfo");
        mc.pause().resume();
        waitFor(() -> packages.get() == 1);
        assertTrue(C.vippackagelist.isEmpty());

        PayProvider.setPaid(true);
        click(p, R.id.payvip1_btn2);
        // Once payment is enabled, one record of the full 598.0 is stored.
        assertEquals(598.0, PayProvider.records().get(0).amount, 0.001);
        mc.pause().resume();
        // The server derives packages from vip payments, so the one paid order gives exactly one
        // package, numbered "19" from payidstr.
        waitFor(() -> C.vippackagelist.size() == 1);
        assertEquals("19", C.vippackagelist.get(0).getPackageid());
        assertEquals(R.drawable.icovip_on, drawable(main, R.id.pc_btn19));
        click(main, R.id.pc_btn18);
        BuyVipActivity again = start(BuyVipActivity.class, waitNext(main, BuyVipActivity.class));
        // A reopened buy screen marks the owned package (row 9), and only that row.
        assertEquals(View.VISIBLE, again.findViewById(R.id.buy_vip_img9).getVisibility());
        assertNotEquals(View.VISIBLE, again.findViewById(R.id.buy_vip_img1).getVisibility());
    }

    @Test
    public void myVipListsPackagesElseOffersBuying() {
        login("10001", "10001", "0");
        ActivityController<MainActivity> mc = centre();
        MainActivity main = mc.get();
        click(main, R.id.pc_btn20);
        // With no packages, the "my VIP" entry leads to the buy screen instead of a list.
        waitNext(main, BuyVipActivity.class);

        PayProvider.setPaid(true);
        // The item id "13" has no months part, so the server reads the months from "3个月" in the
        // name. The package ends 3 months after this payment.
        PayProvider.pay("10001", "vip", "13", "经济管理3个月", 68, "weixin");
        mc.pause().resume();
        waitFor(() -> C.vippackagelist.size() == 1);
        click(main, R.id.pc_btn19);
        MyVipListActivity my = start(MyVipListActivity.class, waitNext(main, MyVipListActivity.class));
        ListView list = my.findViewById(R.id.my_vip_list);
        assertEquals(1, list.getAdapter().getCount());
        VipPackage vp = (VipPackage) list.getAdapter().getItem(0);
        assertEquals("经济管理", vp.getPackagename());
        View row = list.getAdapter().getView(0, null, list);
        // The server sends enddate as "yyyy-MM-dd HH:mm:ss"; the row shows only the first 10
        // characters, the date.
        assertEquals("截止日期：" + vp.getEnddate().substring(0, 10), text(row, R.id.viplist_item_txt2));
    }

    @Test
    public void topUpRaisesTheBalanceTheCentreShows() {
        login("10001", "10001", "0");
        ActivityController<MainActivity> mc = centre();
        MainActivity main = mc.get();
        // The balance text is padded to a fixed width, so the test matches the spaces exactly.
        waitFor(() -> text(main, R.id.pc_txt14).equals("    0.00 元"));
        click(main, R.id.pc_btn12);
        ChongzhiActivity z = start(ChongzhiActivity.class, waitNext(main, ChongzhiActivity.class));
        assertEquals("账户余额：0.00 元", text(z, R.id.chongzhi_txt1));
        click(z, R.id.chongzhi_pay3);
        assertEquals("充值金额：50 元", text(z, R.id.chongzhi_txt2));
        click(z, R.id.rb2);
        // rb2 chooses the Alipay way, which the record below shows as "zhifubao". An unpaid
        // attempt must keep the screen open and record nothing.
        click(z, R.id.chongzhi_btn1);
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertFalse(z.isFinishing());
        assertTrue(PayProvider.records().isEmpty());

        PayProvider.setPaid(true);
        click(z, R.id.chongzhi_btn1);
        // Only a completed top-up closes the screen.
        assertTrue(z.isFinishing());
        assertEquals("zhifubao", PayProvider.records().get(0).way);
        mc.pause().resume();
        // The server's balance adds top-up amounts and subtracts balance-paid ones: 0 + 50 gives
        // "50.00".
        waitFor(() -> text(main, R.id.pc_txt14).equals("   50.00 元"));
    }

    @Test
    public void paymentRecordsShowArticleOrdersAndTopUps() {
        login("10001", "10001", "0");
        PayProvider.setPaid(true);
        // Both payments are stored before the centre opens. The article tab must list just the
        // order, and the second tab just the top-up, each formatted to two decimals.
        PayProvider.pay("10001", "article", "700001", "基于深度学习的图像识别方法研究", 3.0, "weixin");
        PayProvider.pay("10001", "topup", "", "充值", 20, "zhifubao");
        MainActivity main = centre().get();
        click(main, R.id.pc_btn6);
        PayListActivity pl = start(PayListActivity.class, waitNext(main, PayListActivity.class));
        ListView list = pl.findViewById(R.id.pay_list);
        waitFor(() -> rows(list) == 1);
        Pay1Bean order = (Pay1Bean) list.getAdapter().getItem(0);
        assertEquals("基于深度学习的图像识别方法研究", order.getArticleName());
        assertEquals("3.00", order.getPrice());
        click(pl, R.id.paylist_btn2);
        waitFor(() -> rows(list) == 1 && list.getAdapter().getItem(0) instanceof ChongzhiBean);
        assertEquals("20.00", ((ChongzhiBean) list.getAdapter().getItem(0)).getPresellMoney());
    }

    @Test
    public void forgedPriceListIsRefusedAndNotShown() throws Exception {
        login("10001", "10001", "0");
        MainActivity main = centre().get();
        click(main, R.id.pc_btn18);
        Intent buy = waitNext(main, BuyVipActivity.class);
        JSONObject real = api("getandroiduserpackageprice", "userId", "10001");
        JSONObject data = real.getJSONObject("Data");
        // One price in the JSON text is changed but its signature is left as it was, so the
        // signature check no longer matches the list.
        data.put("AndroidUserPackagePriceJson", data.getString("AndroidUserPackagePriceJson").replace("\"30\"", "\"1\""));
        AtomicInteger hits = new AtomicInteger();
        HttpServer forger = answer(real.toString(), hits);
        try {
            BuyVipActivity b = start(BuyVipActivity.class, buy);
            waitFor(() -> hits.get() >= 2);   // 签名不符：不采用，重新请求
            // The price fields stay empty, so no part of the rejected list reached the screen.
            assertEquals("", text(b, R.id.buy_vip_btn1_txt2));
            assertEquals("", text(b, R.id.buy_vip_btn1_txt1));
        } finally {
            // The finally block stops the second server and points the zlfassist.server property
            // back at the shared server, even when an assertion fails, so later tests do not call
            // the stopped server.
            forger.stop(0);
            System.setProperty("zlfassist.server", server.url());
        }
    }

    // ---------------------------------------------------------------- helpers

    private static String text(View v, int id) {
        // This throws if the id is missing (NullPointerException) or is not a TextView
        // (ClassCastException), which fails the test at the faulty lookup.
        return ((android.widget.TextView) v.findViewById(id)).getText().toString();
    }
}
