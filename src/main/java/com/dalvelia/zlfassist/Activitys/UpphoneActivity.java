/*
 * Changes or verifies the account phone number through three server calls: sending a code to the
 * typed number, validating the code the user enters, then saving the number for C.struserid. The
 * get-code button locks the number field, calls getcode and starts a Timer. The Timer's ticks
 * reach handler, which runs a 120-second countdown on that button. The confirm button calls
 * checkcode, whose listener calls upphone only on a "200" StatusCode, and upphone's listener
 * closes the screen on success. strphone, set by the get-code click, carries the number into the
 * validate step.
 */
package com.dalvelia.zlfassist.Activitys;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

public class UpphoneActivity extends BasicActivity {

    private ImageView head2_left_img;
    private TextView head2_txt, upphone_txt1;
    private Button upphone_btn1, upphone_btn2;
    private EditText upphone_ed1, upphone_ed2;
    private View upphone_view1;
    private Timer timer;
    /**
     * Seconds left in the resend countdown, reset to 120 when it runs out.
     */
    private int ntime = 120;
    /**
     * The number captured when a code is requested; checkcode sends this value, not the current
     * field text, and it stays "" until a code has been requested.
     */
    private String strphone = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upphone);

        head2_txt = findViewById(R.id.head2_txt);
        head2_txt.setText("修改手机号");

        head2_left_img = findViewById(R.id.head2_left_img);
        head2_left_img.setImageResource(R.drawable.btn_back_detail_normal);
        head2_left_img.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        upphone_txt1 = findViewById(R.id.upphone_txt1);
        upphone_txt1.setText(C.struserphone);
        upphone_ed1 = findViewById(R.id.upphone_ed1);
        upphone_ed2 = findViewById(R.id.upphone_ed2);
        upphone_view1 = findViewById(R.id.upphone_view1);
        if (!C.isMobileNO(C.struserphone)) {//有手机验证时，就只显示“手机修改”；没有手机验证时，直接显示“认证手机号”
            upphone_view1.setVisibility(View.INVISIBLE);
            head2_txt.setText("认证手机号");
        }

        upphone_btn1 = findViewById(R.id.upphone_btn1);
        upphone_btn2 = findViewById(R.id.upphone_btn2);
        upphone_btn2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                strphone = upphone_ed1.getText().toString();
                if (C.isMobileNO(strphone)) {
                    // Locking the field keeps the number that received the code unchanged for
                    // checkcode and upphone, which read strphone and the field respectively.
                    upphone_ed1.setEnabled(false);
                    getcode();
                    try {
                        // Cancelling any previous timer before creating a new one stops two timers
                        // from ticking the same countdown. Timer(true) runs its thread as a
                        // daemon, so it does not keep the process alive.
                        if (timer != null) {
                            timer.cancel();
                        }
                        timer = new Timer(true);
                        // The first tick comes after one second, then one tick per second.
                        timer.schedule(new TimerTask() {

                            @Override
                            public void run() {
                                // The tick runs on the Timer thread, so it only posts what=1.
                                // handler was created with the activity on the main thread, so the
                                // button updates run there.
                                Message message = new Message();
                                message.what = 1;
                                handler.sendMessage(message);
                            }
                        }, 1000, 1000);
                    } catch (Exception e) {
                    }
                } else {
                    Toast.makeText(UpphoneActivity.this, "你输入的手机号码有误！", Toast.LENGTH_SHORT).show();
                }
            }
        });

        upphone_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkcode(upphone_ed2.getText().toString().trim());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //离开界面时停止倒计时
        if (timer != null) {
            timer.cancel();
        }
    }

    private void checkcode(String code) {
        // An empty code gets a toast and sends nothing. A non-empty code is sent with strphone.
        if (!code.isEmpty()){
            netgparams = new LinkedHashMap<String, String>();
            netgparams.put("phone", strphone);
            netgparams.put("code", code);
            netgparams.put("timeSpan", "" + System.currentTimeMillis() / 1000);
            netgparams.put("versionCheck", "0");
            // This outer map is a HashMap, so "param" and "sign" have no fixed iteration order.
            // The signed payload in netgparams stays a LinkedHashMap.
            Map<String, String> params = new HashMap<String, String>();
            params.put("param", BaseTools.getparamjsonstr(netgparams));
            params.put("sign", BaseTools.getsignstr("validatecode", netgparams));
            VolleyManager.requestVolley(params,
                    "https://interface.publisher.example/api/app/appuserinfo/validatecode",
                    Request.Method.POST, checkcodebacklistener, C.errorListener,
                    C.mQueue);
        }else{
            Toast.makeText(UpphoneActivity.this,"请输入验证码有误！", Toast.LENGTH_SHORT).show();
        }
    }

    private void getcode() {
        netgparams = new LinkedHashMap<String, String>();
        netgparams.put("phone", strphone);
        netgparams.put("timeSpan", "" + System.currentTimeMillis() / 1000);
        netgparams.put("versionCheck", "0");
        Map<String, String> params = new HashMap<String, String>();
        params.put("param", BaseTools.getparamjsonstr(netgparams));
        params.put("sign", BaseTools.getsignstr("sendmessage", netgparams));
        VolleyManager.requestVolley(params,
                "https://interface.publisher.example/api/app/appuserinfo/sendmessage",
                Request.Method.POST, codebacklistener, C.errorListener,
                C.mQueue);
    }

    Handler handler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Countdown trace: the first tick turns 120 into 119 and shows it, and the tick
                // that sees 2 shows 1. The next tick sees 1, re-enables the button, restores 120
                // and cancels the timer, so the button stays locked for about 120 seconds.
                if (ntime > 1) {
                    ntime--;
                    upphone_btn2.setText("请在(" + ntime + ")秒后重新获取");
                    upphone_btn2.setEnabled(false);
                } else {
                    upphone_btn2.setText("获取验证码");
                    upphone_btn2.setEnabled(true);
                    // Restoring 120 lets the next code request start a full countdown.
                    ntime = 120;
                    timer.cancel();
                }
            }
            if (msg.what == 2) {
                C.updateinviterdata();
            }
        }
    };

    Response.Listener<String> checkcodebacklistener = new Response.Listener<String>() {

        @Override
        public void onResponse(String s) {
            try {
                JSONObject obj = new JSONObject(s);
                String strStatusCode = obj.optString("StatusCode");
                // Only a "200" continues to upphone. Any other status shows the server's Message
                // as a long toast and leaves the screen open, so the user can enter the code
                // again.
                if (strStatusCode.equals("200")) {
                    upphone();
                } else {
                    Toast.makeText(UpphoneActivity.this, obj.optString("Message"), Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
            }
        }
    };

    Response.Listener<String> codebacklistener = new Response.Listener<String>() {

        @Override
        public void onResponse(String s) {
            try {
                JSONObject obj = new JSONObject(s);
                // The send-code reply is only shown as a toast. The countdown started in the click
                // handler runs whatever status comes back.
                Toast.makeText(UpphoneActivity.this, obj.optString("Message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {

            }
        }
    };

    private void upphone() {
        netgparams = new LinkedHashMap<String, String>();
        netgparams.put("userId",C.struserid);
        // The saved number is read from the locked field and trimmed, while the validate step sent
        // strphone as captured at the get-code click.
        netgparams.put("phone",upphone_ed1.getText().toString().trim());
        netgparams.put("timeSpan", "" + System.currentTimeMillis() / 1000);
        netgparams.put("versionCheck", "0");
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("param", BaseTools.getparamjsonstr(netgparams));
        params.put("sign", BaseTools.getsignstr("phoneverficationaction",netgparams));
        VolleyManager.requestVolley(params,
                "https://interface.publisher.example/api/app/appusercenter/phoneverficationaction",
                Request.Method.POST, backlistener, C.errorListener,
                C.mQueue);
    }

    Response.Listener<String> backlistener = new Response.Listener<String>() {

        @Override
        public void onResponse(String s) {
            try {
                JSONObject obj = new JSONObject(s);
                String strStatusCode = obj.optString("StatusCode");
                if (strStatusCode.equals("200")) {
                    // finish() does not end this method, so the Message toast still shows after a
                    // success. A missing Message throws in getString, and the catch drops the
                    // toast.
                    finish();
                }
                Toast.makeText(UpphoneActivity.this, obj.getString("Message"), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {

            }
        }
    };

}
