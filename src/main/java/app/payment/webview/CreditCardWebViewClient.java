/*
 * WebView client whose kind selects how URL loading is handled: kind 0 keeps every navigation
 * inside the WebView, and any other kind defers to the default WebViewClient behaviour.
 */
package app.payment.webview;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.Intrinsics;

public final class CreditCardWebViewClient extends WebViewClient {
    public final int kind;

    public CreditCardWebViewClient(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(webView, "webView");
                Intrinsics.checkNotNullParameter(webResourceRequest, "request");
                // Returning false lets the WebView load the request itself; the null checks above
                // make a null view or request throw first.
                return false;
            default:
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }
    }
}
