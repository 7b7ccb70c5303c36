/*
 * Shows two tabs of downloaded articles. Tab 1 lists files found in local storage under
 * /zlfassist/dwn/, newest entry first, and a tap opens PdfActivity with the file path. Tab 2 needs
 * a logged-in user; it fetches the cloud download list from the server in pages of 20, appending
 * each page as the list is scrolled to the bottom, and a tap opens DetailContentActivity2 with the
 * topic. ntype records the active tab, setlist switches the visible list and reloads it, and the
 * progress dialog, request map, error listener and queue come from BasicActivity.
 */
package com.dalvelia.zlfassist.Activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.dalvelia.zlfassist.Adapters.DownloadListAdapter;
import com.dalvelia.zlfassist.Adapters.ZKTopicListAdapter2;
import com.dalvelia.zlfassist.R;
import com.dalvelia.zlfassist.beans.ZKTopic;
import com.dalvelia.zlfassist.constant.C;
import com.dalvelia.zlfassist.constant.VolleyManager;
import com.dalvelia.zlfassist.tools.BaseTools;
import com.dalvelia.zlfassist.tools.DropDownListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class MyDownloadActivity extends BasicActivity {

    private ImageView head2_left_img;
    private TextView head2_txt;//顶部中间显示的文字

    private View mydownload_btn1, mydownload_btn2, btn_img1, btn_img2;
    private TextView mydownload_btn1_txt, mydownload_btn2_txt;

    /**
     * Cloud list (tab 2); it reports reaching the bottom so the next page can be loaded.
     */
    private DropDownListView mydownloadlistview;
    private ZKTopicListAdapter2 adapter;
    /**
     * Backing data for the cloud adapter; page 1 replaces it, later pages append to it.
     */
    private ArrayList<ZKTopic> lists;
    private ListView mydownloadlistview2;

    /**
     * flist holds names in the order C.getfilelist returns them; flist_dx is the reversed copy the
     * local adapter shows.
     */
    private List<String> flist, flist_dx;       //文件下载列表（文件名）
    private DownloadListAdapter dla;

    /**
     * The item and bottom listeners check ntype, so only the list of the active tab reacts.
     */
    private int ntype = 1;  //1.已经下载 2.云下载


    /**
     * 1-based page of the cloud list: reset to 1 when tab 2 is chosen, raised by the bottom
     * listener, and stepped back when a page fails to parse.
     */
    private int page = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mydownload);

        lists = new ArrayList<>();
        flist = new ArrayList<>();
        flist_dx = new ArrayList<>();

        head2_txt = findViewById(R.id.head2_txt);
        head2_left_img = findViewById(R.id.head2_left_img);
        head2_left_img.setImageResource(R.drawable.btn_back_detail_normal);
        head2_left_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        head2_txt.setText("文章下载");

        btn_img1 = findViewById(R.id.btn_img1);
        btn_img2 = findViewById(R.id.btn_img2);
        mydownload_btn1_txt = findViewById(R.id.mydownload_btn1_txt);
        mydownload_btn2_txt = findViewById(R.id.mydownload_btn2_txt);

        // Initial colours mark tab 1 as active, matching ntype's starting value.
        mydownload_btn1_txt.setTextColor(getResources().getColor(R.color.main_red));
        mydownload_btn2_txt.setTextColor(getResources().getColor(R.color.main_graylight));
        btn_img1.setBackgroundColor(getResources().getColor(R.color.main_red));
        btn_img2.setBackgroundColor(getResources().getColor(R.color.main_graylight));

        mydownload_btn1 = findViewById(R.id.mydownload_btn1);
        mydownload_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //已经下载
                ntype = 1;
                setlist();
                mydownload_btn1_txt.setTextColor(getResources().getColor(R.color.main_red));
                mydownload_btn2_txt.setTextColor(getResources().getColor(R.color.main_graylight));
                btn_img1.setBackgroundColor(getResources().getColor(R.color.main_red));
                btn_img2.setBackgroundColor(getResources().getColor(R.color.main_graylight));

            }
        });
        mydownload_btn2 = findViewById(R.id.mydownload_btn2);
        mydownload_btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //云端下载

                if (C.struserid.length() > 1) {
                    ntype = 2;
                    // Resetting page makes the reply handler rebuild the list instead of appending
                    // to the old one.
                    page = 1;
                    setlist();
                    mydownload_btn2_txt.setTextColor(getResources().getColor(R.color.main_red));
                    mydownload_btn1_txt.setTextColor(getResources().getColor(R.color.main_graylight));
                    btn_img2.setBackgroundColor(getResources().getColor(R.color.main_red));
                    btn_img1.setBackgroundColor(getResources().getColor(R.color.main_graylight));
                } else {
                    Intent intent = new Intent(MyDownloadActivity.this, PhoneLoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        mydownloadlistview = findViewById(R.id.mydownloadlistview);

        mydownloadlistview.setOnBottomListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ntype == 2){
                    // page is raised before the request, so the reply lands as the next page and
                    // is appended.
                    page++;
                    setlist();
                }

            }
        });

        mydownloadlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (ntype == 2){
                    // The topic is passed as a Serializable inside a bundle stored under the key
                    // "info".
                    ZKTopic zkt = adapter.getList().get(position);
                    Intent intent = new Intent(MyDownloadActivity.this, DetailContentActivity2.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("item", zkt);
                    intent.putExtra("info", bundle);
                    startActivity(intent);
                }

            }
        });

        mydownloadlistview2 = findViewById(R.id.mydownloadlistview2);

        mydownloadlistview2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (ntype == 1) {
                    // position indexes flist_dx, the reversed list the adapter shows, so the row
                    // and the file name match.
                    String fp = Environment.getExternalStorageDirectory() + "/zlfassist/dwn/" + flist_dx.get(position);
                    Intent intent = new Intent(MyDownloadActivity.this, PdfActivity.class);
                    intent.putExtra("fp", fp);
                    startActivity(intent);
                }
            }
        });

        setlist();
    }

    /**
     * Shows the list for the current tab and reloads it: tab 1 reads the file list again
     * synchronously, tab 2 starts a request for the current page.
     */
    private void setlist() {
        if (ntype == 1) {
            mydownloadlistview.setVisibility(View.GONE);
            mydownloadlistview2.setVisibility(View.VISIBLE);
            flist.clear();
            // flist_dx is cleared first so that repeated calls do not append a second copy of the
            // files.
            flist_dx.clear();

            //需要对文件列表反向
            flist = C.getfilelist("/zlfassist/dwn/");
            // Copies flist back to front; e.g. files [a, b, c] become [c, b, a], so row 0 opens c.
            for (int i = flist.size()-1; i>=0 ; i--) {
                flist_dx.add(flist.get(i));
            }
            // A new adapter is built on each call, so reloading needs no notify call.
            dla = new DownloadListAdapter(MyDownloadActivity.this, flist_dx);
            dla.showcc(true);
            mydownloadlistview2.setAdapter(dla);

        } else {
            mydownloadlistview.setVisibility(View.VISIBLE);
            mydownloadlistview2.setVisibility(View.GONE);
            getlist();
        }
    }


    /**
     * Requests one page of the cloud list. pageSize 20 must match the size check in backlistener,
     * which uses it to decide whether more pages exist. The progress dialog shown here is
     * dismissed in backlistener.
     */
    private void getlist() {
        customProgressDialog.show();
        netgparams = new LinkedHashMap<String, String>();
        netgparams.put("userId", C.struserid);
        netgparams.put("pageIndex", "" + page);
        netgparams.put("pageSize", "20");
        netgparams.put("timeSpan", System.currentTimeMillis() / 1000 + "");
        netgparams.put("versionCheck", "0");

        LinkedHashMap<String, String> strparams = new LinkedHashMap<String, String>();
        strparams.put("param", BaseTools.getparamjsonstr(netgparams));

        strparams.put("sign", BaseTools.getsignstr("getdownloadlist", netgparams));
        VolleyManager.requestVolley(strparams, "https://api.example/api/app/appusercenter/getdownloadlist", Request.Method.POST, backlistener, errorListener, mQueue);
    }

    Response.Listener<String> backlistener = new Response.Listener<String>() {
        @Override
        public void onResponse(String s) {
            if (customProgressDialog != null && customProgressDialog.isShowing()) {
                customProgressDialog.dismiss();
            }
            try {
                // A parse failure throws and jumps to the catch, leaving the list unchanged.
                ArrayList<ZKTopic> pagelist = ZKTopic.formList(s);
                if (page == 1) {
                    lists.clear();
                    lists.addAll(pagelist);
                    adapter = new ZKTopicListAdapter2(MyDownloadActivity.this, lists, null);
                    mydownloadlistview.setAdapter(adapter);
                } else {
                    lists.addAll(pagelist);
                    adapter.notifyDataSetChanged();
                }

                // A short page ends paging: e.g. 7 items means no more. A full page of exactly 20
                // keeps paging on, so one more request runs and returns fewer.
                if (pagelist.size() < 20) {
                    //没有更多了
                    mydownloadlistview.setHasMore(false);
                } else {
                    //还有更多
                    mydownloadlistview.setHasMore(true);
                }
                // Ends the bottom-loading state so the next scroll to the end can fire the
                // listener again.
                mydownloadlistview.onBottomComplete();

            } catch (Exception e) {
                // 这一页没有取到：结束底部加载，下次仍取这一页
                if (page > 1) page--;
                mydownloadlistview.onBottomComplete();
            }


        }
    };
}
