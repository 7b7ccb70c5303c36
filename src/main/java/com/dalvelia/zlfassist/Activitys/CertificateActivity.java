/*
 * Drives a three-step certification screen. A tab bar switches which of three panels is visible.
 * The first panel sets the certification type, the second collects name, education, major and
 * research direction, and the third shows the outcome held in the shared C.usercer. When the
 * launching intent carries a JSON reply in "crbkstr", it is parsed to prefill the form and status.
 * Submitting validates the inputs and posts them signed through VolleyManager; a 200 reply records
 * the chosen type in C.usercer and jumps to the result tab, whose selection handler redraws the
 * status.
 */
package com.dalvelia.zlfassist.Activitys;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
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

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/*
  * tab0=身份选择 tab1=信息填写 tab2=提交结果
 */
public class CertificateActivity extends BasicActivity {
    private TextView head2_txt;
    private ImageView head2_left_img;
    private TabLayout sch_tabbar;
    /**
     * Position of the last selected tab, written by the tab listener.
     */
    private int sflg = 0;
    private View cf_view1, cf_view2, cf_view3;
    private ImageView cf_img1;
    private View cf_btn1, cf_btn2;
    private Button cf_btn3;
    private Button cf_vsel1, cf_vsel2;
    private EditText cf_edt1, cf_edt3;
    private TextView cf_txt, cf_txt2;
    /**
     * cftype stays 0 until a type is chosen (1 reader, 2 author) and blocks submission while 0.
     * item1f is the education code sent to the server, with -1 meaning none chosen. majorid is the
     * id returned by the major picker.
     */
    private int cftype = 0, item1f = -1, sel = 0;
    private String majorid = "";
    /**
     * Education labels for the picker; the code sent for each is its index plus one.
     */
    private static String[] items1 = {"专科", "本科", "硕士", "博士", "博士后", "高中/职中/中专", "初中", "小学"};
    /**
     * Server reply passed in by the caller; setui parses it to prefill the form.
     */
    private String crbkstr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificate);
        head2_txt = findViewById(R.id.head2_txt);
        head2_txt.setText("用户认证");
        head2_left_img = findViewById(R.id.head2_left_img);
        head2_left_img.setImageResource(R.drawable.btn_back_detail_normal);
        head2_left_img.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        sch_tabbar = findViewById(R.id.sch_tabbar);
        sch_tabbar.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                sflg = tab.getPosition();
                switch (sflg) {
                    case 0:
                        cf_view1.setVisibility(View.VISIBLE);
                        cf_view2.setVisibility(View.GONE);
                        cf_view3.setVisibility(View.GONE);
                        break;
                    case 1:
                        cf_view1.setVisibility(View.GONE);
                        cf_view2.setVisibility(View.VISIBLE);
                        cf_view3.setVisibility(View.GONE);
                        break;
                    case 2:
                        cf_view1.setVisibility(View.GONE);
                        cf_view2.setVisibility(View.GONE);
                        cf_view3.setVisibility(View.VISIBLE);
                        // Status comes from the shared C.usercer, set by setui or by a successful
                        // submit; values other than -1, 1 and 2 leave the image and text as they
                        // were.
                        switch (C.usercer) {
                            case -1:
                                cf_img1.setImageResource(R.drawable.crimg3);
                                cf_txt2.setText("未认证");
                                break;
                            case 1:
                                cf_img1.setImageResource(R.drawable.crimg1);
                                cf_txt2.setText("认证读者成功");
                                break;
                            case 2:
                                cf_img1.setImageResource(R.drawable.crimg2);
                                cf_txt2.setText("认证作者成功");
                                break;
                        }
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Views are looked up after the tab listener is registered; the listener only touches them
        // once a tab selection arrives.
        cf_view1 = findViewById(R.id.cf_view1);
        cf_view2 = findViewById(R.id.cf_view2);
        cf_view3 = findViewById(R.id.cf_view3);
        cf_img1 = findViewById(R.id.cf_img1);
        cf_btn1 = findViewById(R.id.cf_btn1);
        cf_btn2 = findViewById(R.id.cf_btn2);
        cf_btn3 = findViewById(R.id.cf_btn3);
        cf_vsel1 = findViewById(R.id.cf_vsel1);
        cf_vsel2 = findViewById(R.id.cf_vsel2);
        cf_txt = findViewById(R.id.cf_txt);
        cf_edt1 = findViewById(R.id.cf_edt1);
        cf_edt3 = findViewById(R.id.cf_edt3);
        cf_txt2 = findViewById(R.id.cf_txt2);
        cf_btn1.setOnClickListener(uiclick);
        cf_btn2.setOnClickListener(uiclick);
        cf_btn3.setOnClickListener(uiclick);
        cf_vsel1.setOnClickListener(uiclick);
        cf_vsel2.setOnClickListener(uiclick);
        crbkstr = getIntent().getStringExtra("crbkstr");
        // setui runs only when the extra is longer than five characters, so a short or empty reply
        // leaves the form blank and cftype at 0.
        if (crbkstr.length() > 5) {
            setui();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 5 is the major picker started from cf_vsel2. Result code 1 carries the
        // display text and id; any other result clears both, so a stale id is not submitted.
        if (requestCode == 5) {
            if (resultCode == 1) {
                cf_vsel2.setText(data.getStringExtra("txt"));
                majorid = data.getStringExtra("id");
            } else {
                cf_vsel2.setText("");
                majorid = "";
            }
        }
    }

    private View.OnClickListener uiclick = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cf_btn1:
                    cftype = 1;
                    // Selecting tab 1 fires the tab listener, which shows the form panel.
                    sch_tabbar.getTabAt(1).select();
                    cf_txt.setText("普通读者认证信息");
                    break;
                case R.id.cf_btn2:
                    cftype = 2;
                    sch_tabbar.getTabAt(1).select();
                    cf_txt.setText("发文作者认证信息");
                    break;
                case R.id.cf_btn3:
                    String s1 = cf_edt1.getText().toString();
                    String s3 = cf_edt3.getText().toString();
                    // The type (reader or author) must be chosen first on tab 0.
                    if (cftype == 0) {
                        Toast.makeText(CertificateActivity.this, "请选择认证类型", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // Checks run in the order name, research, education, major, and only the first
                    // missing one is reported. The major id must be longer than two characters, so
                    // the empty id left by a cancelled pick fails.
                    if (s1.length() > 0) {
                        if (s3.length() > 0) {
                            if (item1f >= 0) {
                                if (majorid.length() > 2) {
                                    postdata(s1, item1f + "", majorid, s3);
                                } else {
                                    Toast.makeText(CertificateActivity.this, "请填选择专业", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(CertificateActivity.this, "请填选择学历", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(CertificateActivity.this, "请填写研究方向", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(CertificateActivity.this, "请填写姓名", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.cf_vsel1:
                    // The dialog pre-checks index 1. Picking index 0 gives item1f 1, index 1 gives
                    // 2, and so on up to 8 for the last label.
                    new AlertDialog.Builder(CertificateActivity.this).setTitle("请选择").setSingleChoiceItems(items1, 1, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            cf_vsel1.setText(items1[which]);
                            item1f = which + 1;
                            dialog.cancel();
                        }
                    }).show();
                    break;
                case R.id.cf_vsel2:
                    Intent intent = new Intent(CertificateActivity.this, MajorSelActivity.class);
                    startActivityForResult(intent, 5);
                    break;
            }
        }
    };

    private void postdata(String relname, String qualification, String major, String research) {
        // netgparams comes from the base class and is replaced on each call; the LinkedHashMap
        // keeps the insertion order below for both the JSON param and the signature.
        netgparams = new LinkedHashMap<>();
        netgparams.put("userId", C.struserid);/// 用户id
        netgparams.put("isAuthorOrReader", cftype + "");/// 1：读者认证；2：作者认证
        netgparams.put("relName", relname);/// 姓名
        netgparams.put("qualification", qualification);/// 学历
        netgparams.put("major", major);/// 专业
        netgparams.put("research", research);/// 研究方向
        // Seconds since the epoch by integer division: 1700000000123 ms becomes 1700000000.
        netgparams.put("timeSpan", System.currentTimeMillis() / 1000 + "");
        netgparams.put("versionCheck", "0");
        Map<String, String> params = new HashMap<>();
        params.put("param", BaseTools.getparamjsonstr(netgparams));
        // The sign is computed from the same map together with the method name
        // "userauthentication".
        params.put("sign", BaseTools.getsignstr("userauthentication", netgparams));
        // Replies go to backlistener; errors go to the shared C.errorListener.
        VolleyManager.requestVolley(params, "https://interface.vendor.example/api/app/appuserinfo/userauthentication", Request.Method.POST, backlistener, C.errorListener, C.mQueue);
    }

    private void setui() {
        try {
            JSONObject json = new JSONObject(crbkstr);
            // Only a 200 StatusCode prefills anything; otherwise the form stays empty.
            if (json.optString("StatusCode").equals("200")) {
                json = json.getJSONObject("Data");
                C.usercer = json.optInt("State");
                // A State of 1 is replaced by IsAuthorOrReader, so C.usercer becomes 1 for reader
                // or 2 for author; other States are kept as they are.
                if (C.usercer == 1) {
                    C.usercer = json.optInt("IsAuthorOrReader");
                }
                cf_edt1.setText(json.optString("RelName"));
                cf_edt3.setText(json.optString("Research"));
                cf_vsel1.setText(json.optString("QualificationStr"));
                cf_vsel2.setText(json.optString("MajorStr"));
                majorid = json.optString("Major");
                // getInt throws if Qualification is missing or not numeric. The exception is
                // caught below and the type switch is skipped, leaving cftype 0 while the text
                // fields stay filled.
                item1f = json.getInt("Qualification");
                // Restoring cftype lets a prefilled form be resubmitted without picking the type
                // again on tab 0.
                switch (C.usercer) {
                    case 1:
                        cftype = 1;
                        cf_txt.setText("读者认证");
                        break;
                    case 2:
                        cftype = 2;
                        cf_txt.setText("作者认证");
                        break;
                }
            }
        } catch (Exception e) {
        }
    }

    Response.Listener<String> backlistener = new Response.Listener<String>() {
        @Override
        public void onResponse(String ret) {
            try {
                JSONObject json = new JSONObject(ret);
                if (json.optString("StatusCode").equals("200")) {
                    // Records the submitted type as the status before selecting tab 2, so the
                    // result panel reads the new value. A non-200 reply or unparsable text changes
                    // nothing and shows no message.
                    C.usercer = cftype;
                    sch_tabbar.getTabAt(2).select();
                }
            } catch (Exception e) {
            }
        }
    };
}
