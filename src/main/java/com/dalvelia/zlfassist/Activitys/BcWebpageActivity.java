/*
 * Displays a single web page in a WebView. The address comes from the "url" string extra of the
 * starting intent and is loaded once in onCreate, and a back arrow in the header closes the
 * screen.
 */
package com.dalvelia.zlfassist.Activitys;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvelia.zlfassist.R;

public class BcWebpageActivity extends AppCompatActivity
{
    private TextView head2_txt;
    private ImageView head2_left_img;

    private  String url;
    private WebView bcweb;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bc_webpage);

        head2_txt=findViewById(R.id.head2_txt);
        head2_txt.setText("");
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

        // The caller must supply the address under the "url" extra; it is read only once, when the
        // activity is created.
        url=getIntent().getStringExtra("url");
        bcweb=findViewById(R.id.bcweb);
        bcweb.loadUrl(url);


    }
}
