/*
 * Shows the page named by the launching intent's "URL" extra in a full-size WebView below a top
 * bar. The bar is titled by the "NAVIGATION_TITLE" extra and subtitled with the clinic name from
 * the shared office state. onCreate copies both extras into fields before setting the Compose
 * content, because the composables read those fields. If there is no URL, only the top bar is
 * shown.
 */
package jp.co.jaldalin.android.beltenix.presentation.generalwebview

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import app.activity.InjectingActivity
import component.TopBarContent as NavigationTopAppBar
import app.tracking.SharedLiveStates

class GeneralWebViewActivity : InjectingActivity(9) {

    private val viewModel: GeneralWebViewViewModel by viewModels()

    private var url: String? = null
    private var navigationTitle: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getStringExtra gives null when the extra is absent, and renderContent then skips the
        // WebView.
        url = intent.getStringExtra("URL")
        navigationTitle = intent.getStringExtra("NAVIGATION_TITLE")
        setComposeContent {
            renderContent()
        }
        observeViewModel(viewModel)
    }

    @Composable
    fun renderContent() {
        Column(modifier = Modifier) {
            renderTopBar()
            url?.let { url ->
                renderWebView(urlString = url)
            }
        }
    }

    @Composable
    fun renderTopBar() {
        val officeSetting = SharedLiveStates.officeIdState.observeAsState()
        NavigationTopAppBar(
            modifier = Modifier.zIndex(1f),
            title = navigationTitle ?: "",
            subtitle = officeSetting.value?.clinicName,
            onBackClick = { finish() }
        )
    }

    @Composable
    fun renderWebView(urlString: String) {
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    // A plain WebViewClient keeps link navigation inside this WebView instead of
                    // passing URLs to another app.
                    webViewClient = WebViewClient()
                    settings.javaScriptEnabled = true // JavaScriptを有効化
                    loadUrl(urlString)
                }
            },
            modifier = Modifier.fillMaxSize(),
            update = { webView ->
                if (webView.url != urlString) {
                    webView.loadUrl(urlString)
                }
            }
        )
    }
}
