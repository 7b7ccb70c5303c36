/*
 * Runs a keyword search over journals and shows the results in a list, seven per page. A search
 * starts from the keyboard action, the search button, an incoming keyword extra or reaching the
 * list bottom. Each trigger sets page and then calls search, which posts a signed request.
 * backlistener parses the reply into itemFollows_List and either installs a new adapter on page 1
 * or refreshes the existing one on later pages. Both sides share the page field: a trigger must
 * set it before search runs, and the listener reads it to decide whether to clear, append or roll
 * back.
 */
package com.dalvelia.zlfassist.Activitys;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.dalvelia.zlfassist.Adapters.ItemFollowsAdapter4;
import com.dalvelia.zlfassist.R;
import com.dalvelia.zlfassist.beans.ItemFollows;
import com.dalvelia.zlfassist.constant.C;
import com.dalvelia.zlfassist.constant.VolleyManager;
import com.dalvelia.zlfassist.tools.BaseTools;
import com.dalvelia.zlfassist.tools.DropDownListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 期刊检索
 *
 * */
public class SearchActivity3 extends BasicActivity {
	

	private EditText search_txt;
	private TextView head2_txt;
	private ImageView head2_left_img;
	private TextView search_bar_txt;//搜索信息栏
	private DropDownListView search_list;
	private RelativeLayout search_rl;
	private View searchup_btn;//搜索
	
	/**
	 * One-based page sent as pageNum. A new query resets it to 1 and the bottom listener raises
	 * it; a failed later page lowers it again, so the next scroll retries the same page.
	 */
	private int page=1;

	/**
	 * Results of all loaded pages in order. The adapter built on page 1 holds this same list
	 * object, which is why later pages only need notifyDataSetChanged.
	 */
	private ArrayList<ItemFollows> itemFollows_List;
	private ArrayList<ItemFollows>attention_List;

	private ItemFollowsAdapter4 adapter;
	
	/**
	 * Ignores msg.what and shows the soft keyboard for any message. onCreate posts one after 700
	 * ms when no keyword was passed, and the handler is also handed to the adapter.
	 */
	@SuppressLint("HandlerLeak")
	Handler keyboard_handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			showKeyboard();
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search3);
		itemFollows_List=new ArrayList<ItemFollows>();
		attention_List=new ArrayList<ItemFollows>();
		
		head2_txt=findViewById(R.id.head2_txt);
		head2_txt.setText("期刊检索");
		head2_left_img=findViewById(R.id.head2_left_img);
		head2_left_img.setImageResource(R.drawable.btn_back_detail_normal);
		head2_left_img.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		search_bar_txt=findViewById(R.id.search_bar_txt);
		search_rl=findViewById(R.id.search_rl);
		search_txt = findViewById(R.id.et_search_keyword);
		search_txt.setHint("请输入关键字检索");
		
		search_txt.setOnEditorActionListener(new OnEditorActionListener() {

			public boolean onEditorAction(TextView v, int action,KeyEvent event) {
				// Only a search or Enter action that comes with a key event starts a search;
				// returning false lets the editor keep its default handling.
				if (action == EditorInfo.IME_NULL || action == EditorInfo.IME_ACTION_SEARCH) {
					if (event != null) {
						hideKeyboard();
						customProgressDialog.show();
						page = 1;
						search();
					}
				}
				return false;
			}
		});
		
		search_list=findViewById(R.id.search_list);
		search_list.setOnBottomListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Advance before fetching; backlistener undoes this step if that page comes back
				// bad.
				page++;
				search();
			}
		});
		search_list.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position indexes itemFollows_List directly. The bean goes to
				// PeriodicalActivity as a Serializable under "item", inside a Bundle stored as the
				// "info" extra.
				ItemFollows item = itemFollows_List.get(position);
				Intent intent = new Intent(SearchActivity3.this,PeriodicalActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("item", item);
				intent.putExtra("info", bundle);
				startActivity(intent);
			}
		});
		
		// A caller may pass a starting keyword: it is put in the box and searched at once with
		// page still 1, and the keyboard is not popped.
		String str=getIntent().getStringExtra("keyword");
		if(str!=null){
			search_txt.setText(str);
			search();
		}
		
		if(str==null){//弹出键盘
			Message msg = new Message();
			msg.what = 1;
			keyboard_handler.sendMessageDelayed(msg, 700);
		}
		searchup_btn=findViewById(R.id.searchup_btn);
		searchup_btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// A blank or whitespace-only box only shows a toast; no request is sent and page
				// is left as it was.
				if(search_txt.getText().toString().trim().length()>0){
					hideKeyboard();
					page=1;
					search();
				}else{
					Toast.makeText(SearchActivity3.this, "请输入期刊检索关键词！", Toast.LENGTH_SHORT).show();
				}
			}
		});
		
	}
 
	
	//隐藏键盘
	private void hideKeyboard(){
		// Hides the keyboard bound to the search box's window, and only when the input method
		// reports it is active.
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(search_txt.getWindowToken(), 0);
		}
	}
	
	//显示键盘
	private void showKeyboard(){
		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE); 
		imm.showSoftInput(search_txt, 0);
	}
	
	Response.Listener<String> backlistener = new Response.Listener<String>() {
		public void onResponse(String response) {
			if (customProgressDialog != null && customProgressDialog.isShowing()) {
				customProgressDialog.dismiss();
			}
			try {
				JSONObject jsonObj = new JSONObject(response);
				String statuscode = jsonObj.optString("StatusCode");
				// StatusCode is compared as a string; any other value leaves the list untouched on
				// page 1.
				if (statuscode.equals("200")) {
					// A fresh query replaces the old results instead of appending to them.
					if (page == 1) 
						itemFollows_List.clear();
					JSONObject Data = jsonObj.getJSONObject("Data");
					JSONArray resultobjs = Data.getJSONArray("results");
					//设置搜索结果数量
					String str="为您找到 "+Data.getInt("totalNum")+" 相关记录";
					SpannableString ss=new SpannableString(str);
					// The prefix before the number is five characters long, so red starts at the
					// count. For totalNum 123, indexOf gives 8, so characters 5 to 8, the digits
					// "123", turn red.
					ss.setSpan(new ForegroundColorSpan(Color.RED), 5,str.indexOf(" 相关记录"), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
					search_bar_txt.setText(ss);
					
					for (int i = 0; i < resultobjs.length(); i++) {
						// Missing fields come through optString as empty strings, so an incomplete
						// record still yields a bean; type is always set to "media".
						JSONObject item = resultobjs.getJSONObject(i);
						ItemFollows itemFollow = new ItemFollows();
						itemFollow.setType("media");
						itemFollow.setId(item.optString("id"));
						itemFollow.setName(item.optString("journalname"));// 标题
						itemFollow.setSubject(item.optString("subjects"));// 学科
						itemFollow.setAbout(item.optString("hostunit"));// 主办单位
						
						itemFollow.setGch(item.optString("gch"));
						itemFollow.setIssn(item.optString("issn"));
						itemFollow.setCnno(item.optString("cnno"));
						itemFollow.setJournalimage(item.optString("journalimage"));
						
						itemFollow.setPeriodicaltype(item.optString("periodicaltype"));
						itemFollow.setZkfwcount(item.optString("zkfwcount"));
						itemFollow.setBycount(item.optString("zkbycount"));
						itemFollow.setHindex(item.optString("zkhindex"));
						
						itemFollow.setListLngrangeid(item.optString("listLngrangeid"));
						
						itemFollows_List.add(itemFollow);
					}
					if (page == 1) {
						adapter = new ItemFollowsAdapter4(SearchActivity3.this, itemFollows_List, keyboard_handler,attention_List, null);
						search_list.setAdapter(adapter);
					} else {
						adapter.notifyDataSetChanged();
					}
					// Fewer than the requested seven rows marks the last page. With 14 results,
					// page 2 returns 7 rows and paging stays on; page 3 returns 0 rows and turns
					// it off.
					if (resultobjs.length() < 7) 
						search_list.setHasMore(false);
					search_list.onBottomComplete();
					// An empty result set swaps the list for the search_rl view; any rows swap
					// them back.
					if(itemFollows_List.isEmpty()){
						search_list.setVisibility(View.GONE);
						search_rl.setVisibility(View.VISIBLE);
					}else{
						search_list.setVisibility(View.VISIBLE);
						search_rl.setVisibility(View.GONE);
					}
				} else if (page > 1) {// 加载更多失败：退回页码，可再加载
					page--;
					search_list.onBottomComplete();
				}
			} catch (Exception e) {
				e.printStackTrace();
				// A parse error is treated like a failed page, with the same rollback for pages
				// after the first.
				if (page > 1) {
					page--;
					search_list.onBottomComplete();
				}
			}
		}
	};

	private void search() {// 搜索
		customProgressDialog.show();
		// A new map is built on each call. LinkedHashMap keeps the keys in insertion order when
		// they are handed to BaseTools for the param JSON and the signature.
		netgparams = new LinkedHashMap<String, String>();
		netgparams.put("userId", C.struserid);
		netgparams.put("identifier", "U");
		netgparams.put("searchKeywords", search_txt.getText().toString().trim());
		netgparams.put("sort", "4");
		netgparams.put("pageNum", page + "");
		// Must match the seven used in backlistener's end-of-data check.
		netgparams.put("pageSize", "7");
		// Unix time in seconds.
		netgparams.put("timeSpan", System.currentTimeMillis() / 1000 + "");
		netgparams.put("versionCheck", "0");
		
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("param", BaseTools.getparamjsonstr(netgparams));
		params.put("sign", BaseTools.getsignstr("getapijournalsearchresult", netgparams));
		String url = "https://interface.dalvelia.com/api/app/appsearch/getapijournalsearchresult";
		// The reply goes to backlistener and errors go to C.errorListener.
		VolleyManager.requestVolley(params, url, Request.Method.POST,backlistener, C.errorListener, C.mQueue);
	}
	
}
