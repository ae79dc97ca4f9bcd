/*
 * Shows a title bar with the current clinic name above a WebView that loads a web reservation URL.
 * onCreate reads the patient id from the intent before setting Compose content, because WebContent
 * copies it into the query string. The URL combines the shared office setting, the app's version
 * name and, unless the QR setting is ONLY_CHECK_IN, an auth token from the view model. With no
 * office setting or no token the URL is an empty string.
 */
package jp.co.jaldalin.android.beltenix.presentation.webreservationwebview

import app.beltenix.ui.InjectableActivity

import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import app.base.BaseActivity
import component.TopBarContent as ActionBarLayout
import dagger.hilt.android.AndroidEntryPoint
import jp.co.jaldalin.android.beltenix.R
import app.model.OfficeSetting
import app.model.QrcodeVisibility
import app.tracking.SharedLiveStates

@AndroidEntryPoint
class WebReservationWebViewActivity : InjectableActivity(5) {

    private val viewModel: WebReservationWebViewViewModel by viewModels()

    /**
     * Stays 0 when the intent has no PATIENT_ID extra.
     */
    private var patientId: Int = 0

    @Composable
    fun WebViewScreen() {
        Column {
            TopBar()
            WebContent()
        }
    }

    @Composable
    fun TopBar() {
        val viewModel = viewModel
        // observeAsState recomposes the bar when the shared office setting changes; officeName is
        // null until a setting exists.
        val state: OfficeSetting? by SharedLiveStates.officeIdState.observeAsState()
        val title = resources.getString(R.string.web_reservation)
        val officeName = state?.clinicName
        ActionBarLayout(
            Modifier.zIndex(1f),
            title,
            officeName,
            { finish() },
        )
    }

    @Composable
    fun WebContent() {
        val viewModel = viewModel
        val patientId = patientId

        // The LiveData value is read directly, not observed, so a later change does not by itself
        // recompose this.
        val url =
            SharedLiveStates.officeIdState.value?.let { officeSetting ->
                val context = viewModel.context
                val packageManager = context.packageManager
                val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
                val version = packageInfo.versionName

                if (officeSetting.showPatientQrcode != QrcodeVisibility.ONLY_CHECK_IN) {
                    // Without an auth token no reservation URL is built
                    viewModel.resolveAuthToken()?.let { authToken ->
                        val encodedToken = Uri.encode(Base64.encodeToString(authToken.toByteArray(), Base64.NO_PADDING or Base64.NO_WRAP))
                        "${officeSetting.webReservationURL}?patient-id=${patientId}&md-version=${version}&md-auth-token=$encodedToken"
                    } ?: ""
                } else {
                    "${officeSetting.webReservationURL}?patient_id=${patientId}&md_version=${version}"
                }
            } ?: ""

        AndroidView(
            factory = {
                WebView(this@WebReservationWebViewActivity).apply {
                    // A plain WebViewClient keeps link navigation inside this WebView.
                    webViewClient = WebViewClient()
                    loadUrl(url)
                }
            },
            modifier = Modifier.fillMaxSize(),
            update = { webView -> webView.loadUrl(url) },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        patientId = intent.getIntExtra("PATIENT_ID", 0)

        setComposeContent {
            WebViewScreen()
        }

        observeViewModel(viewModel)
    }
}
