/*
 * Shows nine intro pages in one WebView, chosen through a nine-tab TabLayout. Each selection first
 * resets every tab to its "_2" icon, then gives the chosen tab its "_1" icon and loads the page
 * numbered position + 1. The "sel" extra picks the starting tab: 0 loads the first page directly,
 * and any other value selects that tab so that the listener does the loading.
 */
package com.dalvelia.zlfassist.Activitys;

import android.os.Bundle;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvelia.zlfassist.R;

public class VIPItemsActivity extends AppCompatActivity {

    private TextView head2_txt;
    private ImageView head2_left_img;

    private WebView vipitem_web;

    private TabLayout sch_tabbar;
    /**
     * Starting tab index from the "sel" extra. Valid values are 0 to 8, since getTabAt returns
     * null outside the tab count and select() would then throw.
     */
    private int sel =0;
    private TabItem sch_tabbar_btn1;
    private TabItem sch_tabbar_btn2;
    private TabItem sch_tabbar_btn3;
    private TabItem sch_tabbar_btn4;
    private TabItem sch_tabbar_btn5;
    private TabItem sch_tabbar_btn6;
    private TabItem sch_tabbar_btn7;
    private TabItem sch_tabbar_btn8;
    private TabItem sch_tabbar_btn9;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_v_i_p_items);

        head2_txt = findViewById(R.id.head2_txt);
        head2_txt.setText("详情");
        head2_left_img = findViewById(R.id.head2_left_img);
        head2_left_img.setImageResource(R.drawable.btn_back_detail_normal);
        head2_left_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        sel = getIntent().getIntExtra("sel", 0);

        sch_tabbar_btn1 = findViewById(R.id.sch_tabbar_btn1);

        vipitem_web = findViewById(R.id.vipitem_web);

        sch_tabbar = findViewById(R.id.sch_tabbar);


        //设置tablyout的切换事件
        sch_tabbar.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //设置tab的图标
                sch_tabbar.getTabAt(0).setIcon(R.drawable.vipitem1_2);
                sch_tabbar.getTabAt(1).setIcon(R.drawable.vipitem2_2);
                sch_tabbar.getTabAt(2).setIcon(R.drawable.vipitem3_2);
                sch_tabbar.getTabAt(3).setIcon(R.drawable.vipitem4_2);
                sch_tabbar.getTabAt(4).setIcon(R.drawable.vipitem5_2);
                sch_tabbar.getTabAt(5).setIcon(R.drawable.vipitem6_2);
                sch_tabbar.getTabAt(6).setIcon(R.drawable.vipitem7_2);
                sch_tabbar.getTabAt(7).setIcon(R.drawable.vipitem8_2);
                sch_tabbar.getTabAt(8).setIcon(R.drawable.vipitem9_2);

                // Position n loads intro page n + 1 with icon vipitem(n+1)_1, so position 3 gives
                // page 4 and vipitem4_1.
                switch (tab.getPosition()) {
                    case 0:
                        sch_tabbar.getTabAt(tab.getPosition()).setIcon(R.drawable.vipitem1_1);

                        vipitem_web.loadUrl("http://web.reader-app.example/app/app-pay-class-intro-1.html");
                        break;
                    case 1:
                        sch_tabbar.getTabAt(tab.getPosition()).setIcon(R.drawable.vipitem2_1);
                        vipitem_web.loadUrl("http://web.reader-app.example/app/app-pay-class-intro-2.html");
                        break;
                    case 2:
                        sch_tabbar.getTabAt(tab.getPosition()).setIcon(R.drawable.vipitem3_1);
                        vipitem_web.loadUrl("http://web.reader-app.example/app/app-pay-class-intro-3.html");
                        break;
                    case 3:
                        sch_tabbar.getTabAt(tab.getPosition()).setIcon(R.drawable.vipitem4_1);
                        vipitem_web.loadUrl("http://web.reader-app.example/app/app-pay-class-intro-4.html");
                        break;
                    case 4:
                        sch_tabbar.getTabAt(tab.getPosition()).setIcon(R.drawable.vipitem5_1);
                        vipitem_web.loadUrl("http://web.reader-app.example/app/app-pay-class-intro-5.html");
                        break;
                    case 5:
                        sch_tabbar.getTabAt(tab.getPosition()).setIcon(R.drawable.vipitem6_1);
                        vipitem_web.loadUrl("http://web.reader-app.example/app/app-pay-class-intro-6.html");
                        break;
                    case 6:
                        sch_tabbar.getTabAt(tab.getPosition()).setIcon(R.drawable.vipitem7_1);
                        vipitem_web.loadUrl("http://web.reader-app.example/app/app-pay-class-intro-7.html");
                        break;
                    case 7:
                        sch_tabbar.getTabAt(tab.getPosition()).setIcon(R.drawable.vipitem8_1);
                        vipitem_web.loadUrl("http://web.reader-app.example/app/app-pay-class-intro-8.html");
                        break;
                    case 8:
                        sch_tabbar.getTabAt(tab.getPosition()).setIcon(R.drawable.vipitem9_1);
                        vipitem_web.loadUrl("http://web.reader-app.example/app/app-pay-class-intro-9.html");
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


        // Tab 0 is already selected when the layout is shown, and selecting it again fires
        // onTabReselected, not onTabSelected, so page 1 is loaded here directly.
        if(sel==0){
            vipitem_web.loadUrl("http://web.reader-app.example/app/app-pay-class-intro-1.html");
        }else{
            sch_tabbar.getTabAt(sel).select();
        }

    }



}
