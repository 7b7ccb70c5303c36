/*
 * Lets the user choose how to prove identity before cancelling the account, and shows the current
 * user name from the shared C state. The phone path opens DelUser3Activity only when C.isMobileNO
 * accepts C.struserphone; otherwise it stays here and suggests the password path. The password
 * path always opens DelUser4Activity. Each successful choice finishes this screen, so pressing
 * back in the next step does not return to it.
 */
package com.dalvelia.zlfassist.Activitys;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvelia.zlfassist.R;
import com.dalvelia.zlfassist.constant.C;

public class DelUser2Activity extends AppCompatActivity {
	//标题栏
	private TextView head2_txt;
	private ImageView head2_left_img;
	
	private TextView deluser2_txt1;//用户名
	private View deluser2_btn1;//手机号验证
	private View deluser2_btn2;//密码验证
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_del_user2);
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
		deluser2_btn1=findViewById(R.id.deluser2_btn1);
		deluser2_btn2=findViewById(R.id.deluser2_btn2);
		//手机号验证
		deluser2_btn1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// This check is what lets DelUser3Activity later cut the stored phone number into
				// a prefix and a suffix when it masks it.
				if(C.isMobileNO(C.struserphone)){
					Intent intent =new Intent(DelUser2Activity.this,DelUser3Activity.class);
	    			startActivity(intent);
	    			DelUser2Activity.this.finish();
				}
				else{
					Toast.makeText(DelUser2Activity.this, "你没有绑定手机，请选择密码方式！！", Toast.LENGTH_LONG).show();
				}
			}
		});
		//密码验证
		deluser2_btn2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent =new Intent(DelUser2Activity.this,DelUser4Activity.class);
    			startActivity(intent);
    			DelUser2Activity.this.finish();
			}
		});
		
		deluser2_txt1=findViewById(R.id.deluser2_txt1);
		deluser2_txt1.setText("用户名："+C.strusername);
	}

}
