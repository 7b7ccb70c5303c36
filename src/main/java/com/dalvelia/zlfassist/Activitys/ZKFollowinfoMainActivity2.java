/*
 * Shows a header for one followed entity and a paged list of topics below it. The header comes
 * from a serialized ItemFollows when the intent's flag is 1, and from plain string extras
 * describing an area otherwise. getdata shows the inherited progress dialog and fills the
 * inherited netgparams map with the entity type, its id and the paging values. backlistener parses
 * a response string into topics, hides the dialog, replaces the list on page 1 or appends on later
 * pages, and stops paging on a short page. Scrolling to the bottom raises page and calls getdata
 * again.
 */
package com.dalvelia.zlfassist.Activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.dalvelia.zlfassist.Adapters.ZKTopicListAdapter2;
import com.dalvelia.zlfassist.R;
import com.dalvelia.zlfassist.beans.ItemFollows;
import com.dalvelia.zlfassist.beans.ZKTopic;
import com.dalvelia.zlfassist.tools.DropDownListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class ZKFollowinfoMainActivity2 extends BasicActivity {
	private TextView follow_content_txt1;
	private TextView follow_content_txt2;
	private TextView follow_content_txt3;
	private ImageView follow_content_img;
	private ItemFollows perio;
	private TextView head2_txt;
	private String city_name;
	/**
	 * A value of 1 means the intent carries an ItemFollows under bundle "info", key "item". Any
	 * other value selects area mode.
	 */
	private int flag = 0;
	private DropDownListView search_list;
	private ImageView head2_left_img;
	private  ZKTopicListAdapter2 adapter;
	private ArrayList<ZKTopic> lists;
	/**
	 * This is a 1-based page index. Page 1 replaces the list and later pages append to it.
	 */
	private int page = 1;
	private View noResult_rl;
	private String city_id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.follow_content_main2);

		lists = new ArrayList<ZKTopic>();
		flag = getIntent().getIntExtra("flag", 0);
		head2_txt = findViewById(R.id.head2_txt);
		head2_left_img = findViewById(R.id.head2_left_img);
		follow_content_img = findViewById(R.id.follow_content_img);
		follow_content_txt1 = findViewById(R.id.follow_content_txt1);
		follow_content_txt2 = findViewById(R.id.follow_content_txt2);
		follow_content_txt3 = findViewById(R.id.follow_content_txt3);
		noResult_rl = findViewById(R.id.noresult_rl);
		search_list = findViewById(R.id.search_list);

		// load the next page when the list reaches its bottom
		search_list.setOnBottomListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The page is raised before getdata so the parameters carry the next index. For
				// example, after the first load, page goes from 1 to 2.
				page++;
				getdata();
			}
		});
		search_list.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position indexes the adapter's list directly, which is the same lists
				// instance the adapter was built with.
				ZKTopic zt = adapter.getList().get(position);
				Intent intent = new Intent(ZKFollowinfoMainActivity2.this,DetailContentActivity2.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("item",zt);
				intent.putExtra("info",bundle);
				startActivity(intent);
			}
		});
		if (flag == 1) {
			perio = (ItemFollows) getIntent().getBundleExtra("info")
					.getSerializable("item");
			// A type matching no case leaves the header texts at their layout defaults and the
			// image visibility unchanged.
			switch (perio.getType()) {
				case "writer":
					follow_content_img.setVisibility(View.VISIBLE);
					head2_txt.setText("人物");
					follow_content_txt1.setText(perio.getName());
					follow_content_txt2.setText("供职机构:"+perio.getAbout());
					follow_content_txt3.setText("作品数： "+perio.getZkfwcount()+"  被引量: "+perio.getBycount()+"  H指数: "+perio.getHindex());
					break;
				case "organ":
					follow_content_img.setVisibility(View.GONE);
					head2_txt.setText("机构");
					follow_content_txt1.setText(perio.getName());
					follow_content_txt2.setText("作品数： "+perio.getZkfwcount()+"  被引量: "+perio.getBycount()+"  H指数: "+perio.getHindex());
					follow_content_txt3.setText("发文主题:"+perio.getSubject());
					break;
				case "subject":
					follow_content_img.setVisibility(View.GONE);
					head2_txt.setText("主题");
					follow_content_txt1.setText(perio.getName());
					follow_content_txt2.setText("作品数： "+perio.getZkfwcount()+"  被引量: "+perio.getBycount()+"  H指数: "+perio.getHindex());
					follow_content_txt3.setText("相关主题："+perio.getSubject());
					break;
				case "fund":
					follow_content_img.setVisibility(View.GONE);
					head2_txt.setText("基金");
					follow_content_txt1.setText(perio.getName());
					follow_content_txt2.setText("作品数： "+perio.getZkfwcount()+"  被引量: "+perio.getBycount()+"  H指数: "+perio.getHindex());
					follow_content_txt3.setText("相关主题"+perio.getSubject());
					break;
			}

		} else {
			follow_content_img.setVisibility(View.GONE);
			// Every area value is read as a string extra. A missing extra is concatenated into the
			// text as "null".
			city_id = getIntent().getStringExtra("id");
			city_name = getIntent().getStringExtra("name");
			follow_content_txt1.setText(city_name);
			follow_content_txt2.setText("作品数： "+ getIntent().getStringExtra("zkfwcount") + "  被引量: "+ getIntent().getStringExtra("zkbycount") + "  H指数: "+ getIntent().getStringExtra("zkhindex"));
			follow_content_txt3.setText("相关主题: "
					+ getIntent().getStringExtra("subjects"));
			head2_txt.setText("地区");
		}
		// The first load always runs with page 1.
		getdata();
	}

	Response.Listener<String> backlistener = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
			// The dialog shown by getdata is closed before parsing, so a parse failure still hides
			// it.
			if (customProgressDialog != null && customProgressDialog.isShowing()) {
				customProgressDialog.dismiss();
			}
			try {
				ArrayList<ZKTopic> lists_t = ZKTopic.formList(response);
				// Page 1 builds a new adapter. Later pages reuse it, so they need a page-1
				// response to have arrived first.
				if (page == 1) {
					lists.clear();
					lists.addAll(lists_t);
					adapter = new ZKTopicListAdapter2(ZKFollowinfoMainActivity2.this,
							lists,null);
					search_list.setAdapter(adapter);
				}else{
					lists.addAll(lists_t);
					adapter.notifyDataSetChanged();
				}
				// a short page means there is nothing more to load
				if(lists_t.size() <7){
					// The threshold of 7 matches pagesize in getdata. For example, a page of 7
					// rows keeps loading enabled, while 3 rows turns it off.
					search_list.setHasMore(false);
				}
				// This ends the list's loading state, but it is skipped when parsing throws.
				search_list.onBottomComplete();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// This check runs even after a parse failure, so it uses whatever lists already held.
			if (lists.isEmpty()) {
				search_list.setVisibility(View.GONE);
				noResult_rl.setVisibility(View.VISIBLE);
			} else {
				search_list.setVisibility(View.VISIBLE);
				noResult_rl.setVisibility(View.GONE);
			}
		}
	};

	private void getdata() {
		// The dialog shown here is dismissed at the start of backlistener.
		customProgressDialog.show();
		// A fresh map on each call keeps keys from an earlier call from carrying over.
		netgparams = new LinkedHashMap<String, String>();
		if (flag == 1) {
			netgparams.put("object", perio.getType());
			netgparams.put("objectid", perio.getId());
		} else {

			netgparams.put("object", "area");
			netgparams.put("objectid", city_id);
		}
		// The page value reflects any increment made by the bottom listener.
		netgparams.put("pageindex", page + "");
		netgparams.put("pagesize", "7");
	}
}
