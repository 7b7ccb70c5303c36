/*
 * A fixed help screen explaining how members of an institution gain access by binding an
 * institutional account. It sets the header title and back arrow, then fills one TextView with
 * constant HTML text.
 */
package com.dalvelia.zlfassist.Activitys;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvelia.zlfassist.R;

public class BundingHelpActivity extends Activity
{
    private TextView head2_txt;
    private ImageView head2_left_img;
    private TextView bundinghelptxt;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bunding_help);

        head2_txt=findViewById(R.id.head2_txt);
        head2_txt.setText("使用帮助");
        head2_left_img=findViewById(R.id.head2_left_img);
        head2_left_img.setImageResource(R.drawable.btn_back_detail_normal);
        head2_left_img.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });


        // Html.fromHtml turns the <p> tags into separate paragraphs and the <a> tags into link
        // spans. The text gives two ways to get access, joining Wi-Fi inside the institution's IP
        // range or scanning the authorization QR code on the site, plus a note on whom to contact
        // if both fail.
        bundinghelptxt=findViewById(R.id.bundinghelptxt);
        bundinghelptxt.setText(Html.fromHtml("<p>如果您是已经获得了示例公司《中文期刊服务平台7》（<a href=\"#\">http://journals.example/</a>）合法使用权限的机构用户的成员，您可以通过绑定机构账号，取得使用权限。</p>\n" +
                "\n" +
                "<p>方法一：将您的手机接入机构IP范围内的Wi-Fi，通过IP定位获取机构权限。</p>\n" +
                "\n" +
                "<p>方法二：在机构IP范围内，访问<a href=\"#\">http://journals.example/</a>站点，使用APP自带的二维码扫描功能，扫描站点右上角的授权二维码获取机构权限。</p>\n" +
                "\n" +
                "<p>注：Wi-Fi授权失败或<a href=\"#\">http://journals.example/</a>站点右上角未看到授权二维码，请联系您所在的机构的管理人员，确认机构的权限及您所在的IP是否在机构范围内。</p>"));
    }
}
