/*
 * Shows a confirmation screen with a header carrying the clinic name, a payment image and a
 * rounded card holding a green check mark and a message, then closes itself without user input.
 * onCreate installs the Compose tree: PaymentCompleteContent stacks PaymentTitle above a centred
 * group of PaymentIcon and SuccessHeader, which in turn holds CheckIcon and OtherPaymentsText.
 * onStart starts a main-thread countdown that calls finish() after closeDelayMillis.
 */
package jp.co.jaldalin.android.beltenix.presentation.otherpaymentcomplete

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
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
import androidx.lifecycle.Observer
import jp.co.jaldalin.android.beltenix.R
import app.activity.InjectingActivity
import app.tracking.SharedLiveStates
import font.appFonts
import component.AppTopBar as CommonHeader

class OtherPaymentCompleteActivity : InjectingActivity(21) {

    /**
     * viewModels() is lazy and scoped to this activity, so the instance is created on first access
     * in onCreate and kept across configuration changes.
     */
    val viewModel12: OtherPaymentCompleteViewModel by viewModels()
    /**
     * Delay in milliseconds before the finish() posted in onStart runs, so 3000 ms is three
     * seconds.
     */
    val closeDelayMillis = 3000L
    /**
     * Fixed at true and read back through isAnalyticsEnabled.
     */
    val analyticsEnabled = true

    @Composable
    fun PaymentCompleteContent() {
        Column(
            modifier = Modifier
                .background(colorResource(R.color.mdPrimaryBackground))
        ) {
            PaymentTitle()
            // Arrangement.Center centres the whole group, including the trailing 92 dp spacer, so
            // the icon and card sit 46 dp above the true centre of the space below the header.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(R.color.mdPrimaryBackground)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                PaymentIcon()
                Spacer(modifier = Modifier.fillMaxWidth().height(32.dp))
                SuccessHeader()
                Spacer(modifier = Modifier.fillMaxWidth().height(92.dp))
            }
        }
    }

    @Composable
    fun SuccessHeader() {

        // Padding comes before background, so the grey rounded card is inset 16 dp on each side
        // instead of painting under the padding; its height is fixed at 174 dp.
        Column(
            modifier = Modifier
                .height(174.dp)
                .padding(horizontal = 16.dp)
                .background(colorResource(R.color.gray0), RoundedCornerShape(20.dp)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {


            CheckIcon()
            Spacer(modifier = Modifier.height(16.dp))
            OtherPaymentsText()
        }
    }

@Composable
fun OtherPaymentsText() {
    val text =  stringResource(id = R.string.other_payments)
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth().wrapContentHeight(Alignment.CenterVertically),
        color = colorResource(R.color.mdJaldalinGreen500),
        fontSize = with(LocalDensity.current) { dimensionResource(id = R.dimen.font_title).toSp() },
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily(appFonts()),
        textAlign = TextAlign.Center
    )
}

    @Composable
    fun PaymentTitle() {
        val text =  stringResource(id = R.string.payment_title)
        // observeAsState recomposes the header whenever officeIdState emits; while it holds no
        // value, officeSetting is null and so is the subtitle.
        val officeSetting by SharedLiveStates.officeIdState.observeAsState()
        // The back button is hidden and its click handler does nothing, so the header offers no
        // navigation.
        CommonHeader(
            title = text,
            subtitle = officeSetting?.clinicName,
            onBackClick = {},
            showBackButton = false
        )

    }

    @Composable
    fun PaymentIcon() {
        Image(
            painter = painterResource(R.drawable.payment),
            contentDescription = "",
            modifier = Modifier.size(width = 100.dp, height = 60.dp),
            contentScale = ContentScale.Fit
        )
    }

    @Composable
    fun CheckIcon() {
        Image(
            painter = painterResource(R.drawable.ic_check),
            contentDescription = "",
            modifier = Modifier.size(52.dp),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(colorResource(R.color.mdJaldalinGreen500))
        )
    }

    fun isAnalyticsEnabled() = analyticsEnabled
    /**
     * Dialogs are switched off for this screen.
     */
    override fun areDialogsEnabled() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the first access to the lazy viewModel12, so the ViewModel is created or fetched
        // here, after super.onCreate, before being passed to observeViewModel.
        observeViewModel(viewModel12)
        setComposeContent {
            PaymentCompleteContent()
        }
        with(viewModel12) {
            resultLiveData.observe(this@OtherPaymentCompleteActivity, Observer {

            })
        }


    }

    override fun onStart() {
        super.onStart()
        // The Handler on the main Looper runs finish() on the UI thread, and because each onStart
        // posts its own callback, the countdown begins when the screen becomes visible rather than
        // at creation.
        Handler(Looper.getMainLooper()).postDelayed({
            finish()
        }, closeDelayMillis)
    }
}
