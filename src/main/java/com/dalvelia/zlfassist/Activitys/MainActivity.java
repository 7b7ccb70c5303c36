/*
 * Hosts the four bottom tabs and switches between them by hiding and showing fragments in
 * main_container. Each fragment is created the first time its tab is picked and is tagged "tab0"
 * to "tab3". Before building the UI, onCreate loads the saved user data, the privacy flag and the
 * subject menu into C and starts location. On a fresh start it opens tab 0, asks for privacy
 * consent through Dlg3Activity when the flag isn't "1", and launches WelcomActivity. On recreation
 * it finds the existing fragments by tag and reopens the saved tab.
 */
package com.dalvelia.zlfassist.Activitys;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalvelia.zlfassist.Fragments.HDFragment;
import com.dalvelia.zlfassist.Fragments.HomeFragment;
import com.dalvelia.zlfassist.Fragments.PCFragment;
import com.dalvelia.zlfassist.Fragments.QKFragment;
import com.dalvelia.zlfassist.R;
import com.dalvelia.zlfassist.constant.C;

/**
 * 主界面：首页、期刊、活动、我的 四个标签页
 */
public class MainActivity extends BasicActivity {
    /**
     * Request code that identifies the privacy dialog's reply in onActivityResult.
     */
    private static final int REQ_PRIVATE = 100;
    private TextView[] tabs = new TextView[4];
    private Fragment[] fragments = new Fragment[4];
    /**
     * Index of the shown tab, saved under "curtab" so that a recreated activity reopens it.
     */
    private int curtab = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //读取保存的用户信息、隐私协议标志、学科菜单和当前位置（全局对象已由 BasicActivity 初始化）
        C.ReadUserStr(this);
        C.ReadPrivateFlag(this);
        C.ReadMenuStr(this);
        C.la = C.beginLocation(this);
        setContentView(R.layout.activity_main);

        tabs[0] = findViewById(R.id.main_tab1);
        tabs[1] = findViewById(R.id.main_tab2);
        tabs[2] = findViewById(R.id.main_tab3);
        tabs[3] = findViewById(R.id.main_tab4);
        for (int i = 0; i < 4; i++) {
            final int n = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showtab(n);
                }
            });
        }

        if (savedInstanceState == null) {
            showtab(0);
            //未同意隐私政策时先弹出隐私政策对话框
            if (!"1".equals(C.privateflag)) {
                Intent intent = new Intent(MainActivity.this, Dlg3Activity.class);
                intent.putExtra("showflg", 0);
                startActivityForResult(intent, REQ_PRIVATE);
            }
            //启动页，2秒后自行关闭
            startActivity(new Intent(MainActivity.this, WelcomActivity.class));
        } else {
            //重建时找回已添加的页面
            FragmentManager fm = getSupportFragmentManager();
            // The fragment manager restores added fragments by itself, so finding them again by
            // tag keeps showtab from adding a second copy.
            for (int i = 0; i < 4; i++) {
                fragments[i] = fm.findFragmentByTag("tab" + i);
            }
            showtab(savedInstanceState.getInt("curtab", 0));
        }
    }

    // 切换标签页：首次点击时创建并添加页面，之后隐藏/显示
    private void showtab(int n) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Hides every existing fragment except n and recolours all four labels, with only tab n in
        // red.
        for (int i = 0; i < 4; i++) {
            if (fragments[i] != null && i != n) {
                ft.hide(fragments[i]);
            }
            tabs[i].setTextColor(i == n ? Color.parseColor("#E53935") : Color.parseColor("#666666"));
        }
        if (fragments[n] == null) {
            switch (n) {
                case 0: fragments[n] = new HomeFragment(); break;
                case 1: fragments[n] = new QKFragment(); break;
                case 2: fragments[n] = new HDFragment(); break;
                // Index 3 takes this default branch.
                default: fragments[n] = new PCFragment(); break;
            }
            // This tag must match the one looked up on recreation.
            ft.add(R.id.main_container, fragments[n], "tab" + n);
        } else {
            ft.show(fragments[n]);
        }
        ft.commit();
        curtab = n;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("curtab", curtab);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //不同意隐私政策则退出；同意时Dlg3Activity已保存标志
        if (requestCode == REQ_PRIVATE && resultCode == 0) {
            finish();
        }
    }
}
