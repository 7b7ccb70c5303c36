/*
 * Shows the first step of account cancellation: a fixed list of consequences rendered from HTML, a
 * back button that just closes the screen, and a next button that opens DelUser2Activity.
 * Finishing itself on next keeps this warning screen out of the back stack, so leaving step two
 * returns to whatever opened this one.
 */
package com.dalvelia.zlfassist.Activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvelia.zlfassist.R;

public class DelUser1Activity extends Activity {
	//标题栏
	private TextView head2_txt;
	private ImageView head2_left_img;
	
	private View dlguser1_btn1;//下一步
	private TextView deluser1_txt;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_del_user1);
		//头部
		head2_txt=findViewById(R.id.head2_txt);
		head2_txt.setText("注销账户");
		//返回按钮
		head2_left_img=findViewById(R.id.head2_left_img);
		head2_left_img.setImageResource(R.drawable.btn_back_detail_normal);
		head2_left_img.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		//下一步
		dlguser1_btn1=findViewById(R.id.dlguser1_btn1);
		dlguser1_btn1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent =new Intent(DelUser1Activity.this,DelUser2Activity.class);
    			startActivity(intent);
    			DelUser1Activity.this.finish();
			}
		});
		deluser1_txt=findViewById(R.id.deluser1_txt);
		// Html.fromHtml turns each <p> into its own paragraph and each <b> into bold text, while
		// the leading spaces and \n in the string are treated as HTML whitespace and ignored.
		deluser1_txt.setText(Html.fromHtml("            <p><b>1.文献浏览及下载记录将无法查询</b></p>\n" + 
				"            <p><b>2.账号将会无法登录</b></p>\n" + 
				"            <p><b>3.放弃期刊更新提示服务及检索式订阅服务</b></p>\n" + 
				"            <p><b>4.放弃优惠券和折扣权益</b></p>\n" + 
				"            <p><b>5.放弃余额金额和会员权益</b></p>\n" + 
				"            <p><b>6.账号信息将连同中文期刊服务平台（journals.example）一并注销</b></p>\n" + 
				"            <p>　</p>\n" + 
				"            <p>·请确保所有订单已完结并且无纠纷</p>"));
	}

}
