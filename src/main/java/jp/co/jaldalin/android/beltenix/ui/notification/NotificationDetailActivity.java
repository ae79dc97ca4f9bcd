/*
 * Shows a notification's detail in the WebView set up by the parent activity, and sends links the
 * page tries to open to other apps instead of loading them in place. Both shouldOverrideUrlLoading
 * variants build an ACTION_VIEW intent from the URL and return true, so the WebView never
 * navigates on its own. Leaving the screen either returns to the notification list or just closes,
 * depending on an extra in the launching intent.
 */
package jp.co.jaldalin.android.beltenix.ui.notification;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import jp.co.jaldalin.android.beltenix.R;
import jp.co.jaldalin.android.beltenix.data.entity.Constants;
import jp.co.jaldalin.android.beltenix.data.repository.MyWebViewClient;
import jp.co.jaldalin.android.beltenix.ui.common.WebViewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationDetailActivity extends WebViewActivity {
    @Override
    public void initView() {
        // super.initView runs first so that the client set below is the one left on web_view,
        // since setWebViewClient replaces any earlier client.
        super.initView();
        ((WebView)this.findViewById(R.id.web_view)).setWebViewClient(new MyWebViewClient(this) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // A null view or URL fails Kotlin's null-parameter check, which throws before any
                // intent is started.
                if (webView == null) {
                    Intrinsics.checkNotNullParameter(null, "webView");
                    throw null;
                } else if (url == null) {
                    Intrinsics.checkNotNullParameter(null, "url");
                    throw null;
                } else {
                    // 外部アプリがインストールされていれば、自動的にそのアプリで開く
                    NotificationDetailActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    // Returning true marks the load as handled, so the current page stays as it
                    // is.
                    return true;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                if (webView == null) {
                    Intrinsics.checkNotNullParameter(null, "webView");
                    throw null;
                } else if (webResourceRequest == null) {
                    Intrinsics.checkNotNullParameter(null, "request");
                    throw null;
                } else {
                    // 24以前はshouldOverrideUrlLoading(WebView webView, String url)が実行される
                    NotificationDetailActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webResourceRequest.getUrl().toString())));
                    return true;
                }
            }
        });
    }

    @Override
    public void load(boolean isShowStartDialog) {
    }

    @Override
    public void setToolbarTitle() {
        setToolbarTitle(R.string.notification);
    }

    @Override
    public void backPage() {
        // without extras, or when opened from an office notification, go back to the notification list
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");

        boolean isDisplayFromPushNotification = true;
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // Extras that exist but lack this key yield false, so the activity only finishes; the
            // default true is kept only when there is no extras bundle at all.
            isDisplayFromPushNotification = extras.getBoolean(Constants.INSTANCE.getSTR_DISPLAY_FROM_OFFICE_NOTIFICATION(), false);
        }
        if (isDisplayFromPushNotification) {
            Intent intentToTop = new Intent(this, NotificationListActivity.class);
            // If a NotificationListActivity is already in the task, the activities above it are
            // closed instead of a second list being pushed on top.
            intentToTop.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intentToTop);
        }
        // finish runs in both branches, so this detail screen is removed either way.
        finish();
    }
}
