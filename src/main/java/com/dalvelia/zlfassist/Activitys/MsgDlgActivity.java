/*
 * Shows a dialog-style screen whose content comes from intent extras. When type is 1, txt1 is
 * rendered as HTML in a WebView and the first button, relabelled, opens txt2 through an
 * ACTION_VIEW intent. Otherwise txt1 is shown as plain text and the first button only closes the
 * screen. The second button queues an unbundling request for the current user and closes at once,
 * without waiting for the reply.
 */
package com.dalvelia.zlfassist.Activitys;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.Request;
import com.dalvelia.zlfassist.R;
import com.dalvelia.zlfassist.constant.C;
import com.dalvelia.zlfassist.constant.VolleyManager;
import com.dalvelia.zlfassist.tools.BaseTools;

import java.util.LinkedHashMap;

public class MsgDlgActivity extends Activity {

    private TextView msgdlg_txt1;
    private Button msgdlg_btn1, msgdlg_btn2;
    private WebView msgdlg_wbv;


    private String txt1, txt2, txt3;
    /**
     * Missing extra defaults to 0, so the screen falls back to plain-text mode.
     */
    private int type;   //1表示用WebView显示内容，其他显示文字

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_dlg);

        msgdlg_txt1 = findViewById(R.id.msgdlg_txt1);
        msgdlg_btn1 = findViewById(R.id.msgdlg_btn1);
        msgdlg_btn2 = findViewById(R.id.msgdlg_btn2);
        msgdlg_wbv = findViewById(R.id.msgdlg_wbv);

        type = getIntent().getIntExtra("type", 0);
        txt1 = getIntent().getStringExtra("txt1");
        txt2 = getIntent().getStringExtra("txt2");
        txt3 = getIntent().getStringExtra("txt3");


        if (type == 1) {
            msgdlg_wbv.setVisibility(View.VISIBLE);
            msgdlg_wbv.loadData(txt1, "text/html", "UTF-8");
            msgdlg_txt1.setVisibility(View.GONE);
            // Only type 1 changes this label; in text mode the button keeps its layout text.
            msgdlg_btn1.setText("下载");
        } else {
            msgdlg_wbv.setVisibility(View.GONE);
            msgdlg_txt1.setVisibility(View.VISIBLE);
            msgdlg_txt1.setText(txt1);
        }

        msgdlg_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view intent is started before finish, so in type 1 mode txt2 must hold the
                // link to open; in both modes the dialog closes.
                if (type == 1) {
                    //下载
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(txt2));
                    startActivity(intent);
                }
                finish();
            }
        });

        msgdlg_btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is only queued here; its reply goes to C.backdonothing, so finishing
                // right after does not wait for the server.
                unbundling();
                finish();
            }
        });

    }

    /**
     * Builds the server call: the map is turned into a JSON string under "param", and "sign" is
     * computed from the method name and the same map, so both must come from identical entries.
     * timeSpan is whole seconds, e.g. 12345 ms / 1000 gives "12".
     */
    private void unbundling() {
        LinkedHashMap<String, String> netgparams2 = new LinkedHashMap<>();
        netgparams2.put("userId", C.struserid);
        netgparams2.put("timeSpan", System.currentTimeMillis() / 1000 + "");
        netgparams2.put("versionCheck", "0");

        LinkedHashMap<String, String> strparams = new LinkedHashMap<String, String>();
        strparams.put("param", BaseTools.getparamjsonstr(netgparams2));

        strparams.put("sign", BaseTools.getsignstr("userunbundling", netgparams2));
        VolleyManager.requestVolley(strparams, "https://api.example/api/app/appuserinfo/userunbundling", Request.Method.POST, C.backdonothing, C.errorListener, C.mQueue);


    }
}
