/*
 * Runs a home screen with a banner carousel, a recommended-topic list and a horizontal list of
 * recommended periodicals, each filled from its own signed POST request. onCreateView finds the
 * views, creates the data lists once per fragment instance and starts a Timer that posts message 1
 * to the handler every 5 seconds to advance the pager. onResume always refetches banners, but
 * fetches the two recommendation lists only when their kept lists are empty; otherwise it rebinds
 * adapters to the new views. Each request fills the shared netgparams map, then turns it into a
 * "param" and "sign" pair through BaseTools. onDestroyView cancels the timer so the next
 * onCreateView starts a new one.
 */
package com.dalvelia.zlfassist.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.dalvelia.zlfassist.Activitys.DetailContentActivity2;
import com.dalvelia.zlfassist.Activitys.MsgDlgActivity;
import com.dalvelia.zlfassist.Activitys.SearchActivity2;
import com.dalvelia.zlfassist.Adapters.ItemFollowsAdapter5;
import com.dalvelia.zlfassist.Adapters.ViewAdapter;
import com.dalvelia.zlfassist.Adapters.ZKTopicListAdapter2;
import com.dalvelia.zlfassist.R;
import com.dalvelia.zlfassist.beans.BannerBean;
import com.dalvelia.zlfassist.beans.ItemFollows;
import com.dalvelia.zlfassist.beans.ZKTopic;
import com.dalvelia.zlfassist.constant.C;
import com.dalvelia.zlfassist.constant.VolleyManager;
import com.dalvelia.zlfassist.tools.BaseTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeFragment extends Fragment {

    // 请求参数Map
    private Map<String, String> netgparams;

    /**
     * Horizontal periodical list (R.id.qk_tj_list); gets a new adapter and LinearLayoutManager
     * each time it is bound.
     */
    private RecyclerView qk_search_list;

    private View home_sreach;

    /**
     * Topic list; its item clicks read from the adapter's list, not from zklists directly.
     */
    private ListView guess_list;

    private ZKTopicListAdapter2 zkadapter;

    /**
     * Created only when null, so it outlives view recreation; onResume skips the topic request
     * while it is non-empty.
     */
    private ArrayList<ZKTopic> zklists;

    private ItemFollowsAdapter5 qkadapter;

    /**
     * Kept across view recreation like zklists; a non-empty list makes onResume rebind instead of
     * refetching.
     */
    private ArrayList<ItemFollows> itemFollows_List;

    private ViewPager pagers;

    /**
     * Created in onCreateView when null and cancelled and cleared in onDestroyView, so each view
     * has one running schedule.
     */
    private Timer timer;

    private TimerTask timerTask;

    private ViewAdapter adapter;

    /**
     * Holds at most the first five banners from C.bbs; the handler checks it before moving the
     * pager.
     */
    private ArrayList<BannerBean> bannerList;

    /**
     * Timer ticks arrive here from the Timer's background thread as message 1, so the pager is
     * only changed on the thread whose Looper this no-argument Handler was bound to at
     * construction.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // bannerList and the pager adapter are filled in the same banner callback, so a
                // non-empty list means getAdapter() is already set.
                if (bannerList.size() > 0) {
                    // Steps one item and wraps at the adapter's count, e.g. count 3 and current
                    // item 2 gives (2+1)%3 = 0.
                    int page = (pagers.getCurrentItem() + 1) % pagers.getAdapter()
                            .getCount();
                    pagers.setCurrentItem(page);
                }
            }
        }
    };


    /**
     * Replaces zklists with the list ZKTopic.formList builds and binds a fresh adapter; an
     * exception only prints its trace.
     */
    Response.Listener<String> backlistener = new Response.Listener<String>() {
        public void onResponse(String jsonr) {
            try {

                zklists.clear();

                // zklists now points at the parsed list, which is what onResume later checks and
                // reuses.
                zklists = ZKTopic.formList(jsonr);

                zkadapter = new ZKTopicListAdapter2(getActivity(), zklists, null);
                guess_list.setAdapter(zkadapter);

            } catch (Exception ex) {
                ex.printStackTrace();
                return;
            }

        }
    };


    /**
     * Builds periodical entries from Data.List only when StatusCode reads "200"; optString also
     * turns a numeric 200 into that string.
     */
    Response.Listener<String> mediabacklistener = new Response.Listener<String>() {
        public void onResponse(String jsonr) {
            ItemFollows ifbean;
            try {

                // Cleared first so a new response never appends to old entries; if the status is
                // not 200 the list stays empty and the next onResume requests again.
                itemFollows_List.clear();

                JSONObject json = new JSONObject(jsonr);
                if (json.optString("StatusCode").equals("200")) {
                    json = json.getJSONObject("Data");

                    JSONArray jsona = json.getJSONArray("List");

                    for (int i = 0; i < jsona.length(); i++) {
                        // The outer object is no longer needed, so json is reused for each array
                        // element.
                        json = jsona.getJSONObject(i);
                        ifbean = new ItemFollows();
                        // Every entry built here is tagged with type "media".
                        ifbean.setType("media");
                        ifbean.setId(json.optString("_id"));
                        ifbean.setName(json.optString("media"));
                        ifbean.setSubject(json.optString("subjects"));
                        ifbean.setAbout(json.optString("publisher"));
                        ifbean.setGch(json.optString("gch"));
                        ifbean.setIssn(json.optString("issn"));
                        ifbean.setCnno(json.optString("cn"));
                        ifbean.setJournalimage(json.optString("mediapic"));
                        ifbean.setPeriodicaltype(json.optString("periodtype"));
                        itemFollows_List.add(ifbean);
                    }


                    qkadapter = new ItemFollowsAdapter5(getActivity(), itemFollows_List);
                    qk_search_list.setAdapter(qkadapter);

                    // A RecyclerView lays out nothing without a LayoutManager, so this is set on
                    // every bind, here and in onResume's cached branch.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                    //设置横向 如想设置竖向则为VERTICAL
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    qk_search_list.setLayoutManager(linearLayoutManager);

                }


            } catch (Exception ex) {
                ex.printStackTrace();
                return;
            }

        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.home_fragment, container, false);

        // Lists survive onDestroyView and onCreateView on the same instance, which lets onResume
        // rebind kept data instead of refetching it.
        if (zklists == null) {
            zklists = new ArrayList<>();
        }
        if (itemFollows_List == null) {
            itemFollows_List = new ArrayList<>();
        }
        // Banner lists are rebuilt on every view creation because onResume always requests banners
        // again.
        C.bbs = new ArrayList<BannerBean>();
        bannerList = new ArrayList<BannerBean>();

        guess_list = view.findViewById(R.id.guess_list);

        guess_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Reads the row from the adapter's own list so the position matches what the
                // ListView shows; the topic goes under key "item" inside the bundle extra "info".
                ZKTopic zkt = zkadapter.getList().get(position);
                Intent intent = new Intent(getActivity(), DetailContentActivity2.class);
                Bundle b = new Bundle();
                b.putSerializable("item", zkt);
                intent.putExtra("info", b);
                startActivity(intent);

            }
        });

        home_sreach = view.findViewById(R.id.home_sreach);
        home_sreach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SearchActivity2.class);
                startActivity(intent);
            }
        });

        pagers = view.findViewById(R.id.view_pager);

        qk_search_list = view.findViewById(R.id.qk_tj_list);

        if (timer == null) {
            timer = new Timer();
        }

        // First tick after 5000 ms and then every 5000 ms; the task only sends message 1 because
        // it runs off the UI thread.
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(1);
                }

            };
            timer.schedule(timerTask, 5000, 5000);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 界面销毁时停止轮播计时，onCreateView 重建界面时再新建
        timer.cancel();
        timer = null;
        timerTask = null;
    }


    @Override
    public void onResume() {
        super.onResume();

        //请求轮播图
        this.getbanner();

        //请求猜你喜欢
        if (zklists.size() == 0) {
            // Only an empty list triggers a request; a kept list skips the network.
            this.getGuess();
        } else {
            // The ListView is new after view recreation, so an adapter is rebuilt over the kept
            // list.
            zkadapter = new ZKTopicListAdapter2(getActivity(), zklists, null);
            guess_list.setAdapter(zkadapter);

        }

        if (itemFollows_List.size() == 0) {
            this.getGuessMedia();
        } else {
            qkadapter = new ItemFollowsAdapter5(getActivity(), itemFollows_List);
            qk_search_list.setAdapter(qkadapter);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            //设置横向 如想设置竖向则为VERTICAL
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            qk_search_list.setLayoutManager(linearLayoutManager);
        }


        //已登录但未绑定单位时，尝试绑定当前位置
        if (C.struserunit.length() < 1 && C.struserid.length() > 1) {
            // LBSbundleuser applies further guards of its own before sending anything.
            this.LBSbundleuser();
        }
    }


    //获取轮播图
    private void getbanner() {

        // A LinkedHashMap keeps insertion order, so the param string and the sign are both built
        // from the same ordered entries.
        netgparams = new LinkedHashMap<String, String>();
        netgparams.put("siteId", "14");
        // Time in whole seconds by integer division, e.g. 12345 ms gives "12".
        netgparams.put("timeSpan", "" + System.currentTimeMillis() / 1000);
        netgparams.put("versionCheck", "0");

        Map<String, String> whdparams = new HashMap<String, String>();
        // 拼装Param
        whdparams.put("param", BaseTools.getparamjsonstr(netgparams));
        //拼装sign
        whdparams.put("sign", BaseTools.getsignstr("getappbannermsg", netgparams));

        // A successful response is handled by bannerbacklistener.
        VolleyManager.requestVolley(whdparams,
                "https://im.service.example/api/app/apprequestmsginfoapi/getappbannermsg", Request.Method.POST,
                bannerbacklistener, C.errorListener, C.mQueue);

    }

    /**
     * Reads data.list into C.bbs, copies up to five entries into bannerList, then installs a new
     * pager adapter; any exception is swallowed and the pager keeps what it had.
     */
    Response.Listener<String> bannerbacklistener = new Response.Listener<String>() {
        public void onResponse(String jsonr) {
            try {

                JSONObject json = new JSONObject(jsonr).getJSONObject("data");

                JSONArray jsona = json.getJSONArray("list");

                // Cleared so repeated onResume requests don't pile banners up.
                C.bbs.clear();

                for (int i = 0; i < jsona.length(); i++) {

                    json = jsona.getJSONObject(i);

                    BannerBean bb = new BannerBean();
                    bb.setId(json.optString("id"));
                    bb.setTitle(json.optString("title"));
                    bb.setBannerImgUrl(json.optString("bannerImgUrl"));
                    bb.setBannerContentOutUrl(json.optString("bannerContentOutUrl"));
                    bb.setLinktype(json.optInt("linktype"));

                    C.bbs.add(bb);

                }

                bannerList.clear();
                // Caps the carousel at five, e.g. 7 banners leaves C.bbs with 7 and bannerList
                // with indexes 0 to 4.
                for (int i = 0; i < C.bbs.size(); i++) {
                    if (i < 5) {
                        bannerList.add(C.bbs.get(i));
                    } else {
                        break;
                    }
                }

                adapter = new ViewAdapter(getActivity(), bannerList);
                pagers.setAdapter(adapter);
                // Starts at size × 1000, e.g. 5 banners gives item 5000; the handler advances from
                // there modulo the adapter's count.
                pagers.setCurrentItem(bannerList.size() * 1000);

            } catch (Exception ex) {
                return;
            }
        }
    };



    /////////////////////////////////////////////////////////////////推荐

    // 猜你喜欢
    private void getGuess() {
        // Topic recommendations for C.struserid; the response goes to backlistener.
        netgparams = new LinkedHashMap<String, String>();
        netgparams.put("userId", C.struserid);
        netgparams.put("timeSpan", "" + System.currentTimeMillis() / 1000);
        netgparams.put("versionCheck", "0");

        Map<String, String> whdparams = new HashMap<String, String>();
        // 拼装Param
        whdparams.put("param", BaseTools.getparamjsonstr(netgparams));
        //拼装sign
        whdparams.put("sign", BaseTools.getsignstr("guessfavorite", netgparams));

        VolleyManager.requestVolley(whdparams,
                "https://interface.service.example/api/app/appsearch/guessfavorite", Request.Method.POST,
                backlistener, C.errorListener, C.mQueue);

    }

    // 猜刊物
    private void getGuessMedia() {
        // Periodical recommendations for C.struserid; the response goes to mediabacklistener.
        netgparams = new LinkedHashMap<String, String>();
        netgparams.put("userId", C.struserid);
        netgparams.put("timeSpan", "" + System.currentTimeMillis() / 1000);
        netgparams.put("versionCheck", "0");

        Map<String, String> whdparams = new HashMap<String, String>();
        // 拼装Param
        whdparams.put("param", BaseTools.getparamjsonstr(netgparams));
        //拼装sign
        whdparams.put("sign", BaseTools.getsignstr("guessfavoritemedia", netgparams));

        VolleyManager.requestVolley(whdparams,
                "https://interface.service.example/api/app/appsearch/guessfavoritemedia", Request.Method.POST,
                mediabacklistener, C.errorListener, C.mQueue);

    }


    ///////////////////////////////////////////////////////////绑定当前位置到用户
    private void LBSbundleuser() {

        // Skips users whose C.strusernatureId is "1" or "2", and stops once bundlebacklistener has
        // set C.iscancLBSbundleuser to false after a successful bind.
        if (C.strusernatureId.equals("1") || C.strusernatureId.equals("2"))
            return;

        if (!C.iscancLBSbundleuser)
            return;
        // Any exception while building the request, such as reading C.la, drops the attempt
        // without notice.
        try {
            netgparams = new LinkedHashMap<String, String>();
            netgparams.put("userId", C.struserid);
            netgparams.put("machineCode", C.strmachinecode);
            // Sent as "latitude,longitude", e.g. 30.5 and 114.3 give "30.5,114.3".
            netgparams.put("location", C.la.getLatitude() + "," + C.la.getLongitude());
            netgparams.put("timeSpan", "" + System.currentTimeMillis() / 1000);
            netgparams.put("versionCheck", "0");

            Map<String, String> whdparams = new HashMap<String, String>();
            // 拼装Param
            whdparams.put("param", BaseTools.getparamjsonstr(netgparams));
            //拼装sign
            whdparams.put("sign", BaseTools.getsignstr("lbsbind", netgparams));

            VolleyManager.requestVolley(whdparams,
                    "https://interface.service.example/api/app/appuserinfo/lbsbind", Request.Method.POST,
                    bundlebacklistener, C.errorListener, C.mQueue);
        }catch (Exception e){return;}

    }

    /**
     * On StatusCode "200" it clears C.iscancLBSbundleuser so later resumes stop binding, then
     * shows the server's Message in MsgDlgActivity with type 0; other statuses and parse errors
     * are ignored, so the next onResume tries again.
     */
    Response.Listener<String> bundlebacklistener = new Response.Listener<String>() {
        public void onResponse(String jsonr) {
            try {


                JSONObject json = new JSONObject(jsonr);
                if (json.optString("StatusCode").equals("200")) {
                    C.iscancLBSbundleuser = false;

                    Intent intent = new Intent(getActivity(), MsgDlgActivity.class);
                    intent.putExtra("type", 0);
                    intent.putExtra("txt1", json.getString("Message"));
                    startActivity(intent);

                }


            } catch (Exception ex) {

            }


        }

    };

}
