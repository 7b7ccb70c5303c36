/*
 * Pays for a membership plan. It reads the plan name, id, month count, optional per-period text
 * and total from extras, shows them, and charges the total through PayProvider by the "weixin" or
 * the "zhifubao" way, with one button for each. On success the screen's content is replaced by the
 * pay_result layout, and a tap anywhere on it closes the screen. On failure a toast shows and the
 * order view stays.
 */
package com.dalvelia.zlfassist.Activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.dalvelia.zlfassist.constant.C;
import com.dalvelia.zlfassist.databinding.ActivityPayVip1Binding;
import com.dalvelia.zlfassist.databinding.PayResultBinding;

import payprovider.PayProvider;

/**
 * 会员订单支付。extras: payname, payidstr, paynum (int), payper (BuyVip only), paytotl ("￥x")
 */
public class PayVip1Activity extends BasicActivity {
    private ActivityPayVip1Binding binding;
    private String payname, payidstr, payper, paytotl;
    private int paynum;
    private double amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPayVip1Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvToolbarTitle.setText("开通会员");
        binding.ivToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // OpenVipActivity 传入的 payidstr/paytotl 不一定是 String，统一按文本读取
        payname = extrastr("payname");
        payidstr = extrastr("payidstr");
        payper = extrastr("payper");
        paytotl = extrastr("paytotl");
        paynum = getIntent().getIntExtra("paynum", 0);
        try {
            // paytotl is text such as "￥30": the sign is stripped and the rest parsed, so "￥30"
            // gives 30.0 and shows as ￥30.00. Missing or unparseable text gives 0.
            amount = Double.parseDouble(paytotl.replace("￥", "").trim());
        } catch (Exception e) {
            amount = 0;
        }

        binding.payvip1Txt1.setText("会员套餐：" + payname);
        // payper is appended in full-width brackets only when it is non-empty; for example, paynum
        // 3 with an empty payper shows 订购时长：3个月.
        binding.payvip1Txt2.setText("订购时长：" + paynum + "个月" + (payper.length() > 0 ? "（" + payper + "）" : ""));
        binding.payvip1Txt3.setText("应付金额：" + String.format("￥%.2f", amount));

        binding.payvip1Btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay("weixin");
            }
        });
        binding.payvip1Btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay("zhifubao");
            }
        });
    }

    /**
     * Returns "" for a missing extra or bundle, so payper.length() never meets null.
     */
    private String extrastr(String key) {
        Object o = getIntent().getExtras() == null ? null : getIntent().getExtras().get(key);
        return o == null ? "" : String.valueOf(o);
    }

    private void pay(String way) {
        // The order title joins the plan name and the month count; for example, plan name X with
        // paynum 12 gives X12个月.
        if (!PayProvider.pay(C.struserid, "vip", payidstr, payname + paynum + "个月", amount, way)) {
            Toast.makeText(PayVip1Activity.this, "支付未完成", Toast.LENGTH_SHORT).show();
            return;
        }
        PayResultBinding result = PayResultBinding.inflate(getLayoutInflater());
        // Replacing the content view detaches the order view and its pay buttons, so they can't be
        // pressed again after a success.
        setContentView(result.getRoot());
        result.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
