/*
 * Shows a static about-us screen titled 关于我们, where the header's left image finishes the activity
 * as a back button and the aboutus_btn view opens RulActivity.
 */
package com.dalvelia.zlfassist.Activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvelia.zlfassist.R;

public class AboutusActivity extends Activity {
	private TextView head2_txt;
	private ImageView head2_left_img;
	private View aboutus_btn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_aboutus);
		head2_txt = findViewById(R.id.head2_txt);
		head2_txt.setText("关于我们");
		head2_left_img = findViewById(R.id.head2_left_img);
		head2_left_img.setImageResource(R.drawable.btn_back_detail_normal);
		head2_left_img.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Looked up as a plain View, so any widget type in the layout can act as this button; this
		// activity stays on the back stack under RulActivity.
		aboutus_btn = findViewById(R.id.aboutus_btn);
		aboutus_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(AboutusActivity.this,
						RulActivity.class);
				startActivity(intent);
			}
		});
	}

}
