/*
 * Lists the user's saved searches in pages of 30 and reopens a chosen one in the matching search
 * screen. Replies handed to backlistener are parsed by fulllist. Page 1 replaces the list and its
 * adapter, while later pages append to the same shbs list and refresh it. Tapping an entry routes
 * it by its type, and "article_gj" entries first have their stored expression rebuilt into a
 * bar-separated string by getsearchstr.
 */
package com.dalvelia.zlfassist.Activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.dalvelia.zlfassist.Adapters.SearchHistoryListAdapter;
import com.dalvelia.zlfassist.R;
import com.dalvelia.zlfassist.beans.SearchHistoryBean;
import com.dalvelia.zlfassist.constant.C;
import com.dalvelia.zlfassist.tools.DropDownListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchHistoryActivity extends BasicActivity{
	
	private TextView head2_txt;
	private ImageView head2_left_img;
	private DropDownListView search_list;
	
	/**
	 * One-based page index sent as pageindex; the bottom listener raises it before each fetch.
	 */
	private int page=1;
	
	private SearchHistoryListAdapter adapter;
	
	private List<SearchHistoryBean> shbs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_searchhistory);
		shbs=new ArrayList<SearchHistoryBean>();
		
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
		search_list.setOnBottomListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				page++;
				getlist();
			}
		});
		
		search_list.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent;
				String ktype=shbs.get(position).getType();
				// Routes by history type. "article_gj" entries rebuild their condition string from
				// Express for SearchActivity2, and "article" entries pass their text there as a
				// keyword. Every other type opens ObjectSearchAcitvity with the type as objkey.
				switch (ktype) {
				case "article_gj":
					intent = new Intent(SearchHistoryActivity.this,SearchActivity2.class);
					intent.putExtra("searchup_str", getsearchstr(shbs.get(position).getExpress()));
					startActivity(intent);
					break;
				case "article":
					intent = new Intent(SearchHistoryActivity.this,SearchActivity2.class);
					intent.putExtra("keyword", shbs.get(position).getShowText());
					startActivity(intent);
					break;
				default:
					intent = new Intent(SearchHistoryActivity.this,ObjectSearchAcitvity.class);
					intent.putExtra("objkey", shbs.get(position).getType());
					intent.putExtra("keyword", shbs.get(position).getShowText());
					startActivity(intent);
					break;
				}
				
			}
		});
		
		getlist();
	}
	
	
	Response.Listener<String> backlistener = new Response.Listener<String>() {
		public void onResponse(String response) {
			if (customProgressDialog != null && customProgressDialog.isShowing()) {
				customProgressDialog.dismiss();
			}
			try {
				// fulllist never throws, so a malformed reply gives an empty list; on page 1 that
				// shows an empty list and ends paging.
				List<SearchHistoryBean> slist = fulllist(response);
				if (page == 1) {
					shbs.clear();
					shbs.addAll(slist);
					adapter = new SearchHistoryListAdapter(SearchHistoryActivity.this, shbs);
					search_list.setAdapter(adapter);
				} else {
					shbs.addAll(slist);
					adapter.notifyDataSetChanged();
				}

				// Thirty matches the requested page size, so a shorter page is the last one.
				if (slist.size() < 30) {
					search_list.setHasMore(false);
				}
				search_list.onBottomComplete();
			} catch (Exception e) {

			}
		}
	};
	
	
	
	private void getlist() {
		customProgressDialog.show();
		netgparams = new LinkedHashMap<String, String>();
		netgparams.put("userid", C.struserid);
		netgparams.put("pageindex", page+"");
		netgparams.put("pagesize", "30");
	}

	//构造检索条件
	private String getsearchstr(String str){
		// Joins ten fields, each followed by "|", and then appends "end". Absent keys give empty
		// strings, so an empty object yields ten bars and then "end"; if str is not JSON at all,
		// the result is just "end".
		String s="";
		try {
			JSONObject json=new JSONObject(str);
			s=json.optString("fk")+"|";//字段
			s+=json.optString("fkeyword")+"|";//字段条件
			s+=json.optString("f")+"|";//字段逻辑
			
			s+=json.optString("fref")+"|";//参考文献
			
			s+=json.optString("sk")+"|";//二次字段
			s+=json.optString("skeyword")+"|";//二次字段条件
			s+=json.optString("s")+"|";//二次字段逻辑
			
			s+=json.optString("yy")+"|";//语种
			s+=json.optString("qk")+"|";//期刊
			s+=json.optString("zy")+"|";//资源
			
			
		} catch (Exception e) {
			
		}
		
		// replaceAll drops every "null" substring, including one inside a value, so a keyword
		// "nullable" becomes "able".
		return s.replaceAll("null", "")+"end";
	}
	
	//补全数据
	private List<SearchHistoryBean> fulllist(String str) {
		List<SearchHistoryBean> list = new ArrayList<SearchHistoryBean>();
		try {
			JSONObject jsonobj = new JSONObject(str);
			JSONArray jsonarr = jsonobj.getJSONArray("result");
			for (int i = 0; i < jsonarr.length(); i++) {
				JSONObject json = jsonarr.getJSONObject(i);
				SearchHistoryBean sb = new SearchHistoryBean();
				// getString throws on a missing key, which ends the loop in the catch. Entries
				// parsed before it are kept, so a bad third entry returns just the first two.
				sb.setShowText(json.getString("ShowText"));
				sb.setType(json.getString("type"));
				sb.setExpress(json.getString("Express"));
				list.add(sb);
			}
		} catch (Exception e) {

		}

		return list;
	}

	
}
