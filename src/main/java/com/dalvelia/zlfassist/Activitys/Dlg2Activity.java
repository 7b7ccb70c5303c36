/*
 * Subscription settings dialog. It displays the rule text from the ShowRules extra and lets the
 * user pick a send rate and an order cycle in two radio groups. On button press it posts an
 * addorderread request for the Guid history key. The parameters are packed into a param JSON
 * string plus a sign from BaseTools, then sent by VolleyManager on C.mQueue. backlistener shows
 * the server Message and closes the dialog, and failures go to C.errorListener.
 */
package com.dalvelia.zlfassist.Activitys;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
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
 * 订阅设置
 */
public class Dlg2Activity extends Activity {
    private TextView dlg2_txt1;
    private RadioGroup dlg2_rg1, dlg2_rg2;
    private String Guid = "";
    private View dlg2_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dlg2);
        dlg2_txt1 = findViewById(R.id.dlg2_txt1);
        String ShowRules = "";
        try {
            // The extra is itself a JSON object whose ShowRules field holds the text. A missing
            // extra or malformed JSON is caught and leaves the label empty instead of crashing.
            JSONObject o = new JSONObject(getIntent().getStringExtra("ShowRules"));
            ShowRules = o.optString("ShowRules");
        } catch (Exception ee) {
            ShowRules = "";
        }
        dlg2_txt1.setText(ShowRules);
        Guid = getIntent().getStringExtra("Guid");
        dlg2_btn = findViewById(R.id.dlg2_btn);
        dlg2_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setdy();
            }
        });
        dlg2_rg1 = findViewById(R.id.dlg2_rg1);
        dlg2_rg2 = findViewById(R.id.dlg2_rg2);
        // Pre-selecting the first button of each group means setdy normally sees a checked id in
        // both groups.
        dlg2_rg1.check(R.id.dlg2_rg1_btn1);
        dlg2_rg2.check(R.id.dlg2_rg2_btn1);
    }

    private void setdy() {
        //设置订阅……
        int sendRateType = 1;
        int orderCycleType = 1;
        // Never changes from 1; no control feeds it.
        int sendType = 1;
        // Only the first button of rg1 maps to 1; any other id, including -1 for no selection,
        // maps to 2.
        switch (dlg2_rg1.getCheckedRadioButtonId()) {
            case R.id.dlg2_rg1_btn1:
                sendRateType = 1;
                break;
            default:
                sendRateType = 2;
                break;
        }
        // Ids other than the three listed fall through and keep the initial orderCycleType of 1.
        switch (dlg2_rg2.getCheckedRadioButtonId()) {
            case R.id.dlg2_rg2_btn1:
                orderCycleType = 1;
                break;
            case R.id.dlg2_rg2_btn2:
                orderCycleType = 2;
                break;
            case R.id.dlg2_rg2_btn3:
                orderCycleType = 3;
                break;
        }
        Map<String,String> maps = new LinkedHashMap<String,String>();
        maps.put("userId", C.struserid);
        maps.put("historyKey", Guid);
        maps.put("sendRateType", "" + sendRateType);
        maps.put("orderCycleType", "" + orderCycleType);
        maps.put("sendType", "" + sendType);
        // timeSpan is Unix time in whole seconds; for example, 1234567 ms becomes 1234 after
        // integer division.
        long gmtTime = System.currentTimeMillis() / 1000;
        maps.put("timeSpan", "" + gmtTime);
        maps.put("versionCheck", "0");
        Map<String,String> pmapss = new LinkedHashMap<String,String>();
        pmapss.put("param", BaseTools.getparamjsonstr(maps));
        // The sign is computed from the same maps and the action name addorderread, so every field
        // must be added before both param and sign are built.
        pmapss.put("sign", BaseTools.getsignstr("addorderread", maps));
        VolleyManager.requestVolley(pmapss, "https://api.journals.example/api/app/appuserinfo/addorderread",Request.Method.POST, backlistener, C.errorListener, C.mQueue);

    }
    /**
     * Runs on a successful HTTP response. Whenever the body parses as JSON the Message is toasted
     * and the dialog closes, whatever the message says. A body that does not parse is only logged,
     * and the dialog stays open.
     */
    Response.Listener<String> backlistener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                JSONObject resultJson = new JSONObject(response);
                String msg = resultJson.optString("Message");
                Toast.makeText(Dlg2Activity.this, msg, Toast.LENGTH_LONG).show();
                finish();
            } catch (Exception ee) {
                ee.printStackTrace();
            }
        }
    };
}
