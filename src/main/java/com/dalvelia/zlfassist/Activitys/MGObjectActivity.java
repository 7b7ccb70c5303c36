/*
 * Grid for choosing followed items. The objkey extra picks which shared list from C the
 * MGObjectGridViewAdapter shows: C.g_citybeans for "area" and C.g_mgbeans for anything else.
 * onDestroy makes the same choice to call the matching save, C.SaveCityStr or C.SaveMenuStr, so
 * the list that was shown is the one written out when the screen closes.
 */
package com.dalvelia.zlfassist.Activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvelia.zlfassist.Adapters.MGObjectGridViewAdapter;
import com.dalvelia.zlfassist.R;
import com.dalvelia.zlfassist.constant.C;

import org.json.JSONArray;

public class MGObjectActivity extends BasicActivity {

    private ImageView head2_left_img;
    private TextView head2_txt;
    private GridView topic_gv;
    private String objkey;
    private JSONArray ja;
    private MGObjectGridViewAdapter mgga;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mgobject);
        objkey = getIntent().getStringExtra("objkey");
        head2_txt = findViewById(R.id.head2_txt);
        head2_txt.setText("关注选择");
        head2_left_img = findViewById(R.id.head2_left_img);
        head2_left_img.setImageResource(R.drawable.btn_back_detail_normal);
        head2_left_img.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        topic_gv=findViewById(R.id.topic_gv);
        // objkey must be present in the intent; without it this equals call throws and the screen
        // fails to open.
        if (objkey.equals("area"))
        {
              mgga=new MGObjectGridViewAdapter(this, C.g_citybeans);
        }
        else {
            mgga=new MGObjectGridViewAdapter(this, C.g_mgbeans);
        }
        topic_gv.setAdapter(mgga);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Repeats the onCreate branch so the saved list always matches the list the grid
        // displayed.
        if (objkey.equals("area")) {
            C.SaveCityStr(this);
        }
        else
        {
            C.SaveMenuStr(this);
        }
    }
}
