/*
 * Article search screen: the user types keywords, picks a search field from a dialog, and results
 * are fetched page by page from a remote API into a list that loads more at the bottom, where
 * tapping a result opens a detail screen. Before the first search, two grids show the saved search
 * history and the server's hot words. search() builds an ordered, signed parameter map and posts
 * it, and backlistener parses the reply, replacing the list on page 1 and appending on later
 * pages. The shared page field is reset to 1 by each new search, raised by the bottom callback and
 * lowered again when a load-more fails.
 */
package com.dalvelia.zlfassist.Activitys;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.dalvelia.zlfassist.Adapters.SearchWordsAdapter;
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
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchActivity2 extends BasicActivity {


	/**
	 * One-based page sent as pageNum; backlistener compares it with 1 to decide between replacing
	 * and appending the list.
	 */
	private int page = 1;
	private ZKTopicListAdapter3 adapter;
	private ArrayList<Search_article_bean> article_list;
	private View search_gv1_txt_btn;
	private TextView search_gv1_txt, search_bar_txt, head2_txt, srchkey;
	private GridView search_gv1, search_gv2;
	private View search_wordsview, search_listview;


	private RelativeLayout search_rl;
	private DropDownListView listview;
	private SearchWordsAdapter swadp1, swadp2;

	private EditText search_txt;
	/**
	 * Index shared by srhstr (label shown) and srhstrkey (identifier sent); for example cid 2
	 * shows "题名" and sends "T".
	 */
	private int cid = 0;//查询字段
	/**
	 * The two arrays are parallel and must keep the same length and order, since one index reads
	 * both.
	 */
	private String[] srhstr = {"任意字段", "题名或关键词", "题名", "关键词", "文摘", "作者", "第一作者", "机构", "刊名", "分类号", "参考文献", "作者简介", "基金资助", "栏目信息"},
			srhstrkey = {"U", "M", "T", "K", "R", "A", "F", "S", "J", "C", "Y", "Z", "I", "L"};
	private ImageView head2_left_img;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search2);
		searchHistory = new ArrayList<>();
		hotWords = new ArrayList<>();
		article_list = new ArrayList<>();
		head2_txt = findViewById(R.id.head2_txt);
		head2_txt.setText("文章检索");

		head2_left_img = findViewById(R.id.head2_left_img);
		head2_left_img.setImageResource(R.drawable.btn_back_detail_normal);
		head2_left_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		search_bar_txt = findViewById(R.id.search_bar_txt);

		search_gv1_txt = findViewById(R.id.search_gv1_txt);
		search_gv1_txt_btn = findViewById(R.id.search_gv1_txt_btn);
		// swadp1 exists only when history was loaded non-empty; otherwise setSearchHistory hides
		// this button, so the call here has an adapter to refresh.
		search_gv1_txt_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				searchHistory.clear();
				swadp1.notifyDataSetChanged();
				C.SaveSearchWords(SearchActivity2.this, "");

			}
		});


		search_rl = findViewById(R.id.search_rl);


		search_txt = findViewById(R.id.et_search_keyword);
		search_txt.setHint("请输入关键字检索");
		search_txt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// IME_NULL covers the Enter key; a search starts only when a key event comes with
				// the action, and returning false lets default handling go on.
				if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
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

		listview = findViewById(R.id.search_list);
		// Asks for the next page; backlistener appends it, or steps page back if the load fails.
		listview.setOnBottomListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				page += 1;
				search();
			}

		});

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The adapter's list is article_list, so position maps straight to a parsed bean;
				// year and period are joined with a dot, e.g. "2020" and "3" become "2020.3".
				Search_article_bean item = adapter.getList().get(position);
				ZKTopic zt = new ZKTopic();
				zt.setTitleC(item.getTitle());
				zt.setId(item.getId());
				zt.setShowwriter(item.getWriter());
				zt.setShoworgan(item.getOrganization());
				zt.setMediaC(item.getJournal());
				zt.setMediasQk(item.getYear() + "." + item.getPeriod());
				zt.setRemarkC(item.get_abstract());
				zt.setClass_(item.getKeyword());
				zt.setClasstypes(item.getClassification());
				Intent intent = new Intent(SearchActivity2.this, DetailContentActivity2.class);
				Bundle bundle = new Bundle();
				// The detail screen gets the topic as a Serializable inside a bundle stored under
				// "info".
				bundle.putSerializable("item", zt);
				intent.putExtra("info", bundle);
				startActivity(intent);
			}
		});
		// This button searches only when the trimmed text is non-empty, and shows a toast
		// otherwise.
		searchup_btn = findViewById(R.id.searchup_btn);
		searchup_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (search_txt.getText().toString().trim().length() > 0) {
					hideKeyboard();
					page = 1;
					search();
				} else
					Toast.makeText(SearchActivity2.this, "请输入期刊检索关键词！", Toast.LENGTH_SHORT).show();
			}
		});


		searchup_btn2 = findViewById(R.id.searchup_btn2);
		searchup_btn2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent it = new Intent(SearchActivity2.this, SearchUpActivity.class);
				startActivity(it);
			}
		});

		srchkey = findViewById(R.id.srchkey);
		srchkey.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SearchActivity2.this, Dlg1Activity.class);
				// Request code 102 is the one onActivityResult checks to update the search field.
				startActivityForResult(intent, 102);
			}
		});


		search_gv1 = findViewById(R.id.search_gv1);
		search_gv2 = findViewById(R.id.search_gv2);
		search_gv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Picking a history word fills the box and starts a fresh search from page 1.
				search_txt.setText(searchHistory.get(position));
				hideKeyboard();
				page = 1;
				search();
			}
		});
		search_gv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				search_txt.setText(hotWords.get(position));
				hideKeyboard();
				page = 1;
				search();
			}
		});


		search_wordsview = findViewById(R.id.search_wordsview);
		search_listview = findViewById(R.id.search_listview);

		setSearchHistory();
		gethotwords();

		// A "keyword" extra triggers an immediate search; without it the keyboard is shown after a
		// 700 ms delay.
		String keyword = getIntent().getStringExtra("keyword");
		if (keyword != null) {
			search_txt.setText(keyword);
			search();
		}

		if (keyword == null) {
			Message msg = new Message();
			msg.what = 1;
			keyboardHandler.sendMessageDelayed(msg, 700);
		}
	}


	/**
	 * 接受从此处跳转出的activity的数据
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only result code 1 is taken; a missing "cid" extra falls back to 0, and any value must
		// stay within 0 to 13 to index both arrays.
		if (requestCode == 102) {
			if (resultCode == 1) {
				cid = data.getIntExtra("cid", 0);
				srchkey.setText(srhstr[cid]);

			}
		}


	}

	private void hideKeyboard() {
		InputMethodManager methodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// Hides the keyboard only while the input method is active for this window.
		if (methodManager.isActive()) {
			methodManager.hideSoftInputFromWindow(search_txt.getWindowToken(), 0);
		}
	}

	private void showKeyboard() {
		InputMethodManager methodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		methodManager.showSoftInput(search_txt, 0);
	}

	Handler keyboardHandler = new Handler() {
		// msg.what is not inspected, so any message sent here shows the keyboard.
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			showKeyboard();
		}
	};


	/**
	 * Switches from the word grids to the result list and records the keyword in history before
	 * the request goes out.
	 */
	private void search() {
		customProgressDialog.show();
		search_wordsview.setVisibility(View.GONE);
		search_listview.setVisibility(View.VISIBLE);
		addSearchWord(search_txt.getText().toString().trim());
		// LinkedHashMap keeps insertion order for both the JSON param and the sign built from the
		// same map.
		netgparams = new LinkedHashMap<>();
		netgparams.put("userId", C.struserid);
		netgparams.put("identifier", srhstrkey[cid]);
		netgparams.put("searchKeywords", search_txt.getText().toString().trim());
		netgparams.put("pageNum", "" + page);
		// pageSize 7 must match the arr.length() < 7 check in backlistener that detects the last
		// page.
		netgparams.put("pageSize", "7");
		// Current time in whole seconds.
		netgparams.put("timeSpan", "" + System.currentTimeMillis() / 1000);
		netgparams.put("versionCheck", "0");
		Map<String, String> params1 = new HashMap<String, String>();
		params1.put("param", BaseTools.getparamjsonstr(netgparams));
		// The sign is computed from the method name plus the same parameters sent in "param".
		params1.put("sign", BaseTools.getsignstr("getapiarticlesearchresult", netgparams));

		VolleyManager.requestVolley(params1, "https://interface.example/api/app/appsearch/getapiarticlesearchresult", Request.Method.POST, backlistener, C.errorListener, C.mQueue);
	}

	/**
	 * 加载搜索热词
	 */
	private void gethotwords() {

		// Reuses the shared netgparams field, replacing whatever map search() left in it.
		netgparams = new LinkedHashMap<>();
		netgparams.put("timeSpan", "" + System.currentTimeMillis() / 1000);
		netgparams.put("versionCheck", "0");
		Map<String, String> params1 = new HashMap<String, String>();
		params1.put("param", BaseTools.getparamjsonstr(netgparams));
		params1.put("sign", BaseTools.getsignstr("gethotwords", netgparams));

		VolleyManager.requestVolley(params1, "https://interface.example/api/app/appsearch/gethotwords", Request.Method.POST, hotwords_backlistener, C.errorListener, C.mQueue);
	}

	Response.Listener<String> backlistener = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
			// Any reply ends the progress dialog, whether it succeeds or not.
			if (customProgressDialog != null && customProgressDialog.isShowing()) {
				customProgressDialog.dismiss();
			}
			try {
				JSONObject jsonObject = new JSONObject(response);
				// For a failed load-more, the page is stepped back and bottom loading ends so it
				// can be retried; on page 1 the list keeps its earlier content.
				if (!jsonObject.optString("StatusCode").equals("200")) {
					if (page > 1) {// 加载更多失败：退回页码，可再加载
						page--;
						listview.onBottomComplete();
					}
					return;
				}
				if (page == 1)
					article_list.clear();
				JSONObject data = jsonObject.getJSONObject("Data");
				JSONArray arr = data.getJSONArray("results");

				String countstr = "为您找到 " + data.getInt("totalNum") + " 相关记录";
				SpannableString ss = new SpannableString(countstr);
				// Index 5 is just after "为您找到 ", so only the count turns red; for totalNum 42 the
				// text is "为您找到 42 相关记录" and characters 5 to 7 are colored.
				ss.setSpan(new ForegroundColorSpan(Color.RED), 5, countstr.indexOf(" 相关记录"), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				search_bar_txt.setText(ss);


				for (int i = 0; i < arr.length(); i++) {
					JSONObject rel = arr.getJSONObject(i);
					Search_article_bean searchbean = new Search_article_bean();
					searchbean.setKeyword(rel.optString("keyword"));
					searchbean.setEndpage(rel.optString("endpage"));
					searchbean.setStartpage(rel.optString("startpage"));
					searchbean.setVolume(rel.optString("volume"));
					searchbean.setTitle(rel.optString("title"));
					searchbean.setId(rel.optString("id"));
					searchbean.setWriter(rel.optString("writer"));
					searchbean.setPaginalnumber(rel.optString("paginalnumber"));
					searchbean.setJournal(rel.optString("journal"));
					searchbean.setClassification(rel.optString("classification"));
					searchbean.setPeriod(rel.optString("period"));
					searchbean.setOrganization(rel.optString("organization"));
					searchbean.set_abstract(rel.optString("_abstract"));
					searchbean.setYear(rel.optString("year"));
					searchbean.setGcnum(rel.optString("gcnum"));
					article_list.add(searchbean);
				}
				// A new adapter over article_list is made only for page 1; later pages only
				// notify, because the adapter reads the same list that was appended to.
				if (page == 1) {
					adapter = new ZKTopicListAdapter3(SearchActivity2.this, article_list, null);
					adapter.setshowtype(1);
					listview.setAdapter(adapter);
				} else {
					adapter.notifyDataSetChanged();
				}
				// A page shorter than pageSize 7 is taken as the last, which stops further bottom
				// loads.
				if (arr.length() < 7)
					listview.setHasMore(false);
				listview.onBottomComplete();
				// An empty result hides the list and shows the search_rl placeholder.
				if (article_list.isEmpty()) {
					listview.setVisibility(View.GONE);
					search_rl.setVisibility(View.VISIBLE);
				} else {
					listview.setVisibility(View.VISIBLE);
					search_rl.setVisibility(View.GONE);
				}

			} catch (Exception e) {
				e.printStackTrace();
				// Parse errors get the same page rollback as a non-200 status.
				if (page > 1) {
					page--;
					listview.onBottomComplete();
				}
			}

		}

	};
	private ArrayList<String> searchHistory;

	/**
	 * 设置搜索词
	 */
	private void setSearchHistory() {
		try {
			// History is stored as words each followed by "|", e.g. "a|b|c|"; split drops the
			// trailing empty piece and the loop reverses it, giving [c, b, a].
			String kword = C.ReadSearchWords(this).trim();
			int count = 0;
			if (!kword.equals("")) {
				String[] kwdarr = kword.split("\\|");
				if (kwdarr.length > 0) {
					for (int i = 0; i < kwdarr.length; i++) {
						String wd = kwdarr[kwdarr.length - 1 - i];

						searchHistory.add(wd);
						count++;
					}
					swadp1 = new SearchWordsAdapter(SearchActivity2.this, searchHistory);
					search_gv1.setAdapter(swadp1);
				}
			}
			// With no stored words, the history heading, clear button and grid are all hidden.
			if (count == 0) {
				search_gv1_txt_btn.setVisibility(View.GONE);
				search_gv1_txt.setVisibility(View.GONE);
				search_gv1.setVisibility(View.GONE);
			}

		} catch (Exception e) {

		}
	}

	/**
	 * 记录搜索词
	 */
	private void addSearchWord(String kword) {
		// An exact duplicate returns early, so nothing is added or saved.
		for (String s : searchHistory) {
			if (s.equals(kword))
				return;
		}
		// History holds at most 9 words; when full, a randomly chosen entry is removed before the
		// new word is appended.
		if (searchHistory.size() < 9) {
			searchHistory.add(kword);

		} else {
			Random rd = new Random();
			searchHistory.remove(rd.nextInt(searchHistory.size()));
			searchHistory.add(kword);
		}

		String kwstr = "";
		// Rebuilds the whole stored string in list order, adding "|" after every word, the format
		// setSearchHistory splits.
		for (String s : searchHistory) {
			kwstr += s + "|";
		}
		C.SaveSearchWords(SearchActivity2.this, kwstr);
	}

	private ArrayList<String> hotWords;
	Response.Listener<String> hotwords_backlistener = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {


			try {
				JSONObject jsonObject = new JSONObject(response);
				if (jsonObject.optString("StatusCode").equals("200")) {
					JSONArray arr = jsonObject.getJSONArray("Data");
					// The i <= 8 bound caps the grid at 9 hot words even when the server returns
					// more.
					for (int i = 0; i < arr.length() && i <= 8; i++) {
						JSONObject data = arr.getJSONObject(i);
						hotWords.add(data.optString("Key"));
					}
					// The grid gets an adapter only on status 200; other statuses or parse errors
					// leave it empty.
					swadp2 = new SearchWordsAdapter(SearchActivity2.this, hotWords);
					search_gv2.setAdapter(swadp2);
				}

			} catch (Exception e) {
			}

		}

	};
	private View searchup_btn, searchup_btn2;


}
