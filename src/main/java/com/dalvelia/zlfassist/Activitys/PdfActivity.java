/*
 * Shows a PDF file whose filesystem path arrives as the "fp" string extra, rendering it with
 * PDFView with annotations and a draggable scroll handle. The view opens at pageNumber, and the
 * page-change callback keeps that field current. When loading completes, the document's metadata
 * and table of contents are read and the bookmark tree is walked recursively. A separate path,
 * started from the permission result for PERMISSION_CODE, opens the system content picker filtered
 * to PDFs.
 */
package com.dalvelia.zlfassist.Activitys;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import com.dalvelia.zlfassist.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.shockwave.pdfium.PdfDocument;

import java.io.File;
import java.util.List;

public class PdfActivity extends Activity implements OnPageChangeListener,OnLoadCompleteListener{
	public static final int PERMISSION_CODE = 42042;
	private static final int REQUEST_CODE = 42;
    PDFView pdfView;
    Integer pageNumber = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pdf);
		pdfView = findViewById(R.id.pdfView);
		// The launching intent must carry "fp", because new File throws NullPointerException when
		// given a null path.
		String fp=this.getIntent().getStringExtra("fp");
		File file=new File(fp);
		pdfView.fromFile(file)
        .defaultPage(pageNumber)
        .onPageChange(this)
        .enableAnnotationRendering(true)
        .onLoad(this)
        .scrollHandle(new DefaultScrollHandle(this))
        .load();
	}
	
	@Override
	public void onPageChanged(int page, int pageCount) {
		// Only onCreate reads pageNumber, as the default page when the view is first built.
		pageNumber = page;
	}

	@Override
	public void loadComplete(int nbPages) {
		PdfDocument.Meta meta = pdfView.getDocumentMeta();
		List<PdfDocument.Bookmark> pdfTree=pdfView.getTableOfContents();
		printBookmarksTree(pdfTree, "-");
	}
	
	/**
	 * Walks the bookmark tree depth first and adds one "-" to sep per level, so a bookmark two
	 * levels deep is reached with "---".
	 */
	public void printBookmarksTree(List<PdfDocument.Bookmark> tree, String sep) {
        for (PdfDocument.Bookmark b : tree) {
            if (b.hasChildren()) {
                printBookmarksTree(b.getChildren(), sep + "-");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults
    ) {
        if (requestCode == PERMISSION_CODE) {
            // An interrupted permission request delivers an empty grantResults array, so the
            // length is checked before reading index 0.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                launchPicker();
            }
        }
    }

    void launchPicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("application/pdf");
        try {
            startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            // Reached when no installed app handles ACTION_GET_CONTENT for "application/pdf".
            Toast.makeText(this, R.string.toast_pick_file_error, Toast.LENGTH_SHORT).show();
        }
    }

}
