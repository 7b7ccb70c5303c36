/*
 * Shows a titled screen with a back arrow and a list of VIP packages. The list is filled by
 * ViplistAdapter from C.vippackagelist, and the back arrow closes the screen.
 */
package com.dalvelia.zlfassist.Activitys;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvelia.zlfassist.Adapters.ViplistAdapter;
import com.dalvelia.zlfassist.R;
import com.dalvelia.zlfassist.constant.C;

public class MyVipListActivity extends AppCompatActivity {

    private ImageView head2_left_img;
    private TextView head2_txt;//顶部中间显示的文字
    private ListView my_vip_list; //列表
    private ViplistAdapter ma;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_vip_list);
        head2_txt = findViewById(R.id.head2_txt);
        head2_txt.setText("我的VIP");
        head2_left_img = findViewById(R.id.head2_left_img);
        head2_left_img.setImageResource(R.drawable.btn_back_detail_normal);
        head2_left_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        my_vip_list = findViewById(R.id.my_vip_list);
        // The package list is read from C.vippackagelist when the screen is created; nothing on
        // this screen reloads it.
        ma = new ViplistAdapter(MyVipListActivity.this, C.vippackagelist);
        my_vip_list.setAdapter(ma);

    }
}
