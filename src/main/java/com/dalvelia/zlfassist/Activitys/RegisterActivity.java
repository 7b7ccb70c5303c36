/*
 * Registers a new account with a phone number and password once a one-time code requested for that
 * phone has been validated. On start it opens Dlg3Activity for request 103 and closes itself if
 * that returns result code 0. The code button calls getcode and starts a Timer whose ticks pass
 * through the handler h to run a 120-second countdown on the main thread. The submit button runs
 * regcheck, which checks the phone and passwords and then calls checkcode. Only a 200 reply to
 * that request leads to sendreg, and sendreg's success stores the new user id and closes the
 * screen.
 */
package com.dalvelia.zlfassist.Activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import com.google.android.material.textfield.TextInputEditText;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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

public class RegisterActivity extends BasicActivity {
	private ImageView register_bk;
	private TextInputEditText register_ed1;
	private TextInputEditText register_ed2;
	private TextInputEditText register_ed3;
	private TextInputEditText register_ed4;
	private Button register_ok;
	private Button register_btn1;
	
	/**
	 * Owned by the countdown. It is replaced on each code request and cancelled when the count
	 * ends or the activity is destroyed.
	 */
	private Timer timer;
	/**
	 * Set from the phone field by the code button and by regcheck. regcheck sets it to null when
	 * the number is rejected.
	 */
	private String strphone="";
	private String str_pwd;
	/**
	 * Seconds left in the countdown. It is reset to 120 when the countdown ends.
	 */
	private int ntime=120;
	/**
	 * Timer ticks run on a background thread, so they post what=1 messages here and the button and
	 * phone field are changed on the main thread.
	 */
	Handler h = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
 
			if (msg.what == 1) {
	 
				// Starting at 120, the first tick shows 119. The tick that finds ntime at 1
				// restores the button, resets the count and stops the timer, so the wait lasts 120
				// one-second ticks.
				if(ntime>1){
					ntime --;
					register_btn1.setText("请在("+ntime+")秒后重新获取");
					// The phone field stays locked while the countdown runs.
					register_btn1.setEnabled(false);
					register_ed1.setEnabled(false);
					
				}
				else{
					register_btn1.setText("获取验证码");
					register_btn1.setEnabled(true);
					register_ed1.setEnabled(true);
					ntime=120;
					timer.cancel();
				}
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_register);
		
		register_bk = this.findViewById(R.id.register_bk);
		register_bk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				RegisterActivity.this.finish();
			}
		});
		register_ed1 = this.findViewById(R.id.register_ed1);
		register_ed2 = this.findViewById(R.id.register_ed2);
		register_ed3 = this.findViewById(R.id.register_ed3);
		register_ed4 = this.findViewById(R.id.register_ed4);
		
		register_ok = this.findViewById(R.id.register_ok);
		register_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				regcheck();
			}
		});
		register_btn1 = this.findViewById(R.id.register_btn1);
		register_btn1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (C.isMobileNO(register_ed1.getText().toString())) {
					strphone=register_ed1.getText().toString();
					// The request goes out before the countdown starts. Any earlier timer is
					// cancelled first, so only one timer drives ntime.
					getcode();
					//开始倒计时
					if(timer!=null)
						timer.cancel();
					timer = new Timer(true);
					TimerTask task = new TimerTask(){
						@Override
						public void run(){
							Message message = new Message();
							message.what = 1;
							h.sendMessage(message);
						}
					};
					// The first tick comes after one second and then every second. new Timer(true)
					// runs its thread as a daemon.
					timer.schedule(task, 1000, 1000);
				} else {
					Toast.makeText(RegisterActivity.this, "你输入的手机号码有误！", Toast.LENGTH_SHORT)
					.show();
				}

			}
		});

		// The dialog screen opens as soon as the form loads. onActivityResult closes registration
		// when it returns result code 0.
		Intent i1 = new Intent(RegisterActivity.this, Dlg3Activity.class);
		i1.putExtra("showflg", 1);
		startActivityForResult(i1, 103);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		//离开界面时停止倒计时
		if(timer!=null)
			timer.cancel();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		if(requestCode==103){
			// 0 is Activity.RESULT_CANCELED, so backing out of the dialog also ends registration.
			if(resultCode==0)
				RegisterActivity.this.finish();
		}
	}
	
	private void regcheck() {
		if (C.isMobileNO(register_ed1.getText().toString())) {
			strphone=register_ed1.getText().toString();
		} else {
			strphone=null;
			Toast.makeText(RegisterActivity.this, "你输入的手机号码有误！", Toast.LENGTH_SHORT).show();
			return;
		}
		
		// Both password fields must be non-empty and equal before the pair is checked with
		// C.isPWSOK.
		if(register_ed2.getText().toString().isEmpty() || register_ed3.getText().toString().isEmpty()
				|| !register_ed2.getText().toString().equals(register_ed3.getText().toString())){
			str_pwd=null;
			Toast.makeText(RegisterActivity.this, "密码不一致！", Toast.LENGTH_SHORT)
				.show();
				return;
		}
		str_pwd=register_ed2.getText().toString();
		if(!C.isPWSOK(str_pwd)){
			Toast.makeText(RegisterActivity.this, "密码需8—16位(包括8、16)，必须包含大小写英文和数字！"
					, Toast.LENGTH_SHORT).show();
			return;
		}
		//检测验证码是否正确
		if(str_pwd==null || strphone==null) return;
		// The code is trimmed, so surrounding spaces do not make checkcode reject it as empty.
		String st = register_ed4.getText().toString().trim();
		checkcode(st);
	}
	

	private void sendreg() {
		netgparams = new LinkedHashMap<String, String>();
		netgparams.put("phone", strphone);
		// Only the MD5 hash of the password goes out, both inside the param JSON and as input to
		// the signature.
		String str2 = BaseTools.md5(this.str_pwd);
		netgparams.put("password", str2);
		netgparams.put("pflg", "1");
		netgparams.put("timeSpan", System.currentTimeMillis() / 1000 + "");
		netgparams.put("versionCheck", "0");

		// The outer map is a HashMap, but the field order that reaches getparamjsonstr and
		// getsignstr is the insertion order kept by netgparams.
		Map<String, String> stringParamsMap = new HashMap<String, String>();

		stringParamsMap.put("param", BaseTools.getparamjsonstr(netgparams));
		stringParamsMap.put("sign",
				BaseTools.getsignstr("registuser", netgparams));
		String mbacurl = "https://interface.service.example/api/app/appuserinfo/registuser";
		VolleyManager.requestVolley(stringParamsMap,mbacurl, Request.Method.POST, regbacklistener, errorListener,
				mQueue);

	}

	Response.Listener<String> regbacklistener = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
			try {
				JSONObject js = new JSONObject(response);
				// getString throws when Message is missing. The catch then skips the whole
				// handler, including the success steps.
				String defaultstr = js.getString("Message");
				String code = js.optString("StatusCode");
				if (code.equals("200")) {
					JSONObject data = js.getJSONObject("Data");
					// The user id is stored and saved before the two ticket calls, and the screen
					// then closes. The server's Message is toasted on success and failure alike.
					C.struserid = data.getString("UserId");
					C.SaveUserStr(RegisterActivity.this);
					C.getTicket();
					C.getTicket2();
					RegisterActivity.this.finish();
				}
				Toast.makeText(RegisterActivity.this, defaultstr, Toast.LENGTH_SHORT)
				.show();
			} catch (Exception e) {
			}
		}
	};

	private void getcode() {

		// netgparams is rebuilt for each request, so getcode, checkcode and sendreg each sign only
		// their own fields.
		netgparams = new LinkedHashMap<String, String>();
		netgparams.put("phone", strphone);
		netgparams.put("timeSpan", System.currentTimeMillis() / 1000 + "");
		netgparams.put("versionCheck", "0");

		Map<String, String> stringParamsMap = new HashMap<String, String>();

		stringParamsMap.put("param", BaseTools.getparamjsonstr(netgparams));
		stringParamsMap.put("sign",
				BaseTools.getsignstr("sendmessage", netgparams));
		String mbacurl = "https://interface.service.example/api/app/appuserinfo/sendmessage";
		VolleyManager.requestVolley(stringParamsMap, mbacurl, Request.Method.POST,
				codebacklistener, errorListener, mQueue);
	}

	Response.Listener<String> codebacklistener = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
			try {
				JSONObject js = new JSONObject(response);
				// The reply's Message is shown whatever its status. The countdown started by the
				// button runs whatever this reply says.
				String defaultstr = js.optString("Message");
				Toast.makeText(RegisterActivity.this, defaultstr, Toast.LENGTH_LONG)
				.show();

			} catch (Exception e) {
			}
		}
	};
	
	
	/**
	 * 检测验证码是否正确
	 */

	private void checkcode(String scode) {
		// An empty code stops here and sends no request.
		if(scode.isEmpty()){
			Toast.makeText(RegisterActivity.this, "请输入验证码有误！", Toast.LENGTH_SHORT)
			.show();
			return;
		}
			
			netgparams = new LinkedHashMap<String, String>();
			netgparams.put("phone", strphone);
			netgparams.put("code", scode);
			netgparams.put("timeSpan", System.currentTimeMillis() / 1000 + "");
			netgparams.put("versionCheck", "0");

			Map<String, String> stringParamsMap = new HashMap<String, String>();

			stringParamsMap.put("param", BaseTools.getparamjsonstr(netgparams));
			stringParamsMap.put("sign",
					BaseTools.getsignstr("validatecode", netgparams));
			String mbacurl = "https://interface.service.example/api/app/appuserinfo/validatecode";
			VolleyManager.requestVolley(stringParamsMap, mbacurl, Request.Method.POST,
			        checkcodebacklistener, C.errorListener,
					C.mQueue);
	
	}

	Response.Listener<String> checkcodebacklistener = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
			try {
				JSONObject js = new JSONObject(response);
				String code = js.optString("StatusCode");
				// Registration is sent only after this 200. sendreg uses the strphone and str_pwd
				// that regcheck stored, not the current field contents.
				if (code.equals("200")) {
					//提交注册
					sendreg();
				}
				else{
					Toast.makeText(RegisterActivity.this, js.optString("Message"), Toast.LENGTH_LONG)
					.show();
				}
			} catch (Exception e) {
			}
		}
	};
}
