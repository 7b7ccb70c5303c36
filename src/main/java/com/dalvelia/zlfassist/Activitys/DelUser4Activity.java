/*
 * Cancels the account after the user types the password twice. The button sends the request only
 * when both trimmed entries match and have at least eight characters. deluser posts the signed
 * deluser call with the password passed through BaseTools.md5 and with empty phone and code
 * fields. delbacklistener handles the reply the same way as in DelUser3Activity: on StatusCode 200
 * it clears and saves the user state in C, refreshes both tickets and closes the screen, and it
 * shows the server's Message whenever the reply parses.
 */
package com.dalvelia.zlfassist.Activitys;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.dalvelia.zlfassist.R;
import com.dalvelia.zlfassist.constant.C;
import com.dalvelia.zlfassist.constant.VolleyManager;
import com.dalvelia.zlfassist.tools.BaseTools;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class DelUser4Activity extends AppCompatActivity {
	//标题栏
	private TextView head2_txt;
	private ImageView head2_left_img;
	private TextView deluser4_txt;
	private EditText deluser4_edt1;//输入密码
	private EditText deluser4_edt2;//再次输入密码
	private Button deluser4_btn1;//注销账户
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_del_user4);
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
		deluser4_txt=findViewById(R.id.deluser4_txt);
		deluser4_txt.setText("用户名："+C.strusername);
		
		deluser4_edt1=findViewById(R.id.deluser4_edt1);
		deluser4_edt2=findViewById(R.id.deluser4_edt2);
		deluser4_btn1=findViewById(R.id.deluser4_btn1);
		//注销账户
		deluser4_btn1.setOnClickListener(new View.OnClickListener() {
							
			@Override
			public void onClick(View arg0) {
				String pwd1= deluser4_edt1.getText().toString().trim();
				String pwd2= deluser4_edt2.getText().toString().trim();
				// length()>7 means eight or more characters, so abcdefgh typed in both fields
				// passes, while abcdefg or two different entries only show a toast.
				if(pwd1.length()>7&&pwd1.equals(pwd2)){
					deluser();
				}
				else{
					Toast.makeText(DelUser4Activity.this, "请输入有效密码", Toast.LENGTH_LONG).show();
				}
			}
		});
	}
	
	//注销返回，注销成功，清空数据
  	Response.Listener<String> delbacklistener = new Response.Listener<String>() {
  	     @Override
  	     public void onResponse(String s) {
  	    	 try{
  		    		JSONObject json= new JSONObject(s);
  		    		// Only the exact string 200 counts as success; any other code keeps the user
  		    		// signed in and on this screen.
  		    		if(json.optString("StatusCode").equals("200")){
  		    			C.struserid="0";
  		    			C.strusername="";
  		    			C.struserunit="";
  		    			C.strnickname="";
  		    			C.struserphone="";
  		    			C.struseremail="";
  		    			C.privateflag="0";
  		    			C.usercer=-1;
  		    			C.IsCanDisCount=0;
  		    			
  		    			C.SaveUserStr(DelUser4Activity.this);
  		    			C.SavePrivateFlag(DelUser4Activity.this);
  		    			C.getTicket();//重新获取ticket
  		    			C.getTicket2();//重新获取ticket
  		    			finish();
  		    		}
  	    			// Shown for failures too, so the user sees why the request was refused.
  	    			Toast.makeText(DelUser4Activity.this,json.optString("Message"), Toast.LENGTH_LONG).show();
  	    		}catch(Exception e){}
  	     }
  	};
  	private void deluser(){
     	Map<String,String> paramap=new LinkedHashMap<String,String>();
     	paramap.put("userId",C.struserid);
     	paramap.put("userName", C.strusername);
     	// Phone and code stay empty because this path proves identity with the password alone.
     	paramap.put("phoneNumber","");
     	// The first field is read again instead of reusing pwd1; since deluser runs straight after
     	// the match check, both fields still hold the same trimmed text.
     	paramap.put("password", BaseTools.md5(deluser4_edt1.getText().toString().trim()));
     	paramap.put("code", "");
     	paramap.put("timeSpan", System.currentTimeMillis()/1000 +"");
     	paramap.put("versionCheck","0");
 		Map<String, String> param = new HashMap<String, String>();
     	//参数转为json，并生成签名
     	param.put("param", BaseTools.getparamjsonstr(paramap));
     	param.put("sign", BaseTools.getsignstr("deluser",paramap));
 		VolleyManager.requestVolley(param, "https://interface.example/api/app/appuserinfo/deluser", Request.Method.POST, delbacklistener,C.errorListener, C.mQueue);//volley post请求
     	
     }

}
