/*
 * Loads the user's whole search history in one signed request and lists it; tapping an entry
 * reopens that search in SearchUPRqActivity. onCreate wires the list and calls getlist once.
 * backlistener turns each object of the Data array into a SearchHistoryBean2, appends it to shbs
 * and installs a new adapter over that list. No paging happens here: the list is a plain ListView
 * and the request carries no page number.
 */
package com.dalvelia.zlfassist.Activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.dalvelia.zlfassist.Adapters.SearchHistoryListAdapter2;
import com.dalvelia.zlfassist.R;
import com.dalvelia.zlfassist.beans.SearchHistoryBean2;
import com.dalvelia.zlfassist.constant.C;
import com.dalvelia.zlfassist.constant.VolleyManager;
import com.dalvelia.zlfassist.tools.BaseTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchHistoryActivity2 extends BasicActivity{
	
	private TextView head2_txt;
	private ImageView head2_left_img;
	private ListView search_list;
	
	private int page=1;
	
	private SearchHistoryListAdapter2 adapter;
	
	private List<SearchHistoryBean2> shbs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_searchhistory);
		shbs=new ArrayList<SearchHistoryBean2>();
		
		head2_txt=findViewById(R.id.head2_txt);
		head2_left_img=findViewById(R.id.head2_left_img);
		head2_left_img.setImageResource(R.drawable.btn_back_detail_normal);
		head2_left_img.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		head2_txt.setText("检索历史");
		
		search_list=findViewById(R.id.search_list);
		search_list.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// SearchUPRqActivity receives type 1 and the entry's LngmysearhistoryGuid under
				// historyKey to identify the saved search.
				Intent intent = new Intent(SearchHistoryActivity2.this,SearchUPRqActivity.class);
				intent.putExtra("type", 1);
				intent.putExtra("historyKey", shbs.get(position).getLngmysearhistoryGuid());
				startActivity(intent);
			}
		});
		
		getlist();
	}
	
	Response.Listener<String> backlistener = new Response.Listener<String>() {
		public void onResponse(String response) {
			// The dialog is dismissed before parsing, so it closes even when the reply is rejected
			// or unreadable.
			if (customProgressDialog != null && customProgressDialog.isShowing()) {
				customProgressDialog.dismiss();
			}
			try {
				JSONObject jsonObj = new JSONObject(response);
				String statuscode = jsonObj.optString("StatusCode");
				// Anything but StatusCode "200", or a parse exception, leaves the screen empty and
				// shows no message.
				if (statuscode.equals("200")) {
					// Here Data is itself the array of entries, with no paging wrapper.
					JSONArray resultobjs = jsonObj.getJSONArray("Data");
					for (int i = 0; i < resultobjs.length(); i++) {
						JSONObject item = resultobjs.getJSONObject(i);
						SearchHistoryBean2 sb2=new SearchHistoryBean2();
						// Every field is read with optString, so missing ones become empty strings
						// rather than aborting the entry.
						sb2.setLngMySearHistoryId(item.optString("LngMySearHistoryId"));
						sb2.setLngmysearhistoryGuid(item.optString("LngmysearhistoryGuid"));
						sb2.setUserSignId(item.optString("UserSignId"));
						sb2.setSiteId(item.optString("SiteId"));
						sb2.setIsOrg(item.optString("IsOrg"));
						sb2.setVersionId(item.optString("VersionId"));
						sb2.setStrShowExp(item.optString("StrShowExp"));
						sb2.setStrExpress(item.optString("StrExpress"));
						sb2.setStrExpressDetail(item.optString("StrExpressDetail"));
						sb2.setSearNum(item.optString("SearNum"));
						sb2.setSearTime(item.optString("SearTime"));
						sb2.setCreateTime(item.optString("CreateTime"));
						sb2.setModifyTime(item.optString("ModifyTime"));
						sb2.setDeleteFlag(item.optString("DeleteFlag"));
						sb2.setUserGId(item.optString("UserGId"));
						// Rows are appended without clearing shbs; getlist runs once per onCreate,
						// so the list starts empty.
						shbs.add(sb2);
					}
					
					adapter = new SearchHistoryListAdapter2(SearchHistoryActivity2.this, shbs);
					search_list.setAdapter(adapter);
				}
			} catch (Exception e) {

			}
		}
	};
	
	
	
	private void getlist() {
		customProgressDialog.show();
		netgparams = new LinkedHashMap<String, String>();
		netgparams.put("userId", C.struserid);
		// Unix time in seconds.
		netgparams.put("timeSpan", System.currentTimeMillis() / 1000 + "");
		netgparams.put("versionCheck", "0");
		
		// The outer form holds just param and sign, in a HashMap with no fixed order; netgparams
		// stays a LinkedHashMap.
		Map<String, String> params = new HashMap<String, String>();
		params.put("param", BaseTools.getparamjsonstr(netgparams));
		// BaseTools.getsignstr is given the endpoint name "apihistory" and the same inner
		// parameters that go into param; the reply is handled by backlistener.
		params.put("sign", BaseTools.getsignstr("apihistory", netgparams));
		VolleyManager.requestVolley(params, "https://interface.dalvelia.com/api/app/appsearch/apihistory", Request.Method.POST, backlistener,C.errorListener, C.mQueue);
	}


	
}
