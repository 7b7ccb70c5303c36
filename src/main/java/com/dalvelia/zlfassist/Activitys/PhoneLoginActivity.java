/*
 * Drives a login screen with two modes: username plus password, and phone plus SMS code. The sflg
 * field, set by the two tab titles, picks which fields the login button reads. The code button
 * posts a send request and starts a Timer whose ticks go through handler h to run a 120-second
 * lockout on the phone field. A quick login first validates the code and sends the quicklogin
 * request only on StatusCode "200". Both login kinds end in useridbacklistener, which uses sflg2
 * to know which kind replied, and on success fills and saves the user fields in C, finishes the
 * screen and starts ticket fetches.
 */
package com.dalvelia.zlfassist.Activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import com.google.android.material.textfield.TextInputEditText;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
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

public class PhoneLoginActivity extends BasicActivity {
    /**
     * ed1 takes the phone number for SMS codes and ed2 the code; ed3 and ed4 take the username and
     * password of the normal login, and the login button reads either ed3/ed4 or ed2 according to
     * sflg.
     */
    private TextInputEditText phonelogin_ed1,phonelogin_ed2,phonelogin_ed3,phonelogin_ed4;
    // 这里是登陆页
    private Button phonelogin_btn1,phonelogin_btn2;
    private View phonelogin_btn3, phonelogin_btn4;
    private View register_btn;
    private TextView logtxt1,logtxt2;// 普通登陆和快捷登陆的切换标题
    private View logtxt1_line,logtxt2_line;
    private View logview1, logview2;// 快捷登陆的View和普通登陆的View
    private View fgpws_btn;// 忘记密码按钮
    private ImageView login_flw1,login_flw2,login_flw3;
    private TextView phonelogin_txt1;
    /**
     * Phone number captured when a code is requested; checkcode and quicklogin send this stored
     * value, not the field's current text.
     */
    private String strphone ="";
    /**
     * A new code request cancels the old timer before making another, and the tick handler or
     * onDestroy cancels it when it is no longer needed.
     */
    private Timer timer;
    /**
     * Seconds left in the resend lockout; the handler counts it down and puts it back to 120 when
     * the lockout ends.
     */
    private int ntime = 120;
    private int sflg = 1; // 登陆方式：1-普通登陆（用户名+密码），2-快捷登陆（验证码）
    /**
     * Set by loginuser or quicklogin just before sending, so the shared useridbacklistener can
     * tell which request answered; only a normal-login reply goes through the password check.
     */
    private int sflg2 = 1; // 最近一次登陆请求：1-普通登陆，2-快捷登陆

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phonelogin);

        phonelogin_ed1 = findViewById(R.id.phonelogin_ed1);
        phonelogin_ed2 = findViewById(R.id.phonelogin_ed2);
        phonelogin_ed3 = findViewById(R.id.phonelogin_ed3);
        phonelogin_ed4 = findViewById(R.id.phonelogin_ed4);
        phonelogin_btn1 = findViewById(R.id.phonelogin_btn1);
        phonelogin_btn2 = findViewById(R.id.phonelogin_btn2);
        register_btn = findViewById(R.id.register_btn);
        phonelogin_btn3 = findViewById(R.id.phonelogin_btn3);
        phonelogin_btn4 = findViewById(R.id.phonelogin_btn4);

        // Both agreement buttons open BcWebpageActivity and pass the page address in the "url"
        // extra.
        phonelogin_btn3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(PhoneLoginActivity.this, BcWebpageActivity.class);
                intent.putExtra("url", "http://journal.example/app/xk.html");
                startActivity(intent);
            }
        });

        phonelogin_btn4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(PhoneLoginActivity.this, BcWebpageActivity.class);
                intent.putExtra("url", "http://journal.example/app/privateAgreement.html");
                startActivity(intent);
            }
        });

        phonelogin_btn1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                strphone = phonelogin_ed1.getText().toString();
                // An invalid number only shows a toast; no request is sent and no countdown
                // starts.
                if (C.isMobileNO(strphone)) {
                    getcode();
                    try {
                        // Cancelling the earlier timer keeps two timers from posting ticks at
                        // once; a cancelled java.util.Timer cannot take new tasks, so a new daemon
                        // Timer is made each time.
                        if (timer != null) {
                            timer.cancel();
                        }
                        timer = new Timer(true);
                        // Ticks start after one second and repeat each second; they run on the
                        // timer thread, so they only post what=1 to handler h, which changes the
                        // views on the main thread.
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                Message msg = new Message();
                                msg.what = 1;
                                h.sendMessage(msg);
                            }
                        }, 1000, 1000);
                    } catch (Exception e) {
                    }
                } else {
                    Toast.makeText(PhoneLoginActivity.this, "你输入的手机号码有误！", Toast.LENGTH_SHORT).show();
                }
            }
        });

        phonelogin_btn2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Normal login needs both username and password to be non-empty; the username is
                // checked first, so with both empty only the username toast shows.
                if (sflg == 1) { // 普通登陆
                    if (!phonelogin_ed3.getText().toString().isEmpty()) {
                        if (!phonelogin_ed4.getText().toString().isEmpty()) {
                            loginuser(phonelogin_ed3.getText().toString(), phonelogin_ed4.getText().toString());
                        } else {
                            Toast.makeText(PhoneLoginActivity.this, "请填写密码", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(PhoneLoginActivity.this, "请填写用户名", Toast.LENGTH_SHORT).show();
                    }
                } else { // 快捷登陆，先校验验证码
                    // The code is trimmed, so surrounding spaces typed with it are not sent.
                    checkcode(phonelogin_ed2.getText().toString().trim());
                }
            }
        });

        // 注册
        register_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(PhoneLoginActivity.this, RegisterActivity.class);
                startActivity(intent);
            }
        });

        logtxt1 = findViewById(R.id.logtxt1);
        // The starting look matches the normal-login tab, title 1 and its underline red and title
        // 2 grey, which agrees with sflg starting at 1.
        logtxt1.setTextColor(getResources().getColor(R.color.main_red));
        logtxt2 = findViewById(R.id.logtxt2);
        logtxt2.setTextColor(getResources().getColor(R.color.main_graylight));
        logtxt1_line = findViewById(R.id.logtxt1_line);
        logtxt2_line = findViewById(R.id.logtxt2_line);
        logtxt1_line.setBackgroundColor(getResources().getColor(R.color.main_red));
        logtxt2_line.setBackgroundColor(getResources().getColor(R.color.main_graylight));
        logview1 = findViewById(R.id.logview1);
        logview2 = findViewById(R.id.logview2);
        // 普通登陆
        logtxt1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Switching tabs changes only sflg, visibility and colours; text already typed in
                // the hidden fields is kept.
                sflg = 1;
                logview1.setVisibility(View.GONE);
                logview2.setVisibility(View.VISIBLE);
                logtxt1.setTextColor(getResources().getColor(R.color.main_red));
                logtxt2.setTextColor(getResources().getColor(R.color.main_graylight));
                logtxt1_line.setBackgroundColor(getResources().getColor(R.color.main_red));
                logtxt2_line.setBackgroundColor(getResources().getColor(R.color.main_graylight));
            }
        });
        // 快捷登陆
        logtxt2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                sflg = 2;
                logview1.setVisibility(View.VISIBLE);
                logview2.setVisibility(View.GONE);
                logtxt1.setTextColor(getResources().getColor(R.color.main_graylight));
                logtxt2.setTextColor(getResources().getColor(R.color.main_red));
                logtxt1_line.setBackgroundColor(getResources().getColor(R.color.main_graylight));
                logtxt2_line.setBackgroundColor(getResources().getColor(R.color.main_red));
            }
        });

        // 忘记密码按钮
        fgpws_btn = findViewById(R.id.fgpws_btn);
        fgpws_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(PhoneLoginActivity.this, NewPasswords1.class);
                startActivity(intent);
            }
        });

        // 动画
        login_flw1 = findViewById(R.id.login_flw1);
        login_flw2 = findViewById(R.id.login_flw2);
        login_flw3 = findViewById(R.id.login_flw3);
        // Three rotate animations are loaded and started once on the three decorative images.
        Animation animation1 = AnimationUtils.loadAnimation(this, R.anim.rotate_anim_fw1);
        login_flw1.startAnimation(animation1);
        Animation animation2 = AnimationUtils.loadAnimation(this, R.anim.rotate_anim_fw2);
        login_flw2.startAnimation(animation2);
        Animation animation3 = AnimationUtils.loadAnimation(this, R.anim.rotate_anim_fw3);
        login_flw3.startAnimation(animation3);

        // 关于登陆免责协议
        phonelogin_txt1 = findViewById(R.id.phonelogin_txt1);
        // Html.fromHtml turns the two anchors into link spans; without the LinkMovementMethod set
        // below, taps on them would not open the links.
        phonelogin_txt1.setText(Html.fromHtml("登录即代表您已同意我们的"+"<a href='http://journal.example/app/xk.html' >《用户服务协议》</a>"
                +"和"+"<a href='http://journal.example/app/privateAgreement.html'>《隐私政策》</a>"));
        // 响应点击
        phonelogin_txt1.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 离开界面时停止倒计时
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Runs on the main thread: what=1 is a countdown tick from the timer, what=2 is the delayed
     * message sent after a successful login.
     */
    Handler h = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 1){
                // Trace: ntime starts at 120, the first tick shows 119 and disables the button and
                // phone field, and each tick decrements until one finds ntime at 1; that 120th
                // tick restores the label, enables both views, resets ntime to 120 and cancels the
                // timer.
                if(ntime > 1){
                    ntime--;
                    phonelogin_btn1.setText("请在(" + ntime + ")秒后重新获取");
                    phonelogin_btn1.setEnabled(false);
                    phonelogin_ed1.setEnabled(false);
                } else {
                    phonelogin_btn1.setText("获取验证码");
                    phonelogin_btn1.setEnabled(true);
                    phonelogin_ed1.setEnabled(true);
                    ntime = 120;
                    timer.cancel();
                }
            }
            if(msg.what == 2){
                // Arrives 5 seconds after a successful login and calls C.updateinviterdata.
                C.updateinviterdata();
            }
        }
    };

    /**
     * Reply to validatecode: StatusCode "200" goes on to quicklogin with the stored strphone, any
     * other status shows the server Message, and a reply that is not JSON is dropped with nothing
     * shown.
     */
    Response.Listener<String> checkcodebacklistener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                JSONObject JSData = new JSONObject(response);
                if(JSData.optString("StatusCode").equals("200")){
                    quicklogin(strphone);
                }else{
                    Toast.makeText(PhoneLoginActivity.this,JSData.optString("Message"), Toast.LENGTH_LONG).show();
                }
            }catch (Exception e){

            }
        }
    };

    /**
     * Reply to sendmessage: the server Message is shown whatever the status; the countdown started
     * on the click, before this reply arrives.
     */
    Response.Listener<String> codebacklistener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                JSONObject JSData = new JSONObject(response);
                Toast.makeText(PhoneLoginActivity.this,JSData.optString("Message"), Toast.LENGTH_LONG).show();
            }catch (Exception e){

            }
        }
    };

    Response.Listener<String> useridbacklistener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            // The progress dialog is dismissed before parsing, so it closes even when the reply is
            // not valid JSON.
            if(customProgressDialog != null) {
                if(customProgressDialog.isShowing()) {
                    customProgressDialog.dismiss();
                }
            }
            try {
                JSONObject JSData = new JSONObject(response);
                // getString throws when Message is missing; the catch below then ends the handler
                // with no toast and no login.
                String msg = JSData.getString("Message");
                if(JSData.optString("StatusCode").equals("200")){
                    // A quick login (sflg2 2) skips the password check; a normal login goes on
                    // only when C.isPWSOK accepts the typed password, otherwise the
                    // password-update screen opens.
                    if (C.isPWSOK(phonelogin_ed4.getText().toString()) || sflg2 != 1) {
                        JSONObject JSData2 = JSData.getJSONObject("Data");
                        C.struserid = JSData2.optString("UserId");
                        C.strusername = JSData2.optString("UserName");
                        C.strusernatureId = JSData2.optString("UserNatureId");
                        // User id, name and nature id go into C's static fields and are persisted
                        // before the activity finishes.
                        C.SaveUserStr(PhoneLoginActivity.this);
                        // finish() only schedules the close, so the ticket calls and the delayed
                        // what=2 message below still run.
                        finish();
                        C.getTicket();
                        C.getTicket2();
                        h.sendEmptyMessageDelayed(2, 5000);
                    } else {
                        showpwsupdate();
                    }
                }else{
                    Toast.makeText(PhoneLoginActivity.this,msg, Toast.LENGTH_SHORT).show();
                }
            }catch (Exception e){

            }
        }
    };

    /**
     * Opens UpdatePwsDlgActivity while this screen stays open; no user data has been saved on this
     * path.
     */
    private void showpwsupdate(){
        Intent intent = new Intent(PhoneLoginActivity.this, UpdatePwsDlgActivity.class);
        startActivity(intent);
    }

    private void getcode(){
        // The ordered map is serialised to JSON under param, and BaseTools signs the same map with
        // the method name; timeSpan is Unix seconds, so 12345678 ms becomes "12345".
        netgparams = new LinkedHashMap<String, String>();
        netgparams.put("phone", strphone);
        netgparams.put("timeSpan", "" + System.currentTimeMillis() / 1000);
        netgparams.put("versionCheck", "0");
        Map<String, String> params = new HashMap<String, String>();
        params.put("param", BaseTools.getparamjsonstr(netgparams));
        params.put("sign", BaseTools.getsignstr("sendmessage", netgparams));
        VolleyManager.requestVolley(params, "https://interface.example/api/app/appuserinfo/sendmessage", Request.Method.POST,
                codebacklistener, C.errorListener, C.mQueue);
    }

    private void quicklogin(String strphone){ // 快捷登陆
        // The dialog shown here is dismissed in useridbacklistener when the reply arrives.
        customProgressDialog.show();
        sflg2 = 2;
        netgparams = new LinkedHashMap<String, String>();
        netgparams.put("userName", strphone);
        netgparams.put("timeSpan", "" + System.currentTimeMillis() / 1000);
        netgparams.put("versionCheck", "0");
        Map<String, String> params = new HashMap<String, String>();
        params.put("param", BaseTools.getparamjsonstr(netgparams));
        params.put("sign", BaseTools.getsignstr("quicklogin", netgparams));
        VolleyManager.requestVolley(params, "https://interface.example/api/app/appuserinfo/quicklogin", Request.Method.POST,
                useridbacklistener, C.errorListener, C.mQueue);
    }

    private void loginuser(String strphone,String strpws){ // 普通登陆
        customProgressDialog.show();
        sflg2 = 1;
        netgparams = new LinkedHashMap<String, String>();
        netgparams.put("userName", strphone);
        netgparams.put("pflg", "1");
        // Only the MD5 digest from BaseTools.md5 is sent, never the typed password itself.
        netgparams.put("userPassword", BaseTools.md5(strpws));
        netgparams.put("key", "user");
        netgparams.put("timeSpan", "" + System.currentTimeMillis() / 1000);
        netgparams.put("versionCheck", "0");
        Map<String, String> params = new HashMap<String, String>();
        params.put("param", BaseTools.getparamjsonstr(netgparams));
        params.put("sign", BaseTools.getsignstr("loginuser", netgparams));
        VolleyManager.requestVolley(params, "https://interface.example/api/app/appuserinfo/loginuser", Request.Method.POST,
                useridbacklistener, C.errorListener, C.mQueue);
    }

    private void checkcode(String strcode){
        // An empty code stops here with a toast; otherwise the stored strphone and the code are
        // sent to validatecode.
        if(!strcode.isEmpty()){
            netgparams = new LinkedHashMap<String, String>();
            netgparams.put("phone", strphone);
            netgparams.put("code", strcode);
            netgparams.put("timeSpan", "" + System.currentTimeMillis() / 1000);
            netgparams.put("versionCheck", "0");
            Map<String, String> params = new HashMap<String, String>();
            params.put("param", BaseTools.getparamjsonstr(netgparams));
            params.put("sign", BaseTools.getsignstr("validatecode", netgparams));
            VolleyManager.requestVolley(params, "https://interface.example/api/app/appuserinfo/validatecode", Request.Method.POST,
                    checkcodebacklistener, C.errorListener, C.mQueue);
        } else {
            Toast.makeText(PhoneLoginActivity.this, "请输入验证码有误！", Toast.LENGTH_SHORT).show();
        }
    }
}
