/*
 * Opens a PDFView for the file path passed in the "fp" extra. Because the view starts outside
 * WebView mode, the file is drawn by the native renderer rather than by PDF.js.
 */
package com.dalvelia.zlfassist.Activitys;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvelia.zlfassist.R;

import java.io.File;

public class PdfJsActivity extends AppCompatActivity {

    private PDFView pdfView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_js);
        pdfView = findViewById(R.id.pdf_view);
        File file = new File(getIntent().getStringExtra("fp"));
        // 加载本地PDF文件
        pdfView.loadLocalPDF(file.getAbsolutePath());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        pdfView.onDestroy();
    }

}
