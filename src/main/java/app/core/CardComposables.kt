/*
 * Two small Compose building blocks: a full-width card with a title, and a full-width WebView that
 * opens a page with a cookie already set for it.
 */
package app.core

import android.webkit.CookieManager
import android.webkit.WebView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import jp.co.jaldalin.android.beltenix.R

/** A card with a [title] over a [description]. */
@Composable
fun InfoCard(title: String, description: String) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp)) {
            Text(text = title, color = colorResource(R.color.mdText1), fontSize = 16.sp)
            Text(text = description, color = colorResource(R.color.mdText2), fontSize = 14.sp)
        }
    }
}

/** A WebView showing [url] with [cookie] set for it first (medical-box media behind signed cookies). */
@Composable
fun CookieWebView(url: String, cookie: String) {
    // The factory runs only once, when the view is created, so a later change to url or cookie
    // does not reload the page.
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                // The cookie is set before loadUrl so that the very first request already carries
                // it.
                CookieManager.getInstance().setCookie(url, cookie)
                loadUrl(url)
            }
        },
        modifier = Modifier.fillMaxWidth()
    )
}
