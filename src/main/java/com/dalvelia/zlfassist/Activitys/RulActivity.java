/*
 * Shows the usage rules by putting the rul_txt string resource into a single text view, on top of
 * the base activity's setup.
 */
package com.dalvelia.zlfassist.Activitys;

import android.os.Bundle;

import com.dalvelia.zlfassist.R;
import com.dalvelia.zlfassist.databinding.ActivityRulBinding;

/**
 * 使用规则
 */
public class RulActivity extends BasicActivity {
    private ActivityRulBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRulBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.rultxt.setText(R.string.rul_txt);
    }
}
