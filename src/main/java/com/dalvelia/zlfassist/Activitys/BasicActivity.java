/*
 * Base screen for the app's activities. On creation it initialises the shared state in C, takes
 * C's request queue, starts an empty ordered parameter map, and builds an untitled loading dialog
 * with a transparent background. Each instance registers its own dialog as C.customProgressDialog
 * at creation and again on every resume, so the activity in front owns the global dialog.
 * Subclasses hand its errorListener to their requests; it dismisses this activity's dialog before
 * passing the error on to C.errorListener.
 */
package com.dalvelia.zlfassist.Activitys;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvelia.zlfassist.constant.C;
import com.dalvelia.zlfassist.databinding.CustomprogressdialogBinding;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 各界面的基类：共享的请求队列、请求参数和加载框
 */
public class BasicActivity extends AppCompatActivity {

    /**
     * Subclasses refill this with request fields, and LinkedHashMap keeps them in the order they
     * were put.
     */
    protected Map<String, String> netgparams;
    protected Dialog customProgressDialog;
    protected Response.ErrorListener errorListener;
    protected RequestQueue mQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // C.init must run before mQueue is read, since the queue is taken from C.
        C.init(this);
        mQueue = C.mQueue;
        netgparams = new LinkedHashMap<String, String>();

        customProgressDialog = new Dialog(this);
        customProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        CustomprogressdialogBinding binding = CustomprogressdialogBinding.inflate(getLayoutInflater());
        binding.idTvLoadingmsg.setText("加载中...");
        customProgressDialog.setContentView(binding.getRoot());
        if (customProgressDialog.getWindow() != null) {
            customProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Taps outside don't close the dialog, so it stays up until a response or an error
        // dismisses it.
        customProgressDialog.setCanceledOnTouchOutside(false);
        C.customProgressDialog = customProgressDialog;

        // 出错时先关掉本界面的加载框，再交给全局的处理
        errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (customProgressDialog != null && customProgressDialog.isShowing()) {
                    customProgressDialog.dismiss();
                }
                C.errorListener.onErrorResponse(error);
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 当前界面的加载框即全局的加载框
        C.customProgressDialog = customProgressDialog;
    }

}
