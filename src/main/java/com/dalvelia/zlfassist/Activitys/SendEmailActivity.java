/*
 * Takes an email address for the article whose id arrives in the "id" intent extra and posts a
 * signed "sendemail" request with it. The button handler checks the typed text. Only if the check
 * passes does it call sendemail(), which builds the parameters and sends them through
 * VolleyManager. The reply goes to backlistener, which closes the progress dialog, finishes the
 * screen on status "200" and shows the server's Message in a toast.
 */
package com.dalvelia.zlfassist.Activitys;

import android.os.Bundle;
import android.view.View;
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

public class SendEmailActivity extends BasicActivity {
    private ImageView head2_left_img;
    private TextView head2_txt;
    private EditText sendemail_edt1;
    private View sendemail_btn1;

    /**
     * id is read once in onCreate; email is refreshed from the text box on every button press,
     * before sendemail() reads it.
     */
    private  String id;
    private  String email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sendemail);
        head2_txt = findViewById(R.id.head2_txt);
        head2_left_img = findViewById(R.id.head2_left_img);
        head2_left_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        head2_txt.setText("邮件获取");
        id=getIntent().getStringExtra("id");
        sendemail_edt1 = findViewById(R.id.sendemail_edt1);
        sendemail_btn1 = findViewById(R.id.sendemail_btn1);
        sendemail_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                email=sendemail_edt1.getText().toString();
                if(email==null||email.length()<=5){
                    Toast.makeText(SendEmailActivity.this , "请填写Email地址",Toast.LENGTH_SHORT).show();
                }
                else{
                    sendemail();
                }
            }
        });
    }



    private  void sendemail(){
        customProgressDialog.show();
        // A LinkedHashMap keeps keys in insertion order for both the param JSON and the sign, and
        // both are built from this same map.
        netgparams = new LinkedHashMap<>();
        netgparams.put("userId", C.struserid);
        netgparams.put("email", email);
        netgparams.put("articleId", id);
        // Seconds since the epoch as text; for example 12345678 ms gives "12345".
        netgparams.put("timeSpan",  System.currentTimeMillis()/1000 + "");
        netgparams.put("versionCheck", "0");
        Map<String, String> map = new HashMap<>();
        map.put("param", BaseTools.getparamjsonstr(netgparams));
        // The sign is computed from the same netgparams under the name "sendemail", so any key
        // added after this line would be in neither string.
        map.put("sign", BaseTools.getsignstr("sendemail", netgparams));
        VolleyManager.requestVolley(map, "https://interface.appservice.example/api/app/apparticle/sendemail", Request.Method.POST, backlistener, errorListener, mQueue);
    }


    Response.Listener<String> backlistener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {

            if (customProgressDialog != null && customProgressDialog.isShowing())
            {
                customProgressDialog.dismiss();
            }

            try {
                JSONObject json = new JSONObject(response);
                // On "200" the screen finishes but the toast below still runs, so the Message is
                // shown whether or not the send succeeded.
                if (json.optString("StatusCode").equals("200")) {
                    finish();
                }
                // If the reply is not JSON or lacks Message, getString throws, the catch ends the
                // handler and no toast appears.
                Toast.makeText(SendEmailActivity.this, json.getString("Message"), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {

            }
        }
    };

}
