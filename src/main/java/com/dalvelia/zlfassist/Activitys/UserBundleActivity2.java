/*
 * Offers four ways to bind the user, and each one ends in a signed POST whose reply goes to one
 * shared listener. onCreate wires every button to vclick and records the WiFi address. vclick sets
 * the type field and then does one of four things: posts an IP bind right away, opens a QR
 * scanner, opens a help page, or posts a location bind. A scan comes back through
 * onActivityResult, which unpacks the code into strorganUserId and strsessionId and only then
 * calls bundleuser, so type must already be 2 from the scanner button. backlistener closes the
 * progress dialog, shows the server message and finishes the activity on status "200".
 */
package com.dalvelia.zlfassist.Activitys;

import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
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
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.io.UnsupportedEncodingException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class UserBundleActivity2 extends BasicActivity {


    private TextView head2_txt; //头部标题
    private ImageView head2_left_img;

    private View userbundle_btn1;  //IP绑定
    private View userbundle_btn2;  //扫码绑定
    private View userbundle_btn3;  //绑定说明
    private View userbundle_btn4;  //LBS绑定

    /**
     * Selects the request variant in bundleuser: 1 is the IP bind and 2 the QR-code bind. Button 4
     * sets 3, which bundleuser does not handle, because the location bind goes through
     * LBSbundleuser.
     */
    private int type = 1;

    /**
     * Replaced in onCreate by the dotted form of the WiFi connection address.
     */
    private String ip = "0.0.0.0";

    private String strphone;


    /**
     * Both are filled from a scanned code in onActivityResult and sent only in the type 2 request.
     */
    private String strorganUserId;
    private String strsessionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userbundleactivity2);

        head2_txt = findViewById(R.id.head2_txt);
        head2_left_img = findViewById(R.id.head2_left_img);
        head2_left_img.setImageResource(R.drawable.btn_back_detail_normal);
        head2_txt.setText("用户绑定");

        // C.la is assigned before any button can be pressed, so LBSbundleuser can later read its
        // latitude and longitude.
        C.la = C.beginLocation(this);
        C.ReadUserStr(this);


        WifiManager wifiManager = (WifiManager)getApplicationContext().getSystemService(WIFI_SERVICE);
        // WiFi is switched on, if it is off, before the connection info is read.
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }
        //获取ip地址
        WifiInfo wi= wifiManager.getConnectionInfo();
        //获取32位整型IP地址
        int ipAdd=wi.getIpAddress();

        //返回整型地址转换成“*.*.*.*”地址
        ip =  intToIp(ipAdd);


        userbundle_btn1 = findViewById(R.id.userbundle_btn1);
        userbundle_btn2 = findViewById(R.id.userbundle_btn2);
        userbundle_btn3 = findViewById(R.id.userbundle_btn3);
        userbundle_btn4 = findViewById(R.id.userbundle_btn4);
        userbundle_btn1.setOnClickListener(vclick);
        userbundle_btn2.setOnClickListener(vclick);
        userbundle_btn3.setOnClickListener(vclick);
        userbundle_btn4.setOnClickListener(vclick);
        head2_left_img.setOnClickListener(vclick);


    }

    private View.OnClickListener vclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Every button, plus the back arrow, shares this listener, and the view id picks the
            // action.
            switch (v.getId()){

                case R.id.head2_left_img:
                    //返回
                    finish();
                    break;
                case R.id.userbundle_btn1:
                    //IP绑定
                    type =1;
                    bundleuser();
                    break;
                case R.id.userbundle_btn2:
                    //二维码
                    type =2;
                    //调用扫描activity
                    Intent intent = new Intent(UserBundleActivity2.this, CaptureActivity.class);
                    // Request code 6 is what onActivityResult checks to recognise the scanner's
                    // reply.
                    startActivityForResult(intent, 6);
                    break;
                case R.id.userbundle_btn3:
                    //绑定帮助说明
                    type =2;
                    intent = new Intent(UserBundleActivity2.this, BundingHelpActivity.class);
                    startActivity(intent);
                    break;
                case R.id.userbundle_btn4:
                    type = 3;
                    //LBS绑定
                    LBSbundleuser();
                    break;
            }
        }
    };


    private String intToIp(int i) {

        return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF) + "."
                + (i >> 24 & 0xFF);
    }

    /**
     * Builds and posts the bind request for the current type; the progress dialog shown here is
     * closed in backlistener.
     */
    private void bundleuser(){
        customProgressDialog.show();
        // A fresh map on each call keeps the keys of an earlier request out; LinkedHashMap keeps
        // the keys in the order they are put.
        netgparams = new LinkedHashMap<String, String>();
        netgparams.put("userId",C.struserid);
        netgparams.put("machineCode",C.strmachinecode);
        // Type 1 sends only the "ip" key; type 2 also carries the two values taken from the
        // scanned code.
        switch (type){
            case 1:
                netgparams.put("key","ip");
                break;
            case 2:
                netgparams.put("key","codeBind");
                netgparams.put("organUserId",strorganUserId);
                netgparams.put("sessionId",strsessionId);
                break;
        }
        // Seconds since the epoch as text, by integer division of the millisecond clock: 5999 ms
        // becomes "5".
        netgparams.put("timeSpan", (System.currentTimeMillis() / 1000) + "");
        netgparams.put("versionCheck", "0");


        Map<String, String> gparams = new LinkedHashMap<String, String>();
        // The request carries two form fields: the parameter map as JSON, and a signature computed
        // from the same map under the "userbinding" name.
        gparams.put("param", BaseTools.getparamjsonstr(netgparams));
        gparams.put("sign", BaseTools.getsignstr("userbinding", netgparams));

        VolleyManager.requestVolley(gparams, "https://api.reader-app.example/api/app/appuserinfo/userbinding", Request.Method.POST, backlistener, C.errorListener, C.mQueue);

    }

    Response.Listener<String> backlistener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {

            // The null and isShowing checks let this run even if the dialog was already closed.
            if(customProgressDialog!=null&&customProgressDialog.isShowing()){
                customProgressDialog.dismiss();
            }
            try {
                JSONObject json = new JSONObject(response);
                // Only a "200" status closes the screen, but the server's Message is toasted in
                // every case. A reply without Message throws into the empty catch, so no toast
                // appears.
                if(json.optString("StatusCode").equals("200")) {
                    finish();
                }
                Toast.makeText(UserBundleActivity2.this,json.getString("Message"),Toast.LENGTH_SHORT).show();
            }catch(Exception e) {
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, final Intent data) {


        // Reply from the scanner started with request code 6. Any failure along the way, such as a
        // null data Intent or too few fields, ends in the outer catch without sending a request.
        if (requestCode == 6) {
            try {
                //扫描内容 转文字
                String strtmp = data.getStringExtra("codedContent");
                //Base64解码
                byte[] bytes;
                try {
                    bytes = Base64.decode(strtmp, Base64.DEFAULT);
                } catch (IllegalArgumentException e) {
                    // Input that is not valid Base64 becomes an empty array, which decodes to an
                    // empty string and is skipped by the isEmpty check.
                    bytes = new byte[0];
                }
                strtmp = null;
                try {
                    strtmp = new String(bytes, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                //使用商定协议方式转发
                int intlx = -1;
                if (!TextUtils.isEmpty(strtmp)) {
                    // The pipe is escaped because split takes a regular expression; the first
                    // field names the kind of code and the rest are its values.
                    String[] strtmps = strtmp.split("\\|");
                    switch (strtmps[0]) {
                        case "DOC":
                            intlx = 0;
                            break;
                        case "OBJ":
                            intlx = 1;
                            break;
                        case "WDN":
                            intlx = 2;
                            break;
                        case "TMA":
                            intlx = 3;
                            break;
                        case "LMA":
                            intlx = 4;
                            break;
                    }
                    // Only kind 3 acts; the other recognised kinds and any unknown prefix (intlx
                    // stays -1) do nothing.
                    switch(intlx){
                        //文档号
                        case 0:

                            break;
                        //对象ID
                        case 1:
                            break;
                        //单位用户
                        case 2:
                            break;
                        //个人用户
                        case 3:
                            // For example "TMA|u1|s1" yields organUserId "u1" and sessionId "s1".
                            // bundleuser then sends them with key "codeBind", because type was set
                            // to 2 when the scanner opened.
                            strorganUserId = strtmps[1];
                            strsessionId = strtmps[2];
                            bundleuser();
                            break;
                        //链接地址
                        case 4:
                            break;
                    }
                }
            }catch (Exception e){
            }
        }
        // Runs for every request code, after the scan handling above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Posts the location bind the same way as bundleuser, but signs under "lbsbind" and adds no
     * key field.
     */
    private void LBSbundleuser(){
        try {
            customProgressDialog.show();
            netgparams = new LinkedHashMap<String, String>();
            netgparams.put("userId", C.struserid);
            netgparams.put("machineCode", C.strmachinecode);
            // Sent as "latitude,longitude", so 31.2 and 121.5 give "31.2,121.5".
            netgparams.put("location", C.la.getLatitude()+","+C.la.getLongitude());
            netgparams.put("timeSpan", (System.currentTimeMillis() / 1000) + "");
            netgparams.put("versionCheck", "0");

            Map<String, String> gparams = new LinkedHashMap<String, String>();
            gparams.put("param", BaseTools.getparamjsonstr(netgparams));
            gparams.put("sign", BaseTools.getsignstr("lbsbind", netgparams));

            VolleyManager.requestVolley(gparams, "https://api.reader-app.example/api/app/appuserinfo/lbsbind", Request.Method.POST, backlistener, C.errorListener, C.mQueue);
        } catch (Exception e) {
            //没有定位（C.la 为空）时不发请求，关掉加载框
            customProgressDialog.dismiss();
        }

    }
}
