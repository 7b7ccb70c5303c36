/*
 * Shows a grid of search results, split into pages, plus a row of filter entries built from the
 * beans in C.g_mgbeans whose isClicked is true. Tapping an entry stores its tag in domainid, sets
 * page to 1 and runs search again. Scrolling to the bottom raises page and runs search for the
 * next page. backlistener either replaces itemFollows_List or appends to it, depending on page.
 * Messages sent to mh pass a list index to mcattention, which builds its request from the item at
 * that index.
 */
package com.dalvelia.zlfassist.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.dalvelia.zlfassist.Activitys.MGObjectActivity2;
import com.dalvelia.zlfassist.Activitys.SearchActivity3;
import com.dalvelia.zlfassist.Adapters.ItemFollowsAdapter3;
import com.dalvelia.zlfassist.R;
import com.dalvelia.zlfassist.beans.ItemFollows;
import com.dalvelia.zlfassist.constant.C;
import com.dalvelia.zlfassist.constant.VolleyManager;
import com.dalvelia.zlfassist.tools.BaseTools;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：期刊模块
 */
public class QKFragment extends Fragment {
    private View qk_sreach;
    private View qk_topic_mc_btn;
    private RecyclerView qk_search_list;
    private LinearLayout qk_menu_list;
    private List<TextView> menutvs;
    private ItemFollowsAdapter3 adapter;
    private ArrayList<ItemFollows> itemFollows_List;
    private ArrayList<ItemFollows> attention_List;
    /**
     * Passed as the "objkey" extra to MGObjectActivity2 and sent as "objecttype" by mcattention.
     */
    private int typeid = 6;
    /**
     * One-based page index, sent as "pageIndex"; when it is 1, the response replaces the list
     * instead of being added to it.
     */
    private int page = 1;
    /**
     * Starts equal to the tag of the "全部" entry, so that entry is the one highlighted at first.
     */
    private String domainid = "";
    /**
     * False while a scroll-loaded page is on its way and after a response brings fewer than 21
     * items; scroll loading stops while it is false.
     */
    private Boolean havemore = true;
    /**
     * Rebuilt by every search and mcattention call; each call overwrites the map the previous call
     * left here.
     */
    protected Map<String, String> netgparams;

    /**
     * what == 1 follows, and any other value unfollows; arg1 is used as an index into
     * itemFollows_List, so it must lie within the list's current size.
     */
    private Handler mh = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // 关注
                mcattention(1, msg.arg1);
            } else {
                // 取消关注
                mcattention(0, msg.arg1);
            }
        }
    };

    private View.OnClickListener uiclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Every filter entry made by setmenu has id 10001, so they all reach one case and are
            // told apart only by their tags.
            switch (v.getId()) {
                case R.id.qk_sreach:
                    // 搜索
                    Intent it = new Intent(getActivity(), SearchActivity3.class);
                    startActivity(it);
                    break;
                case R.id.qk_topic_mc_btn:
                    // 主题管理
                    Intent it2 = new Intent();
                    it2.setClass(getActivity(), MGObjectActivity2.class);
                    it2.putExtra("objkey", typeid + "");
                    startActivity(it2);
                    break;
                case 10001://栏目筛选
                    // The order matters: all highlights are cleared first, and only then is the
                    // new tag marked. Page goes back to 1 so the response replaces the list rather
                    // than adding to it.
                    moveallmenuflg();
                    domainid = v.getTag().toString();
                    setmenuflg(domainid);
                    page = 1;
                    search();
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qk_fragment, container, false);
        menutvs = new ArrayList<TextView>();
        itemFollows_List = new ArrayList<ItemFollows>();
        attention_List = new ArrayList<ItemFollows>();
        C.getattention();
        setUI(view);
        return view;
    }

    @Override
    public void onResume() {

        // The filter row is rebuilt from C.g_mgbeans on each resume, so changes made on the topic
        // management screen show up here. The highlight for domainid is then restored on the new
        // views.
        super.onResume();
        // 更新主题管理
        setmenu();


        moveallmenuflg();
        setmenuflg(domainid);

    }

    /**
     * 初始化话界面
     *
     * @param view
     */
    private void setUI(View view) {
        qk_sreach = view.findViewById(R.id.qk_sreach);
        qk_topic_mc_btn = view.findViewById(R.id.qk_topic_mc_btn);
        qk_search_list = view.findViewById(R.id.qk_search_list);
        qk_menu_list = view.findViewById(R.id.qk_menu_list);

        // 设置菜单数据
        setmenu();
        // 设置选中状态
        setmenuflg(domainid);
        // Asks for the first page right away; backlistener attaches the adapter and layout manager
        // when page 1 comes back.
        search();

        qk_sreach.setOnClickListener(uiclick);
        qk_topic_mc_btn.setOnClickListener(uiclick);

        // 列表滚动更新
        qk_search_list.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                super.onScrollStateChanged(recyclerView, newState);
                if (havemore) {
                    // canScrollVertically(1) is false when the list can't move further down. This
                    // also happens when the content is too short to scroll at all.
                    if (!recyclerView.canScrollVertically(1)) {
                        // page is raised before search, so the request asks for the next page. No
                        // further page is asked for until its response has come.
                        havemore = false;
                        page++;
                        search();
                    }
                }
            }
        });

    }

    /**
     * 将所有menu状态恢复为默认
     */
    private void moveallmenuflg() {
        // Puts every entry back to its unselected look: no drawables, the gray color and text size
        // 16, in sp as setTextSize(float) uses.
        for (int i = 0; i < menutvs.size(); i++) {
            menutvs.get(i).setCompoundDrawables(null, null, null, null);
            menutvs.get(i).setTextColor(getResources().getColor(R.color.main_graydark));
            menutvs.get(i).setTextSize(16);
        }
    }

    /**
     * 根据用户选择设置menu对应的状态
     *
     * @param domainid
     */
    private void setmenuflg(String domainid) {
        // Only the first entry whose tag string equals domainid gets the highlight, and the method
        // returns there. If no entry matches, for example because its topic was unchecked before a
        // resume, page is set back to 1.
        for (int i = 0; i < menutvs.size(); i++) {
            if (menutvs.get(i).getTag().toString().equals(domainid)) {
                menutvs.get(i).setTextColor(0xffd92129);
                return;
            }
        }
        // 没有匹配的menu时重置页码
        page = 1;
    }


    /**
     * 动态添加menu的方法
     */
    private void setmenu() {
        // Both the list and the layout are emptied first, so repeated calls from onResume don't
        // leave duplicate entries.
        menutvs.clear();
        qk_menu_list.removeAllViews();
        // 添加全部
        TextView tv0 = new TextView(getContext());
        tv0.setText("全部");
        tv0.setTag("");
        tv0.setId(10001);
        tv0.setGravity(Gravity.CENTER);

        tv0.setPadding(20, 2, 20, 0);
        tv0.setOnClickListener(uiclick);
        tv0.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        menutvs.add(tv0);
        qk_menu_list.addView(tv0);
        // Only beans whose isClicked is true get an entry, and each entry's tag is the bean's id,
        // which becomes domainid when it is tapped.
        for (int i = 0; i < C.g_mgbeans.size(); i++) {
            if (C.g_mgbeans.get(i).isClicked()) {
                TextView tv = new TextView(getContext());
                tv.setId(10001);
                tv.setText(C.g_mgbeans.get(i).getName());
                tv.setTag(C.g_mgbeans.get(i).getId());
                tv.setGravity(Gravity.CENTER);
                tv.setPadding(20, 2, 20, 0);
                tv.setOnClickListener(uiclick);
                tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                menutvs.add(tv);
                qk_menu_list.addView(tv);
            }
        }
    }

    /**
     * On page 1 the list is replaced and a new adapter is attached with a vertical staggered grid
     * of 3 columns. On later pages the items are appended and the existing adapter is notified. If
     * parsing throws, the list and havemore stay unchanged.
     */
    Response.Listener<String> backlistener = new Response.Listener<String>() {

        @Override
        public void onResponse(String s) {
            try {
                ArrayList<ItemFollows> items = ItemFollows.formList(s);
                if (page == 1) {
                    itemFollows_List.clear();
                    itemFollows_List.addAll(items);
                    adapter = new ItemFollowsAdapter3(getActivity(), itemFollows_List);
                    qk_search_list.setAdapter(adapter);
                    StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3,
                            StaggeredGridLayoutManager.VERTICAL);
                    qk_search_list.setLayoutManager(staggeredGridLayoutManager);
                } else {
                    itemFollows_List.addAll(items);
                    adapter.notifyDataSetChanged();
                }
                // The threshold matches the "pageSize" of 21 sent by search. A page of 21 items
                // keeps loading on; a page of 20 ends it.
                havemore = items.size() >= 21;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 筛选搜索结果
     */
    private void search() {
        // 搜索请求
        netgparams = new LinkedHashMap<String, String>();
        // "pageIndex" and "domainId" carry the current paging and filter state; "timeSpan" is the
        // current time in whole seconds.
        netgparams.put("object", "media");
        netgparams.put("domainId", domainid);
        netgparams.put("userId", C.struserid);
        netgparams.put("pageIndex", page + "");
        netgparams.put("pageSize", "21");
        netgparams.put("timeSpan", System.currentTimeMillis() / 1000 + "");
        netgparams.put("versionCheck", "0");

        // "param" and "sign" are both built from the same netgparams, so that map must not change
        // between the two calls.
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("param", BaseTools.getparamjsonstr(netgparams));
        params.put("sign", BaseTools.getsignstr("getsearch", netgparams));
        VolleyManager.requestVolley(params, "https://interface.journal-service.example/api/app/appsearch/getsearch",
                Request.Method.POST, backlistener, C.errorListener, C.mQueue);
    }

    Response.Listener<String> mcattentionlistener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
        }
    };

    /**
     * isselect 1 sends the item's id together with typeid, empty count fields and
     * C.strmachinecode; any other value sends only the id. An index outside itemFollows_List makes
     * get throw IndexOutOfBoundsException.
     */
    private void mcattention(int isselect, int index) {
        // 设置关注状态
        netgparams = new LinkedHashMap<String, String>();
        netgparams.put("userid", C.struserid);
        if (isselect == 1) {
            netgparams.put("objectid", itemFollows_List.get(index).getId());
            netgparams.put("objecttype", typeid + "");
            netgparams.put("curfwcount", "");
            netgparams.put("curbycount", "");
            netgparams.put("machinecode", C.strmachinecode);
        } else {
            netgparams.put("objectid", itemFollows_List.get(index).getId());
        }
    }
}
