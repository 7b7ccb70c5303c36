/*
 * A two-wheel picker dialog: the first wheel lists the year of each QiciListBean passed in, and
 * the second lists the qcnum entries of the year now chosen. Turning the first wheel calls
 * fillqcnum, which replaces the second wheel's items and selects its first entry. Pressing OK
 * returns both selected strings as extras w1 and w2 with result code 1 and closes the screen.
 */
package com.dalvelia.zlfassist.Activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.util.ConvertUtils;
import cn.addapp.pickers.widget.WheelListView;

import com.dalvelia.zlfassist.R;
import com.dalvelia.zlfassist.beans.QiciListBean;

import java.util.ArrayList;

public class QICHDLGActivity extends Activity {
    private WheelListView wheelListView1, wheelListView2;
    private View chdlg_ok;
    private String years[];
    private int n = 0;

    private ArrayList<QiciListBean> qlb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qichdlg);

        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("info");
        // Requires an "info" bundle whose "item" holds the list; with no bundle, or an empty list,
        // onCreate fails, since fillqcnum(0) reads index 0.
        qlb = (ArrayList) bundle.getSerializable("item");

        // One LineConfig styles the divider lines of both wheels.
        LineConfig config = new LineConfig();
        config.setColor(getResources().getColor(R.color.main_graydark));//线颜色
        config.setAlpha(80);//线透明度
        config.setThick(ConvertUtils.toPx(this, 3.0F));//线粗细
        config.setShadowVisible(false);
        wheelListView1 = findViewById(R.id.wheelview_single1);
        wheelListView1.setSelectedTextColor(getResources().getColor(R.color.main_red));
        wheelListView1.setLineConfig(config);
        wheelListView1.setOnWheelChangeListener(new WheelListView.OnWheelChangeListener() {
            public void onItemSelected(int position, String item) {
                fillqcnum(position);
            }
        });
        wheelListView2 = findViewById(R.id.wheelview_single2);
        wheelListView2.setSelectedTextColor(getResources().getColor(R.color.main_red));
        wheelListView2.setLineConfig(config);
        wheelListView2.setOnWheelChangeListener(new WheelListView.OnWheelChangeListener() {
            public void onItemSelected(int position, String item) {

            }
        });

        years = new String[qlb.size()];
        for(int i = 0; i<qlb.size(); i++) {
            years[i] = qlb.get(i).getYear();
        }
        // years keeps the list's order, so wheel index i is list index i, which fillqcnum relies
        // on when it looks up the chosen year.
        wheelListView1.setItems(years,0);
        fillqcnum(0);

        chdlg_ok = findViewById(R.id.chdlg_ok);
        chdlg_ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    Intent intent = new Intent();
                    // The caller gets the displayed strings, not indexes; setResult uses code 1
                    // rather than RESULT_OK.
                    intent.putExtra("w1", wheelListView1.getSelectedItem());
                    intent.putExtra("w2", wheelListView2.getSelectedItem());
                    setResult(1, intent);
                    QICHDLGActivity.this.finish();
                } catch (Exception e) {

                }
            }
        });

    }

    // 按所选年份填充期次列表
    private void fillqcnum(int pos) {
        // Copies the chosen year's qcnum list into an array for the wheel; a year with three
        // entries gives three items with index 0 selected.
        String[] qcnum = new String[qlb.get(pos).getQcnum().size()];
        for(int i=0; i<qlb.get(pos).getQcnum().size(); i++) {
            qcnum[i] = qlb.get(pos).getQcnum().get(i);
        }
        wheelListView2.setItems(qcnum,0);
    }

}
