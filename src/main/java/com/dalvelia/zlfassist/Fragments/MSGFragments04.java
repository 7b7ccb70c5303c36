/*
 * Shows public messages as a paged list whose items open in PublicMsgDataShowActivity.
 * onCreateView resets msgbs and page, wires the item click to pass the message id, title and
 * content, and calls getlist for page 1. getlist posts a signed request, and checkbacklistener
 * parses the reply into msgbs. On the first page the listener installs the adapter and the bottom
 * listener; on later pages it only refreshes. The bottom listener bumps page and calls getlist
 * again, so page and msgbs are shared between requests and replies.
 */
package com.dalvelia.zlfassist.Fragments;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.dalvelia.zlfassist.Activitys.PublicMsgDataShowActivity;
import com.dalvelia.zlfassist.Adapters.PublicMsgDataAdapter;
import com.dalvelia.zlfassist.R;
import com.dalvelia.zlfassist.beans.PublicMsgDataBean;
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

public class MSGFragments04 extends Fragment {
	private DropDownListView msg04list;
	private ImageView msg04list_img;
	private ArrayList<PublicMsgDataBean> msgbs;
	private PublicMsgDataAdapter msga;
	private int page = 1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Recreated with each view, so a rebuilt view starts from page 1 with no stale items.
		msgbs = new ArrayList<PublicMsgDataBean>();
		page = 1;
		View view = inflater.inflate(R.layout.fragment_msgfragments04,
				container, false);
		msg04list = view.findViewById(R.id.msg04list);

		msg04list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(getActivity(),
						PublicMsgDataShowActivity.class);
				// type 4 separates these extras from the type 1 ones MSGFragments03 sends, which
				// carry no title.
				intent.putExtra("type", 4);
				intent.putExtra("id",msgbs.get(position).getId());
				intent.putExtra("tit",msgbs.get(position).getMsgTitle());
				intent.putExtra("con",msgbs.get(position).getMsgContent());
				startActivity(intent);		
			}
		});
		msg04list_img = view.findViewById(R.id.msg04list_img);
		getlist();
		return view;
	}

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
					// Only page 1 starts from an empty list; later pages append to what the
					// adapter already shows.
					msgbs.clear();
				}
				for (int i = 0; i < jarr.length(); i++) {
					JSONObject job = jarr.getJSONObject(i);
					PublicMsgDataBean mb = new PublicMsgDataBean();

					// The opt getters supply defaults for missing fields instead of throwing. Only
					// a missing data, response or datas key sends the reply to the catch block.
					mb.setId(job.optString("id"));
					mb.setIsRead(job.optInt("isRead"));
					mb.setMsgTitle(job.optString("msgTitle"));
					mb.setMsgContent(job.optString("msgContent"));
					msgbs.add(mb);
					listcount++;
				}
				if (msgbs.isEmpty()) {
					msg04list.setVisibility(View.GONE);
					msg04list_img.setVisibility(View.VISIBLE);
				}
				// The adapter and bottom listener are created once, on page 1. Later pages rely on
				// msgbs being the adapter's own list.
				if (page == 1) {
					msga = new PublicMsgDataAdapter(getActivity(), msgbs);
					msg04list.setAdapter(msga);
					msg04list.setOnBottomListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							page++;
							getlist();
						}
					});
				} else {
					msga.notifyDataSetChanged();
				}
				msg04list.onBottomComplete();
				// A page of fewer than 10 messages, say 6, means the server has no more, so
				// loading stops.
				if(listcount<10){
					msg04list.setHasMore(false);
				}
			} catch (Exception e) {
				// 这一页没读成：页码退回，底部恢复“加载更多”
				if (page > 1) {
					// A failed page 3 sets page back to 2, so the next bottom tap retries page 3.
					// A failed first page leaves page at 1.
					page--;
				}
				msg04list.onBottomComplete();
			}

		}
	};

	private void getlist() {
		Map<String, String> param = new HashMap<String, String>();
		// LinkedHashMap keeps insertion order, so iterating par yields the keys from siteId
		// through timeSpan exactly as they are put.
		Map<String, String> par = new LinkedHashMap<String, String>();
		par.put("siteId", "14");
		par.put("userId", C.struserid);
		par.put("dataType", "2");
		par.put("pageIndex", page + "");
		// Must agree with the 10 in the listener's end-of-list check.
		par.put("pageSize", "10");
		par.put("count", "0");
		par.put("timeSpan", System.currentTimeMillis() / 1000 + "");
		param.put("param", BaseTools.getparamjsonstr(par));

		// Signed over the same par map that was serialized into param just above, so both reflect
		// identical keys and values.
		param.put("sign", BaseTools.getsignstr("getpublicmsgdata", par));

		VolleyManager.requestVolley(param,
				"https://im.service.example/api/app/apprequestmsginfoapi/getpublicmsgdata",
				Request.Method.POST, checkbacklistener, C.errorListener,
				C.mQueue);

	}
}
