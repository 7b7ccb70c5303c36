/*
 * Lets a user reset the password of the phone number passed in the "strphone" extra, in three
 * server steps. Tapping the first button starts a 120-second countdown on the button and posts a
 * sendmessage request. Tapping the second button checks the new password fields locally, then
 * posts the typed code to validatecode. A "200" StatusCode from that call triggers mdfpsw, which
 * posts the hashed password to findpassword; a "200" there closes the screen. Every request
 * rebuilds the shared netgparams map and sends it as a "param" JSON string plus a "sign" keyed by
 * the endpoint name.
 */
package com.dalvelia.zlfassist.Activitys;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import com.google.android.material.textfield.TextInputEditText;
import android.view.View;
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

public class NewPasswords2 extends BasicActivity {

    private TextView head2_txt;
    private ImageView head2_left_img;

    private TextView newpasswords2_txt;
    private String strphone;

    private TextInputEditText newpasswords2_ed1;
    private TextInputEditText newpasswords2_ed2;
    private TextInputEditText newpasswords2_ed3;
    private Button newpasswords2_btn1;
    private Button newpasswords2_btn2;
    private Timer timer;
    /**
     * Seconds left on the resend countdown; it is reset to 120 when the countdown ends.
     */
    private int ntime=120;
    /**
     * The no-argument Handler binds to the looper of the thread creating the activity, so the
     * Timer thread's ticks update the button on the UI thread. Trace: ticks 1 to 119 take ntime
     * from 120 down to 1 and show 119 to 1; tick 120 finds ntime == 1, re-enables the button and
     * cancels the timer.
     */
    Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (ntime > 1) {
                        ntime--;
                        newpasswords2_btn1.setText("请在(" + ntime + ")秒后重新获取");
                        newpasswords2_btn1.setEnabled(false);
                    }else {
                        newpasswords2_btn1.setText("获取验证码");
                        newpasswords2_btn1.setEnabled(true);
                        ntime = 120;
                        timer.cancel();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newpasswords2);

        head2_txt = findViewById(R.id.head2_txt);
        head2_left_img = findViewById(R.id.head2_left_img);
        head2_left_img.setImageResource(R.drawable.btn_back_detail_normal);
        head2_left_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        head2_txt.setText("密码找回/密码设置");

        strphone = getIntent().getStringExtra("strphone");
        newpasswords2_txt = findViewById(R.id.newpasswords2_txt);
        newpasswords2_txt.setText("手机号码："+strphone);

        newpasswords2_ed1 = findViewById(R.id.newpasswords2_ed1);
        newpasswords2_ed2 = findViewById(R.id.newpasswords2_ed2);
        newpasswords2_ed3 = findViewById(R.id.newpasswords2_ed3);

        newpasswords2_btn1 = findViewById(R.id.newpasswords2_btn1);
        newpasswords2_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getcode();
            }
        });
        newpasswords2_btn2 = findViewById(R.id.newpasswords2_btn2);
        newpasswords2_btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the error when the new password is empty or differs from the confirmation
                // field; only then is the code sent.
                if((!newpasswords2_ed2.getText().toString().isEmpty()&&newpasswords2_ed2.getText().toString().equals(newpasswords2_ed3.getText().toString()))==false){
                    Toast.makeText(NewPasswords2.this, "密码填写有误，请检查！", Toast.LENGTH_SHORT).show();
                }
                else {
                    // The typed code is trimmed before it is sent, and it is sent only when the
                    // password passes C.isPWSOK; otherwise the rules toast appears.
                    if(C.isPWSOK(newpasswords2_ed2.getText().toString()))
                        checkcode(newpasswords2_ed1.getText().toString().trim());
                    else
                        Toast.makeText(NewPasswords2.this, "新密码需8—16位(包括8、16)，必须包含大小写英文和数字！", Toast.LENGTH_SHORT).show();

                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //离开界面时停止倒计时
        if (timer != null) {
            // Stops the ticks so the handler does not keep updating a button on a destroyed
            // screen.
            timer.cancel();
        }
    }

    //获取验证码
    Response.Listener<String> codebacklistener = new Response.Listener<String>() {
        @Override
        public void onResponse(String str) {
            // Shows whatever "Message" the server returns; a body that is not JSON shows no toast.
            try {
                JSONObject json = new JSONObject(str);
                Toast.makeText(NewPasswords2.this, json.optString("Message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {

            }
        }
    };

    private void getcode() {
        try {
            // Cancels any running countdown so that repeated taps never leave two timers ticking,
            // which would count down twice per second.
            if (timer != null) {
                timer.cancel();
            }
            // A daemon timer whose first tick comes 1000 ms after the tap and then every 1000 ms.
            timer = new Timer(true);
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    Message message = new Message();
                    message.what = 1;
                    countdownHandler.sendMessage(message);
                }
            }, 1000, 1000);
        } catch (Exception e) {

        }
        netgparams = new LinkedHashMap<String, String>();
        netgparams.put("phone", strphone);
        // Unix time in whole seconds, sent as text with every request.
        netgparams.put("timeSpan", System.currentTimeMillis() / 1000 + "");
        netgparams.put("versionCheck", "0");
        Map<String, String> params = new HashMap<String, String>();
        params.put("param", BaseTools.getparamjsonstr(netgparams));
        params.put("sign", BaseTools.getsignstr("sendmessage", netgparams));
        VolleyManager.requestVolley(params, "https://api.example/api/app/appuserinfo/sendmessage", Request.Method.POST, codebacklistener, errorListener, mQueue);
    }
    //检查验证码
    Response.Listener<String> checkcodebacklistener = new Response.Listener<String>() {
        @Override
        public void onResponse(String str) {
            try {
                JSONObject json = new JSONObject(str);
                // Only a "200" StatusCode moves on to the password change, using the first new
                // password field; any other status shows the server's message.
                if(json.optString("StatusCode").equals("200")){
                    mdfpsw(newpasswords2_ed2.getText().toString());
                }
                else
                    Toast.makeText(NewPasswords2.this, json.optString("Message"), Toast.LENGTH_LONG).show();

            } catch (Exception e) {

            }
        }
    };
    private void checkcode(String str) {
        // An empty code shows a toast and sends no request.
        if (!str.isEmpty()) {
            netgparams = new LinkedHashMap<String, String>();
            netgparams.put("phone", strphone);
            netgparams.put("code",str);
            netgparams.put("timeSpan", System.currentTimeMillis() / 1000 + "");
            netgparams.put("versionCheck", "0");
            Map<String, String> params = new HashMap<String, String>();
            params.put("param", BaseTools.getparamjsonstr(netgparams));
            params.put("sign",BaseTools.getsignstr("validatecode", netgparams));
            VolleyManager.requestVolley(params, "https://api.example/api/app/appuserinfo/validatecode", Request.Method.POST, checkcodebacklistener, C.errorListener, C.mQueue);
        }
        else
            Toast.makeText(this, "请输入验证码有误！", Toast.LENGTH_SHORT).show();
    }

    //密码找回
    Response.Listener<String> mdfpswbacklistener = new Response.Listener<String>() {
        @Override
        public void onResponse(String str) {
            try {
                JSONObject json = new JSONObject(str);
                // getString throws when "Message" is missing, which jumps to the catch and skips
                // both the toast and finish().
                Toast.makeText(NewPasswords2.this, json.getString("Message"), Toast.LENGTH_SHORT).show();
                if(json.optString("StatusCode").equals("200")){
                    finish();
                }
            } catch (Exception e) {

            }
        }
    };
    private void mdfpsw(String str) {
        netgparams = new LinkedHashMap<String, String>();
        netgparams.put("userName", strphone);
        netgparams.put("key", "phone");
        netgparams.put("pflg","1");
        netgparams.put("versionCheck", "0");
        // Only the MD5 of the typed password goes into the request, never the plain text.
        String strmd5 = BaseTools.md5(str);
        netgparams.put("password", strmd5);
        netgparams.put("timeSpan", System.currentTimeMillis() / 1000 + "");

        // LinkedHashMap keeps "param" before "sign" when iterated.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("param", BaseTools.getparamjsonstr(netgparams));
        params.put("sign", BaseTools.getsignstr("findpassword", netgparams));
        VolleyManager.requestVolley(params, "https://api.example/api/app/appuserinfo/findpassword", Request.Method.POST, mdfpswbacklistener, errorListener, mQueue);
    }

}
