/*
 * Shows a splash layout for two seconds and then closes itself with a slide transition, asking for
 * storage permission while it waits. A Timer fires once after 2000 ms on its own thread and posts
 * message 1 to a main-thread Handler, which cancels the timer and calls finish.
 */
package com.dalvelia.zlfassist.Activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.dalvelia.zlfassist.R;
import com.dalvelia.zlfassist.tools.BaseTools;

import java.util.Timer;
import java.util.TimerTask;

public class WelcomActivity extends BasicActivity {

    private Timer timer_sys_check;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcom);
        timer_sys_check = new Timer();
        timer_sys_check.schedule(new  WelcomActivity.Page_check_task(), 2000);

        //设置修改本地文件权限
        BaseTools.verifyStoragePermissions(this);

    }
    
    class Page_check_task extends TimerTask {
     @Override
    public void run() {
        // The timer thread does not touch the activity; the handler does the finishing on the main
        // thread.
        Message msg = new Message();
        msg.what = 1;
        handler.sendMessage(msg);
     }
    }

    private Handler handler= new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                //计时结束，关闭启动页
                timer_sys_check.cancel();
                finish();
                // Called right after finish() so the slide animation applies to this exit.
                overridePendingTransition(R.anim.slide_in_right,
                        R.anim.slide_left_out);

            }
        }
        private void startMainActivity() {
            Intent intent = new Intent(WelcomActivity.this, MainActivity.class);
            startActivity(intent);
        }
    };

}
