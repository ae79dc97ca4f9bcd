package jp.co.jaldalin.android.beltenix.presentation.paymentagreement

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.activity.InjectingActivity
import app.button.style.ButtonShape
import app.dialog.GeneralDialog
import app.paymentui.CautionWebViewFactory
import app.paymentui.DismissAgreementAction
import app.tracking.SharedLiveStates
import buttons.PrimaryButton
import component.AppTopBar
import font.appFonts
import jp.co.jaldalin.android.beltenix.R
import jp.co.jaldalin.android.beltenix.presentation.confirmphonenumber.ConfirmPhoneNumberActivity
import resource.fontSizeResource

/**
 * Agreement to the card payment service, opened from the credit-card setting screen: the
 * service's cautions (web page), then agreeing goes on to the phone-number confirmation, or shows
 * that a phone number must be registered first when the current patient has none. Closing records
 * that nothing was agreed (view model liveData false).
 */
class PaymentAgreementActivity : InjectingActivity(22) {

    /** Read as a field by the Java actions (ActionHandler kind 18, DismissAgreementAction). */
    @JvmField
    val viewModelLazy: Lazy<PaymentAgreementViewModel> = viewModels()

    /**
     * The first read creates the view model through viewModelLazy.
     */
    val viewModel: PaymentAgreementViewModel
        get() = viewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is created here, before any content is composed.
        observeViewModel(viewModel)
        setComposeContent {
            Content()
        }
    }

    @Composable
    fun Content() {
        Column(modifier = Modifier.fillMaxSize().background(colorResource(R.color.mdBackground))) {
            TopBar()
            // The factory builds the caution web view once, and update runs again on
            // recomposition. weight(1f) gives it the height left after the bar, the text and the
            // button.
            AndroidView(
                factory = { CautionWebViewFactory.createWebView.invoke(it) as FrameLayout },
                update = { CautionWebViewFactory.configureWebView.invoke(it) },
                modifier = Modifier.fillMaxWidth().weight(1f),
            )
            UnderstandText()
            Column(modifier = Modifier.padding(horizontal = 36.dp, vertical = 24.dp)) {
                PrimaryButton(stringResource(R.string.agree), ButtonShape.SQUARE) { onAgree() }
            }
        }
        // The notice is drawn over the column while showPhoneRegistration is true, and null counts
        // as not shown. Close sets it back to false.
        if (viewModel.showPhoneRegistration.observeAsState().value == true) {
            GeneralDialog(
                R.drawable.dialog_error,
                null,
                null,
                stringResource(R.string.phone_number_not_registered),
                Pair(stringResource(R.string.close)) { viewModel.showPhoneRegistration.value = false },
            )
        }
    }

    @Composable
    fun TopBar() {
        // The subtitle is the current office's clinic name, blank when there is none. Back goes
        // through DismissAgreementAction rather than a plain finish.
        AppTopBar(
            title = stringResource(R.string.about_payment_service),
            subtitle = SharedLiveStates.officeIdState.observeAsState().value?.clinicName,
            onBackClick = DismissAgreementAction(this, 0),
        )
    }

    @Composable
    fun UnderstandText() {
        Text(
            text = stringResource(R.string.payment_caution_understand),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
            color = colorResource(R.color.mdText1),
            fontSize = fontSizeResource(R.dimen.font_text),
            fontFamily = FontFamily(appFonts()),
            textAlign = TextAlign.Center,
        )
    }

    /**
     * The agree button (ActionHandler kind 18): with a phone number on the current patient the
     * phone confirmation opens; without one (or without a patient) the registration notice shows.
     */
    fun onAgree() {
        // A missing patient and an empty or null number all lead to the registration notice.
        val phoneNumber = SharedLiveStates.patientIdState.value?.mobileTel
        if (!phoneNumber.isNullOrEmpty()) {
            // This screen is not finished, so it stays under the confirmation screen.
            startActivity(Intent(this, ConfirmPhoneNumberActivity::class.java))
            return
        }
        viewModel.showPhoneRegistration.value = true
    }
}
