/*
 * Lets the user turn message pushes on or off. onCreate checks whether the system allows
 * notifications; if not, both switches are disabled, and swh1 is loaded from the saved preference
 * either way. onDestroy then saves swh1's state and applies it to MobPush as a silence window, so
 * the setting takes effect when the screen closes.
 */
package com.dalvelia.zlfassist.Activitys;

import android.app.Activity;
import android.os.Bundle;
import androidx.core.app.NotificationManagerCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.dalvelia.zlfassist.R;
import com.dalvelia.zlfassist.constant.C;
import com.mob.pushsdk.MobPush;

public class MsgNsetActivity extends Activity {

    private ImageView head2_left_img;
    private TextView head2_txt;//顶部中间显示的文字

    /**
     * Only swh1 drives the saved preference and the push silence; swh2 is touched here only to be
     * disabled.
     */
    private Switch msgnset_swh1, msgnset_swh2;
    private TextView msgnset_txt, msg_nset_txt;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_nset);
        head2_txt = findViewById(R.id.head2_txt);
        head2_txt.setText("消息推送设置");
        head2_left_img = findViewById(R.id.head2_left_img);
        head2_left_img.setImageResource(R.drawable.btn_back_detail_normal);
        head2_left_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        msgnset_swh1 = findViewById(R.id.msgnset_swh1);
        msgnset_swh2 = findViewById(R.id.msgnset_swh2);
        msgnset_txt = findViewById(R.id.msgnset_txt);
        msg_nset_txt = findViewById(R.id.msg_nset_txt);

        //如果未开启消息推送权限
        boolean isMsgOpen = NotificationManagerCompat.from(this).areNotificationsEnabled();
        // With system notifications off, both switches are disabled; swh1 still shows the saved
        // preference, which onDestroy saves back.
        if (!isMsgOpen) {
            msgnset_txt.setText("已经关闭");
            msgnset_swh1.setEnabled(false);
            msgnset_swh2.setEnabled(false);
            msgnset_swh1.setChecked(C.ReadMsgset(this));
        } else {
            msgnset_txt.setText("已经开启");
            msgnset_swh1.setEnabled(true);
            // swh2 is not set in this branch, so it keeps its state from the layout.
            msgnset_swh1.setChecked(C.ReadMsgset(this));
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set to 1 when swh1 is checked and left at 0 otherwise; it only selects the silence
        // window below.
        double dnset2 = 0;
        if (msgnset_swh1.isChecked()) {
            dnset2 = 1;
        }
        //保存当前是否开启新文推送
        C.SaveMsgset(this, msgnset_swh1.isChecked());

        // Switch on gives a window from 0:00 to 0:00, so nothing is silenced; switch off gives
        // 0:00 to 24:00, which mutes pushes for the whole day.
        if (dnset2 != 0) {
            MobPush.setSilenceTime(0, 0, 0, 0);
        } else {
            MobPush.setSilenceTime(0, 0, 24, 0);
        }
    }
}
