/*
 * Compose screen that hosts a WebView under a top bar, with the available card brands above it
 * when the view model asks and a spinner over it while loading. The view model is created with the
 * CreationExtras that ActivityAction kind 1 returns, and the WebView's FrameLayout is handed to
 * CreditCardSettingAction kind 0 once created. When navigationEvent turns true,
 * CreditCardSettingAction kind 2 receives cardUpdated. finishOtherActivitiesAndStart closes the
 * open payment-flow screens before moving on.
 */
package jp.co.jaldalin.android.beltenix.presentation.creditcardsetting

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.CreationExtras
import app.activity.InjectingActivity
import app.creditcard.setting.ActivityAction
import app.creditcard.setting.CreditCardSettingAction
import app.creditcard.setting.WebViewFactory
import app.model.PaymentInfo
import app.tracking.SharedLiveStates
import component.AppTopBar
import font.appFonts
import jp.co.jaldalin.android.beltenix.R
import jp.co.jaldalin.android.beltenix.presentation.confirmphonenumber.ConfirmPhoneNumberActivity
import jp.co.jaldalin.android.beltenix.presentation.paymentagreement.PaymentAgreementActivity
import jp.co.jaldalin.android.beltenix.presentation.paymenterror.PaymentErrorActivity
import jp.co.jaldalin.android.beltenix.presentation.paymentsetting.PaymentSettingActivity

/**
 * The SBPS card page: registers, changes or deletes the card on the payment provider's page, which
 * app/creditcard/setting/CreditCardSettingAction posts in a WebView (kind 0); when the page
 * returns (ConfiguredWebViewClient sets navigationEvent) the screen goes on (kinds 2 and 1).
 */
class CreditCardSettingActivity : InjectingActivity(4) {

    // Built by the ApiServiceFactory creation callback (ActivityAction kind 1 → CreditCardSettingAction kind 3).
    val viewModel: CreditCardSettingViewModel by viewModels(extrasProducer = { ActivityAction(this, 1).invoke() as CreationExtras })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setComposeContent {
            Content()
        }
        observeViewModel(viewModel)
        // Only a true value acts, so the false the LiveData starts with is ignored; the observer
        // is tied to this activity's lifecycle.
        viewModel.navigationEvent.observe(this) { done ->
            if (done == true) {
                // cardUpdated is read at the moment the event fires, so it must be set before
                // navigationEvent becomes true.
                CreditCardSettingAction(this, 2).invoke(viewModel.cardUpdated)
            }
        }
    }

    /** Finishes the payment flow screens still open, starts [intent] and finishes this screen. */
    fun finishOtherActivitiesAndStart(intent: Intent) {
        // Iterates a copy of the list, so the loop is unaffected if finishing screens change the
        // list. A null value finishes nothing, and screens of other types stay open.
        SharedLiveStates.officesState.value?.toList()?.forEach { activity ->
            when (activity) {
                is ConfirmPhoneNumberActivity,
                is PaymentAgreementActivity,
                is PaymentSettingActivity,
                is PaymentErrorActivity,
                -> activity.finish()
            }
        }
        // This screen finishes right after starting intent, so it is not left beneath the new one.
        startActivity(intent)
        finish()
    }

    @Composable
    fun Content() {
        // Both flags are compared with true, so a null value before the LiveData is set counts as
        // hidden.
        val loading = viewModel.loadingVisible.observeAsState().value
        val brandsVisible = viewModel.cardBrandsVisible.observeAsState().value
        Column(modifier = Modifier.fillMaxSize().background(colorResource(R.color.mdBackground))) {
            TopBar()
            if (brandsVisible == true) {
                CardBrandsSection()
            }
            // weight(1f) gives the page the height left after the top bar and the brand section,
            // so the page shrinks when brands are shown.
            Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
                // factory builds the view once. update then runs with the created FrameLayout,
                // which kind 0 of CreditCardSettingAction fills.
                AndroidView(
                    factory = { context -> WebViewFactory.INSTANCE.invoke(context) as android.widget.FrameLayout },
                    modifier = Modifier.fillMaxSize(),
                    update = { frameLayout -> CreditCardSettingAction(this@CreditCardSettingActivity, 0).invoke(frameLayout) },
                )
                // Declared after the AndroidView in the same Box, so the spinner is drawn centered
                // on top of the page.
                if (loading == true) {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }
            }
        }
    }

    @Composable
    fun TopBar() {
        // The subtitle is null until officeIdState has a value.
        val office = SharedLiveStates.officeIdState.observeAsState()
        AppTopBar(
            title = stringResource(R.string.payment),
            subtitle = office.value?.clinicName,
            onBackClick = { ActivityAction(this, 0).invoke() },
        )
    }

    @Composable
    fun CardBrandsSection() {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            AvailableBrandsText()
            CardBrandIcons()
        }
    }

    @Composable
    fun CardBrandIcons() {
        val office = SharedLiveStates.officeIdState.observeAsState()
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // One chip per entry of the office's paymentInfo; with no office or no list the row
            // stays empty.
            office.value?.paymentInfo?.forEach { info ->
                Text(
                    text = (info as PaymentInfo).cardBrand,
                    modifier = Modifier
                        .background(colorResource(R.color.mdPrimaryBackground), RoundedCornerShape(4.dp))
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    color = colorResource(R.color.mdText1),
                    fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.font_detail).toSp() },
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(appFonts()),
                )
            }
        }
    }

    @Composable
    fun AvailableBrandsText() {
        // The dp dimension is turned into sp through the current density, giving the same size as
        // the brand chips.
        Text(
            text = stringResource(R.string.available_card_brands),
            color = colorResource(R.color.mdText1),
            fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.font_detail).toSp() },
            fontFamily = FontFamily(appFonts()),
        )
    }
}
