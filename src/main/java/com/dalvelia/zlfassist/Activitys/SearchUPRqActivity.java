/*
 * Shows article search results fetched from a remote API, in one of two modes chosen by the
 * launching intent's "type" extra. In mode 0 a JSON request template is formatted with the current
 * page number, its fields are copied into signed POST parameters, and the next page is requested
 * each time the list reaches its bottom. Any other mode runs one history-key search that asks for
 * up to 999 records on page 1. Both requests share backlistener, which updates the highlighted
 * total, appends parsed articles to article_list and either builds the adapter or refreshes it.
 * The page field is shared by the bottom listener, the request builders and the response handler,
 * and it is stepped back when a later page fails.
 */
package com.dalvelia.zlfassist.Activitys;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.dalvelia.zlfassist.Adapters.ZKTopicListAdapter3;
import com.dalvelia.zlfassist.R;
import com.dalvelia.zlfassist.beans.Search_article_bean;
import com.dalvelia.zlfassist.beans.ZKTopic;
import com.dalvelia.zlfassist.constant.C;
import com.dalvelia.zlfassist.constant.VolleyManager;
import com.dalvelia.zlfassist.tools.BaseTools;
import com.dalvelia.zlfassist.tools.DropDownListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchUPRqActivity extends BasicActivity {

    private TextView search_uprq_txt;

    private DropDownListView listview;
    private ZKTopicListAdapter3 adapter;
    /**
     * Single list that backs the adapter for every page; later pages are appended to it rather
     * than replacing it.
     */
    private ArrayList<Search_article_bean> article_list;
    /**
     * Holds either the request template (mode 0) or the history key (other modes), taken from the
     * intent in onCreate.
     */
    private String searchFormat;
    private TextView head2_txt;
    private ImageView head2_left_img;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search_uprq);

        article_list = new ArrayList<Search_article_bean>();
        head2_txt = findViewById(R.id.head2_txt);
        head2_left_img = findViewById(R.id.head2_left_img);
        head2_left_img.setImageResource(R.drawable.btn_back_detail_normal);
        head2_left_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
        head2_txt.setText("");


        search_uprq_txt = findViewById(R.id.search_uprq_txt);

        listview = findViewById(R.id.searchup_list);

        listview.setOnBottomListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The page is advanced before the request. searchFormat must hold a format
                // placeholder for the page number, and the formatted result must be JSON that
                // searchByJson can parse.
                page++;
                // 加载下一页
                String searchstr = String.format(searchFormat, page);
                searchByJson(searchstr);
            }
        });

        //去详情页
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the row from the adapter's list, which backlistener builds over
                // article_list.
                Search_article_bean article_bean = adapter.getList().get(position);
                ZKTopic zkt = new ZKTopic();
                zkt.setTitleC(article_bean.getTitle());
                zkt.setId(article_bean.getId());
                zkt.setShowwriter(article_bean.getWriter());
                zkt.setShoworgan(article_bean.getOrganization());
                zkt.setMediaC(article_bean.getJournal());
                // Year and period are joined with a dot, so year "2020" and period "3" give
                // "2020.3".
                zkt.setMediasQk(article_bean.getYear() + "." + article_bean.getPeriod());
                zkt.setRemarkC(article_bean.get_abstract());
                zkt.setClass_(article_bean.getKeyword());
                zkt.setClasstypes(article_bean.getClassification());

                Intent intent = new Intent(SearchUPRqActivity.this, DetailContentActivity2.class);

                Bundle bundle = new Bundle();
                // The topic travels as a Serializable inside a nested Bundle, so the detail screen
                // must read the "info" bundle first and then its "item" entry.
                bundle.putSerializable("item", zkt);
                intent.putExtra("info", bundle);
                startActivity(intent);
            }
        });
        // A missing "type" extra defaults to 0, which selects the paged template search.
        int type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            searchFormat = getIntent().getStringExtra("searchup_str");
            // The first request uses page 1, since the field starts at 1 and nothing has advanced
            // it yet.
            String searchstr = String.format(searchFormat, page);
            searchByJson(searchstr);
        } else {
            searchFormat = getIntent().getStringExtra("historyKey");
            searchByHistoryKey(searchFormat);
        }

    }

    /**
     * Current result page. It starts at 1, is raised before each load-more request and lowered
     * again in backlistener when that load fails.
     */
    private int page = 1;

    private void searchByJson(String searchup_str) {
        customProgressDialog.show();
        try {

            // If the formatted string is not valid JSON, the catch below only dismisses the dialog
            // and no request is sent.
            JSONObject jobj = new JSONObject(searchup_str);
            netgparams = new LinkedHashMap<>();
            // optString yields an empty string for a key the template lacks, so each parameter is
            // always present, even when blank.
            netgparams.put("SearchKeyList", jobj.optString("SearchKeyList"));
            netgparams.put("PageSize", jobj.optString("PageSize"));
            netgparams.put("PageNum", jobj.optString("PageNum"));
            netgparams.put("Sort", jobj.optString("Sort"));
            netgparams.put("EndYear", jobj.optString("EndYear"));
            netgparams.put("BeginYear", jobj.optString("BeginYear"));
            netgparams.put("JournalRange", jobj.optString("JournalRange"));
            netgparams.put("DomainRange", jobj.optString("DomainRange"));

            // User id, time stamp and version flag are added after the template fields. The
            // LinkedHashMap keeps this insertion order for both the param JSON and the sign.
            netgparams.put("UserId", C.struserid);
            // Time stamp in whole seconds, so 12345678 ms becomes "12345".
            netgparams.put("timeSpan", System.currentTimeMillis() / 1000 + "");
            netgparams.put("versionCheck", "0");

            Map<String, String> params = new HashMap<String, String>();
            params.put("param", BaseTools.getparamjsonstr(netgparams));
            // The signature is computed from the endpoint name and the same map that was
            // serialised into "param", so both must be built from identical entries.
            params.put("sign", BaseTools.getsignstr("getapiarticlesearchresultbyjson", netgparams));

            String url = "https://api.service.example/api/app/appsearch/getapiarticlesearchresultbyjson";

            //发送请求
            VolleyManager.requestVolley(params, url, Request.Method.POST, backlistener, C.errorListener, C.mQueue);
        } catch (Exception e) {
            customProgressDialog.dismiss();
        }

    }

    private void searchByHistoryKey(String historyKey) {
        customProgressDialog.show();
        netgparams = new LinkedHashMap<>();
        netgparams.put("userId", C.struserid);
        netgparams.put("historyKey", historyKey);
        // History search always asks for page 1 with a large page size, so backlistener treats
        // this mode as a single complete page.
        netgparams.put("pageNum", "1");
        netgparams.put("pageSize", "999");

        netgparams.put("timeSpan", System.currentTimeMillis() / 1000 + "");
        netgparams.put("versionCheck", "0");

        Map<String, String> params = new HashMap<String, String>();
        params.put("param", BaseTools.getparamjsonstr(netgparams));
        params.put("sign", BaseTools.getsignstr("apihistorysearch", netgparams));

        String url = "https://api.service.example/api/app/appsearch/apihistorysearch";

        //发送请求

        VolleyManager.requestVolley(params, url, Request.Method.POST, backlistener, C.errorListener, C.mQueue);

    }

    Response.Listener<String> backlistener = new Response.Listener<String>() {

        @Override
        public void onResponse(String response) {
            // The dialog is closed first, so it disappears even when the status check or parsing
            // fails below.
            if (customProgressDialog != null && customProgressDialog.isShowing()) {
                customProgressDialog.dismiss();
            }
            try {
                JSONObject dataJson = new JSONObject(response);

                String statusCode = dataJson.optString("StatusCode");
                if (!statusCode.equals("200")) {
                    // Only a load-more failure rolls the page back. A failed first page leaves the
                    // list as it was, without calling onBottomComplete.
                    if (page > 1) {// 加载更多失败：退回页码，可再加载
                        page--;
                        listview.onBottomComplete();
                    }
                    return;
                }
                // A first-page response replaces any earlier rows instead of appending to them.
                if (page == 1) {
                    article_list.clear();
                }

                JSONObject resultDataJson = dataJson.getJSONObject("Data");
                JSONArray jarr = resultDataJson.getJSONArray("results");


                // Builds "为您找到 N 相关记录"; for N = 37 the text is "为您找到 37 相关记录".
                String showNum = "为您找到 " + resultDataJson.getInt("totalNum") + " 相关记录";
                SpannableString spannableString = new SpannableString(showNum);

                // The span runs from index 5, just after "为您找到 ", to the space before "相关记录". For
                // N = 37 that is [5, 7), which colours only "37" red.
                spannableString.setSpan(new ForegroundColorSpan(Color.RED),
                        5, showNum.indexOf(" 相关记录")
                        , Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                search_uprq_txt.setText(spannableString);


                for (int i = 0; i < jarr.length(); i++) {
                    JSONObject json = jarr.getJSONObject(i);
                    Search_article_bean topic = new Search_article_bean();
                    topic.setKeyword(json.optString("keyword"));
                    topic.setEndpage(json.optString("endpage"));
                    topic.setStartpage(json.optString("startpage"));
                    topic.setVolume(json.optString("volume"));
                    topic.setTitle(json.optString("title"));
                    topic.setId(json.optString("id"));
                    topic.setWriter(json.optString("writer"));
                    topic.setPaginalnumber(json.optString("paginalnumber"));
                    topic.setJournal(json.optString("journal"));
                    topic.setClassification(json.optString("classification"));
                    topic.setPeriod(json.optString("period"));
                    topic.setOrganization(json.optString("organization"));
                    topic.set_abstract(json.optString("_abstract"));
                    topic.setYear(json.optString("year"));
                    topic.setGcnum(json.optString("gcnum"));

                    article_list.add(topic);

                }
                if (page == 1) {
                    // The adapter is created only for page 1; later pages reuse it, because it
                    // wraps the same article_list that was just appended to.
                    adapter = new ZKTopicListAdapter3(SearchUPRqActivity.this, article_list, null);
                    adapter.setshowtype(1);
                    listview.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                // 不足一页时不再加载更多；检索历史一次取回全部
                if (jarr.length() < 12 || getIntent().getIntExtra("type", 0) != 0) {
                    listview.setHasMore(false);
                }
                // Called after every successful response, including page 1, so the list leaves its
                // loading state.
                listview.onBottomComplete();

            } catch (Exception e) {
                e.printStackTrace();
                // A parse error on a later page undoes the page increment, so the next bottom
                // scroll requests the same page again.
                if (page > 1) {
                    page--;
                    listview.onBottomComplete();
                }
            }
        }
    };
}
