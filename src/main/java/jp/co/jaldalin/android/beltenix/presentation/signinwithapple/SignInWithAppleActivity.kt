/*
 * Opens the Sign in with Apple authorization page in a WebView with JavaScript on and file and
 * content access off. A Compose bar above it holds the title, back navigation and an error view.
 * AppleMessageHandler is exposed to the page's scripts as AndroidMessageHandler, and the state
 * value is a random UUID made for each activity instance.
 */
package jp.co.jaldalin.android.beltenix.presentation.signinwithapple

import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import androidx.compose.ui.platform.ComposeView
import app.base.BaseActivity
import java.util.UUID
import jp.co.jaldalin.android.beltenix.R
import signin.AppleMessageHandler
import web.AppleWebViewClient

class SignInWithAppleActivity : BaseActivity() {

    /**
     * A new instance, including one started by the retry below, gets a new value.
     */
    private val oauthState = UUID.randomUUID().toString()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.signin_with_apple_activity)
        val webView = findViewById<WebView>(R.id.webView)
        webView.settings.apply {
            javaScriptEnabled = true
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            allowFileAccess = false
            allowContentAccess = false
        }
        // Registered before loadUrl so the interface exists when the first page loads.
        webView.addJavascriptInterface(AppleMessageHandler(this), "AndroidMessageHandler")

        webView.webViewClient = AppleWebViewClient()
        val urlBuilder =
            Uri.parse("https://appleid.apple.com/auth/authorize").buildUpon().apply {
                appendQueryParameter("response_type", "code id_token")
                appendQueryParameter("client_id", "YOUR_APPLE_SERVICES_ID")
                appendQueryParameter("redirect_uri", "https://backend.example/v1/md/account/redirect-apple-android")
                appendQueryParameter("state", oauthState)
                // form_post has Apple send the code and id_token as a POST to redirect_uri instead
                // of in the URL.
                appendQueryParameter("response_mode", "form_post")
            }
        webView.loadUrl(urlBuilder.build().toString())

        val composeView = findViewById<ComposeView>(R.id.composeView)
        composeView.setContent {
            val backHandler = onBackPressedDispatcher
            // Retry starts a fresh copy of this activity and finishes the current one.
            ApplicationLayout(
                title = getString(R.string.title_of_booking_screen),
                subTitle = null,
                back = { backHandler.onBackPressed() },
                action1 = null,
                action2 = null
            ) { modifier -> InternetErrorComponentInBox { startActivity(intentFor<SignInWithAppleActivity>()); finish() } }
        }
    }
}
