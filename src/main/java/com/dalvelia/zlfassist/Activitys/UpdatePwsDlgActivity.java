/*
 * Shows a confirm-or-cancel prompt: cancel just closes it, while OK opens UpDatePasswords and then
 * closes the prompt.
 */
package com.dalvelia.zlfassist.Activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalvelia.zlfassist.R;

/**
 * 修改密码
 */
public class UpdatePwsDlgActivity extends Activity {
    private View uppwsdlg_cancel,uppwsdlg_ok;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_pws_dlg);

        uppwsdlg_cancel = findViewById(R.id.uppwsdlg_cancel);
        uppwsdlg_ok = findViewById(R.id.uppwsdlg_ok);
        uppwsdlg_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdatePwsDlgActivity.this.finish();
            }
        });
        uppwsdlg_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UpdatePwsDlgActivity.this, UpDatePasswords.class);
                startActivity(intent);
                // Finishing after startActivity removes the prompt from the back stack, so Back
                // from UpDatePasswords does not return to it.
                UpdatePwsDlgActivity.this.finish();
            }
        });
    }
}
