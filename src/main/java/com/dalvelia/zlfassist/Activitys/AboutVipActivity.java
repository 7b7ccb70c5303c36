/*
 * Shows the membership service agreement: a toolbar whose title is set in code and whose back
 * arrow closes the screen, above a web view that renders the agreement.
 */
package com.dalvelia.zlfassist.Activitys;

import android.os.Bundle;
import android.view.View;

import com.dalvelia.zlfassist.R;
import com.dalvelia.zlfassist.databinding.ActivityAboutVipBinding;

/**
 * 会员服务协议
 */
public class AboutVipActivity extends BasicActivity {
    private ActivityAboutVipBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAboutVipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvToolbarTitle.setText("会员服务协议");
        binding.ivToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The HTML comes from a string resource rather than the network, and is passed with a null
        // base URL and a null history URL.
        binding.webView.loadDataWithBaseURL(null, getString(R.string.vip_agreement_html), "text/html", "utf-8", null);
    }
}
