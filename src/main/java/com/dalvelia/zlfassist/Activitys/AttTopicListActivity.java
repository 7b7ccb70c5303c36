/*
 * Lists what the current user has collected or followed. The objkey extra picks one of seven
 * object kinds, held as typeid. onCreate sets up the header and the list callbacks, then getStatus
 * shows the progress dialog and search posts a signed request. The reply listener for that kind
 * fills zklists, itemFollows_List or mcity and installs the matching adapter. mh is handed to each
 * adapter, and its messages carry a row index into listid, which the confirmation dialogs read to
 * call the server and drop the row locally.
 */
package com.dalvelia.zlfassist.Activitys;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.dalvelia.zlfassist.Adapters.CityListAdapter;
import com.dalvelia.zlfassist.Adapters.ItemFollowsAdapter2;
import com.dalvelia.zlfassist.Adapters.ZKTopicListAdapter2;
import com.dalvelia.zlfassist.R;
import com.dalvelia.zlfassist.beans.ItemFollows;
import com.dalvelia.zlfassist.beans.MGObjectBean;
import com.dalvelia.zlfassist.beans.ZKTopic;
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

/**
 * 关注列表
 * 
 */
public class AttTopicListActivity extends BasicActivity {
	private TextView head2_txt;
	private ImageView head2_left_img;
	private ImageView head2_right_img;
	private DropDownListView search_list;
	private ArrayList<ZKTopic> zklists;
	private ZKTopicListAdapter2 zkadapter;
	private ItemFollowsAdapter2 itemfollowsadapter;
	private CityListAdapter cla;
	private List<MGObjectBean> mcity;
	private ImageView search_list_img;
	/**
	 * Ids of objects marked as updated; it is handed to the follow and area adapters, and movered
	 * removes an id once its item is opened.
	 */
	private List<String> newsidlist;

	/**
	 * title becomes the header text; objkey is mapped to typeid in onCreate.
	 */
	private String title, objkey;// 传递过来的参数
	// 控制关注文章收藏等细节的代号
	private int typeid = -1;
	/**
	 * One-based page of collected articles; only type 1 advances it, from the bottom listener.
	 */
	private int page = 1;

	/**
	 * Followed objects for types 2 to 6; list positions and the arg1 of mh messages index into it.
	 */
	private ArrayList<ItemFollows> itemFollows_List;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_atttopiclist);
		zklists = new ArrayList<ZKTopic>();
		mcity = new ArrayList<>();
		title = getIntent().getStringExtra("title");
		objkey = getIntent().getStringExtra("objkey");
		newsidlist = new ArrayList<String>();
		head2_left_img = findViewById(R.id.head2_left_img);
		head2_left_img.setImageResource(R.drawable.btn_back_detail_normal);
		head2_left_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		search_list_img = findViewById(R.id.search_list_img);
		// objkey must be present, since a switch on a null String throws NullPointerException;
		// unknown keys leave typeid at -1, which makes search and both list listeners do nothing.
		switch (objkey) {
		case "article":
			typeid = 1;
			break;
		case "writer":
			typeid = 2;
			break;
		case "subject":
			typeid = 3;
			break;
		case "organ":
			typeid = 4;
			break;
		case "fund":
			typeid = 5;
			break;
		case "media":
			typeid = 6;
			break;
		case "area":
			typeid = 7;
			break;
		default:
			typeid = -1;
			break;
		}

		head2_txt = findViewById(R.id.head2_txt);

		head2_txt.setText(title);
		search_list = findViewById(R.id.search_list);
		// Only collected articles are paged; the other types load everything in one request, so
		// reaching the bottom does nothing for them.
		search_list.setOnBottomListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				switch (typeid) {
				case 1:
					// page is raised before search so the request asks for the next page, e.g. 1
					// becomes 2, and articlebacklistener then appends instead of replacing.
					page++;
					search();
					break;
				case 2:
				case 3:
				case 4:
				case 5:

				case 6:
					break;
				default:
					break;
				}
			}
		});
		search_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {
				switch (typeid) {
				case 1:
					// pos indexes the adapter's own list, which is zklists.
					ZKTopic item = zkadapter.getList().get(pos);
					Intent intent;
					intent = new Intent(AttTopicListActivity.this,
							DetailContentActivity2.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("item", item);
					intent.putExtra("info", bundle);
					startActivity(intent);
					break;
				case 2:
				case 3:
				case 4:
				case 5:
					ItemFollows item2 = itemFollows_List.get(pos);
					// The cover path is built from gch in lower case, used for both folder and
					// file name, e.g. gch "ABCD" ends the path with abcd/abcd.jpg.
					item2
							.setJournalimage("http://image.service.example/img1000/qk/"
									+ item2.getGch().toLowerCase()
									+ "/"
									+ item2.getGch().toLowerCase() + ".jpg");
					// movered drops the id from newsidlist and refreshes the adapter before the
					// next screen starts.
					movered(item2.getId());
					intent = new Intent(AttTopicListActivity.this,
							ZKFollowinfoMainActivity2.class);
					bundle = new Bundle();
					bundle.putSerializable("item", item2);
					// flag 1 goes with the bundled ItemFollows, while type 7 below sends flag 2
					// with the fields as separate extras.
					intent.putExtra("flag", 1);
					intent.putExtra("info", bundle);
					startActivity(intent);
					break;
				case 6:
					ItemFollows item3 = itemFollows_List.get(pos);
					movered(item3.getId());
					intent = new Intent(AttTopicListActivity.this,
							PeriodicalActivity.class);
					bundle = new Bundle();
					bundle.putSerializable("item", item3);
					intent.putExtra("info", bundle);
					startActivity(intent);
					break;
				case 7:
					// Areas come from cla, which areabacklistener fills from mcity, not from
					// itemFollows_List.
					MGObjectBean item4 = (MGObjectBean) cla.getItem(pos);
					movered(item4.getId());
					intent = new Intent(AttTopicListActivity.this,
							ZKFollowinfoMainActivity2.class);
					intent.putExtra("flag", 2);
					intent.putExtra("id", item4.getId());
					intent.putExtra("name", item4.getName());
					intent.putExtra("zkfwcount", item4.getZkfwcount());
					intent.putExtra("zkbycount", item4.getZkbycount());
					intent.putExtra("zkhindex", item4.getZkhindex());
					intent.putExtra("subjects", item4.getSubjects());
					startActivity(intent);
					break;
				default:
					break;
				}
			}
		});
		getStatus();
	}

	/**
	 * Each message carries a row index in arg1: what 0 and 3 store it in listid and open a dialog,
	 * while what 1 sends a follow request at once for itemFollows_List row arg1.
	 */
	private Handler mh = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:// 取消原始关注
				listid = msg.arg1;
				showdlg();
				break;
			case 1:// 添加关注
				mcattention(1, msg.arg1);
				break;
			case 3:// 取消收藏
				listid = msg.arg1;
				showdlg2();
				break;
			}
		}
	};
	/**
	 * Shared by mh and the dialogs; it indexes itemFollows_List for showdlg and zklists for
	 * showdlg2, and is read again when the user confirms.
	 */
	int listid = 0;

	/**
	 * 从更新列表中移除该项
	 * 
	 * @param id
	 */
	private void movered(String id) {
		netgparams = new LinkedHashMap<String, String>();
		// Only the first matching id is removed; if the id is absent nothing changes, and type 1
		// removes it without refreshing any adapter.
		for (int i = 0; i < newsidlist.size(); i++) {
			if (newsidlist.get(i).equals(id)) {
				// Removing inside the loop is sound only because the method returns right after.
				newsidlist.remove(i);
				switch (typeid) {
				case 1:
					break;
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
					netgparams.put("userid", C.struserid);
					netgparams.put("objectid", id);
					netgparams.put("type", typeid + "");
					itemfollowsadapter.notifyDataSetChanged();
					break;
				case 7:
					netgparams.put("userid", C.struserid);
					netgparams.put("objectid", id);
					netgparams.put("type", typeid + "");
					cla.notifyDataSetChanged();
					break;
				default:
					break;
				}
				return;
			}
		}
	}

	/**
	 * 显示加载框并获取数据
	 */
	private void getStatus() {
		customProgressDialog.show();
		search();
	}

	/**
	 * 获取数据
	 */
	private void search() {
		netgparams = new LinkedHashMap<String, String>();
		netgparams.put("userId", C.struserid);
		// timeSpan is Unix time in seconds, e.g. 1700000000123 ms gives 1700000000.
		netgparams.put("timeSpan", (System.currentTimeMillis() / 1000)
				+ "");
		Map<String, String> mmap = new LinkedHashMap<String, String>();
		switch (typeid) {
		case 1:
			netgparams.put("pageIndex", page + "");
			// Seven rows per page; articlebacklistener treats a shorter page as the last one.
			netgparams.put("pageSize", "7");
			netgparams.put("versionCheck", "0");
			// param is the field map as JSON and sign is computed from the method name plus the
			// same map, so every field must be put before these two lines.
			mmap.put("param", BaseTools.getparamjsonstr(netgparams));
			mmap.put("sign", BaseTools.getsignstr("getcollectarticlelist",
					netgparams));
			VolleyManager
					.requestVolley(
							mmap,
							"https://interface.service.example/api/app/appusercenter/getcollectarticlelist",
							Request.Method.POST, articlebacklistener, errorListener, mQueue);
			break;
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
			netgparams.put("pageIndex", 1 + "");
			// Page 1 with 999 rows loads all followed objects at once, which is why backlistener
			// and areabacklistener (followed areas, type 7) turn off further loading.
			netgparams.put("pageSize", "999");
			netgparams.put("versionCheck", "0");
			mmap.put("param", BaseTools.getparamjsonstr(netgparams));
			mmap.put("sign", BaseTools.getsignstr("getattentionobjects",
					netgparams));

			VolleyManager
					.requestVolley(
							mmap,
							"https://interface.service.example/api/app/appusercenter/getattentionobjects",
							Request.Method.POST, typeid == 7 ? areabacklistener : backlistener, C.errorListener, C.mQueue);
			break;
		default:
			break;
		}
	}

	/**
	 * 修改关注或收藏的返回数据
	 */
	Response.Listener<String> mcattentionlistener = new Response.Listener<String>() {

		@Override
		public void onResponse(String response) {
			try {
				// Parsing only checks that the reply is JSON; the dialog has already changed the
				// list, so a failed call is just logged.
				new JSONObject(response);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * 获取关注对象的回调Listener
	 */
	Response.Listener<String> backlistener = new Response.Listener<String>() {

		@Override
		public void onResponse(String response) {

			if (customProgressDialog != null
					&& customProgressDialog.isShowing()) {
				customProgressDialog.dismiss();
			}

			try {
				// A parse failure is caught and logged, leaving the previous list and adapter in
				// place; a null or empty result shows the noattop image instead of the list.
				itemFollows_List = ItemFollows.formList(response);
				itemfollowsadapter = new ItemFollowsAdapter2(
						AttTopicListActivity.this, itemFollows_List, mh,
						itemFollows_List, newsidlist);
				search_list.setAdapter(itemfollowsadapter);
				// All rows arrive in one response, so loading more is switched off at once.
				search_list.setHasMore(false);
				search_list.onBottomComplete();
				if (itemFollows_List == null || itemFollows_List.size() == 0) {
					search_list.setVisibility(View.GONE);
					search_list_img.setVisibility(View.VISIBLE);
					search_list_img.setImageResource(R.drawable.noattop);
				} else {
					search_list.setVisibility(View.VISIBLE);
					search_list_img.setVisibility(View.GONE);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	Response.Listener<String> articlebacklistener = new Response.Listener<String>() {

		@Override
		public void onResponse(String response) {
			if (customProgressDialog != null
					&& customProgressDialog.isShowing()) {
				customProgressDialog.dismiss();
			}
			try {
				ArrayList<ZKTopic> templists = ZKTopic.formList(response);
				// The first page rebuilds the adapter over a cleared zklists; later pages append
				// to the same list, so the adapter only needs notifying.
				if (page == 1) {
					zklists.clear();
					zklists.addAll(templists);
					zkadapter = new ZKTopicListAdapter2(
							AttTopicListActivity.this, zklists, mh);
					zkadapter.setshowtype(2);
					search_list.setAdapter(zkadapter);
				} else {
					zklists.addAll(templists);
					zkadapter.notifyDataSetChanged();
				}
				// A short page ends paging, e.g. page 3 with 4 rows; a page of exactly 7 keeps it
				// on until a later page comes back short or empty.
				if (templists.size() < 7) {
					search_list.setHasMore(false);
				}
				search_list.onBottomComplete();
				if (zklists == null || zklists.size() == 0) {
					search_list.setVisibility(View.GONE);
					search_list_img.setVisibility(View.VISIBLE);
					search_list_img.setImageResource(R.drawable.nocol);
				} else {
					search_list.setVisibility(View.VISIBLE);
					search_list_img.setVisibility(View.GONE);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	Response.Listener<String> areabacklistener = new Response.Listener<String>() {

		@Override
		public void onResponse(String response) {
			if (customProgressDialog != null
					&& customProgressDialog.isShowing()) {
				customProgressDialog.dismiss();
			}
			try {
				JSONObject mjson = new JSONObject(response);
				// Reads result.list; areaname and _id are required, since getString throws and the
				// catch skips setting the adapter, while subjects and the counts fall back to
				// empty strings through optString.
				JSONObject ds = mjson.getJSONObject("result");
				JSONArray aa = ds.getJSONArray("list");
				for (int i = 0; i < aa.length(); i++) {
					JSONObject data = aa.getJSONObject(i);
					MGObjectBean mo = new MGObjectBean();
					mo.setName(data.getString("areaname"));
					mo.setId(data.getString("_id"));
					mo.setSubjects(data.optString("subjects"));
					mo.setZkbycount(data.optString("zkbycount"));
					mo.setZkfwcount(data.optString("zkfwcount"));
					mo.setZkhindex(data.optString("zkhindex"));
					mo.setClicked(false);
					mcity.add(mo);
				}
				cla = new CityListAdapter(AttTopicListActivity.this, mcity, mh,
						mcity, newsidlist);
				search_list.setAdapter(cla);
				search_list.setHasMore(false);
				search_list.onBottomComplete();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * 获取状态的Listener
	 */
	Response.Listener<String> statusbacklistener = new Response.Listener<String>() {

		@Override
		public void onResponse(String response) {
			if (customProgressDialog != null
					&& customProgressDialog.isShowing()) {
				customProgressDialog.dismiss();
			}
			try {
				JSONObject jo = new JSONObject(response);
				JSONObject jdata = jo.getJSONObject("Data");
				// newsidlist is rebuilt from items whose isUpdate is true, then search reloads the
				// list so the adapters get the new ids.
				newsidlist.clear();
				JSONArray ja = jdata.getJSONArray("List");
				for (int i = 0; i < ja.length(); i++) {
					JSONObject jitem = ja.getJSONObject(i);
					if (jitem.optBoolean("isUpdate")) {
						newsidlist.add(jitem.optString("objectId"));
					}
				}
				search();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	Response.Listener<String> updateattentionbacklistener = new Response.Listener<String>() {

		@Override
		public void onResponse(String response) {

		}
	};

	/**
	 * 删除收藏的文章
	 * 
	 * @param articleId
	 */
	private void mcDeleteCollectArticle(String articleId) {
		// Signed the same way as search; the reply goes to mcattentionlistener, which leaves
		// zklists alone.
		netgparams = new LinkedHashMap<String, String>();
		netgparams.put("userId", C.struserid);
		netgparams.put("articleId", articleId);
		netgparams.put("timeSpan", (System.currentTimeMillis() / 1000) + "");
		netgparams.put("versionCheck", "0");
		Map<String, String> mmap = new LinkedHashMap<String, String>();
		mmap.put("param", BaseTools.getparamjsonstr(netgparams));
		mmap.put("sign",
				BaseTools.getsignstr("deletecollectarticle", netgparams));
		VolleyManager
				.requestVolley(
						mmap,
						"https://interface.service.example/api/app/appusercenter/deletecollectarticle",
						Request.Method.POST, mcattentionlistener, errorListener, mQueue);
	}

	/**
	 * 添加或取消列表中某项的关注
	 * 
	 * @param flag
	 *            1表示关注，其他表示取消
	 */
	private void mcattention(int flag, int listitemid) {
		netgparams = new LinkedHashMap<String, String>();
		netgparams.put("userId", C.struserid);
		// listitemid indexes itemFollows_List, so this applies only to types 2 to 6 and must run
		// before that row is removed.
		netgparams.put("objectId", itemFollows_List.get(listitemid).getId());
		netgparams.put("lastnum", itemFollows_List.get(listitemid)
				.getLastnum());

		netgparams.put("timeSpan", (System.currentTimeMillis() / 1000) + "");
		netgparams.put("versionCheck", "0");
		Map<String, String> mmap = new LinkedHashMap<String, String>();
		// Both branches send the same fields; flag only picks the method name used in the
		// signature and the endpoint.
		if (flag == 1) {
			mmap.put("param", BaseTools.getparamjsonstr(netgparams));
			mmap.put("sign", BaseTools.getsignstr("addattentionobjects",
					netgparams));
			VolleyManager
					.requestVolley(
							mmap,
							"https://interface.service.example/api/app/appusercenter/addattentionobjects",
							Request.Method.POST, mcattentionlistener, errorListener, mQueue);
		} else {
			mmap.put("param", BaseTools.getparamjsonstr(netgparams));
			mmap.put("sign", BaseTools.getsignstr("deleteattentionobjects",
					netgparams));
			VolleyManager
					.requestVolley(
							mmap,
							"https://interface.service.example/api/app/appusercenter/deleteattentionobjects",
							Request.Method.POST, mcattentionlistener, errorListener, mQueue);
		}
	}

	/**
	 * 用于取消关注时候的弹窗
	 */
	private void showdlg() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("取消关注");
		// The name is read when the dialog opens, and row listid is read again on confirm, so the
		// list must not change in between.
		builder.setMessage("你确定取消对《" + itemFollows_List.get(listid).getName()
				+ "》的关注吗？");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				mcattention(0, listid);
				itemFollows_List.remove(listid);
				itemfollowsadapter.notifyDataSetChanged();
				// Removing the last row swaps the list for the noattop image.
				if (itemFollows_List == null || itemFollows_List.size() == 0) {
					search_list.setVisibility(View.GONE);
					search_list_img.setVisibility(View.VISIBLE);
					search_list_img.setImageResource(R.drawable.noattop);
				} else {
					search_list.setVisibility(View.VISIBLE);
					search_list_img.setVisibility(View.GONE);
				}
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.show();
	}

	/**
	 * 用于取消收藏的弹窗
	 */
	private void showdlg2() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("取消收藏");
		// Reads zklists, the type 1 list, so listid must index an article here.
		builder.setMessage("你确定取消对《" + zklists.get(listid).getTitleC() + "》的收藏吗？");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The id is read before remove, because removal shifts the next article into index
				// listid.
				mcDeleteCollectArticle(zklists.get(listid).getId());
				zklists.remove(listid);
				zkadapter.notifyDataSetChanged();
				// Removing the last article swaps the list for the nocol image.
				if (zklists == null || zklists.size() == 0) {
					search_list.setVisibility(View.GONE);
					search_list_img.setVisibility(View.VISIBLE);
					search_list_img.setImageResource(R.drawable.nocol);
				} else {
					search_list.setVisibility(View.VISIBLE);
					search_list_img.setVisibility(View.GONE);
				}
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.show();
	}

}
