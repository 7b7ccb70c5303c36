/*
 * Shows the user's personal messages of one type as a paged list that the user can open or delete.
 * onCreateView wires the item click, which marks the message read locally and opens
 * PublicMsgDataShowActivity with its id and content, then calls getlist for page 1. The response
 * listener fills msgbs and either installs or refreshes the adapter, and its bottom listener
 * fetches further pages. The adapter is given the Handler mh: a message with what == 1 stores a
 * position in listid and opens a confirmation dialog. Confirming calls delmsg for that position
 * and then removes it from msgbs, so listid is state shared by the handler, the dialog and delmsg.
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

public class MSGFragments03 extends Fragment {
	private DropDownListView msg03list;
	private ImageView msg03list_img;
	private ArrayList<MSGtype01Bean> msgbs;
	private MsgType01Adapter msga;
	private int page = 1;
	/**
	 * Position of the message awaiting deletion. mh sets it before showdlg, and the dialog's
	 * confirm button and delmsg read it, so it must still point at the same entry of msgbs when
	 * the user confirms.
	 */
	private int listid = 0;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_msgfragments03,
				container, false);
		msgbs = new ArrayList<MSGtype01Bean>();
		page = 1;
		msg03list = view.findViewById(R.id.msg03list);

		msg03list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The read state changes only in the local bean before the activity opens; nothing
				// here sends it to the server.
				msgbs.get(position).setIsRead(1);
				msga.notifyDataSetChanged();
				Intent intent = new Intent(getActivity(),
						PublicMsgDataShowActivity.class);
				// type 1 separates these extras from the ones MSGFragments04 sends with type 4,
				// which also carry a title.
				intent.putExtra("type", 1);
				intent.putExtra("id",msgbs.get(position).getId());
				intent.putExtra("con",msgbs.get(position).getPushContent());

				startActivity(intent);
			}
		});

		msg03list_img = view.findViewById(R.id.msg03list_img);
		getlist();
		return view;
	}

	private void getlist() {

		Map<String, String> param = new HashMap<String, String>();
		Map<String, String> par = new HashMap<String, String>();
		par.put("siteId", "14");
		par.put("userId", C.struserid);
		par.put("dataType", "2");
		par.put("MsgType", "3");
		par.put("pageIndex", page + "");
		// The listener treats fewer than 10 results as the last page, so this size and the
		// constant 10 there must change together.
		par.put("pageSize", "10");
		par.put("count", "0");
		par.put("timeSpan", System.currentTimeMillis() / 1000 + "");
		par.put("versionCheck", "0");
		param.put("param", BaseTools.getparamjsonstr(par));
		param.put("sign", BaseTools.getsignstr("getpersonalmsgdatabymsgtype", par));

		VolleyManager.requestVolley(param,
				"https://im.service.example/api/app/apprequestmsginfoapi/getpersonalmsgdatabymsgtype",
				Request.Method.POST, checkbacklistener, C.errorListener,
				C.mQueue);
	}

	// what == 1 asks to delete the item at position arg1
	private Handler mh = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				listid = msg.arg1;
				showdlg();
			}
		}
	};


	Response.Listener<String> checkbacklistener = new Response.Listener<String>() {
		@Override
		public void onResponse(String json) {
			try {
				JSONObject obj = new JSONObject(json);
				JSONObject data = obj.getJSONObject("data");
				JSONObject response = data.getJSONObject("response");
				JSONArray jarr = response.getJSONArray("datas");
				int listcount = 0;
				if (page == 1) {
					// Only page 1 starts from an empty list. Later pages are appended, so the
					// adapter keeps showing the earlier ones.
					msgbs.clear();
				}
				for (int i = 0; i < jarr.length(); i++) {
					JSONObject job = jarr.getJSONObject(i);
					MSGtype01Bean mb = new MSGtype01Bean();

					// optString and optInt fill in defaults instead of throwing, so a message
					// missing a field is still listed. Only a missing data, response or datas key
					// reaches the catch block.
					mb.setId(job.optString("id"));
					mb.setIsRead(job.optInt("isRead"));
					mb.setPushContent(job.optString("pushContent"));
					mb.setPushTime(job.optString("PushTime"));
					msgbs.add(mb);
					listcount++;
				}
				if (msgbs.isEmpty()) {
					msg03list.setVisibility(View.GONE);
					msg03list_img.setVisibility(View.VISIBLE);
				}
				if (page == 1) {
					msga = new MsgType01Adapter(getActivity(), msgbs,mh);
					msg03list.setAdapter(msga);
					msg03list.setOnBottomListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							page++;
							getlist();
						}
					});
				} else {
					msga.notifyDataSetChanged();
				}
				msg03list.onBottomComplete();
				// listcount counts only this page. A page of 10 items keeps loading on; a page of
				// 4 marks the end.
				if(listcount<10){
					msg03list.setHasMore(false);
				}
			} catch (Exception e) {
				// 这一页没读成：页码退回，底部恢复“加载更多”
				if (page > 1) {
					// If page 2 fails, page goes back to 1, and the next bottom tap requests page
					// 2 again.
					page--;
				}
				msg03list.onBottomComplete();
			}

		}
	};

	private void showdlg() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle("消息删除");
		builder.setMessage("你确定删除当前这条消息吗？");
		builder.setPositiveButton("确定",
								  new DialogInterface.OnClickListener() {

									  @Override
									  public void onClick(DialogInterface dialog,
														  int which) {
										  // delmsg must run before remove because it reads the id
										  // at listid. In the opposite order it would send the
										  // next message's id, or throw when the last position was
										  // chosen.
										  delmsg();
										  // The row is removed locally at once, without waiting
										  // for the delete request's reply.
										  msgbs.remove(listid);
										  msga.notifyDataSetChanged();
										  // Visibility is set in both directions, so deleting the
										  // last message swaps the list for the empty image.
										  if (msgbs == null || msgbs.size() == 0) {
											  msg03list.setVisibility(View.GONE);
											  msg03list_img
													  .setVisibility(View.VISIBLE);
										  } else {
											  msg03list.setVisibility(View.VISIBLE);
											  msg03list_img
													  .setVisibility(View.GONE);
										  }
									  }

								  });
		builder.setNegativeButton("取消",
								  new DialogInterface.OnClickListener() {

									  @Override
									  public void onClick(DialogInterface dialog,
														  int which) {
										  dialog.dismiss();

									  }

								  });
		builder.show();
	}

	private void delmsg() {
		Map<String, String> exparam = new HashMap<String, String>();
		Map<String, String> par = new HashMap<String, String>();
		par.put("userId", C.struserid);
		// Takes the id from msgbs at listid, so this must be called while that entry is still in
		// the list.
		par.put("MsgId", msgbs.get(listid).getId());
		par.put("timeSpan", System.currentTimeMillis() / 1000 + "");
		par.put("versionCheck", "0");
		exparam.put("param", BaseTools.getparamjsonstr(par));
		exparam.put("sign", BaseTools.getsignstr("deletepersonalmsg", par));

		VolleyManager.requestVolley(exparam,
								  "https://im.service.example/api/app/apprequestmsginfoapi/deletepersonalmsg",
								  Request.Method.POST, C.backdonothing,
								C.errorListener, C.mQueue);
	}
}
