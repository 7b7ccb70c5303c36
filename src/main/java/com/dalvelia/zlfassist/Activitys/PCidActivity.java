/*
 * Read-only account screen that shows six user fields already held in C, each after its label: ID,
 * username, nickname, phone, email and organisation. A back text view closes the screen. The
 * values are read once in onCreate, so changes in C while the screen is open show only when it is
 * opened again.
 */
package com.dalvelia.zlfassist.Activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalvelia.zlfassist.R;
import com.dalvelia.zlfassist.constant.C;

/**
 * 账号信息
 */
public class PCidActivity extends BasicActivity {
    private TextView pcid_back;
    private TextView pcid_txt1, pcid_txt2, pcid_txt3, pcid_txt4, pcid_txt5, pcid_txt6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pcid);
        pcid_back = findViewById(R.id.pcid_back);
        pcid_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pcid_txt1 = findViewById(R.id.pcid_txt1);
        pcid_txt2 = findViewById(R.id.pcid_txt2);
        pcid_txt3 = findViewById(R.id.pcid_txt3);
        pcid_txt4 = findViewById(R.id.pcid_txt4);
        pcid_txt5 = findViewById(R.id.pcid_txt5);
        pcid_txt6 = findViewById(R.id.pcid_txt6);
        // Any of these fields that is null in C shows as the text "null", because string
        // concatenation turns null into that.
        pcid_txt1.setText("用户ID：" + C.struserid);
        pcid_txt2.setText("用户名：" + C.strusername);
        pcid_txt3.setText("昵称：" + C.strnickname);
        pcid_txt4.setText("手机号：" + C.struserphone);
        pcid_txt5.setText("邮箱：" + C.struseremail);
        pcid_txt6.setText("所属机构：" + C.struserunit);
    }
}
