/*
 * Shows one article's details and lets a logged-in user favorite it, share it, download its PDF,
 * email it or open a transfer link, then opens the downloaded file for reading. onCreate reads the
 * article from the launching intent and sends three signed POST requests through Volley. The
 * article-info response replaces the topic and fills the text views, the status response sets the
 * favorite and download flags and button visibility, and the read-history response is ignored.
 * When no user id is set, button presses go to the login screen; otherwise download actions go
 * through getdownloadurl, whose listener starts payment, opens the email screen or queues a
 * DownloadManager download whose completion broadcast unlocks reading. Mutable fields such as
 * iStatus, btnflg, downUrl and can_read carry state between these callbacks.
 */
package com.dalvelia.zlfassist.Activitys;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.dalvelia.zlfassist.R;
import com.dalvelia.zlfassist.beans.ZKTopic;
import com.dalvelia.zlfassist.constant.C;
import com.dalvelia.zlfassist.constant.VolleyManager;
import com.dalvelia.zlfassist.tools.BaseTools;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * @desc 详细页2
 */
public class DetailContentActivity2 extends BasicActivity
{

    // 作者/机构/出处/关键词/分类号
    private final static String[] SHOWTIPS = { "作者：", "机构：", "出处：", "关键词：", "分类号：" };
    /**
     * Favorite state, set from the status response and flipped by the add and remove callbacks; it
     * decides which request the favorite button sends.
     */
    private boolean                iscollection = false;
    /**
     * True when the status response reports the article as downloadable; the first two action
     * buttons do nothing while it is false.
     */
    private boolean                isdownload = false;
    private boolean                istransfer = false;
    private boolean                isbuyperson = false;
    /**
     * Stays 0 until a download-info response sets it to 1 (ArticleStatus true) or back to 0, so
     * the first press of either action button always goes through getdownloadurl.
     */
    private int                    iStatus = 0;
    /**
     * Filled from the download-info response and passed to the payment screen; discountedprice
     * holds the difference between the two prices, not the lowered price itself.
     */
    private float                  SinglePrice = 0, discountedprice = 0, balance = 0;
    private ZKTopic                zkTopic;
    /**
     * Set by the download-info response; downpdf ignores it unless it is longer than 9 characters.
     */
    private String                 downUrl = "";
    /**
     * Filled by the status response and opened with ACTION_VIEW by the third button; it is empty
     * until then.
     */
    private String                 transferUrl = "";

    /**
     * Set only when the tracked download finishes successfully; after that the first button opens
     * the local PDF instead of requesting a download.
     */
    private boolean                can_read = false;              // 下载好了吗？

    private Context mc;
    private TextView               head2_txt;
    private ImageView              head2_left_img;

    private ImageView              addfavor_btn_txt_img;
    private TextView               title, author, organ, comefrom, abst, keyword, classid;
    private View                   share_btn;
    private View                   addfavor_btn;
    private View                   detail_btn_ly;
    private TextView               addfavor_btn_txt;
    private Button                 detail_btn1;
    private Button                 detail_btn2;
    private Button                 detail_btn3;

    /**
     * Article id taken from the intent's topic before getInfo replaces zkTopic with the server
     * copy.
     */
    private String                 requestId;

    // 收藏
    Response.Listener<String> mcfbacklistener_a = new Response.Listener<String>()
    {
        @Override
        public void onResponse(String response)
        {
            try
            {
                // Only a StatusCode of "200" updates the button; any other code leaves the label,
                // icon and flag unchanged, and unparsable JSON is just printed.
                JSONObject jsobject = new JSONObject(response);
                if (jsobject.optString("StatusCode").equals("200"))
                {
                    addfavor_btn_txt.setText("已收藏");
                    addfavor_btn_txt_img.setImageResource(R.drawable.soucang);
                    iscollection = true;

                }
            } catch (Exception e)
            {
                e.printStackTrace();

            }
        }
    };

    // 取消收藏
    Response.Listener<String> mcfbacklistener_d = new Response.Listener<String>()
    {
        @Override
        public void onResponse(String response)
        {
            try
            {
                // Mirrors the add callback: on "200" the label and icon return to the
                // not-favorited state, and the flag clears so the next press sends an add.
                JSONObject jsobject = new JSONObject(response);
                if (jsobject.optString("StatusCode").equals("200"))
                {
                    addfavor_btn_txt.setText("收藏");
                    addfavor_btn_txt_img.setImageResource(R.drawable.notcl);
                    iscollection = false;
                }
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_content2);
        mc = this;
        head2_txt = findViewById(R.id.head2_txt);
        head2_txt.setText("");

        head2_left_img = findViewById(R.id.head2_left_img);
        head2_left_img.setImageResource(R.drawable.btn_back_detail_normal);


        // Assumes the launching intent carries a bundle "info" holding a serializable ZKTopic
        // under "item"; without it these lines throw and the screen cannot start.
        Bundle bundle = getIntent().getBundleExtra("info");
        zkTopic = (ZKTopic) bundle.getSerializable("item");
        requestId = zkTopic.getId();

        title = findViewById(R.id.tv_title);
        author = findViewById(R.id.tv_detail_author);
        organ = findViewById(R.id.tv_detail_orgniziton);
        comefrom = findViewById(R.id.tv_detail_comefrom);
        abst = findViewById(R.id.tv_detail_abstract);
        keyword = findViewById(R.id.tv_detail_keyword);
        classid = findViewById(R.id.tv_detail_classno);

        share_btn = findViewById(R.id.share_btn);

        addfavor_btn = findViewById(R.id.addfavor_btn);
        addfavor_btn_txt = findViewById(R.id.addfavor_btn_txt);
        detail_btn1 = findViewById(R.id.detail_btn1);
        detail_btn2 = findViewById(R.id.detail_btn2);
        detail_btn3 = findViewById(R.id.detail_btn3);
        detail_btn_ly = findViewById(R.id.detail_btn_ly);
        addfavor_btn_txt_img = findViewById(R.id.addfavor_btn_txt_img);
        // getInfo shows the progress dialog, which infobacklistener dismisses when the response
        // arrives.
        getInfo(requestId);

        share_btn.setOnClickListener(vclick);
        addfavor_btn.setOnClickListener(vclick);
        detail_btn1.setOnClickListener(vclick);
        detail_btn2.setOnClickListener(vclick);
        detail_btn3.setOnClickListener(vclick);
        head2_left_img.setOnClickListener(vclick);

        // A user id longer than one character counts as logged in. For those users the action row
        // stays hidden until the status response decides whether to show it; other users see the
        // row, but each button sends them to the login screen.
        if (C.struserid.length() > 1)
        {
            getArticleStatus(zkTopic.getId());
            detail_btn_ly.setVisibility(View.GONE);
        } else
        {
            detail_btn_ly.setVisibility(View.VISIBLE);
        }

        // Sent on every open, logged in or not, with the current user id string.
        addReadHistory(zkTopic.getId());

    }

    /** 按钮点击事件 */
    private View.OnClickListener vclick = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            // Every action except share and back first applies the same login test as onCreate and
            // otherwise starts PhoneLoginActivity.
            switch (v.getId())
            {
            case R.id.share_btn:
                BaseTools.bookshare_bysharesdk(DetailContentActivity2.this, zkTopic, null);
                break;
            case R.id.addfavor_btn:
                if (C.struserid.length() > 1)
                {
                    // Sends a remove when the article is already favorited and an add otherwise;
                    // the flag only changes once the matching callback sees "200".
                    if (iscollection)
                        MCFavor(0);
                    else
                        MCFavor(1);
                } else
                {
                    Intent intent1 = new Intent(DetailContentActivity2.this, PhoneLoginActivity.class);
                    startActivity(intent1);
                }
                break;

            case R.id.head2_left_img:
                // 返回
                finish();
             break;

            case R.id.detail_btn1:// 阅读全文、免费下载、购买全文
                if (C.struserid.length() > 1)
                {
                    // The button has three roles: open the finished download, download directly
                    // for statuses 1 and 2, or, for statuses 0 and 3, ask the server for download
                    // info with btnflg 3 so the answer leads to payment or download.
                    if (can_read)
                    {
                        openpdf();// 查看
                    } else
                    {
                        if (isdownload)
                        {
                            switch (iStatus)
                            {
                            case 1:// 免费
                            case 2:
                                downpdf();
                                break;
                            case 3: // 购买
                            case 0:
                                // btnflg must be set before the request, because dlurlbacklistener
                                // reads it to choose the next step and passes it as the payment
                                // request code.
                                btnflg = 3;
                                getdownloadurl();
                                break;
                            }
                        }
                    }
                } else
                {
                    Intent intent1 = new Intent(DetailContentActivity2.this, PhoneLoginActivity.class);
                    startActivity(intent1);
                }
                break;

            case R.id.detail_btn2:
                if (C.struserid.length() > 1)
                {
                    if (isdownload)
                    {
                        // Statuses 1 and 2 go straight to the email screen; 0 and 3 fetch download
                        // info with btnflg 4 so that the email screen follows the check or the
                        // purchase.
                        switch (iStatus)
                        {
                        case 1:// 免费
                        case 2:
                            Intent intent1 = new Intent(DetailContentActivity2.this, SendEmailActivity.class);
                            intent1.putExtra("id", zkTopic.getId());
                            startActivity(intent1);

                            break;
                        case 3: // 购买
                        case 0:
                            btnflg = 4;
                            getdownloadurl();
                            break;
                        }
                    }
                } else
                {
                    Intent intent1 = new Intent(DetailContentActivity2.this, PhoneLoginActivity.class);
                    startActivity(intent1);
                }
                break;

            case R.id.detail_btn3:// 转借
                if (C.struserid.length() > 1)
                {
                    // transferUrl comes from the status response, which makes this button visible
                    // only when IsTransfer is true and IsDownload is false.
                    Uri uri = Uri.parse(transferUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } else
                {
                    Intent intent1 = new Intent(DetailContentActivity2.this, PhoneLoginActivity.class);
                    startActivity(intent1);
                }
                break;

           
            }
        }
    };

    // 取得图标并设置边界
    private void changeDisplayContent_Favor(String str, int src)
    {
        Drawable drawable;
        drawable = getResources().getDrawable(src);
        // Sizes the drawable to its minimum width and height; for example, a 24 by 24 icon gets
        // bounds (0, 0, 24, 24).
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    }

    private void setUI()
    {
        // Called after infobacklistener swaps in the server topic, so these views show the server
        // copy.
        title.setText(zkTopic.getTitleC());
        // Writer or organ strings shorter than 2 characters, empty included, show the prefix plus
        // the placeholder "暂无"; for example, "A" becomes "作者：暂无". Any exception here is caught and
        // printed by infobacklistener.
        if (zkTopic.getWriters().length() < 2)
        {
            author.setText(SHOWTIPS[0] + "暂无");
        } else
        {
            author.setText(SHOWTIPS[0] + zkTopic.getWriters());
        }

        if (zkTopic.getOrgans().length() < 2)
        {
            organ.setText(SHOWTIPS[1] + "暂无");
        } else
        {
            organ.setText(SHOWTIPS[1] + zkTopic.getOrgans());
        }

        comefrom.setText(SHOWTIPS[2] + BaseTools.formPero(zkTopic.getMediaC()) + BaseTools.formSecondContent(zkTopic.getMediasQk()));
        keyword.setText(SHOWTIPS[3] + zkTopic.getKeywordC());
        classid.setText(SHOWTIPS[4] + zkTopic.getClasstypes());
        abst.setText(zkTopic.getRemarkC());
    }

    /**
     * @desc 获取期刊文章信息
     * @param articleKey
     */
    private void getInfo(String articleKey)
    {
        // 设置传递参数
        customProgressDialog.show();
        // Every request builds its parameters the same way: business fields, then timeSpan in Unix
        // seconds and versionCheck "0", posted as JSON under "param" with a "sign" computed from a
        // method name and the same map. For example, 1700000000123 ms divided by 1000 gives
        // timeSpan "1700000000".
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("key", articleKey);
        params.put("type", "article");
        params.put("userId", C.struserid);
        params.put("timeSpan", "" + System.currentTimeMillis() / 1000);
        params.put("versionCheck", "0");

        Map<String, String> postmap = new LinkedHashMap<String, String>();
        postmap.put("param", BaseTools.getparamjsonstr(params));
        // Each request here pairs the signed method name with the last segment of its endpoint
        // path.
        postmap.put("sign", BaseTools.getsignstr("getinfonew", params));

        VolleyManager.requestVolley(postmap, "https://interface.example/api/app/appsearch/getinfonew", Request.Method.POST, infobacklistener, C.errorListener, C.mQueue);
    }

    Response.Listener<String> infobacklistener = new Response.Listener<String>()
    {
        @Override
        public void onResponse(String str)
        {
            if (customProgressDialog != null && customProgressDialog.isShowing())
            {
                customProgressDialog.dismiss();
            }
            try
            {
                // If parsing throws, the topic from the intent stays in place and setUI is
                // skipped, so the views keep their layout text.
                zkTopic = ZKTopic.formObject(str);
                setUI();
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }

    };

    private void getArticleStatus(String articleId)
    {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", C.struserid);// String
        params.put("articleId", articleId);// String
        params.put("timeSpan", "" + System.currentTimeMillis() / 1000);
        params.put("versionCheck", "0");

        Map<String, String> postmap = new LinkedHashMap<String, String>();
        postmap.put("param", BaseTools.getparamjsonstr(params));
        postmap.put("sign", BaseTools.getsignstr("getarticlestatusnew", params));

        VolleyManager.requestVolley(postmap, "https://interface.example/api/app/apparticle/getarticlestatusnew", Request.Method.POST, backlistener, C.errorListener, C.mQueue);
    }

    // 加阅读历史
    private void addReadHistory(String articleId)
    {
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("userId", C.struserid);
        params.put("articleId", articleId);
        params.put("timeSpan", "" + System.currentTimeMillis() / 1000);
        params.put("versionCheck", "0");

        Map<String, String> postmap = new LinkedHashMap<String, String>();
        postmap.put("param", BaseTools.getparamjsonstr(params));
        postmap.put("sign", BaseTools.getsignstr("addarticleviewhistory", params));

        // Its listener only dismisses the progress dialog; the response body is not read.
        VolleyManager.requestVolley(postmap, "https://interface.example/api/app/apparticle/addarticleviewhistory", Request.Method.POST, historybacklistener, C.errorListener, C.mQueue);
    }

    Response.Listener<String> historybacklistener = new Response.Listener<String>()
    {
        @Override
        public void onResponse(String response)
        {
            // Both this listener and infobacklistener dismiss the dialog, so whichever response
            // arrives first closes it.
            if (customProgressDialog != null && customProgressDialog.isShowing())
            {
                customProgressDialog.dismiss();
            }
        }
    };

    Response.Listener<String> backlistener = new Response.Listener<String>()
    {
        @Override
        public void onResponse(String response)
        {
            if (customProgressDialog != null && customProgressDialog.isShowing())
            {
                customProgressDialog.dismiss();
            }

            try
            {
                // getJSONObject, getBoolean and getString throw when Data or a key is missing, so
                // the fields after the missing one keep their old values and the buttons are not
                // updated.
                JSONObject jsobject = new JSONObject(response);
                JSONObject jsb = jsobject.getJSONObject("Data");
                iscollection = jsb.getBoolean("IsCollection");
                isdownload = jsb.getBoolean("IsDownload");
                istransfer = jsb.getBoolean("IsTransfer");
                transferUrl = jsb.getString("TransferUrl");

                if (iscollection)
                {
                    addfavor_btn_txt_img.setImageResource(R.drawable.soucang);
                    addfavor_btn_txt.setText("已收藏");
                } else
                {
                    addfavor_btn_txt_img.setImageResource(R.drawable.notcl);
                    addfavor_btn_txt.setText("收藏");
                }

                // The early returns give IsDownload priority: a downloadable article shows the
                // whole action row and skips the transfer check, and only a non-downloadable,
                // transferable article shows the third button.
                if (isdownload)
                {
                    detail_btn_ly.setVisibility(View.VISIBLE);
                    return;
                }

                if (istransfer)
                {
                    detail_btn3.setVisibility(View.VISIBLE);
                    return;
                }

            } catch (Exception e)
            {
                e.printStackTrace();

            }
        }
    };

    Response.Listener<String> dlurlbacklistener = new Response.Listener<String>()
    {
        @Override
        public void onResponse(String response)
        {
            try
            {
                JSONObject jsobject = new JSONObject(response);
                // Any StatusCode other than "200" is ignored without feedback to the user.
                if (jsobject.optString("StatusCode").equals("200"))
                {
                    JSONObject jsb = jsobject.getJSONObject("Data");
                    isbuyperson = jsb.getBoolean("IsBuyPerson");
                    downUrl = jsb.optString("DownUrl");
                    // optBoolean gives false when ArticleStatus is missing, which maps to status
                    // 0, so later presses keep going through this request.
                    boolean ifpurchased =  jsb.optBoolean("ArticleStatus");
                    if (ifpurchased)
                        iStatus=1;
                    else
                        iStatus=0;
                    
                    balance = (float) jsb.getDouble("AccountBalance");
                    // 校验并获取价格
                    String md5key = jsb.getString("SinglePaymentSign").toUpperCase();

                    JSONObject jsb2 = jsb.getJSONObject("SinglePayment");
                    SinglePrice = (float) jsb2.getDouble("SinglePrice");
                    // Example: SinglePrice 10.0 and SingleDiscountedPrice 8.0 give discountedprice
                    // 2.0.
                    discountedprice = SinglePrice - (float) jsb2.getDouble("SingleDiscountedPrice");

                    // The server's sign is compared with an uppercase MD5 of a fixed prefix plus
                    // the three price fields as their raw JSON strings; on a mismatch the method
                    // returns silently, so neither payment nor download starts.
                    String pricestr = String.format("SinglePrice:%s;SingleDiscountedPrice:%s;SingleRealPrice:%s;", jsb2.optString("SinglePrice"),
                            jsb2.optString("SingleDiscountedPrice"), jsb2.optString("SingleRealPrice"));
                    String sysMD5key = BaseTools.md5("getdownloadnew|110014|" + pricestr).toUpperCase();
                    if (!md5key.equals(sysMD5key))
                    {
                        // 不合法
                        return;
                    }
                    // A DownUrl shorter than 9 characters means there is no usable link yet. When
                    // IsBuyPerson is false a toast is shown and the method stops; otherwise
                    // Pay1Activity opens with the shown texts and prices, using btnflg as the
                    // request code. With a usable link, btnflg 4 opens the email screen and
                    // anything else downloads.
                    if (downUrl.length() < 9)
                    {
                        if (!isbuyperson||downUrl.length() >= 9)
                        {
                           Toast.makeText(DetailContentActivity2.this, "机构用户无法购买。", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Intent intent = new Intent(DetailContentActivity2.this, Pay1Activity.class);
                        intent.putExtra("title", title.getText().toString());
                        intent.putExtra("author", author.getText().toString());
                        intent.putExtra("organ", organ.getText().toString());
                        intent.putExtra("keyword", keyword.getText().toString());

                        intent.putExtra("SinglePrice", SinglePrice);
                        intent.putExtra("discountedprice", discountedprice);
                        intent.putExtra("balance", balance);
                        intent.putExtra("articleid", zkTopic.getId());

                        startActivityForResult(intent, btnflg);
                    } else if (btnflg == 4)
                    {
                        // 已可下载：邮件获取
                        Intent intent1 = new Intent(DetailContentActivity2.this, SendEmailActivity.class);
                        intent1.putExtra("id", zkTopic.getId());
                        startActivity(intent1);
                    } else
                    {
                        // 下载
                        downpdf();
                    }

                }
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    };

    private void getdownloadurl()
    {
        // 访问下载地址接口
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("userId", C.struserid);
        // The article id goes under the key "lngid" here, unlike the "articleId" key the other
        // requests use.
        params.put("lngid", (zkTopic.getId()));
        params.put("timeSpan", "" + System.currentTimeMillis() / 1000);
        params.put("versionCheck", "0");

        Map<String, String> postmap = new LinkedHashMap<String, String>();
        postmap.put("param", BaseTools.getparamjsonstr(params));
        postmap.put("sign", BaseTools.getsignstr("getdownloadnew", params));
        // Method 1 is Volley's Request.Method.POST, the same method as the other requests.
        VolleyManager.requestVolley(postmap, "https://interface.example/api/app/apparticle/getdownloadnew", 1, dlurlbacklistener, C.errorListener, C.mQueue);
    }

    private void openpdf()
    {
        // Must build the same path that downpdf writes to, so both use pdfFileName; this runs only
        // after can_read is set.
        String 	fp = Environment.getExternalStorageDirectory() + "/zlfassist/dwn/" + pdfFileName();
        Uri uri = Uri.parse(fp);
        Intent intent = new Intent(DetailContentActivity2.this, PdfActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(uri);
        intent.putExtra("fp", fp);
        startActivity(intent);
    }

    private long lastDownloadId;

    private String pdfFileName()
    {
        // Slashes and backslashes become underscores so a title cannot add path segments; for
        // example, "A/B\C" gives "A_B_C.pdf".
        String name = zkTopic.getTitleC().replace('/', '_').replace('\\', '_');
        return name + ".pdf";
    }

    private void downpdf()
    {
        // A null URL or one of 9 characters or fewer is ignored silently, so the button does
        // nothing before download info has supplied a link.
        if (downUrl == null || downUrl.length() <= 9)
            return;

        DownloadManager.Request req = new DownloadManager.Request(Uri.parse(downUrl));

        req.setDestinationUri(Uri.fromFile(new java.io.File(Environment.getExternalStorageDirectory() + "/zlfassist/dwn/", pdfFileName())));

        req.setTitle("《" + zkTopic.getTitleC() + "》");
        req.setDescription(zkTopic.getTitleC() + ".pdf");
        // 设置为可见和可管理
        req.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        req.setVisibleInDownloadsUi(true);
        Toast.makeText(mc, "开始下载！", Toast.LENGTH_SHORT).show();

        // The returned id is kept so queryDownloadStatus checks only this download; the receiver
        // is registered after queuing, once per call.
        lastDownloadId = C.downloadManager.enqueue(req);
        mc.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    private BroadcastReceiver receiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // Runs on each download-complete broadcast; queryDownloadStatus filters the result by
            // the stored id.
            queryDownloadStatus();
        }
    };

    private void queryDownloadStatus()
    {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(lastDownloadId);
        Cursor c = C.downloadManager.query(query);
        if (c != null && c.moveToFirst())
        {
            // Paused, pending and running leave the receiver registered so a later broadcast is
            // checked again; success and failure both unregister it.
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status)
            {
            case DownloadManager.STATUS_PAUSED:
            case DownloadManager.STATUS_PENDING:
            case DownloadManager.STATUS_RUNNING:
                break;
            case DownloadManager.STATUS_SUCCESSFUL:
                // 完成
                mc.unregisterReceiver(receiver);
                // Setting can_read and changing the label turns the first button into the reader
                // for the downloaded file.
                can_read = true;
                detail_btn1.setText("阅读全文");
                break;
            case DownloadManager.STATUS_FAILED:
                // 清除已下载的内容

                mc.unregisterReceiver(receiver);
                // A failed download is removed from the manager; can_read stays false, so pressing
                // the first button again starts over.
                C.downloadManager.remove(lastDownloadId);

                break;
            }
        }
        // The cursor is closed whether or not a row was found.
        if (c != null)
            c.close();
    }

    @Override
    protected void onDestroy()
    {
        try
        {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered, for example when no download started or it already finished, so that
            // error is swallowed.
            mc.unregisterReceiver(receiver);
        } catch (Exception e)
        {
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes are btnflg values. After a purchase, code 3 re-requests download info so
        // that a returned link leads to downpdf, and code 4 opens the email screen directly.
        // Result codes other than 1 or 2 do nothing.
        if (requestCode == 3 && (resultCode == 1 || resultCode == 2))
        {// 购买并立即下载
            getdownloadurl();
        }

        if (requestCode == 4 && (resultCode == 1 || resultCode == 2))
        {// 购买后发送邮件
           
                    Intent intent1 = new Intent(DetailContentActivity2.this, SendEmailActivity.class);
                    intent1.putExtra("id", zkTopic.getId());
                    startActivity(intent1);

        }
    }

    /**
     * Pending action for the next download-info response: 3 means download and 4 means email. It
     * starts at 3, and each action-button press that fetches download info overwrites it.
     */
    private int btnflg = 3;

    // 提交收藏/取消收藏
    private void MCFavor(int a)
    {
        // A value of 1 adds a favorite and any other value removes it; both branches send the same
        // parameters and differ only in the signed method name, the endpoint and the listener.
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("userId", C.struserid);
        params.put("articleId", zkTopic.getId());
        params.put("timeSpan", "" + System.currentTimeMillis() / 1000);
        params.put("versionCheck", "0");
        if (a == 1)
        {// 收藏
            Map<String, String> postmap = new LinkedHashMap<String, String>();
            postmap.put("param", BaseTools.getparamjsonstr(params));
            postmap.put("sign", BaseTools.getsignstr("addcollectarticle", params));
            VolleyManager.requestVolley(postmap, "https://interface.example/api/app/appusercenter/addcollectarticle", Request.Method.POST, mcfbacklistener_a, C.errorListener, C.mQueue);
        } else
        { // 取消
            Map<String, String> postmap = new LinkedHashMap<String, String>();
            postmap.put("param", BaseTools.getparamjsonstr(params));
            postmap.put("sign", BaseTools.getsignstr("deletecollectarticle", params));
            VolleyManager.requestVolley(postmap, "https://interface.example/api/app/appusercenter/deletecollectarticle", Request.Method.POST, mcfbacklistener_d, C.errorListener, C.mQueue);

        }

    }
}
