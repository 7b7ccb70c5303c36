/*
 * Payment history screen with two tabs that share one list view: tab 1 pages through article
 * orders, and tab 2 loads the recharge records in one request. settab swaps the adapter and clears
 * that tab's backing list before sending its request. Each request shows the shared loading dialog
 * and posts a param JSON built from netgparams, plus a sign built from the endpoint name and the
 * same map. Both response listeners dismiss the dialog, then ignore the reply if the user has
 * switched tabs since. Loading more is driven by the list's bottom callback, which advances page
 * only on tab 1.
 */
package com.dalvelia.zlfassist.Activitys;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.Response;
import com.dalvelia.zlfassist.Adapters.ChongzhiListAdapter;
import com.dalvelia.zlfassist.Adapters.Pay1ListAdapter;
import com.dalvelia.zlfassist.beans.ChongzhiBean;
import com.dalvelia.zlfassist.beans.Pay1Bean;
import com.dalvelia.zlfassist.constant.C;
import com.dalvelia.zlfassist.constant.VolleyManager;
import com.dalvelia.zlfassist.databinding.ActivityPaylistBinding;
import com.dalvelia.zlfassist.tools.BaseTools;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 支付记录：1 文献订单，2 充值记录
 */
public class PayListActivity extends BasicActivity {
    private ActivityPaylistBinding binding;
    /**
     * Both backing lists are shared with their adapters, which are notified after each change in
     * place.
     */
    private ArrayList<Pay1Bean> pbs = new ArrayList<Pay1Bean>();
    private ArrayList<ChongzhiBean> cbs = new ArrayList<ChongzhiBean>();
    private Pay1ListAdapter pla;
    private ChongzhiListAdapter cla;
    private int tab = 1;
    private int page = 1;
    /**
     * Rows per order page; a page shorter than this marks the end of the orders.
     */
    private int pagesize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPaylistBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        pla = new Pay1ListAdapter(PayListActivity.this, pbs, 1);
        cla = new ChongzhiListAdapter(PayListActivity.this, cbs);
        // On tab 2 every record is already loaded, so the bottom callback only ends the loading
        // state.
        binding.payList.setOnBottomListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tab == 1) {
                    page++;
                    getArticleOrder();
                } else {
                    binding.payList.onBottomComplete();
                }
            }
        });
        binding.paylistBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settab(1);
            }
        });
        binding.paylistBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settab(2);
            }
        });
        settab(1);
    }

    private void settab(int t) {
        tab = t;
        binding.paylistBtn1Txt.setTextColor(t == 1 ? Color.parseColor("#D92129") : Color.parseColor("#333333"));
        binding.paylistBtn2Txt.setTextColor(t == 2 ? Color.parseColor("#D92129") : Color.parseColor("#333333"));
        binding.paylistBtn1V.setVisibility(t == 1 ? View.VISIBLE : View.INVISIBLE);
        binding.paylistBtn2V.setVisibility(t == 2 ? View.VISIBLE : View.INVISIBLE);
        if (t == 1) {
            // Returning to tab 1 restarts from page 1 with an empty list, so earlier rows are not
            // shown twice.
            page = 1;
            pbs.clear();
            binding.payList.setAdapter(pla);
            getArticleOrder();
        } else {
            cbs.clear();
            binding.payList.setAdapter(cla);
            // Recharge records arrive in a single response, so no further pages are requested.
            binding.payList.setHasMore(false);
            getRechargeList();
        }
    }

    private void getArticleOrder() {
        customProgressDialog.show();
        // A fresh map for each request keeps keys from the other tab's request, such as pageIndex
        // and pageSize, out of this one.
        netgparams = new LinkedHashMap<String, String>();
        netgparams.put("userId", C.struserid);
        netgparams.put("pageIndex", page + "");
        netgparams.put("pageSize", pagesize + "");
        // Seconds since the epoch, sent as text.
        netgparams.put("timeSpan", System.currentTimeMillis() / 1000 + "");
        netgparams.put("versionCheck", "0");
        Map<String, String> map = new LinkedHashMap<String, String>();
        map.put("param", BaseTools.getparamjsonstr(netgparams));
        // param and sign are both built from netgparams here, so every field must be put before
        // these two lines.
        map.put("sign", BaseTools.getsignstr("articleorder", netgparams));
        VolleyManager.requestVolley(map, "https://interface.example/api/app/appusercenter/articleorder",
                Request.Method.POST, orderbacklistener, errorListener, mQueue);
    }

    Response.Listener<String> orderbacklistener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            if (customProgressDialog != null && customProgressDialog.isShowing()) {
                customProgressDialog.dismiss();
            }
            // A late reply for the order tab is dropped if the user has moved to tab 2, so it
            // can't add rows to a list that isn't shown.
            if (tab != 1) {
                return;
            }
            try {
                JSONObject json = new JSONObject(response);
                // Orders sit under Data.obj; a missing key throws into the catch, which turns off
                // further paging.
                JSONArray jarr = json.getJSONObject("Data").getJSONArray("obj");
                for (int i = 0; i < jarr.length(); i++) {
                    JSONObject job = jarr.getJSONObject(i);
                    Pay1Bean pb1 = new Pay1Bean();
                    pb1.setOrderId(job.optString("OrderId"));
                    pb1.setArticleName(job.optString("ArticleName"));
                    pb1.setArticleId(job.optString("ArticleId"));
                    pb1.setPrice(job.optString("Price"));
                    pb1.setPayTime(job.optString("PayTime"));
                    pb1.setPayPlatformMsg(job.optString("PayPlatformMsg"));
                    pbs.add(pb1);
                }
                pla.notifyDataSetChanged();
                // With pagesize 10, a page of 7 rows is the last one and paging stops; a full page
                // of 10 leaves paging on.
                if (jarr.length() < pagesize) {
                    binding.payList.setHasMore(false);
                }
            } catch (Exception e) {
                binding.payList.setHasMore(false);
            }
            // Runs after both success and failure, so the list always leaves its loading state.
            binding.payList.onBottomComplete();
        }
    };

    private void getRechargeList() {
        customProgressDialog.show();
        netgparams = new LinkedHashMap<String, String>();
        netgparams.put("userId", C.struserid);
        netgparams.put("timeSpan", System.currentTimeMillis() / 1000 + "");
        netgparams.put("versionCheck", "0");
        Map<String, String> map = new LinkedHashMap<String, String>();
        map.put("param", BaseTools.getparamjsonstr(netgparams));
        map.put("sign", BaseTools.getsignstr("getrechargelist", netgparams));
        VolleyManager.requestVolley(map, "https://interface.example/api/app/appusercenter/getrechargelist",
                Request.Method.POST, rechargebacklistener, errorListener, mQueue);
    }

    Response.Listener<String> rechargebacklistener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            if (customProgressDialog != null && customProgressDialog.isShowing()) {
                customProgressDialog.dismiss();
            }
            if (tab != 2) {
                return;
            }
            try {
                JSONObject json = new JSONObject(response);
                // Rows are read only when StatusCode is "200"; here Data is an array, while in the
                // order reply it is an object.
                if (json.optString("StatusCode").equals("200")) {
                    JSONArray jarr = json.getJSONArray("Data");
                    for (int i = 0; i < jarr.length(); i++) {
                        JSONObject job = jarr.getJSONObject(i);
                        ChongzhiBean cb = new ChongzhiBean();
                        cb.setPresellMoneyID(job.optString("PresellMoneyID"));
                        cb.setUserID(job.optString("UserID"));
                        cb.setPresellMoney(job.optString("PresellMoney"));
                        cb.setGetMoneyTime(job.optString("GetMoneyTime"));
                        cb.setGetMoneyMan(job.optString("GetMoneyMan"));
                        cb.setRemark(job.optString("Remark"));
                        cb.setCreateTime(job.optString("CreateTime"));
                        cb.setOperatorID(job.optString("OperatorID"));
                        cb.setModifyTime(job.optString("ModifyTime"));
                        cb.setDeleteFlag(job.optString("DeleteFlag"));
                        cb.setPayTypeID(job.optString("PayTypeID"));
                        cbs.add(cb);
                    }
                    cla.notifyDataSetChanged();
                }
            } catch (Exception e) {
            }
        }
    };
}
