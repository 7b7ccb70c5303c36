/*
 * Shows one message passed in by intent extras and tells the server it has been read. The int
 * extra type picks the layout and the request: 1 or 3 hide the title and call readpersonalmsg,
 * while 4 shows title and content and calls readpublicmsg. Both requests carry C.struserid and the
 * id extra as MsgId. Any other type, including the default 0 when the extra is missing, fills no
 * text and sends nothing.
 */
package com.dalvelia.zlfassist.Activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.dalvelia.zlfassist.R;
import com.dalvelia.zlfassist.constant.C;
import com.dalvelia.zlfassist.constant.VolleyManager;
import com.dalvelia.zlfassist.tools.BaseTools;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class PublicMsgDataShowActivity extends BasicActivity {
    private TextView head2_txt;
    private ImageView head2_left_img;
    private TextView publicmsgshow_txt1,publicmsgshow_txt2;

    private int type; // 1、3-个人消息，4-广播消息
    private String id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_msg_data_show);

        head2_txt = findViewById(R.id.head2_txt);
        head2_left_img = findViewById(R.id.head2_left_img);
        head2_left_img.setImageResource(R.drawable.btn_back_detail_normal);
        head2_txt.setText("消息详情");
        head2_left_img.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                PublicMsgDataShowActivity.this.finish();
            }
        });

        publicmsgshow_txt1 = findViewById(R.id.publicmsgshow_txt1);
        publicmsgshow_txt2 = findViewById(R.id.publicmsgshow_txt2);
        type = this.getIntent().getIntExtra("type", 0);
        id = this.getIntent().getStringExtra("id");
        if(type == 1 || type == 3){
            publicmsgshow_txt1.setVisibility(View.GONE);
            // Only the content extra con is shown for personal messages; title text stays hidden.
            publicmsgshow_txt2.setText(this.getIntent().getStringExtra("con"));
            // 需要阅读信息
            readperson();
        }else if(type == 4){
            publicmsgshow_txt1.setText(this.getIntent().getStringExtra("tit"));
            publicmsgshow_txt2.setText(this.getIntent().getStringExtra("con"));
            // 需要阅读信息
            readpublic();
        }
    }

    /**
     * Replies to both read requests are ignored, so the screen looks the same whether marking read
     * worked; failures go to C.errorListener.
     */
    Response.Listener<String> checkbacklistener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
        }
    };

    private void readpublic(){ // 广播消息已读
        Map<String, String> netgparams = new LinkedHashMap<String, String>();
        // The public read call sends a fixed siteId that the personal read call does not.
        netgparams.put("siteId", "14");
        netgparams.put("userId", C.struserid);
        netgparams.put("MsgId", id);
        // timeSpan is Unix seconds, the millisecond clock divided by 1000.
        netgparams.put("timeSpan", "" + System.currentTimeMillis() / 1000);
        netgparams.put("versionCheck", "0");
        Map<String, String> params = new HashMap<String, String>();
        params.put("param", BaseTools.getparamjsonstr(netgparams));
        params.put("sign", BaseTools.getsignstr("readpublicmsg", netgparams));
        VolleyManager.requestVolley(params,
                "https://im.example/api/app/apprequestmsginfoapi/readpublicmsg", Request.Method.POST,
                checkbacklistener, C.errorListener, C.mQueue);
    }

    private void readperson(){ // 个人消息已读
        Map<String, String> netgparams = new LinkedHashMap<String, String>();
        netgparams.put("userId", C.struserid);
        netgparams.put("MsgId", id);
        netgparams.put("timeSpan", "" + System.currentTimeMillis() / 1000);
        netgparams.put("versionCheck", "0");
        Map<String, String> params = new HashMap<String, String>();
        params.put("param", BaseTools.getparamjsonstr(netgparams));
        // The sign is made over the same ordered map with the method name readpersonalmsg,
        // matching the endpoint called below.
        params.put("sign", BaseTools.getsignstr("readpersonalmsg", netgparams));
        VolleyManager.requestVolley(params,
                "https://im.example/api/app/apprequestmsginfoapi/readpersonalmsg", Request.Method.POST,
                checkbacklistener, C.errorListener, C.mQueue);
    }
}
