/*
 * Shows the current user's article view history in a list and opens an article detail screen when
 * a row is tapped. onCreate sets up the header and list, then calls getlist, which shows the
 * progress dialog and posts a signed request whose JSON reply goes to backlistener. That listener
 * fills the shared rhbs list and attaches a new adapter. The item click handler later reads the
 * same list by position, so the rows and the rhbs entries must stay in the same order.
 */
package com.dalvelia.zlfassist.Activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.dalvelia.zlfassist.Adapters.ReadHistoryListAdapter;
import com.dalvelia.zlfassist.R;
import com.dalvelia.zlfassist.beans.ReadHistoryBean;
import com.dalvelia.zlfassist.beans.ZKTopic;
import com.dalvelia.zlfassist.constant.C;
import com.dalvelia.zlfassist.constant.VolleyManager;
import com.dalvelia.zlfassist.tools.BaseTools;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReadHistoryActivity extends BasicActivity {

	private TextView head2_txt;
	private ImageView head2_left_img;

	private ReadHistoryListAdapter adapter;
	private ListView read_list;
	/**
	 * Backing data for the list. The click handler indexes it by list position, so it must keep
	 * the order the adapter was given.
	 */
	private ArrayList<ReadHistoryBean> rhbs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_read_history);

		head2_txt = this.findViewById(R.id.head2_txt);
		head2_left_img = this.findViewById(R.id.head2_left_img);
		head2_left_img.setImageResource(R.drawable.btn_back_detail_normal);
		head2_left_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ReadHistoryActivity.this.finish();
			}
		});
		head2_txt.setText("浏览历史");

		rhbs = new ArrayList<ReadHistoryBean>();
		read_list = this.findViewById(R.id.read_list);
		read_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				ZKTopic item = new ZKTopic();
				// Only the article id is carried over. The detail screen gets the topic under the
				// "item" key of the bundle stored as the "info" extra.
				item.setId(rhbs.get(position).getArticleId());
				Bundle bundle = new Bundle();
				bundle.putSerializable("item", item);
				Intent i = new Intent(ReadHistoryActivity.this,
						DetailContentActivity2.class);
				i.putExtra("info", bundle);
				startActivity(i);
			}
		});

		getlist();

	}

	Response.Listener<String> backlistener = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
			// The dialog is dismissed before parsing, so it closes even when the status is not 200
			// or the parse throws.
			if (customProgressDialog != null && customProgressDialog.isShowing())
				customProgressDialog.dismiss();
			try {
				JSONObject js = new JSONObject(response);
				String code = js.optString("StatusCode");
				// Any status other than "200" leaves the list empty and shows no message.
				if (!code.equals("200")) {
					return;
				}
				JSONArray ds = js.getJSONArray("Data");

				for (int i = 0; i < ds.length(); i++) {
					JSONObject m2 = ds.getJSONObject(i);
					ReadHistoryBean rhb = new ReadHistoryBean();
					// optString returns an empty string for a missing key, so an entry with absent
					// fields is still added as a row.
					rhb.setArticleId(m2.optString("ArticleId"));
					rhb.setTitle(m2.optString("Title"));
					rhb.setViewTime(m2.optString("ViewTime"));
					rhbs.add(rhb);
				}
				// The adapter is built only after every entry is added. If parsing throws partway,
				// no adapter is set and the list stays blank.
				adapter = new ReadHistoryListAdapter(ReadHistoryActivity.this,
						rhbs);
				read_list.setAdapter(adapter);

			} catch (Exception e) {
			}
		}
	};

	private void getlist() {
		customProgressDialog.show();

		netgparams = new LinkedHashMap<String, String>();
		netgparams.put("userId", C.struserid);
		// timeSpan is whole seconds: 12345678 ms becomes "12345".
		netgparams.put("timeSpan", System.currentTimeMillis() / 1000 + "");
		netgparams.put("versionCheck", "0");

		Map<String, String> stringParamsMap = new LinkedHashMap<String, String>();

		// The same netgparams map is serialized as "param" and, with the endpoint name, used to
		// build "sign". Both must therefore come from the map after all entries are put.
		stringParamsMap.put("param", BaseTools.getparamjsonstr(netgparams));
		stringParamsMap.put("sign",
				BaseTools.getsignstr("getapiviewhistory", netgparams));
		String mbacurl = "https://interface.service.example/api/app/apparticle/getapiviewhistory";
		VolleyManager.requestVolley(stringParamsMap, mbacurl, Request.Method.POST,
				backlistener, C.errorListener,
				C.mQueue);

	}

}
