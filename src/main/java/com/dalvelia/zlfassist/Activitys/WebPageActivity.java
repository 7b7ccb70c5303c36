/*
 * Hosts a web page given by the "url_add" extra and lets its script drive the screen through a
 * bridge object exposed as "dalvelia". The page calls toastMessage with a command word, and the
 * bridge turns each word into a message code for the handler mh. mh then runs the action on the
 * main thread: build and share an invite poster, open help, show or hide the header bar, or open a
 * per-user page. getUserinfo runs at start and stores the user name and unit that the poster
 * prints, so a poster made before that reply arrives uses whatever values were already stored.
 */
package com.dalvelia.zlfassist.Activitys;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Picture;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.dalvelia.zlfassist.R;
import com.dalvelia.zlfassist.constant.C;
import com.dalvelia.zlfassist.constant.VolleyManager;
import com.dalvelia.zlfassist.tools.BaseTools;
import com.yzq.zxinglibrary.encode.CodeCreator;

import java.io.FileOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class WebPageActivity extends BasicActivity {

    private TextView head2_txt; //头部标题
    private ImageView head2_left_img;

    private WebView webpage;


    private View heaebar;
    private View webfb;


    private Picture picture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_page);


        head2_txt = findViewById(R.id.head2_txt);
        head2_txt.setText("");
        head2_left_img = findViewById(R.id.head2_left_img);
        head2_left_img.setImageResource(R.drawable.btn_back_detail_normal);
        head2_left_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        heaebar = findViewById(R.id.heaebar);
        webfb = findViewById(R.id.webfb);
        webfb.setVisibility(View.GONE);


        // Fired before the page loads so C.strusername and C.struserunit can be refreshed by the
        // time the page asks for a poster.
        getUserinfo();

        webpage = findViewById(R.id.webpage);
        webpage.setWebChromeClient(new WebChromeClient());
        webpage.getSettings().setJavaScriptEnabled(true);
        // Exposes JsInteraction to page script under the name "dalvelia"; JavaScript must be
        // enabled for the page to call it.
        webpage.addJavascriptInterface(new JsInteraction(), "dalvelia");

        webpage.loadUrl(getIntent().getStringExtra("url_add"));

        // Returning true after loading the url in the same view keeps followed links inside this
        // WebView instead of handing them to another app.
        webpage.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

    }


    private Handler mh = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Codes 1 to 5 match the command words mapped in JsInteraction; any other code is
            // ignored.
            switch (msg.what){
                case 1:
                    // A struserid longer than one character leads to the poster (and in case 5 to
                    // the per-user page); otherwise PhoneLoginActivity is opened instead.
                    if (C.struserid.length() > 1) {
                        Toast.makeText(getApplicationContext(),"正在为你生成分享海报...",Toast.LENGTH_LONG).show();
                        drawImg(maskaccount(C.strusername));
                    }else{
                        Intent intent = new Intent(WebPageActivity.this, PhoneLoginActivity.class);
                        startActivity(intent);
                    }
                    break;
                case 2:
                    showhlp();
                    break;
                case 3:
                    // Codes 3 and 4 both go to showbar, which shows the header on 3 and hides it
                    // on anything else.
                    showbar(msg.what);
                    break;
                case 4:
                    showbar(msg.what);
                    break;
                case  5:
                    if (C.struserid.length() > 1) {
                        webpage.loadUrl("http://web.reader-app.example/Qikan/LuckDraw/ReadingMonth?uid=" + C.struserid);
                    }else{
                        Intent intent = new Intent(WebPageActivity.this, PhoneLoginActivity.class);
                        startActivity(intent);
                    }
                    break;
            }
        }
    };

    //新建一个JsInteraction 类处理跟js通知
    public class JsInteraction {
        /**
         * Called from page script on a WebView background thread, so it only posts a code to mh
         * and leaves view work to the handler. Each known word sends one code, and any other word
         * is ignored.
         */
        @JavascriptInterface
        public void toastMessage(String message) {

           if(message.equals("share_img")) {
                mh.sendEmptyMessage(1);
           }
            if(message.equals("dalvelia_about")) {
                mh.sendEmptyMessage(2);
            }
            if(message.equals("show_bar")) {
                mh.sendEmptyMessage(3);
            }
            if(message.equals("hide_bar")) {
                mh.sendEmptyMessage(4);
            }
            if(message.equals("dalvelia_check")) {
                mh.sendEmptyMessage(5);
            }
        }
    }


    private void showbar(int t){

        if(t==3) {
            heaebar.setVisibility(View.VISIBLE);
        }else{
            heaebar.setVisibility(View.GONE);
        }

    }


    private void showhlp(){
        Intent intent = new Intent(WebPageActivity.this, HelpActivity.class);
        startActivity(intent);
    }

    /**
     * Draws the invite poster on a 1080x1920 bitmap, writes it as a JPEG and hands the file to
     * BaseTools.imgshare; n is the masked account shown in the second text line.
     */
    private void drawImg(String n){

        //背景图
        Bitmap icon;

        //生成邀请二维码
        Bitmap bp = CodeCreator.createQRCode("http://web.reader-app.example/Qikan/RegistLogin/Inviter?Uid=" + C.struserid, 330, 330, null);


        Bitmap tmp = BitmapFactory.decodeResource(getResources(),  R.drawable.hdbj);
        icon = Bitmap.createScaledBitmap(tmp, 1080, 1920, true);


        Bitmap shareimg = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        Paint textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(42);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setFakeBoldText(true); //设置是否为粗体文字
        Paint textPaint2 = new Paint();
        textPaint2.setColor(Color.WHITE);
        textPaint2.setTextSize(26);
        textPaint2.setStyle(Paint.Style.FILL);
        //画板画入bitmap
        Canvas canvas = new Canvas(shareimg);
        canvas.drawBitmap(icon, 0, 0, null);
        // Placed at (675, 1290), the 330-pixel code reaches (1005, 1620), inside the 1080x1920
        // poster.
        canvas.drawBitmap(bp, 675, 1290, null);
        // The unit is drawn in 42px bold at y=80 and the masked name in 26px at y=120, both from
        // x=78; the y value is the text baseline.
        canvas.drawText(C.struserunit, 78, 80, textPaint);
        canvas.drawText(n + " 向你推荐", 78, 120, textPaint2);
        canvas.save();
        canvas.restore();

        FileOutputStream fos = null;
        String filename = "";
        //文件路径
        try {
            // Every poster overwrites the same file in the Download folder; quality 60 trades
            // detail for file size.
            filename = Environment.getExternalStorageDirectory().getPath() + "/Download/webview_jietu1.jpg";
            fos = new FileOutputStream(filename);
            //bitmap到文件
            shareimg.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.close();
            shareimg.recycle();
            bp.recycle();
            shareimg.recycle();
        }catch (Exception e){
            // Any failure opening or writing the file is treated here as a missing storage
            // permission: this hint is shown and sharing is skipped.
            Toast.makeText(this, "请在系统的“设置”里打开 阅读助手 的“读写手机存储”权限哦！！！", Toast.LENGTH_LONG).show();
            return;
        }
        BaseTools.imgshare(WebPageActivity.this, filename);
    }

    Response.Listener<String> backlistener = new Response.Listener<String>() {


        @Override
        public void onResponse(String response) {


            try {
                JSONObject json = new JSONObject(response);
                // Only a "200" reply updates the two fields and saves them; other replies and
                // parse errors leave the stored values as they were.
                if(json.optString("StatusCode").equals("200")) {
                    JSONObject j = json.getJSONObject("Data");

                    C.strusername = j.optString("UserName");
                    C.struserunit = j.optString("AppUserName");

                    C.SaveUserStr(WebPageActivity.this);
                }
            }catch(Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Signed under "getuserallinfo" with the user id and a seconds timestamp; the reply goes to
     * backlistener.
     */
    private void getUserinfo(){
        Map<String, String> netgparams = new LinkedHashMap<String, String>();
        netgparams.put("userId",C.struserid);
        netgparams.put("timeSpan", (System.currentTimeMillis() / 1000) + "");
        netgparams.put("versionCheck", "0");

        Map<String, String> gparams = new LinkedHashMap<String, String>();
        gparams.put("param", BaseTools.getparamjsonstr(netgparams));
        gparams.put("sign", BaseTools.getsignstr("getuserallinfo", netgparams));
        VolleyManager.requestVolley(gparams,"https://api.reader-app.example/api/app/appuserinfo/getuserallinfo", Request.Method.POST, backlistener, C.errorListener, C.mQueue);
    }

    private String maskaccount(String str){
        //处理手机号或者邮箱
        if(C.isMobileNO(str)){
            str = str.substring(0,3)+"****"+str.substring(7,str.length());
        }else{
            //邮箱
            int tEmail = str.indexOf("@");
            if(tEmail>0) {
                int keep = tEmail > 3 ? 3 : tEmail;
                str = str.substring(0, keep) + "*****" + str.substring(tEmail, str.length());
            }
        }
        return str;
    }

}
