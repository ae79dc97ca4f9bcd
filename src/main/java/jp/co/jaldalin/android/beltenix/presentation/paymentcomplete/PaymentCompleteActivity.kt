/*
 * Shows a payment-completed screen in Compose: a full-screen background, a top bar titled with the
 * payment title and the current clinic name, a check icon with a title and message, and two
 * buttons. The receipt details are read from the launching intent in onCreate before the content
 * is set, so the composables only ever read fields that are already filled. The return button
 * hands control to onTopScreenClick and the receipt button passes the stored URL to openBrowser,
 * both supplied outside this class.
 */
package jp.co.jaldalin.android.beltenix.presentation.paymentcomplete

import android.os.Build
import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.activity.InjectingActivity
import app.button.style.TextButtonStyle as ButtonColors
import app.button.style.ButtonShape
import app.button.style.ButtonTextStyle as ButtonStyle
import button.ButtonSize as ButtonTextStyle
import app.core.MDButton as AppButton
import component.AppTopBar
import font.appFonts
import jp.co.jaldalin.android.beltenix.R
import app.model.ReceiptType
import resource.fontSizeResource
import app.tracking.SharedLiveStates
import buttontype.ButtonType as TextButtonStyle
import widget.TextButton

/**
 * The launching intent is expected to carry "PAYMENT_RECEIPT_TYPE" as a Serializable ReceiptType
 * and "PAYMENT_RECEIPT_URL" as a String; either may be absent.
 */
class PaymentCompleteActivity : InjectingActivity(23) {

    val isAnalyticsEnabled = true
    /**
     * Overrides the base class hook so it returns false for this screen.
     */
    override fun areDialogsEnabled(): Boolean
        = false

    /**
     * Stays null when the extra is missing; on older APIs the safe cast also gives null for a
     * value of another type.
     */
    private var receiptType: ReceiptType? = null
    /**
     * Null when the extra is missing; ReceiptButton then falls back to an empty string.
     */
    private var receiptUrl: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The typed overload is only available from API 33 on
        @Suppress("DEPRECATION")
        receiptType = if (Build.VERSION.SDK_INT >= 33) intent.getSerializableExtra("PAYMENT_RECEIPT_TYPE", ReceiptType::class.java) else
            intent.getSerializableExtra("PAYMENT_RECEIPT_TYPE") as? ReceiptType
        // These are plain fields, not Compose state, so a later change to them does not recompose
        // the screen; they are set only here.
        receiptUrl = intent.getStringExtra("PAYMENT_RECEIPT_URL")

        setComposeContent {
            PaymentCompleteScreen()
        }
    }

    @Composable
    fun PaymentCompleteScreen() {
        // Box stacks its children in order, so the Background drawn first sits beneath the Column
        // of header, content and buttons.
        Box {
            Background()
            Column {
                Header()
                CompletedContent()
                Buttons()
            }
        }
    }

    @Composable
    private fun Background() {
        // The solid colour is painted behind the image, and Crop scales the drawable to cover the
        // whole screen, trimming the overflow.
        Image(
            painter = painterResource(id = R.drawable.background_invoice),
            contentDescription = "",
            modifier = Modifier.fillMaxSize().background(colorResource(id = R.color.mdJaldalinGreen50), RectangleShape),
            contentScale = ContentScale.Crop
        )
    }

    @Composable
    fun Header() {
        AppTopBar(
            title = stringResource(id = R.string.payment_title),
            subtitle = SharedLiveStates.officeIdState.value?.clinicName,
            onBackClick = {},
            showBackButton = false
        )
    }

    @Composable
    private fun CompletedContent() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CheckIcon()
            CompletedTitle()
            CompletedMessage()
        }
    }

    @Composable
    private fun Buttons() {
        // fillMaxSize lets the buttons take the remaining height below the content, inset 36dp on
        // each side and 24dp from the top.
        Column(
            modifier = Modifier.fillMaxSize().padding(horizontal = 36.dp).padding(top = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Order sets the layout: the return button sits above the receipt button, 16dp apart.
            ReturnToTopButton()
            ReceiptButton()
        }
    }

    @Composable
    fun CheckIcon() {
        Image(
            painter = painterResource(id = R.drawable.ic_check),
            contentDescription = "",
            modifier = Modifier.size(52.dp),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(colorResource(id = R.color.mdJaldalinGreen500))
        )
    }

    @Composable
    fun CompletedTitle() {
        Text(
            modifier = Modifier.fillMaxWidth().wrapContentSize(Alignment.Center),
            text = stringResource(id = R.string.payment_completed_title),
            color = colorResource(id = R.color.mdJaldalinGreen500),
            textAlign = TextAlign.Center,
            fontFamily = FontFamily(appFonts()),
            fontWeight = FontWeight.Bold,
            fontSize = fontSizeResource(R.dimen.font_title),
        )
    }

    @Composable
    fun CompletedMessage() {
        Text(
            modifier = Modifier.fillMaxWidth().wrapContentSize(Alignment.Center),
            text = stringResource(id = R.string.payment_completed),
            color = colorResource(id = R.color.mdText1),
            textAlign = TextAlign.Center,
            fontFamily = FontFamily(appFonts()),
            fontWeight = FontWeight.Normal,
            fontSize = fontSizeResource(R.dimen.font_subtitle2),
        )
    }

    @Composable
    fun ReceiptButton() {
        AppButton(
            Modifier,
            stringResource(id = R.string.receipt),
            ButtonStyle(17, 6),
            { openBrowser(url = receiptUrl ?: "") },
            ButtonShape.SQUARE,
            colors = ButtonColors(R.color.mdPrimary, R.color.mdTextDisable)
        )
    }

    @Composable
    fun ReturnToTopButton() {
        TextButton(
            stringResource(id = R.string.return_to_top_screen),
            ButtonTextStyle.NORMAL,
            TextButtonStyle.NORMAL
        ) { onTopScreenClick() }
    }
}
