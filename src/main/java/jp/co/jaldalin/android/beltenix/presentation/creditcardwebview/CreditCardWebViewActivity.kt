/*
 * Shows a payment screen made of a top bar and a WebView whose URL comes from the view model, and
 * starts the card form request when it opens. onCreate sets the Compose content, observes the view
 * model, and then calls initForm with the stored token and a mode taken from the view model's crud
 * action. When resultState emits an Intent, the companion helper finishes the open payment flow
 * screens and moves on to that Intent. CreditCardWebMessage describes a message with a type and a
 * Moshi-mapped status.
 */
package jp.co.jaldalin.android.beltenix.presentation.creditcardwebview

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import app.creditcard.setting.WebViewFactory
import app.lambdas.DispatchLambda
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import app.activity.InjectingActivity
import app.activity.ViewModelConsumer as SingleResultObserver
import androidx.compose.foundation.layout.fillMaxSize
import com.squareup.moshi.Json
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import jp.co.jaldalin.android.beltenix.R
import jp.co.jaldalin.android.beltenix.presentation.confirmphonenumber.ConfirmPhoneNumberActivity
import jp.co.jaldalin.android.beltenix.presentation.paymentagreement.PaymentAgreementActivity
import jp.co.jaldalin.android.beltenix.presentation.paymenterror.PaymentErrorActivity
import jp.co.jaldalin.android.beltenix.presentation.paymentsetting.PaymentSettingActivity
import payment.CrudAction
import registry.ComponentRegistry as RxSingles
import app.tracking.SharedLiveStates
import component.AppTopBar
import api.client.CreditCardFamilyApi

class CreditCardWebViewActivity : InjectingActivity(5) {

    val viewModel: CreditCardWebViewViewModel by viewModels(factoryProducer = { CreditCardWebViewViewModelFactory(this) })

    companion object {
        // Closes the payment flow screens that are still open before moving on.
        fun startAfterClosingActivities(activityToFinish: CreditCardWebViewActivity, intent: Intent) {
            // If officesState has no value yet, nothing is finished. Activities of other types
            // stay open.
            SharedLiveStates.officesState.value?.forEach { activity ->
                when (activity) {
                    is ConfirmPhoneNumberActivity,
                    is PaymentAgreementActivity,
                    is PaymentSettingActivity,
                    is PaymentErrorActivity,
                    -> activity.finish()
                }
            }
            // The next screen is started from this activity before this activity finishes.
            activityToFinish.startActivity(intent)
            activityToFinish.finish()
        }
    }

    @Composable
    fun Content() {
        Column(
            modifier = Modifier.background(colorResource(R.color.mdBackground)),
        ) {
            PaymentTopBar()
            WebContent(Modifier.fillMaxSize())
        }
    }

    @Composable
    fun PaymentTopBar() {
        AppTopBar(
            title = stringResource(R.string.payment),
            subtitle = SharedLiveStates.officeIdState.observeAsState().value?.clinicName,
            onBackClick = {
                finish()
            },
            showDivider = false,
        )
    }

    @Composable
    fun WebContent(modifier: Modifier) {
        val urlState by viewModel.url.observeAsState()
        // The delegated state is copied into a local val so the null check below can smart-cast
        // it.
        val url = urlState
        if (url != null) {
            AndroidView(
                factory = { context -> WebViewFactory.INSTANCE.invoke(context) as FrameLayout },
                modifier = modifier,
                update = { layout -> DispatchLambda(this, 9, url).setUpWebView(layout) },
            )
        } else {
            // While url is still null, a Spacer fills the same area and no WebView is created.
            Spacer(modifier = modifier)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setComposeContent {
            Content()
        }

        // Observers are attached before the request starts so that its results are not missed.
        observeViewModel(viewModel)
        viewModel.resultState.observe(this) {
            startAfterClosingActivities(this, it)
        }

        val model = viewModel
        model.showLoading()
        val dataSource = model.cardDataSource
        val crud = model.crud
        val account = dataSource.tokenProvider.getToken()
        // With no token, the unauthorized single is subscribed in place of a form request.
        val request = if (account == null) {
            RxSingles.unauthorized()
        } else {
            // The when covers all three CrudAction values. ADD and UPDATE both send "edit", for
            // example UPDATE becomes initForm(account, "edit").
            val mode = when (crud) {
                CrudAction.ADD -> "edit"
                CrudAction.DELETE -> "delete"
                CrudAction.UPDATE -> "edit"
            }
            (dataSource.apiService as CreditCardFamilyApi).initForm(account, mode)
        }
        // Results are delivered on the main thread to an observer built with the view model.
        request.observeOn(AndroidSchedulers.mainThread()).subscribe(SingleResultObserver(5, model))
    }

    data class CreditCardWebMessage(
        val type: String,
        val data: CreditCardWebMessageData,
    ) {
        data class CreditCardWebMessageData(
            val status: Status,
        ) {
            enum class Status {
                /**
                 * Moshi maps the lowercase JSON strings to these constants, so "canceled" becomes
                 * CANCELED.
                 */
                @Json(name = "completed")
                COMPLETED,
                @Json(name = "canceled")
                CANCELED,
                @Json(name = "deleted")
                DELETED,
            }
        }
    }
}
