/*
 * Runs one of four actions for the credit-card setting screen, chosen by `kind`, all reading and
 * driving the shared `activity.viewModel`. Kind 0 sets up a WebView and posts a signed
 * card-registration form to it. Kind 1 takes a `CreditCard` result and picks the next screen. Kind
 * 2 takes a Boolean and either leaves for the invoice screen or fetches a resource whose result is
 * handed to a new kind-1 action. Any other kind builds the `CreditCardSettingViewModel` from the
 * launching intent's extras.
 */
package app.creditcard.setting

import android.content.Intent
import android.os.Build
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import app.model.CreditCard
import app.model.Patient
import app.model.Payment
import app.model.PaymentSetting
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import java.io.Serializable
import java.security.MessageDigest
import java.util.Date
import jp.co.jaldalin.android.beltenix.presentation.confirmphonenumber.ConfirmPhoneNumberActivity
import jp.co.jaldalin.android.beltenix.presentation.creditcardsetting.CreditCardSettingActivity
import jp.co.jaldalin.android.beltenix.presentation.creditcardsetting.CreditCardSettingViewModel
import jp.co.jaldalin.android.beltenix.presentation.invoice.InvoiceActivity
import jp.co.jaldalin.android.beltenix.presentation.paymentagreement.PaymentAgreementActivity
import jp.co.jaldalin.android.beltenix.presentation.paymentsetting.PaymentSettingActivity
import jp.co.jaldalin.android.beltenix.presentation.top.TopActivity
import app.base.CallbackObserver
import app.tracking.SharedLiveStates
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.component.ApiServiceFactory
import app.component.SingletonComponent as RepositoryProviders
import app.core.format
import app.creditcard.setting.ConfiguredWebViewClient as CreditCardSettingWebViewClient
import dagger.internal.Preconditions
import app.creditcard.CardAction as CardActionType
import payment.CrudAction as CardCrudType
import app.date.DateFormat2

class CreditCardSettingAction(
    val activity: CreditCardSettingActivity,
    val kind: Int,
) : Lambda<Any>(1), Function1<Any?, Any> {
    /**
     * `o` is cast to the type each branch expects, so passing the wrong type throws; only kind 1
     * accepts null, and only the default branch returns something other than Unit.
     */
    override operator fun invoke(o: Any?): Any = when (kind) {
        0 -> {
            val frameLayout = o as FrameLayout
            val child = frameLayout.getChildAt(0)
            // The safe cast means that if the first child is not a WebView, this branch only
            // clears cookies and posts nothing.
            val webView = child as? WebView
            val viewModel = activity.viewModel
            val cookieManager = CreditCardSettingViewModel.cookieManager
            // Cookies are cleared before the page loads, so the form session starts without
            // cookies from earlier visits; the null argument means no completion callback is
            // given.
            cookieManager.removeAllCookies(null)
            webView?.let {
                it.settings.textZoom = 100
                it.settings.loadWithOverviewMode = true
                it.settings.useWideViewPort = true
                it.settings.javaScriptEnabled = true
                it.settings.cacheMode = WebSettings.LOAD_NO_CACHE
                it.webViewClient = CreditCardSettingWebViewClient(0, activity.viewModel)
                val viewModel2 = activity.viewModel
                val crudOrdinal = viewModel2.crudService.ordinal
                // A delete posts to the resign (cancellation) URL, an add or update to the receive URL.
                val postUrl = if (viewModel2.crudService != CardCrudType.DELETE) {
                    viewModel2.fepPayInfoReceiveUrl
                } else {
                    viewModel2.fepPayInfoResignUrl
                }
                val viewModel3 = activity.viewModel
                val paymentSettingInfo = viewModel3.paymentSettingInfo
                // A linked map keeps insertion order, which both the hash input and the request
                // body depend on. Reordering entries changes the hash.
                val parameters = linkedMapOf(
                    "pay_method" to "credit",
                    "merchant_id" to paymentSettingInfo.merchantId,
                    "service_id" to paymentSettingInfo.serviceId,
                    "cust_code" to viewModel3.token,
                    "sps_cust_code" to "",
                    "sps_payment_no" to "",
                    "terminal_type" to "1",
                    "success_url" to viewModel3.successUrl,
                    "cancel_url" to viewModel3.cancelUrl,
                    "error_url" to viewModel3.errorUrl,
                    "pagecon_url" to when (AddTypeSwitchMap.cardCrudMap[viewModel3.crudService.ordinal]) {
                        1 -> "https://api.example/user/api/regi_card/delete"
                        else -> "https://api.example/user/api/regi_card/create_update"
                    },
                    "free1" to SharedLiveStates.officeIdState.value?.officeId.toString(),
                    "free2" to viewModel3.patient.id.toString(),
                    "free3" to "",
                    "request_date" to Date().format(
                        DateFormat2.COMPLETE_AND_HOUR_MINUTE_SECOND
                    ),
                    "limit_second" to "",
                    "sps_hashcode" to "",
                )
                // sps_hashcode: uppercase hex SHA-1 of all values in order, followed by the hash key
                var joinedValues = ""
                // The values are joined with no separators, in the map's order.
                for (entry in parameters.entries) {
                    joinedValues += entry.value
                }
                // The link hash key is appended after all the values but is never sent in the
                // body.
                val input = joinedValues + paymentSettingInfo.linkHashKey
                val digest = MessageDigest.getInstance("SHA-1").digest(input.toByteArray(Charsets.UTF_8))
                val hashBuilder = StringBuilder(digest.size * 2)
                for (b in digest) {
                    // Masking with 0xf undoes sign extension. For example, byte 0xA3 is -93 as an
                    // Int; shifting right by 4 and masking gives 0xA ('A'), and the low nibble
                    // gives 3, so the byte becomes "A3". The 20-byte digest becomes 40 characters.
                    hashBuilder.append("0123456789ABCDEF"[(b.toInt() shr 4) and 0xf])
                    hashBuilder.append("0123456789ABCDEF"[b.toInt() and 0xf])
                }
                parameters["sps_hashcode"] = hashBuilder.toString()
                var body = ""
                for (entry in parameters.entries) {
                    // Each pair is prefixed with "&", so the leading "&" is cut off by
                    // `substring(1)` below. Values are sent exactly as they are, with no URL
                    // encoding.
                    body = body + "&" + entry.key + "=" + entry.value
                }
                it.postUrl(postUrl, body.substring(1).toByteArray(Charsets.UTF_8))
            }
            Unit
        }
        1 -> {
            val creditCard = o as CreditCard?
            val creditCard2 = creditCard
            // A missing card, a card without a number, or a `BACK` config all take the back path;
            // only a numbered card opens the payment settings.
            if (creditCard2 == null || activity.viewModel.paymentConfig == CardActionType.BACK || creditCard2.cardNumber == null) {
                val cardActionType = activity.viewModel.paymentConfig
                // When the config's mapped value is 1, the screen just closes.
                if (cardActionType != null && BackButtonSwitchMap.cardActionMap[cardActionType.ordinal] == 1) {
                    activity.finish()
                } else {
                    val isPaymentUsePermission = activity.viewModel.patient.paymentUsePermission
                    // A null permission counts as no permission.
                    val flag = isPaymentUsePermission ?: false
                    if (flag) {
                        // If the second-to-last entry in `officesState` is the phone-confirmation
                        // screen, finishing returns the user there. Otherwise the other screens
                        // are finished and the agreement screen opens.
                        val activities = SharedLiveStates.officesState.value
                        if (activities != null && activities.size >= 2 &&
                            activities[activities.size - 2] is ConfirmPhoneNumberActivity
                        ) {
                            activity.finish()
                        } else {
                            activity.finishOtherActivitiesAndStart(
                                Intent(
                                    activity,
                                    PaymentAgreementActivity::class.java
                                )
                            )
                        }
                    } else {
                        // Users without payment permission go back to the top screen with
                        // `CLEAR_TOP` set.
                        activity.finishOtherActivitiesAndStart(
                            Intent(activity, TopActivity::class.java).addFlags(
                                Intent.FLAG_ACTIVITY_CLEAR_TOP
                            )
                        )
                    }
                }
            } else {
                activity.finishOtherActivitiesAndStart(
                    Intent(
                        activity,
                        PaymentSettingActivity::class.java
                    )
                )
            }
            Unit
        }
        // The Boolean is cast but not used; only view-model state decides the route.
        2 -> {
            val instance = o as Boolean
            // A non-null `paymentRepository` means an invoice flow. If the card was updated, the
            // screen closes; if not, `InvoiceActivity` opens with the payment passed under
            // `INVOICE_PAYMENT`. The `Serializable` cast throws if the object is not serializable.
            if (activity.viewModel.paymentRepository != null) {
                if (activity.viewModel.cardUpdated) {
                    activity.finish()
                } else {
                    activity.finishOtherActivitiesAndStart(
                        Intent(activity, InvoiceActivity::class.java).setFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                        ).putExtra(
                            "INVOICE_PAYMENT",
                            activity.viewModel.paymentRepository as Serializable
                        )
                    )
                }
            } else {
                val viewModel = activity.viewModel
                // With no invoice payment, the fetched resource is observed on the main thread and
                // passed to a kind-1 action, which then chooses the next screen.
                val callback = CreditCardSettingAction(activity, 1)
                viewModel.resourceProvider.fetchResource().observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe(CallbackObserver(callback, 3, viewModel))
            }
            Unit
        }
        else -> {
            val instance = o as ApiServiceFactory
            // From API 33 the typed overload is used; on older versions the untyped lookup plus a
            // safe cast yields null for a missing or mistyped extra. The same pattern repeats for
            // each extra below.
            val settingInfo = if (Build.VERSION.SDK_INT >= 33) {
                activity.intent.getSerializableExtra("PAYMENT_SETTING", PaymentSetting::class.java)
            } else {
                activity.intent.getSerializableExtra("PAYMENT_SETTING") as? PaymentSetting
            }
            val cardCrud = if (Build.VERSION.SDK_INT >= 33) {
                activity.intent.getSerializableExtra("CREDIT_CARD_CRUD", CardCrudType::class.java)
            } else {
                activity.intent.getSerializableExtra("CREDIT_CARD_CRUD") as? CardCrudType
            }
            // A missing `CUST_CODE` becomes an empty string rather than null.
            val custCode = activity.intent.getStringExtra("CUST_CODE") ?: ""
            val patient = if (Build.VERSION.SDK_INT >= 33) {
                activity.intent.getSerializableExtra("PATIENT", Patient::class.java)
            } else {
                activity.intent.getSerializableExtra("PATIENT") as? Patient
            }
            val payment = if (Build.VERSION.SDK_INT >= 33) {
                activity.intent.getSerializableExtra("INVOICE_PAYMENT", Payment::class.java)
            } else {
                activity.intent.getSerializableExtra("INVOICE_PAYMENT") as? Payment
            }
            val cardAction =
                if (Build.VERSION.SDK_INT >= 33) {
                    activity.intent.getSerializableExtra(
                        "SUCCESS_DELETE_CREDIT_CARDACTION",
                        CardActionType::class.java
                    )
                } else {
                    // The `takeIf` type check makes the following cast succeed, so any other type
                    // yields null.
                    activity.intent.getSerializableExtra("SUCCESS_DELETE_CREDIT_CARDACTION")
                        ?.takeIf { it is CardActionType }
                        ?.let { it as? CardActionType }
                }
            CreditCardSettingViewModel.cookieManager
            val component = instance.component
            val resourceRepository =
                RepositoryProviders.createCreditCardsRepository(component.component)
            val context =
                component.component.applicationModule.context
            // Throws if the provided application context is null, before the view model is built.
            Preconditions.checkNotNullFromProvides(context)
            // This view model is the branch's return value and is built from the extras read
            // above; any of them except `custCode` may be null.
            CreditCardSettingViewModel(
                payment,
                cardCrud,
                custCode,
                settingInfo,
                patient,
                cardAction,
                resourceRepository,
                context,
            )
        }
    }
}
