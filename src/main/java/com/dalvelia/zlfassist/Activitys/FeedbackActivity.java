/*
 * Feedback form with title, content and email fields. After a length check it posts them to
 * adduserfeedback and closes only when the server answers StatusCode 200. It relies on
 * customProgressDialog and netgparams inherited from BasicActivity: the progress dialog is shown
 * before the request and dismissed in backlistener. The parameters travel as a param JSON string
 * plus a sign computed with the action name.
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

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class FeedbackActivity extends BasicActivity {
    private ImageView head2_left_img;
    private TextView head2_txt;
    private EditText feedback_et1,feedback_et2,feedback_et3;
    private View feedback_btn1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        head2_txt = findViewById(R.id.head2_txt);
        head2_txt.setText("意见反馈");
        head2_left_img = findViewById(R.id.head2_left_img);
        head2_left_img.setImageResource(R.drawable.btn_back_detail_normal);
        head2_left_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        feedback_et1=findViewById(R.id.feedback_et1);
        feedback_et2=findViewById(R.id.feedback_et2);
        feedback_et3=findViewById(R.id.feedback_et3);
        feedback_btn1=findViewById(R.id.feedback_btn1);
        feedback_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Title and content need at least 2 characters and the email at least 4; for
                // example, the 3-character email "a@b" is rejected. No other check is made on the
                // email's format.
                if(feedback_et1.getText().toString().length()<=1||feedback_et2.getText().toString().length()<=1||feedback_et3.getText().toString().length()<=3){
                    Toast.makeText(FeedbackActivity.this,"请完整填写信息。",Toast.LENGTH_SHORT).show();
                    return;
                }
                sendfeedback();
            }
        });
    }

    private void sendfeedback(){
        // Shown here and dismissed only in backlistener, on the success path of the request.
        customProgressDialog.show();
        // A fresh LinkedHashMap is created on every send, so fields from an earlier attempt never
        // carry over. It also keeps the fields in insertion order when iterated.
        netgparams = new LinkedHashMap<String,String>();
        netgparams.put("title", feedback_et1.getText().toString());
        netgparams.put("email", feedback_et3.getText().toString());
        netgparams.put("content", feedback_et2.getText().toString());
        netgparams.put("timeSpan", "" + System.currentTimeMillis() / 1000);
        netgparams.put("versionCheck", "0");
        Map<String,String> pmapss = new LinkedHashMap<String,String>();
        pmapss.put("param", BaseTools.getparamjsonstr(netgparams));
        pmapss.put("sign", BaseTools.getsignstr("adduserfeedback", netgparams));
        VolleyManager.requestVolley(pmapss, "https://api.journals.example/api/app/appsystem/adduserfeedback",Request.Method.POST, backlistener, C.errorListener, C.mQueue);

    }
    Response.Listener<String> backlistener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            // Dismisses only when the dialog exists and is visible, so a late response does not
            // act on a hidden dialog.
            if (customProgressDialog != null && customProgressDialog.isShowing()) {
                customProgressDialog.dismiss();
            }
            try {
                JSONObject tempresultJson = new JSONObject(response);
                // getString throws when Message is absent, and the empty catch swallows that, so
                // neither the toast nor the close happens. StatusCode is read with optString and
                // compared to the string "200", so a missing code counts as failure.
                Toast.makeText(FeedbackActivity.this, tempresultJson.getString("Message"), Toast.LENGTH_SHORT).show();
                if (tempresultJson.optString("StatusCode").equals("200")) {
                    finish();
                }
            } catch (Exception ee) {
            }

        }
    };
}
