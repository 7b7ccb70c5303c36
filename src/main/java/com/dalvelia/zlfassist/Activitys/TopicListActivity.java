/*
 * Lists entities of one kind, chosen by the "objkey" intent extra, under a row of filter tabs
 * built from the global bean lists in C. For a logged-in user, onCreate first fetches the user's
 * followed objects, and that reply then starts the list load. Area lists load through
 * getmcitylist() and citybacklistener; other kinds load through search() and the paged
 * backlistener, seven rows per page. The list adapters receive the followed lists and the handler
 * mh, whose messages call mcattention() to build follow or unfollow parameters. page, domainid,
 * the followed lists and the shared netgparams map are kept across these calls, and a tab click
 * resets page before reloading.
 */
package com.dalvelia.zlfassist.Activitys;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.dalvelia.zlfassist.Adapters.CityListAdapter;
import com.dalvelia.zlfassist.Adapters.ItemFollowsAdapter2;
import com.dalvelia.zlfassist.R;
import com.dalvelia.zlfassist.beans.ItemFollows;
import com.dalvelia.zlfassist.beans.MGObjectBean;
import com.dalvelia.zlfassist.constant.C;
import com.dalvelia.zlfassist.constant.VolleyManager;
import com.dalvelia.zlfassist.tools.BaseTools;
import com.dalvelia.zlfassist.tools.DropDownListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class TopicListActivity extends BasicActivity {

	private ImageView head2_left_img;
	private TextView head2_txt;
	private EditText search_btn;
	private View search_bar;
	private LinearLayout menu_list;
	private DropDownListView search_list;
	/**
	 * One-based page index: a tab click resets it, the bottom listener increments it, and
	 * backlistener replaces the list on page 1 but appends on later pages.
	 */
	private int page = 1;
	/**
	 * Tag of the selected tab; "" matches the 全部 tab, and area starts at "0" to match the 全国 tab.
	 */
	private String domainid = "";
	private String title;
	private String objkey;
	/**
	 * Tab views in display order, rebuilt by setmenu() on each onResume.
	 */
	private List<TextView> menutvs;
	private ArrayList<ItemFollows> itemFollows_List;
	private ItemFollowsAdapter2 adapter;
	/**
	 * attbacklistener replaces this reference with a new list, so an adapter built before that
	 * reply would keep the old list; backlistener builds the adapter afterwards.
	 */
	private ArrayList<ItemFollows> attention_List; //关注项

	/**
	 * mcity holds the cities on screen; mcity_at holds the followed ones, and mcattention and
	 * attbacklistener keep it in step.
	 */
	private List<MGObjectBean> mcity;
	private List<MGObjectBean> mcity_at;
	private CityListAdapter cla;
	/**
	 * Sent as objecttype when following; 7 marks the area kind, which uses the city lists instead
	 * of itemFollows_List.
	 */
	private int typeid;
	private View topic_mc_btn;

	private Handler mh = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// what 1 means follow and anything else means unfollow; arg1 is the row index in the
			// current list.
			if (msg.what == 1) {
				mcattention(1, msg.arg1);
			} else {
				mcattention(0, msg.arg1);
			}
		}
	};

	private View.OnClickListener viewclicked = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent;
			switch (v.getId()) {
			case R.id.head2_left_img: // 返回键
				finish();
				break;
			case R.id.topic_mc_btn: // 媒体中心
				intent = new Intent();
				intent.setClass(TopicListActivity.this,
						MGObjectActivity.class);
                intent.putExtra("objkey", objkey);
				startActivity(intent);
				break;
			case R.id.search_btn: // 搜索
				intent = new Intent();
				intent.setClass(TopicListActivity.this,
						ObjectSearchAcitvity.class);
				intent.putExtra("objkey", objkey);
				startActivity(intent);
				break;
			// setmenu gives every tab the id 10001, so any tab lands here, and its tag carries the
			// domain id.
			case 10001: // 自定义标签事件
				// Clears every highlight, then highlights the new tab. Since the tag matches,
				// setmenuflg returns early, so page is reset here.
				moveallmenuflg();
				domainid = v.getTag().toString();
				setmenuflg(domainid);
				page = 1;
				if (objkey.equals("area")) {
					getmcitylist();
				} else {
					search();
				}
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_topiclist);
		menutvs = new ArrayList<TextView>();
		mcity = new ArrayList<MGObjectBean>();
		mcity_at = new ArrayList<MGObjectBean>();
		itemFollows_List = new ArrayList<ItemFollows>();
		attention_List = new ArrayList<ItemFollows>();
		// A switch on a null String throws NullPointerException, so callers must always supply
		// objkey.
		objkey = getIntent().getStringExtra("objkey"); // 单元调用业务key
		head2_txt = findViewById(R.id.head2_txt);
		head2_left_img = findViewById(R.id.head2_left_img);
		head2_left_img.setImageResource(R.drawable.btn_back_detail_normal);
		topic_mc_btn = findViewById(R.id.topic_mc_btn); // 媒体中心
		topic_mc_btn.setOnClickListener(viewclicked);
		head2_left_img.setOnClickListener(viewclicked);
		search_btn = findViewById(R.id.search_btn);
		search_btn.setOnClickListener(viewclicked);
		search_bar = findViewById(R.id.search_bar);

		// For example "organ" gives the title 机构 and typeid 4, while any unknown key gets typeid
		// -1.
		switch (objkey) {// 获取选择了哪个模块，把对应的中文名是设置界面
		case "writer":
			title = "人物";
			typeid = 2;
			break;
		case "organ":
			title = "机构";
			typeid = 4;
			break;
		case "area":
			title = "地区";
			typeid = 7;
			// Area starts on domainid "0", the tag of the 全国 tab, and has no search bar.
			domainid = "0";
			search_bar.setVisibility(View.GONE);
			break;
		case "article":
			title = "文章";
			typeid = 1;
			break;
		case "subject": //主题
			title = "主题";
			typeid = 3;
			break;
		case "fund": //基金
			title = "基金";
			typeid = 5;
			break;
		case "media": //期刊
			title = "期刊";
			typeid = 6;
			break;
		default:
			typeid = -1;
			break;
		}

		head2_txt.setText(title);
		search_btn.setHint(title + "检索");

		menu_list = findViewById(R.id.menu_list);

		search_list = findViewById(R.id.search_list);
		search_list.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent();
				int flag;
				// This numbering differs from typeid: for example "organ" is flag 2 here but
				// typeid 4. "article" maps to -1, so tapping its rows does nothing.
				switch (objkey) { // 0=期刊，1=人物，2=机构，3=主题，4=基金，5=地区
					case "media":
                        flag = 0;
						break;
					case "writer":
						flag = 1;
						break;
					case "organ":
						flag = 2;
						break;
					case "subject":
						flag = 3;
						break;
					case "fund":
						flag = 4;
						break;
					case "area":
						flag = 5;
						break;
					default:
						flag = -1;
						break;
				}
				switch (flag) {
				case 0: //期刊实体页
					ItemFollows item = itemFollows_List.get(position);
					intent.setClass(TopicListActivity.this, PeriodicalActivity.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("item", item);
					intent.putExtra("info", bundle);
					startActivity(intent);
					break;
				case 1: //人物实体页
				case 2: //机构实体页
				case 3: //主题实体页
				case 4: //基金实体页
					// Kinds 1 to 4 open the same screen with flag 1 and the whole item in a
					// Bundle.
					ItemFollows item2 = itemFollows_List.get(position);
					intent.setClass(TopicListActivity.this,
							ZKFollowinfoMainActivity2.class);
					Bundle bundle2 = new Bundle();
					bundle2.putSerializable("item", item2);
					intent.putExtra("flag", 1);
					intent.putExtra("info", bundle2);
					startActivity(intent);
					break;
				case 5: //地区实体页
					// Area rows come from the city adapter, not itemFollows_List, and their fields
					// go as separate extras with flag 2.
					MGObjectBean mc = (MGObjectBean) (cla
							.getItem(position));
					intent.setClass(TopicListActivity.this,
							ZKFollowinfoMainActivity2.class);
					intent.putExtra("flag", 2);
					intent.putExtra("id", mc.getId());
					intent.putExtra("name", mc.getName());
					intent.putExtra("zkfwcount", mc.getZkfwcount());
					intent.putExtra("zkbycount", mc.getZkbycount());
					intent.putExtra("zkhindex", mc.getZkhindex());
					intent.putExtra("subjects", mc.getSubjects());
					startActivity(intent);
					break;
				default:
					break;
				}

			}
		});
		search_list.setOnBottomListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Loads the next page; backlistener appends it because page is then above 1.
				page++;
				search();
			}
		});
		customProgressDialog.show();
		// A user id longer than one character counts as logged in. getattention() chains into the
		// list load, so followed state is known before any adapter is built.
		if (C.struserid.length() > 1) { //登录了才判断关注状态
			getattention();
		} else { //没登录
			if (!objkey.equals("area")) {
				search();
			} else {
				getmcitylist();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Tabs are rebuilt from the global beans on every resume. If the current domainid no
		// longer matches a tab, setmenuflg resets page to 1.
		setmenu();
		moveallmenuflg();
		setmenuflg(domainid);
	}

	/**
	 * 取城市列表
	 */
	private void getmcitylist() {
		customProgressDialog.show();
		// Replaces the shared map with just the selected domain id.
		netgparams = new LinkedHashMap<>();
		netgparams.put("id", domainid);
	}

	/**
	 * 组装添加(flag为1)或取消关注的参数
	 * @param flag
	 * @param index
	 */
	private void mcattention(int flag, int index) {
		netgparams = new LinkedHashMap<>();
		netgparams.put("userid", C.struserid);
		if (flag == 1) {
			if (typeid != 7) {
				netgparams.put("objectid", itemFollows_List.get(index).getId());
			} else {
				netgparams.put("objectid", mcity.get(index).getId());
				mcity_at.add(mcity.get(index));
			}
			netgparams.put("objecttype", typeid + "");
			netgparams.put("curfwcount", "");
			netgparams.put("curbycount", "");
			netgparams.put("machinecode", C.strmachinecode);
		} else {
			if (typeid != 7) {
				netgparams.put("objectid", itemFollows_List.get(index).getId());
			} else {
				netgparams.put("objectid", mcity.get(index).getId());
				delcityin(mcity.get(index));
			}
		}
	}

	/**
	 * Matches by id rather than by reference. It removes only the first match, and returning right
	 * after the remove avoids skipping an element when indexes shift; with no match the list is
	 * unchanged.
	 */
	private void delcityin(MGObjectBean mm) {

		for (int i = 0; i < mcity_at.size(); i++) {
			if (mcity_at.get(i).getId().equals(mm.getId())) {
				mcity_at.remove(i);
				return;
			}
		}
	}


	/**
	 * 更新列表
	 */
	private void search() {
		netgparams = new LinkedHashMap<>();
		netgparams.put("object", objkey);
		netgparams.put("domainid", domainid);
		netgparams.put("pageindex", page + "");
		// The page size of 7 must agree with the "fewer than 7" test in backlistener.
		netgparams.put("pagesize", 7 + "");
	}

	/**
	 * 取关注信息
	 */
	private void getattention() {
		netgparams = new LinkedHashMap<>();
		netgparams.put("userId",   C.struserid);
		netgparams.put("pageindex",  "1");
		// Asks for up to 999 objects on a single page so the whole followed list arrives in one
		// reply.
		netgparams.put("pagesize",  999+ "");
		netgparams.put("timeSpan",  System.currentTimeMillis()/1000 + "");
		netgparams.put("versionCheck",  "0");
		Map<String, String> map = new LinkedHashMap<>();
		map.put("param", BaseTools.getparamjsonstr(netgparams));
		map.put("sign", BaseTools.getsignstr("getattentionobjects", netgparams));
		VolleyManager.requestVolley(map, "https://interface.appservice.example/api/app/appusercenter/getattentionobjects", Request.Method.POST, attbacklistener, C.errorListener, C.mQueue);
	}

	Response.Listener<String> backlistener = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {


			if (customProgressDialog != null && customProgressDialog.isShowing())
			{
				customProgressDialog.dismiss();
			}

			try {
				ArrayList<ItemFollows> list = ItemFollows.formList(response);
				// Page 1 builds a new adapter with the current attention_List; later pages only
				// append and notify.
				if (page == 1) {
					itemFollows_List.clear();
					itemFollows_List.addAll(list);
					adapter = new ItemFollowsAdapter2(TopicListActivity.this,
							itemFollows_List, mh, attention_List, null);
					search_list.setAdapter(adapter);
				} else {
					itemFollows_List.addAll(list);
					adapter.notifyDataSetChanged();
				}
				// For example, a page of 5 rows stops further loading. A full page of 7 leaves
				// loading on, and a following empty page then stops it.
				if (list.size() < 7) { // 不足一页则没有更多
					search_list.setHasMore(false);
				}
				search_list.onBottomComplete();
			} catch (Exception e) {
				e.printStackTrace();
			}


		}
	};

	/**
	 * 处理取关注信息
	 */
	Response.Listener<String> attbacklistener = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
			try {
				// Non-area kinds take the reply as ItemFollows and then search. Area reads
				// result.list into mcity_at and then loads the cities.
				if (typeid != 7) {
					attention_List.clear();
					attention_List = ItemFollows.formList(response);
					search();
				} else {
					mcity_at.clear();
					JSONObject json = new JSONObject(response);
					JSONArray jsonarrys = json.getJSONObject("result")
							.getJSONArray("list");
					for (int i = 0; i < jsonarrys.length(); i++) {
						JSONObject resultjson = jsonarrys.getJSONObject(i);
						MGObjectBean mmg = new MGObjectBean();
						mmg.setName(resultjson.getString("areaname"));
						mmg.setId(resultjson.getString("_id"));
						mmg.setSubjects(resultjson.optString("subjects"));
						mmg.setZkbycount(resultjson.optString("zkbycount"));
						mmg.setZkfwcount(resultjson.optString("zkfwcount"));
						mmg.setZkhindex(resultjson.optString("zkhindex"));
						mmg.setClicked(false);
						mcity_at.add(mmg);
					}
					getmcitylist();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * 处理关注操作结果
	 */
	Response.Listener<String> mcattentionlistener = new Response.Listener<String>() {
		// Only closes the progress dialog; the reply is not read.
		@Override
		public void onResponse(String response) {
			if (customProgressDialog != null && customProgressDialog.isShowing())
            {
                customProgressDialog.dismiss();
            }
		}
	};

	/**
	 * 处理城市列表
	 */
	Response.Listener<String> citybacklistener = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
			if (customProgressDialog != null && customProgressDialog.isShowing())
            {
                customProgressDialog.dismiss();
            }
			try {
				JSONObject json = new JSONObject(response);
				mcity.clear();
				// Here "result" is the array itself, unlike the attention reply's result.list, and
				// the whole list comes at once, so loading more is turned off.
				JSONArray jsonarrys = json.getJSONArray("result");
				for (int i = 0; i < jsonarrys.length(); i++) {
					JSONObject resultjson = jsonarrys.getJSONObject(i);
					MGObjectBean mmg = new MGObjectBean();
					mmg.setName(resultjson.getString("areaname"));
					mmg.setId(resultjson.getString("_id"));
					mmg.setSubjects(resultjson.optString("subjects"));
					mmg.setZkbycount(resultjson.optString("zkbycount"));
					mmg.setZkfwcount(resultjson.optString("zkfwcount"));
					mmg.setZkhindex(resultjson.optString("zkhindex"));
					mmg.setClicked(false);
					mcity.add(mmg);
				}
				// The adapter is rebuilt on every reply, with mcity_at deciding which cities show
				// as followed.
				cla = new CityListAdapter(TopicListActivity.this, mcity, mh,
						mcity_at, null);
				search_list.setAdapter(cla);
				search_list.setHasMore(false);
				search_list.onBottomComplete();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	// ===============================================筛选子函数
	private void moveallmenuflg() {
		// Restores every tab to black 14-size text with no drawables.
		for (int i = 0; i < menutvs.size(); i++) {
			menutvs.get(i).setCompoundDrawables(null, null, null, null);
			menutvs.get(i).setTextColor(Color.BLACK);
			menutvs.get(i).setTextSize(14);
		}
	}

	/**
	 * Colours the first tab whose tag equals id with the opaque ARGB 0xFF62C3ED.
	 */
	private void setmenuflg(String id) {
		for (int i = 0; i < menutvs.size(); i++) {
			if (menutvs.get(i).getTag().toString().equals(id)) {
				menutvs.get(i).setTextColor(0xFF62C3ED);
				return;
			}
		}
		// Here page is reset to 1 only when no tab matches id, because a match returns early. A tab
		// click resets it itself.
		page = 1;
	}

	private void setmenu() {// 设置筛选选项
		menutvs.clear();
		menu_list.removeAllViews();
		TextView tt;
		// Area shows 全国 (tag "0") plus each clicked entry of C.g_citybeans. Other kinds show 全部
		// (tag "") plus each clicked entry of C.g_mgbeans.
		if (objkey.equals("area")) { // 地区加入关手选则
			tt = new TextView(this);
			tt.setText("全国");
			tt.setTag("0");
			tt.setId(10001);
			tt.setGravity(Gravity.CENTER);
			tt.setPadding(20, 2, 20, 0);
			tt.setOnClickListener(viewclicked);
			tt.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			menutvs.add(tt);
			menu_list.addView(tt);
			for (int i = 0; i < C.g_citybeans.size(); i++) {
				if (C.g_citybeans.get(i).isClicked()) {
					tt = new TextView(this);
					tt.setText(C.g_citybeans.get(i).getName());
					tt.setTag(C.g_citybeans.get(i).getId());
					tt.setId(10001);
					tt.setGravity(Gravity.CENTER);
					tt.setPadding(20, 2, 20, 0);
					tt.setOnClickListener(viewclicked);
					tt.setLayoutParams(new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT));
					menutvs.add(tt);
					menu_list.addView(tt);
				}
			}
		} else {
			tt = new TextView(this);
			tt.setText("全部");
			tt.setTag("");
			tt.setId(10001);
			tt.setGravity(Gravity.CENTER);
			tt.setPadding(20, 2, 20, 0);
			tt.setOnClickListener(viewclicked);
			tt.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			menutvs.add(tt);
			menu_list.addView(tt);
			for (int i = 0; i < C.g_mgbeans.size(); i++) {
				if (C.g_mgbeans.get(i).isClicked()) {
					tt = new TextView(this);
					tt.setText(C.g_mgbeans.get(i).getName());
					tt.setTag(C.g_mgbeans.get(i).getId());
					tt.setId(10001);
					tt.setGravity(Gravity.CENTER);
					tt.setPadding(20, 2, 20, 0);
					tt.setOnClickListener(viewclicked);
					tt.setLayoutParams(new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT));
					menutvs.add(tt);
					menu_list.addView(tt);
				}
			}
		}

	}

}
