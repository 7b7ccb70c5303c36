/*
 * Shows the list of collected personal information. The header title is set in code to a fixed
 * label, the left header image becomes the back icon, and tapping that icon finishes the activity;
 * the rest comes from the layout.
 */
package com.dalvelia.zlfassist.Activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvelia.zlfassist.R;

public class PersonalInfoListActivity extends AppCompatActivity {
    private ImageView head2_left_img;
    private TextView head2_txt;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info_list);
        head2_txt = findViewById(R.id.head2_txt);
        head2_txt.setText("已收集个人信息清单");
        head2_left_img =findViewById(R.id.head2_left_img);
        head2_left_img.setImageResource(R.drawable.btn_back_detail_normal);
        head2_left_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
