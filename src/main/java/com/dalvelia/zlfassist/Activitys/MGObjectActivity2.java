/*
 * Shows the global list C.g_mgbeans split into two grids. Beans whose isClicked() is true go to
 * topic_gv11 and the rest go to topic_gv12. Both adapters get the handler mh, and a message with
 * what 1 redoes the split and refreshes both grids, so a bean changes grid when its clicked state
 * changes. On destroy, the current selection is saved through C.SaveMenuStr.
 */
package com.dalvelia.zlfassist.Activitys;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvelia.zlfassist.Adapters.MGObjectGridViewAdapter11;
import com.dalvelia.zlfassist.Adapters.MGObjectGridViewAdapter12;
import com.dalvelia.zlfassist.R;
import com.dalvelia.zlfassist.beans.MGObjectBean;
import com.dalvelia.zlfassist.constant.C;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多关注窗口 
 *
 */
public class MGObjectActivity2 extends BasicActivity{
	
	// 头部::
	private TextView head2_txt;
	private ImageView head2_left_img;
	private GridView topic_gv11,topic_gv12;
	private MGObjectGridViewAdapter11 mgga11;
	private MGObjectGridViewAdapter12 mgga12;
	List<MGObjectBean> list11;
	List<MGObjectBean> list12;
	private String objkey;
	/**
	 * Only what 1 is handled. The split must run before notifyDataSetChanged so that both grids
	 * redraw from the refilled lists.
	 */
	private Handler mh = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				setdata();
				mgga11.notifyDataSetChanged();
				mgga12.notifyDataSetChanged();
			}
		};
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mgobject2);
		list11 = new ArrayList<MGObjectBean>();
		list12 = new ArrayList<MGObjectBean>();
		objkey = this.getIntent().getStringExtra("objkey");
		head2_txt = findViewById(R.id.head2_txt);
		head2_txt.setText("关注选择");
		head2_left_img = this.findViewById(R.id.head2_left_img);
		head2_left_img.setImageResource(R.drawable.btn_back_detail_normal);
		head2_left_img.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				MGObjectActivity2.this.finish();
			}
		});
		topic_gv11 = findViewById(R.id.topic_gv11);
		topic_gv12 = findViewById(R.id.topic_gv12);

		// Filled before the adapters are built, so both grids show the current split when they
		// first draw.
		setdata();
		mgga11 = new MGObjectGridViewAdapter11(this, list11, mh);
		mgga12 = new MGObjectGridViewAdapter12(this, list12, mh);
		topic_gv11.setAdapter(mgga11);
		topic_gv12.setAdapter(mgga12);
	}
	// 按是否已选中把全局栏目分到两个列表
	private void setdata(){
		// Cleared and refilled in place, not replaced, because the adapters were built around
		// these same list objects. Source order is kept: beans A (clicked), B, C (clicked) give
		// list11 [A, C] and list12 [B].
		list11.clear();
		list12.clear();
		for(int i = 0;i<C.g_mgbeans.size();i++){
			if(C.g_mgbeans.get(i).isClicked()){
				list11.add(C.g_mgbeans.get(i));
			}else{
				list12.add(C.g_mgbeans.get(i));
			}
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		C.SaveMenuStr(this);
	}
}
