/*
 * Shows a paged list of personal messages of type 1, ten per page, with delete and open-to-read
 * actions. onCreateView resets the list and page, then getlist requests page 1. checkbacklistener
 * replaces the rows on page 1 or appends them on later pages, and installs a bottom listener that
 * raises page and requests again. The adapter is given messageHandler; a message 1 stores arg1 as
 * listid and opens a confirm dialog whose OK sends the delete request and removes that row
 * locally. Tapping a row marks it read and opens PublicMsgDataShowActivity.
 */
package com.dalvelia.zlfassist.Fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.dalvelia.zlfassist.Activitys.PublicMsgDataShowActivity;
import com.dalvelia.zlfassist.Adapters.MsgType01Adapter;
import com.dalvelia.zlfassist.R;
import com.dalvelia.zlfassist.beans.MSGtype01Bean;
import com.dalvelia.zlfassist.constant.C;
import com.dalvelia.zlfassist.constant.VolleyManager;
import com.dalvelia.zlfassist.tools.BaseTools;
import com.dalvelia.zlfassist.tools.DropDownListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MSGFragments01 extends Fragment {

    private DropDownListView msg01list;

    private MsgType01Adapter msga;


    /**
     * Shown in place of the list when no messages remain.
     */
    private ImageView msg01list_img;
    private ArrayList<MSGtype01Bean> msgbs;

    /**
     * 1-based page sent as pageIndex; raised before each load-more request and lowered again if
     * that page fails to parse.
     */
    private int page = 1;

    /**
     * Row index chosen for deletion; set by messageHandler before showdlg, read by delmsg and the
     * confirm action.
     */
    private int listid = 0;

    /**
     * Expects what 1 with the row index in arg1 and stores it before opening the dialog so the
     * confirm action targets that row.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 1) {
                listid = msg.arg1;
                showdlg();
            }

        }
    };


    Response.Listener<String> checkbacklistener = new Response.Listener<String>() {
        public void onResponse(String jsonr) {
            try {

                // Rows are read from data.response.datas.
                JSONObject json = new JSONObject(jsonr).getJSONObject("data");

                JSONArray jsona = json.getJSONObject("response").getJSONArray("datas");

                // Page 1 replaces the rows; later pages append to them.
                if (page == 1) {
                    msgbs.clear();
                }

                // Declared outside the loop so that afterward it equals the number of rows on this
                // page, which the hasMore check uses.
                int i = 0;
                for (i = 0; i < jsona.length(); i++) {
                    json = jsona.getJSONObject(i);
                    MSGtype01Bean bb = new MSGtype01Bean();
                    bb.setId(json.optString("id"));
                    bb.setIsRead(json.optInt("isRead"));
                    bb.setPushContent(json.optString("pushContent"));
                    msgbs.add(bb);
                }

                if (msgbs.isEmpty()) {
                    msg01list.setVisibility(View.GONE);
                    msg01list_img.setVisibility(View.VISIBLE);
                }

                // The adapter and bottom listener are created only for page 1; later pages just
                // notify that adapter.
                if (page == 1) {
                    msga = new MsgType01Adapter(getActivity(), msgbs, messageHandler);
                    msg01list.setAdapter(msga);

                    msg01list.setOnBottomListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Raises page before requesting, so after page 1 the next call asks
                            // for pageIndex 2.
                            page++;
                            getlist();

                        }
                    });

                } else {
                    msga.notifyDataSetChanged();
                }

                msg01list.onBottomComplete();

                // Fewer rows than the page size of 10 marks the last page, e.g. 7 rows turns more
                // loading off while exactly 10 leaves it on.
                if (i < 10) {
                    msg01list.setHasMore(false);
                }


            } catch (Exception ex) {
                // 这一页没读成：页码退回，底部恢复“加载更多”
                if (page > 1) {
                    page--;
                }
                msg01list.onBottomComplete();
                return;
            }

        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_msgfragments01, container, false);

        // Each new view starts again from an empty list at page 1.
        msgbs = new ArrayList<MSGtype01Bean>();
        page = 1;

        msg01list = view.findViewById(R.id.msg01list);

        msg01list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the row read locally before opening it; the detail screen gets type 1, the
                // id and the content as "con".
                msgbs.get(position).setIsRead(1);
                msga.notifyDataSetChanged();
                Intent intent = new Intent(getActivity(), PublicMsgDataShowActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("id", msgbs.get(position).getId());
                intent.putExtra("con", msgbs.get(position).getPushContent());
                startActivity(intent);
            }
        });

        msg01list_img = view.findViewById(R.id.msg01list_img);

        getlist();


        return view;
    }


    private void getlist() {

        // pageSize 10 here matches the i < 10 check in checkbacklistener.
        Map<String, String> netgparams = new HashMap<String, String>();
        netgparams.put("siteId", "14");
        netgparams.put("userId", C.struserid);
        netgparams.put("dataType", "2");
        netgparams.put("MsgType", "1");
        netgparams.put("pageIndex", "" + page);
        netgparams.put("pageSize", "" + 10);
        netgparams.put("count", "" + 0);
        netgparams.put("timeSpan", "" + System.currentTimeMillis() / 1000);
        netgparams.put("versionCheck", "0");

        Map<String, String> whdparams = new HashMap<String, String>();

        whdparams.put("param", BaseTools.getparamjsonstr(netgparams));
        whdparams.put("sign", BaseTools.getsignstr("getpersonalmsgdatabymsgtype", netgparams));

        VolleyManager.requestVolley(whdparams,
                "https://im.service.example/api/app/apprequestmsginfoapi/getpersonalmsgdatabymsgtype", Request.Method.POST,
                checkbacklistener, C.errorListener, C.mQueue);
    }


    private void showdlg() {

        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setTitle("消息删除");
        dialog.setMessage("你确定删除当前这条消息吗？");

        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // delmsg reads msgbs.get(listid) for the message id, so it must run before the row
                // is removed.
                delmsg();
                msgbs.remove(listid);
                msga.notifyDataSetChanged();
                // Shows the list or the empty image depending on whether any rows remain.
                if (msgbs != null && msgbs.size() != 0) {
                    msg01list.setVisibility(View.VISIBLE);
                    msg01list_img.setVisibility(View.GONE);
                } else {
                    msg01list.setVisibility(View.GONE);
                    msg01list_img.setVisibility(View.VISIBLE);
                }
            }

        });
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    private void delmsg() {

        Map<String, String> netgparams = new HashMap<String, String>();
        netgparams.put("userId", C.struserid);
        netgparams.put("MsgId", msgbs.get(listid).getId());
        netgparams.put("timeSpan", "" + System.currentTimeMillis() / 1000);
        netgparams.put("versionCheck", "0");

        Map<String, String> whdparams = new HashMap<String, String>();

        whdparams.put("param", BaseTools.getparamjsonstr(netgparams));
        whdparams.put("sign", BaseTools.getsignstr("deletepersonalmsg", netgparams));

        // The local removal in showdlg does not wait for this request's response.
        VolleyManager.requestVolley(whdparams,
                "https://im.service.example/api/app/apprequestmsginfoapi/deletepersonalmsg", Request.Method.POST,
                C.backdonothing, C.errorListener, C.mQueue);
    }


}
