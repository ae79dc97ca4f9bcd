/*
 * Shows a PDF fetched from an intent URL as a vertical stack of page images. load starts a worker
 * thread that runs download into one cache file, then posts showPages back through a main-looper
 * Handler. A failure instead posts the loading-dialog dismissal and processRequestErrorNoFinish.
 * initView sets the toolbar title and makes the left toolbar area close the screen.
 */
package jp.co.jaldalin.android.beltenix.ui.common;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import jp.co.jaldalin.android.beltenix.R;
import jp.co.jaldalin.android.beltenix.data.entity.Constants;
import jp.co.jaldalin.android.beltenix.util.OnClickExtentionsKt;
import jp.co.jaldalin.android.beltenix.view.TopNavActivity;

import kotlin.Unit;

/**
 * Downloads the PDF at the TARGET_URL extra (with the EXTRA_KEY_COOKIE cookie string when one is
 * passed) and shows its pages one under another. The title comes from an intent extra.
 */
public final class PdfViewActivity extends TopNavActivity {

    public int getContentViewId() {
        return R.layout.activity_pdf_view;
    }

    public void initView() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // Takes the title from a string resource id.
            this.setToolbarTitle(bundle.getInt(Constants.INSTANCE.getEXTRA_KEY_TOOLBAR_TITLE_RESOURCE_ID()));
        }
        LinearLayout leftLayout = (LinearLayout) this.findViewById(R.id.ll_left);
        // The safe listener drops a repeat tap within a second, so a double tap calls finish once;
        // the lambda returns Unit for the Kotlin function type.
        OnClickExtentionsKt.setSafeClickListener(leftLayout, it -> {
            PdfViewActivity.this.finish();
            return Unit.INSTANCE;
        });
    }

    public void load(boolean isLoaded) {
        final String url = this.getIntent().getStringExtra(Constants.INSTANCE.getTARGET_URL());
        // With no URL extra, nothing is downloaded and no loading dialog appears.
        if (url == null) {
            return;
        }
        final String cookie = this.getIntent().getStringExtra(Constants.INSTANCE.getEXTRA_KEY_COOKIE());
        // Every load writes this same cache file, so a new download overwrites the previous PDF.
        final File file = new File(this.getCacheDir(), "pdf_view.pdf");
        final Handler handler = new Handler(Looper.getMainLooper());
        this.showLoadingDialog(R.string.content_loading);
        // Network I/O may not run on the main thread, so the download runs on a plain thread; only
        // the posted callbacks touch views.
        new Thread(() -> {
            try {
                download(url, cookie, file);
                handler.post(() -> showPages(file));
            } catch (Exception e) {
                handler.post(() -> {
                    PdfViewActivity.this.dismissLoadingDialog();
                    PdfViewActivity.this.processRequestErrorNoFinish(e);
                });
            }
        }).start();
    }

    private static void download(String url, String cookie, File file) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (cookie != null) {
            connection.setRequestProperty("Cookie", cookie);
        }
        // Both streams close when the block ends, and finally disconnects even when reading fails;
        // an HTTP error status makes getInputStream throw into load's catch.
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            connection.disconnect();
        }
    }

    private void showPages(File file) {
        // The download may finish after the user has left; rendering into a finishing activity is
        // skipped.
        if (this.isFinishing()) {
            return;
        }
        this.dismissLoadingDialog();
        LinearLayout pages = (LinearLayout) this.findViewById(R.id.ll_pages);
        // Clears pages from an earlier load so that a reload does not append a second copy.
        pages.removeAllViews();
        try (PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))) {
            int width = this.getResources().getDisplayMetrics().widthPixels;
            for (int i = 0; i < renderer.getPageCount(); i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    // Keeps the page's aspect ratio at screen width with integer division: width
                    // 1080 and a 595 x 842 page give 1080 * 842 / 595 = 1528. The max(1, ...)
                    // guards stop a zero page width from dividing by zero and a zero height from
                    // making an invalid bitmap.
                    int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    // Pages without their own background would otherwise render onto transparent
                    // pixels.
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView imageView = new ImageView(this);
                    imageView.setAdjustViewBounds(true);
                    imageView.setImageBitmap(bitmap);
                    pages.addView(imageView);
                }
            }
        } catch (Exception e) {
            this.processRequestErrorNoFinish(e);
        }
    }
}
