/*
 * Lets the user submit an email address for verification on the account in C.struserid. onCreate
 * shows the stored C.struseremail; when C.isEmail returns false for it, onCreate retitles the
 * screen and hides upemail_view1. The button click validates the typed address and calls upemail,
 * which posts a signed request. backlistener finishes the activity on a "200" StatusCode and
 * toasts the server's Message.
 */
package com.dalvelia.zlfassist.Activitys;

import android.os.Bundle;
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

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class UpemailActivity extends BasicActivity {

    private ImageView head2_left_img;
    private TextView head2_txt,upemail_txt1;
    private Button upemail_btn1;
    private EditText upemail_ed1;
    private View upemail_view1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upemail);

        head2_txt = findViewById(R.id.head2_txt);
        head2_txt.setText("修改认证邮箱");

        head2_left_img = findViewById(R.id.head2_left_img);
        head2_left_img.setImageResource(R.drawable.btn_back_detail_normal);
        head2_left_img.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        upemail_txt1 = findViewById(R.id.upemail_txt1);
        upemail_txt1.setText(C.struseremail);
        upemail_ed1 = findViewById(R.id.upemail_ed1);
        upemail_view1 = findViewById(R.id.upemail_view1);

        // This check runs only in onCreate, so the title and the hidden view reflect
        // C.struseremail as it was when the screen opened. INVISIBLE keeps the view's space, so
        // the rest of the form does not shift.
        if (!C.isEmail(C.struseremail)){
            head2_txt.setText("认证邮箱");
            upemail_view1.setVisibility(View.INVISIBLE);
         }
        upemail_btn1 = findViewById(R.id.upemail_btn1);
        upemail_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String stremail = upemail_ed1.getText().toString().trim();
                // An empty field after trimming gets the "enter a valid email" toast. A non-empty
                // value that C.isEmail rejects gets the "wrong format" toast. Only input that
                // passes both checks reaches upemail.
                if (stremail.length()>0){
                    if (C.isEmail(stremail)) {
                        upemail();
                    } else {
                        Toast.makeText(UpemailActivity.this, "你输入的电子邮箱格式有误！", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(UpemailActivity.this, "请输入正确的电子邮箱地址！", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void upemail() {
        netgparams = new LinkedHashMap<String, String>();
        netgparams.put("userId",C.struserid);
        // The address is read and trimmed again from the field, matching the value checked in the
        // click handler.
        netgparams.put("email",upemail_ed1.getText().toString().trim());
        netgparams.put("timeSpan", "" + System.currentTimeMillis() / 1000);
        netgparams.put("versionCheck", "0");
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("param", BaseTools.getparamjsonstr(netgparams));
        // The action name passed to getsignstr equals the last path segment of the URL, the same
        // pairing used by every request in these activities.
        params.put("sign", BaseTools.getsignstr("emaiverficationaction",netgparams));
        VolleyManager.requestVolley(params,
                "https://interface.publisher.example/api/app/appusercenter/emaiverficationaction",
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
                    // finish() does not end this method, so the Message toast below still appears
                    // after a success. A missing Message makes getString throw into the catch, and
                    // no toast is shown.
                    finish();
                }
                Toast.makeText(UpemailActivity.this, obj.getString("Message"), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {

            }
        }
    };
}
