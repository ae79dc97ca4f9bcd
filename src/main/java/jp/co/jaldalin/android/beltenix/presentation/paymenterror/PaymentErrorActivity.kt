/*
 * Shows the payment failure screen: a full-screen background, a top bar with the clinic name, an
 * error icon, title and message, and a column of action buttons. The error text is chosen from the
 * view model's result and error types. onCreate must run before any of this, because it creates
 * the view model, copies the current patient into it and starts a zipped fetch of both
 * repositories, and only then sets the Compose content. Screen composes the parts from top to
 * bottom and reads shared office state for the subtitle and the dial number. Button taps go
 * through PaymentErrorActions or a dial intent.
 */
package jp.co.jaldalin.android.beltenix.presentation.paymenterror

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.activity.InjectingActivity
import buttontype.ButtonType as ButtonIcon
import app.button.style.TextButtonStyle as ButtonColors
import app.button.style.ButtonShape
import button.ButtonSize as ButtonStyle
import app.button.style.ButtonTextStyle as TextButtonStyle
import widget.TextButton as ActionButton
import app.core.MDButton as AppButton
import component.AppTopBar
import font.appFonts
import app.model.PaymentErrorType
import app.model.PaymentResultType
import app.tracking.SharedLiveStates
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.Singles
import jp.co.jaldalin.android.beltenix.R
import androidx.lifecycle.viewmodel.CreationExtras
import app.activity.ViewModelConsumer
import app.payment.PaymentErrorActions

@AndroidEntryPoint
class PaymentErrorActivity : InjectingActivity(24) {
    /**
     * Fixed at true, so isAnalyticsEnabled always returns true.
     */
    private val isTrackingEnabled: Boolean = true

    /**
     * Created lazily on first access. The extras come from PaymentErrorActions kind 2 and must be
     * CreationExtras, or the cast throws ClassCastException when the view model is first
     * requested.
     */
    val viewModel: PaymentErrorViewModel by viewModels<PaymentErrorViewModel>(
        extrasProducer = { PaymentErrorActions(this, 2).invoke() as CreationExtras }
    )

    /**
     * Passed together with 6 to TextButtonStyle, and used only by the call button.
     */
    private val callButtonFontSize = 17

    /**
     * Reports to the InjectingActivity base that dialogs are disabled on this screen.
     */
    override fun areDialogsEnabled(): Boolean = false
    fun isAnalyticsEnabled(): Boolean = isTrackingEnabled

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This first access creates the view model, so it exists before any composable reads it.
        viewModel.apply {
            // The patient is copied only when one is already present; a null value leaves
            // resultLive unchanged.
            SharedLiveStates.patientIdState.value
                ?.let { resultLive.value = it }
            // The consumer receives results only when both fetches succeed, because a failure of
            // either one fails the zip. Results are observed on the main thread.
            Singles.zip(tokenRepository.fetchResource(), apiRepository.fetchResource())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ViewModelConsumer(14, this))
        }

        setComposeContent {
            Screen()
        }
    }

    @Composable
    fun Screen() {
        // Background is composed first, so the column is layered on top of it.
        BoxWithConstraints {
            Background()
            Column(modifier = Modifier.fillMaxSize()) {
                TopBar()
                ErrorContent()
                BottomButtons()
            }
        }
    }

    @Composable
    private fun Background() {
        // The error background colour is painted behind the cropped drawable and shows wherever
        // the image is transparent.
        Image(
            painter = painterResource(R.drawable.background_invoice),
            contentDescription = "",
            modifier = Modifier.fillMaxSize().background(colorResource(R.color.mdErrorBackground), RectangleShape),
            contentScale = ContentScale.Crop,
        )
    }

    @Composable
    private fun BottomButtons() {
        // When isPaid is true, only the return and call buttons remain. Otherwise there are three
        // buttons, spaced 16 dp apart.
        Column(
            modifier = Modifier.fillMaxSize().padding(horizontal = 36.dp).padding(top = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Changing the card only makes sense while the invoice is still unpaid
            if (!viewModel.isPaid) {
                // Opens the card change of the office's payment provider (PaymentErrorActions kind 0).
                ChangeCardButton()
            }
            ReturnToTopButton()
            CallOfficeButton()
        }
    }

    @Composable
    private fun ErrorContent() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ErrorIcon()
            ErrorTitle()
            ErrorMessage()
        }
    }

    @Composable
    fun ChangeCardButton() {
        ActionButton(
            stringResource(R.string.change_card_information),
            ButtonStyle.NORMAL,
            ButtonIcon.NORMAL,
        ) { PaymentErrorActions(this, 0).invoke() }
    }

    @Composable
    fun CallOfficeButton() {
        viewModel
        // observeAsState recomposes this button whenever the office changes. Its value is null
        // until the shared state holds an office.
        val office = SharedLiveStates.officeIdState.observeAsState()
        AppButton(
            Modifier,
            stringResource(R.string.call_to_the_office),
            TextButtonStyle(callButtonFontSize, 6),
            {
                // While there is no office, a tap does nothing. Otherwise ACTION_DIAL opens the
                // dialer with the number filled in but does not place the call.
                office.value?.let {
                    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + it.tel)))
                }
            },
            ButtonShape.SQUARE,
            colors = ButtonColors(R.color.mdPrimary, R.color.mdTextDisable),
        )
    }

    @Composable
    fun ErrorIcon() {
        Image(
            painter = painterResource(R.drawable.ic_error),
            contentDescription = "",
            modifier = Modifier.size(52.dp),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(colorResource(R.color.mdError2)),
        )
    }

    @Composable
    fun ErrorTitle() {
        Text(
            text = stringResource(R.string.payment_invalid_title),
            modifier = Modifier.fillMaxWidth().wrapContentHeight(Alignment.CenterVertically),
            color = colorResource(R.color.mdError2),
            fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.font_title).toSp() },
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(appFonts()),
            textAlign = TextAlign.Center,
        )
    }

    @Composable
    fun TopBar() {
        AppTopBar(
            title = stringResource(R.string.payment_title),
            subtitle = SharedLiveStates.officeIdState.value?.clinicName,
            onBackClick = {},
            showBackButton = false,
        )
    }

    @Composable
    fun ErrorMessage() {
        val model = viewModel
        // For example, ERROR with INSTALLMENTERROR gives the installment message, and ERROR with
        // any other error type gives the card transaction error. PAYED or PAYING gives the
        // already-paid text, and every other result type falls back to payment_invalid.
        val res = when (model.resultType) {
            PaymentResultType.PAYED, PaymentResultType.PAYING -> resources.getString(R.string.already_paid)
            PaymentResultType.ERROR -> when (model.errorType) {
                PaymentErrorType.INSTALLMENTERROR -> resources.getString(R.string.not_able_to_installment_payment)
                else -> resources.getString(R.string.credit_card_transaction_error)
            }
            else -> resources.getString(R.string.payment_invalid)
        }

        Text(
            text = res,
            modifier = Modifier.fillMaxWidth().wrapContentHeight(Alignment.CenterVertically),
            color = colorResource(R.color.mdText1),
            fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.font_subtitle2).toSp() },
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily(appFonts()),
            textAlign = TextAlign.Center,
        )
    }

    @Composable
    fun ReturnToTopButton() {
        ActionButton(
            stringResource(R.string.return_to_top_screen),
            ButtonStyle.NORMAL,
            ButtonIcon.CLOSE,
        ) {
            // Uses action kind 1, unlike kind 0 for changing the card and kind 2 for the view
            // model extras.
            PaymentErrorActions(this, 1).invoke()
        }
    }
}
