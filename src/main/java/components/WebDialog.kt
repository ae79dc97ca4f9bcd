/*
 * Hosts an Android WebView inside Compose and renders an HTML string in it. The HTML is loaded
 * once when the view is created and again on each update.
 */
package components

import android.app.Activity
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * Shows [message] (HTML) in a WebView of [activity].
 */
@Composable
fun WebDialog(
    activity: Activity,
    message: String,
    modifier: Modifier = Modifier,
) {
    AndroidView(
        factory = {
            WebView(activity).apply {
                // Setting a client keeps link taps inside this WebView.
                webViewClient = WebViewClient()
                loadDataWithBaseURL(null, message, "text/html", "UTF-8", null)
            }
        },
        modifier = modifier,
        update = { webView -> webView.loadDataWithBaseURL(null, message, "text/html", "UTF-8", null) }
    )
}
