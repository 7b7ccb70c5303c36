/*
 * Hosts a PDF in one of two child views: a WebView running the bundled PDF.js viewer page, or the
 * barteksc PDFView renderer. loadLocalPDF chooses between them from a mode flag that starts false
 * and that changeMode toggles, while loadOnlinePDF always uses the WebView. Each load first
 * removes the previous child, so only one viewer is attached.
 */
package com.dalvelia.zlfassist.Activitys;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import java.io.File;

public class PDFView extends FrameLayout {
    private WebView webView;
    private com.github.barteksc.pdfviewer.PDFView pdfView;
    private boolean isWebViewMode = false;
    private static final String PDFJS_PREFIX = "file:///android_asset/pdf_js/web/viewer.html?file=";

    public PDFView(Context context) {
        super(context);
        init();
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PDFView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void loadLocalPDF(String path) {
        removeAllViews();
        if (isWebViewMode){
            loadFromWebView(PDFJS_PREFIX+"file://"+path);
        }else {
            addPdfView(path);
        }
    }

    public void changeMode(){
        isWebViewMode = !isWebViewMode;
    }

    public boolean isWebViewMode() {
        return isWebViewMode;
    }

    public void loadOnlinePDF(String url) {
        removeAllViews();
        // The URL is appended after ?file= unencoded, so the viewer page takes it as its file
        // parameter.
        loadFromWebView(PDFJS_PREFIX+url);
    }

    private void loadFromWebView(String url) {
        if (webView != null) webView.destroy(); // 旧的WebView已移出布局
        webView = new WebView(getContext());
        addView(webView);
        WebSettings settings = webView.getSettings();

        // 启用JavaScript（PDF.js需要）
        settings.setJavaScriptEnabled(true);

        // 允许缩放（用于PDF缩放）
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false); // 隐藏缩放按钮

        // 允许读取本地文件（关键！）：只有本地PDF才让file://访问其他file://，不开放通用访问
        settings.setAllowFileAccessFromFileURLs(url.startsWith(PDFJS_PREFIX + "file://"));
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setUseWideViewPort(true);
        webView.loadUrl(url);
    }

    private void addPdfView(String path){
        pdfView = new com.github.barteksc.pdfviewer.PDFView(this.getContext(),null);
        // The native renderer opens the file directly, with no URL prefix, and is attached to the
        // layout only after load is called.
        pdfView.fromFile(new File(path))
                .spacing(10) // 页间距
                .enableAnnotationRendering(true)
                .load();
        addView(pdfView,LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
    }

    private void init() {}

    public void onDestroy(){}

}
