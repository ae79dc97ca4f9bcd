package app.lambdas

import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.core.view.get
import jp.co.jaldalin.android.beltenix.presentation.creditcardwebview.CreditCardWebViewActivity
import jp.co.jaldalin.android.beltenix.presentation.creditcardwebview.CreditCardWebViewViewModel
import jp.co.jaldalin.android.beltenix.presentation.creditcardwebview.PaymentJavascriptInterface
import kotlin.jvm.internal.Lambda
import app.payment.webview.CreditCardWebViewClient as PaymentWebViewClient

/**
 * Function object shared by several screens: [caseIndex] selects the behaviour,
 * [first] and [second] hold the captured values.
 * (The program's case 9, the card page's WebView set-up; the other cases R8 merged into this class
 * wait under src/pending/java.)
 */
class DispatchLambda(val first: Any?, val caseIndex: Int, val second: Any?) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            9 -> {
                setUpWebView(p1 as FrameLayout)
                Unit
            }
            else -> throw IllegalArgumentException("case $caseIndex waits under src/pending/java")
        }
    }

    fun setUpWebView(layout: FrameLayout) {
        when (caseIndex) {
            9 -> {
                // The layout's first child is expected to be the WebView; if it is not, the
                // settings, client and load calls are all skipped.
                val view = layout[0]
                val activity = first as CreditCardWebViewActivity
                val url = second as String
                val webView = view as? WebView
                // the view model is obtained before the cookies are cleared
                activity.viewModel
                // All cookies are cleared before the payment page loads, so no earlier session
                // carries into it.
                CreditCardWebViewViewModel.cookieManager.removeAllCookies(null)
                webView?.settings?.textZoom = 100
                webView?.settings?.loadWithOverviewMode = true
                webView?.settings?.useWideViewPort = true
                webView?.settings?.javaScriptEnabled = true
                webView?.settings?.cacheMode = WebSettings.LOAD_NO_CACHE
                if (webView != null) {
                    activity.viewModel
                    webView.webViewClient = PaymentWebViewClient(0)
                }
                // The query suffix starts with an ampersand, so the given URL must already carry a
                // query string.
                webView?.loadUrl(url + "&from=MYDENTAL&hideHolderName=true")
                // The JavaScript interface is added after loadUrl was called; it is exposed to
                // pages under the name JaldalinPaymentService.
                webView?.addJavascriptInterface(PaymentJavascriptInterface(activity), "JaldalinPaymentService")
            }
        }
    }
}
