/*
 * Message hub screen. The back arrow closes it, and each of four entry views opens
 * MSGListPageActivity with an int extra "id" from 0 to 3. That page uses the value to choose which
 * tab it opens on.
 */
package com.dalvelia.zlfassist.Activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.dalvelia.zlfassist.R;

import org.json.JSONObject;

// 消息
public class MSGActivity extends BasicActivity {
	// 头部::
	private TextView head2_txt;
	private ImageView head2_left_img;
	private View msg_btn1,msg_btn2,msg_btn3,msg_btn4;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_msg);
		head2_txt = findViewById(R.id.head2_txt);
		head2_txt.setText("消息");
		head2_left_img = this.findViewById(R.id.head2_left_img);
		head2_left_img.setImageResource(R.drawable.btn_back_detail_normal);
		// Back only finishes this activity and returns to the screen that started it.
		head2_left_img.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				MSGActivity.this.finish();
			}
		});
		msg_btn1 = findViewById(R.id.msg_btn1);
		msg_btn2 = findViewById(R.id.msg_btn2);
		msg_btn3 = findViewById(R.id.msg_btn3);
		msg_btn4 = findViewById(R.id.msg_btn4);
		// The ids follow the tab order in MSGListPageActivity: 0 promotions, 1 order notices, 2
		// update notices, 3 system messages. Changing a value here, or the tab order there, sends
		// the button to a different tab.
		msg_btn1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(MSGActivity.this,MSGListPageActivity.class);
				i.putExtra("id", 0);
				startActivity(i);
			}
		});
		msg_btn2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(MSGActivity.this,MSGListPageActivity.class);
				i.putExtra("id", 1);
				startActivity(i);
			}
		});
		msg_btn3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(MSGActivity.this,MSGListPageActivity.class);
				i.putExtra("id", 2);
				startActivity(i);
			}
		});
		msg_btn4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(MSGActivity.this,MSGListPageActivity.class);
				i.putExtra("id", 3);
				startActivity(i);
			}
		});
		getlist();
	}
	private void getlist(){
		
	}

	Response.Listener<String> checkbacklistener = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
			try {
				JSONObject obj = new JSONObject(response);
			} catch (Exception e) {

			}
		}
	};
}
