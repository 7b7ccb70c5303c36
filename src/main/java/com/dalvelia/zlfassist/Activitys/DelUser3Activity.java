/*
 * Cancels the account after checking a code sent to the bound phone. The get-code button posts a
 * signed sendmessage request and starts a Timer. The timer's one-second ticks pass through Handler
 * h, which counts ntime down on the button and re-enables the button after 120 seconds. The cancel
 * button posts a signed deluser request with the typed code. On StatusCode 200, delbacklistener
 * clears the user fields in C, saves them, refreshes both tickets and closes the screen.
 */
package com.dalvelia.zlfassist.Activitys;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class DelUser3Activity extends AppCompatActivity {
	//标题栏
	private TextView head2_txt;
	private ImageView head2_left_img;
	private EditText deluser3_edt;
	private TextView deluser3_txt;
	private TextView deluser3_txt2;
	
	private Button deluser3_btn1;
	private Button deluser3_btn2;
	
	/**
	 * Seconds left in the resend countdown; h decrements it once per tick and puts it back to 120
	 * when the countdown ends.
	 */
	private int ntime=120;
	private Timer timer;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_del_user3);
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
		deluser3_edt=findViewById(R.id.deluser3_edt);
		deluser3_txt=findViewById(R.id.deluser3_txt);
		deluser3_txt.setText("用户名："+C.strusername);
		deluser3_txt2=findViewById(R.id.deluser3_txt2);
		// Masks the middle four characters, so 13812345678 becomes 138****5678. substring(7) needs
		// at least seven characters, and the phone path reaches this screen only after
		// C.isMobileNO has accepted the number.
		deluser3_txt2.setText("电话号码："+C.struserphone.substring(0, 3)+"****"+C.struserphone.substring(7));
		deluser3_btn1=findViewById(R.id.deluser3_btn1);
		deluser3_btn2=findViewById(R.id.deluser3_btn2);
		//获取验证码
		deluser3_btn1.setOnClickListener(new View.OnClickListener() {
						
			@Override
			public void onClick(View arg0) {
				getcode();
				try{
					// Cancelling any earlier timer keeps a second click from running two
					// countdowns that would each decrement ntime.
					if (timer != null) {
		    		    timer.cancel();
		    		}
					timer = new Timer(true);
					timer.schedule(new TimerTask() {
			            @Override
			            public void run() {
			                // The TimerTask runs on the timer's own thread, so it only posts a
			                // message and leaves the button updates to h on the main thread.
			                Message message = new Message();
			                message.what=1;
			                h.sendMessage(message);
			              
			            }
					},1000,1000);//延时1000ms后执行，1000ms执行一次
				}catch(Exception e){}
			}
		});
		//注销账户
		deluser3_btn2.setOnClickListener(new View.OnClickListener() {
				
			@Override
			public void onClick(View arg0) {
				String code= deluser3_edt.getText().toString().trim();
				// Requires at least five characters after trimming; a shorter or empty entry only
				// shows a prompt and sends nothing.
				if(code.length()>4){
					deluser();//注销账户
				}
				else{
					Toast.makeText(DelUser3Activity.this, "请输入验证码", Toast.LENGTH_LONG).show();
				}
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		//离开界面时停止倒计时
		if (timer != null) {
			// Stopping the timer here ends the ticks once the screen is gone, so h no longer
			// updates the destroyed button.
			timer.cancel();
		}
	}
	/**
	 * Created on the main thread as an activity field, so handleMessage runs there and may change
	 * views. Starting from 120, the first tick shows 119 and disables the button one second after
	 * the click. After the tick that shows 1, the next tick restores the label, enables the
	 * button, resets ntime and cancels the timer.
	 */
	Handler h = new Handler() {
	    @Override
	    public void handleMessage(Message msg) {   
	      super.handleMessage(msg);  
	      if(msg.what==1){
	    	  if(ntime>1){
	    		  ntime--;
	    		  deluser3_btn1.setText("请在("+ntime+")秒后重新获取");
	    		  deluser3_btn1.setEnabled(false);
	    		  deluser3_btn1.setEnabled(false);
	    	  }
	    	  else{
	    		  deluser3_btn1.setText("获取验证码");
	    		  deluser3_btn1.setEnabled(true);
	    		  deluser3_btn1.setEnabled(true);
	    		  ntime=120;
	    		  timer.cancel();
	    	  }
	    	    
	      }
	    }
	};
	//验证码获取返回
	Response.Listener<String> codebacklistener = new Response.Listener<String>() {
	     @Override
	     public void onResponse(String s) {
	    	 try{
		    		JSONObject json= new JSONObject(s);
	    			// The server's Message text is shown whatever the outcome; an unparseable body
	    			// is ignored without any message.
	    			Toast.makeText(DelUser3Activity.this,json.optString("Message"), Toast.LENGTH_LONG).show();
	    		}catch(Exception e){
	    			
	    		}
	     }
    };
    
    //注销返回，注销成功，清空数据
  	Response.Listener<String> delbacklistener = new Response.Listener<String>() {
  	     @Override
  	     public void onResponse(String s) {
  	    	 try{
  		    		JSONObject json= new JSONObject(s);
  		    		// StatusCode is compared as a string, so only the exact text 200 counts as
  		    		// success.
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
  		    			
  		    			C.SaveUserStr(DelUser3Activity.this);
  		    			C.SavePrivateFlag(DelUser3Activity.this);
  		    			C.getTicket();//重新获取ticket
  		    			C.getTicket2();//重新获取ticket
  		    			finish();
  		    		}
  	    			// Runs for failures too, showing the server's reason while the user stays on
  	    			// this screen.
  	    			Toast.makeText(DelUser3Activity.this,json.optString("Message"), Toast.LENGTH_LONG).show();
  	    		}catch(Exception e){}
  	     }
  	};
    //获取验证码
    private void getcode(){
     	// LinkedHashMap keeps the keys in insertion order for both the JSON body and the
     	// signature.
     	Map<String,String> paramap=new LinkedHashMap<String,String>();
     	paramap.put("phone",C.struserphone);
     	paramap.put("timeSpan", System.currentTimeMillis()/1000 +"");
     	paramap.put("versionCheck","0");
 		Map<String, String> param = new HashMap<String, String>();
     	//参数转为json，并生成签名
     	param.put("param", BaseTools.getparamjsonstr(paramap));
     	param.put("sign", BaseTools.getsignstr("sendmessage",paramap));
 		VolleyManager.requestVolley(param, "https://interface.example/api/app/appuserinfo/sendmessage", Request.Method.POST, codebacklistener,C.errorListener, C.mQueue);//volley post请求
     	
     }
    //注销
    private void deluser(){
     	Map<String,String> paramap=new LinkedHashMap<String,String>();
     	paramap.put("userId",C.struserid);
     	paramap.put("userName", C.strusername);
     	paramap.put("phoneNumber",C.struserphone);
     	// Password stays empty because this path proves identity with the phone code instead.
     	paramap.put("password","");
     	paramap.put("code", deluser3_edt.getText().toString().trim());
     	paramap.put("timeSpan", System.currentTimeMillis()/1000 +"");
     	paramap.put("versionCheck","0");
 		Map<String, String> param = new HashMap<String, String>();
     	//参数转为json，并生成签名
     	param.put("param", BaseTools.getparamjsonstr(paramap));
     	param.put("sign", BaseTools.getsignstr("deluser",paramap));
 		VolleyManager.requestVolley(param, "https://interface.example/api/app/appuserinfo/deluser", Request.Method.POST, delbacklistener,C.errorListener, C.mQueue);//volley post请求
     	
     }
     
}
