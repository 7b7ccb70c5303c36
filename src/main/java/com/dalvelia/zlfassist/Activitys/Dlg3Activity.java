/*
 * Privacy-consent dialog. When showflg is 0 (also the default when the extra is absent), it shows
 * a short notice linking the privacy page; any other value shows the registration terms with links
 * to both the terms and privacy pages. dlgbtn1 records refusal by setting C.privateflag to "0",
 * and dlgbtn2 records consent with "1". Each path that closes the dialog first persists the flag
 * through C.SavePrivateFlag, then returns result 0 for refusal or 1 for consent.
 */
package com.dalvelia.zlfassist.Activitys;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.dalvelia.zlfassist.R;
import com.dalvelia.zlfassist.constant.C;

/**
 * 隐私政策是否同意
 */
public class Dlg3Activity extends Activity {
    private TextView dlgtxt1, dlgtxt2;
    private View dlgbtn1, dlgbtn2;
    int flg = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dlg3);
        flg = getIntent().getIntExtra("showflg", 0);
        dlgtxt1 = findViewById(R.id.dlgtxt1);
        dlgtxt2 = findViewById(R.id.dlgtxt2);
        if (flg == 0) {
            dlgtxt1.setText("温馨提示");
            dlgtxt2.setText(Html.fromHtml("亲爱的用户，欢迎使用中文期刊助手！为了加强对您个人信息的保护，根据最新法律法规要求，我们更新了隐私政策，以向您说明我们在收集和使用您相关个人信息时的处理规则。请您仔细阅读" + "<a href='http://journals.example/app/privacy.html'>" + "“《隐私政策说明》”" + "</a>" + "特别是加粗或下划线标注的内容，我们将严格按照政策内容使用和保护您的个人信息，为您提供更好的服务。"));
            // LinkMovementMethod makes the anchors in the Html-parsed text respond to taps;
            // without it the links would render but do nothing.
            dlgtxt2.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            dlgtxt1.setText("中文期刊助手隐私政策说明");
            String str = "亲爱的用户，在您注册为中文期刊助手的过程中，您需要完成我们的注册流程并同意我们的《用户服务协议》和《隐私政策》，请您务必仔细阅读、充分理解协议中的条款内容再点击同意，尤其是加粗字体。\n点击同意即代表您已阅读并同意星海中文期刊助手"
                    + "<a href='http://journals.example/app/terms.html'>《用户服务协议》</a>和<a href='http://journals.example/app/privacy.html'>《隐私政策》。</a>";
            dlgtxt2.setText(Html.fromHtml(str));
            dlgtxt2.setMovementMethod(LinkMovementMethod.getInstance());
        }
        dlgbtn1 = findViewById(R.id.dlgbtn1);
        dlgbtn2 = findViewById(R.id.dlgbtn2);
        dlgbtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set in memory before any confirmation, but it is saved only on a
                // closing path. If the user backs out via 去同意, privateflag stays "0" unsaved until
                // one of the buttons is pressed again.
                C.privateflag="0";
                if (flg == 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(Dlg3Activity.this);
                    builder.setTitle("系统提示").setMessage("您需要同意《隐私政策说明》，才能更使用我们的服务哦。");
                    // 暂不 confirms the refusal: save the flag, return 0, close. 去同意 has an empty
                    // handler, so the alert just dismisses and the user stays on this screen to
                    // choose again.
                    builder.setPositiveButton("暂不", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            C.SavePrivateFlag(Dlg3Activity.this);
                            setResult(0);
                            finish();
                        }
                    });
                    builder.setNegativeButton("去同意", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    builder.show();
                }else {
                    C.SavePrivateFlag(Dlg3Activity.this);
                    setResult(0);
                    finish();
                }
            }
        });
        dlgbtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Consent overwrites any "0" left by an earlier cancelled refusal before saving.
                C.privateflag="1";
                C.SavePrivateFlag(Dlg3Activity.this);
                setResult(1);
                finish();
            }
        });
    }
}
