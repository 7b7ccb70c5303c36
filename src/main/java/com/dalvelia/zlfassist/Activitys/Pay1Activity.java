/*
 * Checkout for a single article: shows the article details and price passed in as extras, then
 * pays through PayProvider by balance, by the "weixin" way or by the "zhifubao" way. The method
 * starts on balance when the balance covers the price, and on rb2 otherwise. A successful payment
 * sets result 1 and closes the screen; a failed one only shows a toast.
 */
package com.dalvelia.zlfassist.Activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.dalvelia.zlfassist.constant.C;
import com.dalvelia.zlfassist.databinding.ActivityPay1Binding;

import payprovider.PayProvider;

/**
 * 文献购买。由 DetailContentActivity2 以 requestCode 3/4 打开，支付成功返回 resultCode 1
 */
public class Pay1Activity extends BasicActivity {
    private ActivityPay1Binding binding;
    private String title, articleid;
    /**
     * Balance and price both arrive as float extras that default to 0, so a missing price means a
     * charge of 0.
     */
    private float balance;
    private double amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPay1Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        title = extrastr("title");
        articleid = extrastr("articleid");
        // discountedprice 是调用方算好的折后价（SinglePrice − SingleDiscountedPrice）
        float discountedprice = getIntent().getFloatExtra("discountedprice", 0f);
        balance = getIntent().getFloatExtra("balance", 0f);
        amount = discountedprice;

        binding.pay1Txt1.setText(title);
        binding.pay1Txt2.setText(extrastr("author"));
        binding.pay1Txt3.setText(extrastr("organ"));
        binding.pay1Txt4.setText(extrastr("keyword"));
        // Two-decimal display; for example, 3.5 shows as 3.50 元.
        binding.pay1Txt5.setText(String.format("%.2f 元", amount));
        binding.pay1Txt6.setText(String.format("%.2f 元", balance));
        if (balance >= amount) {
            binding.rb1.setChecked(true);
        } else {
            binding.rb2.setChecked(true);
        }

        binding.pay1Btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String way;
                // The balance is checked again at click time because the user may pick rb1 after
                // the default was set. For example, a balance of 2.00 against a price of 3.50
                // stops here with a toast.
                if (binding.rb1.isChecked()) {
                    way = "balance";
                    if (balance < amount) {
                        Toast.makeText(Pay1Activity.this, "余额不足，请选择其他支付方式", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else if (binding.rb2.isChecked()) {
                    way = "weixin";
                } else {
                    way = "zhifubao";
                }
                if (PayProvider.pay(C.struserid, "article", articleid, title, amount, way)) {
                    setResult(1);
                    finish();
                } else {
                    Toast.makeText(Pay1Activity.this, "支付未完成", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Reads an extra of any type as text and gives "" when the extra or the whole bundle is
     * missing, so the text views never receive null.
     */
    private String extrastr(String key) {
        Object o = getIntent().getExtras() == null ? null : getIntent().getExtras().get(key);
        return o == null ? "" : String.valueOf(o);
    }
}
