/*
 * Shows a document from a URL in a WebView inside a Compose screen. onCreate reads the URL, title
 * and an optional cookie from intent extras. On an IO coroutine it stores the cookie and then
 * posts the URL into PdfViewModel. PdfScreen observes pdfUrl and creates the viewer only once the
 * URL is set, so the cookie is stored before the page loads. The top bar shows the title and the
 * clinic name from shared office state.
 */
package jp.co.jaldalin.android.beltenix.presentation.pdf

import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.webkit.WebViewAssetLoader
import app.activity.InjectingActivity
import app.tracking.SharedLiveStates
import component.TopBarContent as TopBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PdfActivity : InjectingActivity(26) {

    private val viewModel: PdfViewModel by viewModels()
    var navigationTitle: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives the literal title "null", because toString on a null String?
        // returns "null".
        navigationTitle = intent.getStringExtra(EXTRA_NAVIGATION_TITLE).toString()
        observeViewModel(viewModel)

        val pdfViewModel = viewModel
        // A missing URL becomes "", and that value is still set as the cookie target and posted.
        val url = intent.getStringExtra(EXTRA_URL).orEmpty()
        val cookie = intent.getStringExtra(EXTRA_COOKIE)
        CoroutineScope(Dispatchers.IO).launch {
            // The viewer needs the session cookie to open the document
            if (cookie != null) {
                CookieManager.getInstance().setCookie(url, cookie)
            }
            // Posted only after setCookie has run. postValue is used because this runs off the
            // main thread.
            pdfViewModel.pdfUrl.postValue(url)
        }
        setComposeContent {
            PdfScreen()
        }
    }

    /**
     * Intent extra keys that callers must use when starting this activity.
     */
    companion object {
        private const val EXTRA_URL = "URL"
        private const val EXTRA_NAVIGATION_TITLE = "NAVIGATION_TITLE"
        private const val EXTRA_COOKIE = "COOKIE"
    }

    @Composable
    fun PdfScreen() {
        Column {
            PdfTopBar()
            // Stays null until the IO coroutine posts, so at first only the top bar is drawn.
            val pdfUrl = viewModel.pdfUrl.observeAsState().value
            if (pdfUrl != null) {
                PdfViewer(pdfUrl)
            }
        }
    }

    @Composable
    fun PdfTopBar() = TopBar(
        modifier = Modifier.fillMaxWidth(),
        title = navigationTitle,
        subtitle = SharedLiveStates.officeIdState.observeAsState()
            .value?.clinicName,
        onBackClick = ::finish
    )

    @Composable
    fun PdfViewer(url: String, modifier: Modifier = Modifier) {
        // Serves bundled files under /assets/ to the WebView
        val assetLoader = WebViewAssetLoader.Builder()
            .addPathHandler("/assets/", WebViewAssetLoader.AssetsPathHandler(this))
            .build()
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    // Requests outside the /assets/ path get null from assetLoader, so the WebView
                    // loads them from the network as usual.
                    webViewClient = object : WebViewClient() {
                        override fun shouldInterceptRequest(
                            view: WebView,
                            request: WebResourceRequest
                        ): WebResourceResponse? = assetLoader.shouldInterceptRequest(request.url)
                    }
                    // The factory runs only when the view is created, so a later change to url
                    // does not reload the page.
                    loadUrl(url)
                }
            },
            modifier = modifier.fillMaxSize()
        )
    }
}
