/*
 * Entry screen for password recovery. An email address triggers a findpassword request; the
 * server's Message is shown as a toast, and the screen closes when StatusCode is "200". A mobile
 * number instead opens NewPasswords2 with that number and closes this screen. Any other non-empty
 * input shows a toast. Empty input is ignored.
 */
package com.dalvelia.zlfassist.Activitys;

import android.content.Intent;
import android.os.Bundle;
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

import java.util.LinkedHashMap;

import org.json.JSONObject;

public class NewPasswords1 extends BasicActivity {

    private ImageView head2_left_img;
    private TextView head2_txt;//顶部中间显示的文字
    private TextInputEditText newpasswords_ed;
    private Button newpasswords1_btn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newpasswords1);

        head2_txt = findViewById(R.id.head2_txt);
        head2_left_img = findViewById(R.id.head2_left_img);
        head2_left_img.setImageResource(R.drawable.btn_back_detail_normal);
        head2_left_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        head2_txt.setText("密码找回/账号");

        newpasswords_ed = findViewById(R.id.newpasswords_ed);
        newpasswords1_btn = findViewById(R.id.newpasswords1_btn);
        newpasswords1_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strlogin_ed = newpasswords_ed.getText().toString();
                // Empty input does nothing, not even a toast.
                if (!strlogin_ed.isEmpty()) {
                    // The email check runs first, so the mobile check applies only to input that
                    // is not an email.
                    if (C.isEmail(strlogin_ed)) {
                        //走邮箱找回回去密码
                        emailgetpws(strlogin_ed);
                    } else if (C.isMobileNO(strlogin_ed)) {
                        //找回密码2
                        Intent intent = new Intent(NewPasswords1.this, NewPasswords2.class);
                        intent.putExtra("strphone", strlogin_ed);
                        startActivity(intent);
                        // Finishing here means going back from NewPasswords2 skips this screen.
                        finish();
                    } else {

                        // Any input that is neither email nor mobile number gets this phone-number
                        // message.
                        Toast.makeText(NewPasswords1.this, "手机号不对，请检查！", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Builds the recovery request with the email as userName, key "email", an empty password and
     * pflg "1". The inherited netgparams field is replaced on each call, and the sign is computed
     * from the same map and the method name "findpassword".
     */
    private void emailgetpws(String email) {
        customProgressDialog.show();
        netgparams = new LinkedHashMap<String, String>();
        netgparams.put("userName", email);
        netgparams.put("key", "email");
        netgparams.put("password", "");
        netgparams.put("pflg", "1");
        netgparams.put("timeSpan", System.currentTimeMillis() / 1000 + "");
        netgparams.put("versionCheck", "0");

        LinkedHashMap<String, String> strparams = new LinkedHashMap<String, String>();
        strparams.put("param", BaseTools.getparamjsonstr(netgparams));

        strparams.put("sign", BaseTools.getsignstr("findpassword", netgparams));
        VolleyManager.requestVolley(strparams, "https://api.example/api/app/appuserinfo/findpassword", Request.Method.POST, backlistener, errorListener, mQueue);

    }

    /**
     * Handles the recovery reply; if the reply fails to parse, the exception is swallowed and the
     * screen stays open with no message.
     */
    Response.Listener<String> backlistener = new Response.Listener<String>() {
        @Override
        public void onResponse(String s) {
            try {
                // The dialog is dismissed first, so a later parse error still leaves it closed.
                if (customProgressDialog != null && customProgressDialog.isShowing()) {
                    customProgressDialog.dismiss();
                }
                JSONObject rjo = new JSONObject(s);
                // getString throws if Message is missing, which skips the status check. optString
                // yields "" for a missing StatusCode, so only an explicit "200" closes the screen.
                Toast.makeText(NewPasswords1.this, rjo.getString("Message"), Toast.LENGTH_SHORT).show();
                if (rjo.optString("StatusCode").equals("200")) {
                    finish();
                }
            } catch (Exception e) {

            }

        }
    };


}
