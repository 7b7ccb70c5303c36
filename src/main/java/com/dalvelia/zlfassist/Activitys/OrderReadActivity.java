/*
 * Shows the user's subscription list and lets them cancel single entries. onCreate sets up the
 * header and calls getlist, whose signed POST reply is handled by backlistener. backlistener turns
 * each Data element into a bean in shbs, attaches an adapter that reports row clicks through the
 * handler mh, and swaps between the list and an empty-state image. A click stores the position in
 * listid and opens a confirmation dialog; confirming calls del, which sends a status change and
 * removes the row locally. shbs is the shared list read by the adapter and changed by both the
 * response callback and del.
 */
package com.dalvelia.zlfassist.Activitys;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.dalvelia.zlfassist.Adapters.OrderReadListAdapter;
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

public class OrderReadActivity extends BasicActivity {
	private OrderReadListAdapter adapter;
	private ListView orderread_list;
	private List<SearchHistoryBean2> shbs;
	
	private TextView head2_txt;
	private ImageView head2_left_img;
	
	private ImageView orderread_list_img;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_read);
		
		shbs = new ArrayList<SearchHistoryBean2>();
		
		head2_txt=findViewById(R.id.head2_txt);
		head2_left_img=findViewById(R.id.head2_left_img);
		head2_left_img.setImageResource(R.drawable.btn_back_detail_normal);
		head2_left_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		head2_txt.setText("订阅");
		
		orderread_list=findViewById(R.id.orderread_list);
		orderread_list_img=findViewById(R.id.orderread_list_img);
		getlist();
	}
	
	private void getlist()
	{
		// The dialog is closed at the top of backlistener, before the status check, so it also
		// closes when the server answers with a non-200 code.
		customProgressDialog.show();
		// LinkedHashMap keeps keys in insertion order, so the JSON param string and the sign built
		// from the same map see userId, timeSpan, versionCheck in that order.
		netgparams=new LinkedHashMap<String, String>();
		netgparams.put("userId", C.struserid);
		// Seconds since the epoch, made by integer division: 12345 ms gives 12.
		netgparams.put("timeSpan", ""+System.currentTimeMillis()/1000);
		netgparams.put("versionCheck","0");
		
		Map<String,String> backst=new HashMap<String, String>();
		backst.put("param",BaseTools.getparamjsonstr(netgparams));
		backst.put("sign",BaseTools.getsignstr("getorderreadlist", netgparams));
		
		VolleyManager.requestVolley(backst, "https://interface.journals.example/api/app/appuserinfo/getorderreadlist", Request.Method.POST, backlistener,C.errorListener,C.mQueue);
	}
	Response.Listener<String> backlistener = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
			if(customProgressDialog!=null&&customProgressDialog.isShowing())
			{
				customProgressDialog.dismiss();
			}
			try {
				JSONObject outjor=new JSONObject(response);
				String statuscode=outjor.optString("StatusCode");
				// A non-200 status returns before any view changes, so the list and the image keep
				// their layout state.
				if(!statuscode.equals("200"))
				{
					return;
				}
				JSONArray joda=outjor.getJSONArray("Data");
				// org.json optString yields an empty string for a missing key, so an element
				// without ID or StrShowExp still becomes a row.
				for(int i=0;i<joda.length();i++)
				{
					JSONObject job=joda.getJSONObject(i);
					SearchHistoryBean2 searchhis=new SearchHistoryBean2();
					searchhis.setLngmysearhistoryGuid(job.optString("ID"));
					searchhis.setStrShowExp(job.optString("StrShowExp"));
					shbs.add(searchhis);
				}

				// Passing mh lets the adapter report a clicked row back to this activity as a
				// Message.
				adapter=new OrderReadListAdapter(OrderReadActivity.this,shbs,mh);
				orderread_list.setAdapter(adapter);
				// An empty Data array hides the list and shows the placeholder image instead.
				if(shbs==null||shbs.size()==0)
				{
					orderread_list.setVisibility(View.GONE);
					orderread_list_img.setVisibility(View.VISIBLE);
				}
				else {
					orderread_list.setVisibility(View.VISIBLE);
					orderread_list_img.setVisibility(View.GONE);
				}
			} catch (Exception e) {
			}
		}
	};
	
	// the adapter sends the clicked position as message.what
	private Handler mh=new Handler() 
	{
		@Override
		public void handleMessage(Message msg) 
		{
			super.handleMessage(msg);
			// The position is kept until the dialog's positive button calls del; cancelling leaves
			// it unused.
			listid=msg.what;
			showdlg();
		};
	};
	int listid=0;
	private void del(int pos)
	{
		netgparams=new LinkedHashMap<String, String>();
		netgparams.put("userId", C.struserid);
		// The id sent is the ID value that getlist stored for that row.
		netgparams.put("id", shbs.get(pos).getLngmysearhistoryGuid());
		netgparams.put("statusType", "2");
		netgparams.put("timeSpan", ""+System.currentTimeMillis()/1000);
		netgparams.put("versionCheck","0");
		
		Map<String,String> backst=new HashMap<String, String>();
		backst.put("param",BaseTools.getparamjsonstr(netgparams));
		backst.put("sign",BaseTools.getsignstr("setorderreadstatus", netgparams));
		
		// The reply goes to C.backdonothing, and the row is removed locally right after the
		// request is queued, whatever the server answers.
		VolleyManager.requestVolley(backst, "https://interface.journals.example/api/app/appuserinfo/setorderreadstatus", Request.Method.POST, C.backdonothing,C.errorListener,C.mQueue);
		
		shbs.remove(shbs.get(pos));
		adapter.notifyDataSetChanged();
		
		// The same visibility switch as after loading, so deleting the last row brings up the
		// placeholder image.
		if(shbs==null||shbs.size()==0)
		{
			orderread_list.setVisibility(View.GONE);
			orderread_list_img.setVisibility(View.VISIBLE);
		}
		else {
			orderread_list.setVisibility(View.VISIBLE);
			orderread_list_img.setVisibility(View.GONE);
		}
	}
	
	private void showdlg() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("取消订阅");
		builder.setMessage("你确定取消该条订阅吗？");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {
				del(listid);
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
