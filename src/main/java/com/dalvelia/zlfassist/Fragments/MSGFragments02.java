/*
 * Shows the current user's article orders as a paged list that grows each time the user reaches
 * its bottom. onCreateView finds the list and its empty-state image, resets page to 1 and calls
 * getArticleOrder, which posts a signed request for that page. The response listener parses the
 * orders into the shared pbs list, then either installs the adapter (first page) or refreshes it.
 * The bottom listener installed on the first page increments page and calls getArticleOrder again,
 * so page, pbs and pla are shared between the request and the callback.
 */
package com.dalvelia.zlfassist.Fragments;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.dalvelia.zlfassist.Adapters.Pay1ListAdapter;
import com.dalvelia.zlfassist.R;
import com.dalvelia.zlfassist.beans.Pay1Bean;
import com.dalvelia.zlfassist.constant.C;
import com.dalvelia.zlfassist.constant.VolleyManager;
import com.dalvelia.zlfassist.tools.BaseTools;
import com.dalvelia.zlfassist.tools.DropDownListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MSGFragments02 extends Fragment {
	private DropDownListView msg02list;
	private ImageView msg02list_img;
	/**
	 * Holds every order loaded so far. Later pages are appended rather than replacing it, and the
	 * adapter is built over this same list, so notifyDataSetChanged shows the additions.
	 */
	private ArrayList<Pay1Bean> pbs;
	private Pay1ListAdapter pla;
	/**
	 * 1-based page index sent to the server. The bottom listener advances it, and the catch block
	 * steps it back when a page fails to parse.
	 */
	private int page = 1;
	private int pagesize = 10;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_msgfragments02,
				container, false);
		msg02list = view.findViewById(R.id.msg02list);
		msg02list_img = view.findViewById(R.id.msg02list_img);
		
		pbs = new ArrayList<Pay1Bean>();		
		page = 1;
		getArticleOrder();
		return view;
	}

	private void getArticleOrder() {
		Map<String, String> exparam = new HashMap<String, String>();	
		Map<String, String> par = new HashMap<String, String>();
		par.put("userId", C.struserid);
		par.put("pageIndex", page + "");
		par.put("pageSize", pagesize + "");
		// Sent in seconds, not milliseconds: 12,345,678 ms becomes "12345".
		par.put("timeSpan", System.currentTimeMillis() / 1000 + "");
		par.put("versionCheck", "0");
		exparam.put("param", BaseTools.getparamjsonstr(par));
		// The sign is computed over the same par map that is serialized into param. A key added to
		// par after these two lines would be left out of both.
		exparam.put("sign", BaseTools.getsignstr("articleorder", par));

		VolleyManager.requestVolley(exparam,
				"https://interface.service.example/api/app/appusercenter/articleorder",
				  Request.Method.POST, getArticleOrderbacklistener,
				C.errorListener, C.mQueue);
	}

	Response.Listener<String> getArticleOrderbacklistener = new Response.Listener<String>() {
		@Override
		public void onResponse(String json) {
			try {				
				JSONObject obj = new JSONObject(json);
				JSONObject data = obj.getJSONObject("Data");
				
				// A missing Data or obj key, or a missing order field read with getString, throws
				// and lands in the catch block. Orders added before the failing one stay in pbs.
				JSONArray jarr = data.getJSONArray("obj");
				for (int i = 0; i < jarr.length(); i++) {
					JSONObject job = jarr.getJSONObject(i);
					Pay1Bean pb1 = new Pay1Bean();
					
					pb1.setOrderId(job.getString("OrderId"));
					pb1.setArticleName(job.getString("ArticleName"));
					pb1.setArticleId(job.getString("ArticleId"));
					pb1.setPrice(job.getString("Price"));
					pb1.setPayTime(job.getString("PayTime"));
					pb1.setPayPlatformMsg(job.getString("PayPlatformMsg"));
					
					
	
					pbs.add(pb1);
				}
				if (pbs.isEmpty()) {
					msg02list.setVisibility(View.GONE);
					msg02list_img.setVisibility(View.VISIBLE);
				}
				// Only the first page creates the adapter and the bottom listener. Later pages
				// just refresh, because pbs is already the list the adapter holds.
				if (page == 1) {
					pla = new Pay1ListAdapter(getActivity(), pbs, 2);
					msg02list.setAdapter(pla);
					msg02list.setOnBottomListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							page++;
							getArticleOrder();
						}
					});
				} else {
					pla.notifyDataSetChanged();
				}
				// A short page means there is nothing more to fetch: with pagesize 10, a page of 7
				// orders turns off further loading.
				if (jarr.length() < pagesize) {
					msg02list.setHasMore(false);
				}
				msg02list.onBottomComplete();
			} catch (Exception e) {
				// 这一页没读成：页码退回，底部恢复“加载更多”
				if (page > 1) {
					// If page 3 fails, page goes back to 2, so the next bottom tap asks for page 3
					// again. A failed first page leaves page at 1.
					page--;
				}
				msg02list.onBottomComplete();
			}

		}
	};

}
