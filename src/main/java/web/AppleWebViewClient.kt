package web

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * WebViewClient of the "Sign in with Apple" screen: Apple's sign-in pages and the backend's
 * redirect page (which answers through AppleMessageHandler) all load inside the WebView, none in
 * a browser.
 */
class AppleWebViewClient : WebViewClient() {
    /**
     * Returning false lets the WebView load every URL itself, so no page is handed to an outside
     * browser.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean = false
}
