/*
 * Acts as a WebViewClient tied to one Activity. When a page finishes loading, it copies the page
 * title into that Activity's beltenix_name label, but only while the label is empty, so an
 * existing label text is kept. It also logs SSL errors and every navigation, and it returns false
 * so the WebView loads each URL itself.
 */
package jp.co.jaldalin.android.beltenix.data.repository

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.http.SslError
import android.util.Log
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import jp.co.jaldalin.android.beltenix.R
import jp.co.jaldalin.android.beltenix.util.Common

open class MyWebViewClient(private val activity: Activity) : WebViewClient() {
    private var webView: WebView? = null

    private val TAG = Common.getClassTag(javaClass.name)


    override fun onPageFinished(view: WebView, s: String) {
        super.onPageFinished(view, s)

        val tryGetTitle:String? = view.title

        tryGetTitle?.let {
            setTitle(tryGetTitle)
        }
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, e: SslError) {
        // Only the primary error chooses the message; any code other than the four listed gets the
        // generic text.
        val errorCode = e.primaryError
        val message: String
        when (errorCode) {
            SslError.SSL_NOTYETVALID -> message = "The certificate is not yet valid."
            SslError.SSL_EXPIRED -> message = "The certificate has expired."
            SslError.SSL_IDMISMATCH -> message = "The certificate Hostname mismatch."
            SslError.SSL_UNTRUSTED -> message = "The certificate authority is not trusted."
            else -> message = "SSL Certificate error."
        }
        Log.d("ssl-message", "$message Do you want to continue anyway?" + " : " + e.primaryError)
    }


    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        Log.d(TAG, "new ver of shouldOverrideUrlLoading : $url")

        // Returning false lets the WebView load the URL itself. The String overload below is
        // called on older platform versions and returns the same result.
        return false
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        Log.d(TAG, "old ver of shouldOverrideUrlLoading : $url")

        return false
    }

    private fun isConnected(): Boolean {
        val connectionManager = activity
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectionManager.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected
    }

    private fun setTitle(title: String) {
        // If the layout has no such view, findViewById returns null and the nullable cast keeps it
        // null, so nothing is set.
        val label = activity.findViewById(R.id.beltenix_name) as TextView?
        if (label != null && label.text.isNullOrEmpty()) {
            label.text = title
        }
    }
}
