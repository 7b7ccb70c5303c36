/*
 * Top-up screen: shows the balance passed in the yue extra, lets the user pick one of six fixed
 * amounts, and sends the chosen amount to PayProvider.pay. The six TextViews in pays pair by index
 * with amounts, and setsel keeps sel, the highlight and the summary line in step. Two buttons
 * share one click handler. A successful payment toasts and closes the screen; any other result
 * toasts and leaves the screen open.
 */
package com.dalvelia.zlfassist.Activitys;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvelia.zlfassist.constant.C;
import com.dalvelia.zlfassist.databinding.ActivityChongzhiBinding;

import payprovider.PayProvider;

/**
 * 账户充值。extra yue：当前余额文本
 */
public class ChongzhiActivity extends BasicActivity {
    private ActivityChongzhiBinding binding;
    /**
     * Filled in the same order as amounts, so pays[i] always shows amounts[i]; the two arrays must
     * keep the same length.
     */
    private TextView[] pays;
    private int[] amounts = {10, 20, 50, 100, 200, 500};
    private int sel = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChongzhiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String yue = getIntent().getStringExtra("yue");
        binding.chongzhiTxt1.setText("账户余额：" + (yue == null ? "" : yue.trim()));

        pays = new TextView[]{binding.chongzhiPay1, binding.chongzhiPay2, binding.chongzhiPay3,
                binding.chongzhiPay4, binding.chongzhiPay5, binding.chongzhiPay6};
        for (int i = 0; i < pays.length; i++) {
            // Copied into a final local so each listener keeps its own index.
            final int n = i;
            pays[i].setText(amounts[i] + "元");
            pays[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setsel(n);
                }
            });
        }
        setsel(0);
        binding.rb1.setChecked(true);

        View.OnClickListener payclick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "zhifubao" is used only when rb2 is checked; every other state sends "weixin".
                String way = binding.rb2.isChecked() ? "zhifubao" : "weixin";
                // Charges amounts[sel] for the current user with an empty item id. For example,
                // after a tap on the fourth amount, sel is 3 and 100 is charged.
                if (PayProvider.pay(C.struserid, "topup", "", "充值", amounts[sel], way)) {
                    Toast.makeText(ChongzhiActivity.this, "充值成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(ChongzhiActivity.this, "支付未完成", Toast.LENGTH_SHORT).show();
                }
            }
        };
        binding.chongzhiBtn1.setOnClickListener(payclick);
        binding.zfbtn.setOnClickListener(payclick);
    }

    /**
     * For example, setsel(2) sets sel to 2, paints only pays[2] red with white text, and shows
     * 充值金额：50 元.
     */
    private void setsel(int n) {
        sel = n;
        for (int i = 0; i < pays.length; i++) {
            pays[i].setSelected(i == n);
            pays[i].setBackgroundColor(i == n ? Color.parseColor("#D92129") : Color.WHITE);
            pays[i].setTextColor(i == n ? Color.WHITE : Color.parseColor("#333333"));
        }
        binding.chongzhiTxt2.setText("充值金额：" + amounts[n] + " 元");
    }
}
