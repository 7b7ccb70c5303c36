/*
 * Static help screen. It sets the header title and a back button that closes the screen, then
 * renders a fixed HTML string into helptxt. Html.fromHtml turns the h3, h4 and p tags into styled
 * spans. The embedded newline characters are treated as whitespace, so paragraph breaks come from
 * the p tags rather than from the "\n" pieces. No LinkMovementMethod is set on helptxt here,
 * unlike the privacy dialog, and there is no other logic or network access on this screen.
 */
package com.dalvelia.zlfassist.Activitys;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvelia.zlfassist.R;

/**
 * 使用帮助界面，帮助说明
 */
public class HelpActivity extends Activity {
    private ImageView head2_left_img;
    private TextView head2_txt;
    private TextView helptxt;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        head2_txt=findViewById(R.id.head2_txt);
        head2_txt.setText("使用帮助");
        head2_left_img = findViewById(R.id.head2_left_img);
        head2_left_img.setImageResource(R.drawable.btn_back_detail_normal);
        head2_left_img.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        helptxt=findViewById(R.id.helptxt);
        String str = "<h3>概述：</h3>\n" +
                "\n" +
                "<p>中文期刊手机助手APP是基于星海科技《中文科技期刊数据库》的学术期刊移动应用平台。本APP可以独立满足个人读者对学术期刊文献的下载、阅读以及学术资讯的订阅需要；同时，高校图书馆、公共图书馆、科研院所等机构用户的成员，还可以通过绑定本机构所有的《中文期刊服务平台》（http://journals.example/）的合法权限，获取本机构对应的使用权益。</p>\n" +
                "\n" +
                "<h3>使用方法：</h3>\n" +
                "\n" +
                "<p>1、注册成为星海科技个人用户，获得APP的使用权限。</p>\n" +
                "<p>2、通过已经获得星海科技《中文期刊服务平台》（http://journals.example/）合法使用权限的机构（高校图书馆、公共图书馆等），获得APP使用权限。</p>\n" +
                "<p>3、操作详情，您可以关注星海科技官方微信【星海助理】获取。</p>\n" +
                "\n" +
                "\n" +
                "<h4>Tips：</h4>\n" +
                "\n" +
                "<p>1、个人支付成功后，同一篇文献可在24小时内重复下载，不会重复扣费。</p>\n" +
                "<p>2、个人账户绑定机构账户的有效期为180个自然日，到期后将自动解除，但您还可以重新绑定。您也可以选择解除与当前机构账户的绑定，重新绑定，以更新有效期。</p>\n" +
                "<p>3、如遇支付难题，您可以发送订单号到邮箱support@journals.example寻求帮助。</p>";
        helptxt.setText(Html.fromHtml(str));
    }
}
