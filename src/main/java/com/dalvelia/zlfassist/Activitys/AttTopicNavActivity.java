/*
 * Shows a menu of six follow categories and opens one shared list screen for whichever is tapped.
 * onCreate binds the header and the six button views, then points all of them and the back arrow
 * at a single listener field. That listener switches on the clicked view's id: it either closes
 * this screen or starts AttTopicListActivity with a title and a category key.
 */
package com.dalvelia.zlfassist.Activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvelia.zlfassist.R;

public class AttTopicNavActivity extends BasicActivity
{

    /**
     * Each of the six button fields is used only to attach the shared listener; their layout ids
     * are what the listener switches on.
     */
    private View topicnav_btn1;  //关注期刊
    private View topicnav_btn2;  //关注人物
    private View topicnav_btn3;  //关注机构
    private View topicnav_btn4;  //关注主题
    private View topicnav_btn5;  //关注基金
    private View topicnav_btn6;  //关注地区

    //---------头部-----------
    private TextView head2_txt;
    private ImageView head2_left_img;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_att_topic_nav);

        // The header gets its title here, and its back icon is wired to the same listener, where
        // it closes the screen.
        head2_txt=findViewById(R.id.head2_txt);
        head2_txt.setText("我的关注");
        head2_left_img=findViewById(R.id.head2_left_img);
        head2_left_img.setImageResource(R.drawable.btn_back_detail_normal);
        head2_left_img.setOnClickListener(vclicked);

        topicnav_btn1= findViewById(R.id.topicnav_btn1);
        topicnav_btn2= findViewById(R.id.topicnav_btn2);
        topicnav_btn3= findViewById(R.id.topicnav_btn3);
        topicnav_btn4= findViewById(R.id.topicnav_btn4);
        topicnav_btn5= findViewById(R.id.topicnav_btn5);
        topicnav_btn6= findViewById(R.id.topicnav_btn6);

        topicnav_btn1.setOnClickListener(vclicked);
        topicnav_btn2.setOnClickListener(vclicked);
        topicnav_btn3.setOnClickListener(vclicked);
        topicnav_btn4.setOnClickListener(vclicked);
        topicnav_btn5.setOnClickListener(vclicked);
        topicnav_btn6.setOnClickListener(vclicked);

    }

    /**
     * One listener serves all seven clickable views. As a field initializer it is created when the
     * activity is constructed, before onCreate runs, so the setOnClickListener calls above never
     * receive null.
     */
    private View.OnClickListener vclicked =new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            Intent intent = new Intent();
            // Each button case starts the same target class with two extras: "title", the text
            // shown, and "objkey", the category key. For example, topicnav_btn3 sends title 关注机构
            // and objkey "organ". A view id not listed here does nothing.
            switch (v.getId())
            {
                // The back arrow only finishes this activity, which returns to the previous screen
                // on the back stack; nothing new is started.
                case R.id.head2_left_img:
                    finish();
                    break;
                case R.id.topicnav_btn1: //期刊
                    intent.setClass(AttTopicNavActivity.this,AttTopicListActivity.class);
                    intent.putExtra("title","关注期刊");
                    intent.putExtra("objkey","media");
                    startActivity(intent);
                    break;
                case R.id.topicnav_btn2: //人物
                    intent.setClass(AttTopicNavActivity.this,AttTopicListActivity.class);
                    intent.putExtra("title","关注人物");
                    intent.putExtra("objkey","writer");
                    startActivity(intent);
                    break;
                case R.id.topicnav_btn3: //机构
                    intent.setClass(AttTopicNavActivity.this,AttTopicListActivity.class);
                    intent.putExtra("title","关注机构");
                    intent.putExtra("objkey","organ");
                    startActivity(intent);
                    break;
                case R.id.topicnav_btn4: //主题
                    intent.setClass(AttTopicNavActivity.this,AttTopicListActivity.class);
                    intent.putExtra("title","关注主题");
                    intent.putExtra("objkey","subject");
                    startActivity(intent);
                    break;
                case R.id.topicnav_btn5: //基金
                    intent.setClass(AttTopicNavActivity.this,AttTopicListActivity.class);
                    intent.putExtra("title","关注基金");
                    intent.putExtra("objkey","fund");
                    startActivity(intent);
                    break;
                case R.id.topicnav_btn6: //地区
                    intent.setClass(AttTopicNavActivity.this,AttTopicListActivity.class);
                    intent.putExtra("title","关注地区");
                    intent.putExtra("objkey","area");
                    startActivity(intent);
                    break;

            }
        }
    };
}
