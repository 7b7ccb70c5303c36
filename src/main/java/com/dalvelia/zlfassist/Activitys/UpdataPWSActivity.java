/*
 * Sets a new password for the user id held in C.struserid. The click handler trims both fields,
 * requires them to match, and then gates on C.isPWSOK before uppws builds and posts the signed
 * request. The request carries the BaseTools.md5 output of the password together with pflg "1".
 * backlistener closes the screen on a "200" StatusCode and toasts the server's Message whenever
 * the reply parses.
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

public class UpdataPWSActivity extends BasicActivity {

    private ImageView head2_left_img;
    private TextView head2_txt;
    private Button newpws_btn;
    private EditText newpws_ed1,newpws_ed2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updata_pws);

        head2_txt = findViewById(R.id.head2_txt);
        head2_txt.setText("身份验证");

        head2_left_img = findViewById(R.id.head2_left_img);
        head2_left_img.setImageResource(R.drawable.btn_back_detail_normal);
        head2_left_img.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        newpws_ed1 = findViewById(R.id.newpws_ed1);
        newpws_ed2 = findViewById(R.id.newpws_ed2);
        newpws_btn = findViewById(R.id.newpws_btn);
        newpws_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String resStr1 = newpws_ed1.getText().toString().trim();
                String resStr2 = newpws_ed2.getText().toString().trim();
                // Both strings are trimmed first, so "Abc12345 " and "Abc12345" count as equal. A
                // single character or empty input fails length()>1 and gets the mismatch toast
                // even when the two fields agree.
                if (resStr1.length()>1 && resStr1.equals(resStr2)) {
                    if(C.isPWSOK(resStr1)){
                        uppws();
                    }else{
                        Toast.makeText(UpdataPWSActivity.this,"新密码需8—16位(包括8、16)，必须包含大小写英文和数字！",Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(UpdataPWSActivity.this,"密码不一致",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void uppws() {
        // The field is read again with the same trim as the click handler, so the value sent is
        // the one that passed the checks.
        String resStr = BaseTools.md5(newpws_ed1.getText().toString().trim());
        netgparams = new LinkedHashMap<String, String>();
        netgparams.put("userId", C.struserid);
        // Keys such as "passsWord" and "pflg" go into both the param JSON and the sign input, so
        // renaming one changes the signature as well.
        netgparams.put("passsWord", resStr);
        netgparams.put("pflg", "1");
        netgparams.put("timeSpan", "" + System.currentTimeMillis() / 1000);
        netgparams.put("versionCheck", "0");
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("param", BaseTools.getparamjsonstr(netgparams));
        params.put("sign", BaseTools.getsignstr("updateuserpassword", netgparams));
        VolleyManager.requestVolley(params,
                "https://interface.publisher.example/api/app/appuserinfo/updateuserpassword",
                Request.Method.POST, backlistener, C.errorListener,
                C.mQueue);
    }

    Response.Listener<String> backlistener = new Response.Listener<String>() {

        @Override
        public void onResponse(String s) {
            try {
                JSONObject obj = new JSONObject(s);
                String strStatusCode = obj.optString("StatusCode");
                // finish() does not return from this method, so the toast below still shows after
                // a success. If Message is absent, getString throws and the catch drops the toast.
                if (strStatusCode.equals("200")) {
                    finish();
                }
                Toast.makeText(UpdataPWSActivity.this,obj.getString("Message"), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {

            }
        }
    };
}
