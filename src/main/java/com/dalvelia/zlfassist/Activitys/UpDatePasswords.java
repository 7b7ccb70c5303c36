/*
 * Lets a user change a password by entering a user name or phone number, the old password and the
 * new one twice, then posting them to the reset-password endpoint. onCreate wires the back arrow
 * and the submit button, and the submit click runs uppws. uppws checks the fields in order and
 * calls postuppws only when every check passes. postuppws builds the request from the field values
 * at that moment. backlistener closes the screen on a "200" StatusCode and otherwise shows the
 * server's Message.
 */
package com.dalvelia.zlfassist.Activitys;

import android.os.Bundle;
import com.google.android.material.textfield.TextInputEditText;
import android.view.View;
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
import java.util.Map;

import org.json.JSONObject;

/**
 * 修改密码
 */
public class UpDatePasswords extends BasicActivity {

    private ImageView head2_left_img;
    private TextView head2_txt;
    private TextInputEditText uppasswords_ed1,uppasswords_ed2,uppasswords_ed3,uppasswords_ed4;
    private View uppasswords2_btn1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_date_passwords);

        head2_txt = findViewById(R.id.head2_txt);
        head2_left_img = findViewById(R.id.head2_left_img);
        head2_left_img.setImageResource(R.drawable.btn_back_detail_normal);
        head2_left_img.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        head2_txt.setText("修改密码");
        uppasswords_ed1 = findViewById(R.id.uppasswords_ed1);
        uppasswords_ed2 = findViewById(R.id.uppasswords_ed2);
        uppasswords_ed3 = findViewById(R.id.uppasswords_ed3);
        uppasswords_ed4 = findViewById(R.id.uppasswords_ed4);
        uppasswords2_btn1 = findViewById(R.id.uppasswords2_btn1);
        uppasswords2_btn1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                uppws();

            }
        });
    }

    /**
     * Checks stop at the first failure, so only one toast appears: user field, then old password,
     * then a new password that is empty or differs from the confirmation, then C.isPWSOK. For
     * example, "Abc12345" confirmed as "Abc12346" fails at the third check and never reaches
     * C.isPWSOK.
     */
    private void uppws(){
        if (uppasswords_ed1.getText().toString().isEmpty()){
            Toast.makeText(UpDatePasswords.this,"请输入用户名/手机号",Toast.LENGTH_SHORT).show();
        }else if (uppasswords_ed2.getText().toString().isEmpty()){
            Toast.makeText(UpDatePasswords.this,"请输入旧密码",Toast.LENGTH_SHORT).show();
        }else if (uppasswords_ed3.getText().toString().isEmpty() || !uppasswords_ed3.getText().toString().equals(uppasswords_ed4.getText().toString())){
            Toast.makeText(UpDatePasswords.this,"新密码不匹配",Toast.LENGTH_SHORT).show();
        }else if (C.isPWSOK(uppasswords_ed3.getText().toString())) {
            postuppws();
        }else{
            Toast.makeText(UpDatePasswords.this,"新密码需8—16位(包括8、16)，必须包含大小写英文和数字！",Toast.LENGTH_SHORT).show();
        }
    }

    private void  postuppws(){

        // netgparams is an inherited field that is replaced on every call. Its entries are
        // serialized into "param" and also passed to getsignstr, so both see the same keys in the
        // same insertion order.
        netgparams = new LinkedHashMap<String, String>();
        netgparams.put("userName", uppasswords_ed1.getText().toString());
        // Both passwords go through BaseTools.md5 before entering the map, so the request carries
        // that output rather than the field text.
        netgparams.put("oldPassword", BaseTools.md5(uppasswords_ed2.getText().toString()));
        netgparams.put("newPassword", BaseTools.md5(uppasswords_ed3.getText().toString()));
        // Seconds since the epoch, truncated by integer division; for example, 5,999 ms becomes
        // "5".
        netgparams.put("timeSpan", "" + System.currentTimeMillis() / 1000);
        netgparams.put("versionCheck", "0");
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("param", BaseTools.getparamjsonstr(netgparams));
        params.put("sign", BaseTools.getsignstr("resetpasswordforapp", netgparams));
        VolleyManager.requestVolley(params,
                "https://interface.publisher.example/api/app/appuserinfo/resetpasswordforapp",
                Request.Method.POST, backlistener, C.errorListener,
                C.mQueue);
    }

    Response.Listener<String> backlistener = new Response.Listener<String>() {

        @Override
        public void onResponse(String s) {
            try {
                JSONObject obj = new JSONObject(s);
                String strStatusCode = obj.optString("StatusCode");
                // optString turns a numeric 200 in the JSON into "200", so it still matches. A
                // missing StatusCode yields "" and takes the else branch.
                if (strStatusCode.equals("200")) {
                    Toast.makeText(UpDatePasswords.this,"密码修改成功，请使用新密码登录吧！", Toast.LENGTH_SHORT).show();
                    finish();
                }else {
                    // optString gives "" when Message is absent, so the toast is still shown, just
                    // empty.
                    Toast.makeText(UpDatePasswords.this, obj.optString("Message"), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {

            }
        }
    };

}
