package jp.co.jaldalin.android.beltenix.presentation.creditcardwebview

import android.content.Intent
import android.webkit.JavascriptInterface
import app.creditcard.CardAction
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import jp.co.jaldalin.android.beltenix.presentation.creditcardwebview.CreditCardWebViewActivity.CreditCardWebMessage
import jp.co.jaldalin.android.beltenix.presentation.creditcardwebview.CreditCardWebViewActivity.CreditCardWebMessage.CreditCardWebMessageData.Status
import jp.co.jaldalin.android.beltenix.presentation.invoice.InvoiceActivity
import jp.co.jaldalin.android.beltenix.presentation.paymentagreement.PaymentAgreementActivity
import jp.co.jaldalin.android.beltenix.presentation.paymentsetting.PaymentSettingActivity

/**
 * The card page's bridge (exposed as JaldalinPaymentService by DispatchLambda case 9): the
 * provider's page posts a [CreditCardWebMessage] as JSON when the card was registered, the
 * registration canceled or the card deleted. Registered: back to the invoice the card was changed
 * for, else the payment settings; deleted: back ([CardAction.BACK]) or the payment agreement
 * again; canceled: the screen closes. The page calls on its own thread: the screen is driven on
 * the main thread.
 */
class PaymentJavascriptInterface(private val activity: CreditCardWebViewActivity) {

    @JavascriptInterface
    fun postMessage(message: String) {
        // status is null when the JSON is "null" or has no data or status. Malformed JSON throws
        // here, before anything reaches the UI thread.
        val status = adapter.fromJson(message)?.data?.status
        // Bridge calls don't arrive on the main thread, so the screen is touched only inside this
        // block.
        activity.runOnUiThread {
            val model = activity.viewModel
            when (status) {
                // repository is set only when the card was changed from an invoice. CLEAR_TOP
                // returns to that invoice screen and closes the screens above it.
                Status.COMPLETED -> model.resultState.value = if (model.repository != null) {
                    Intent(activity, InvoiceActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .putExtra("INVOICE_PAYMENT", model.repository)
                } else {
                    Intent(activity, PaymentSettingActivity::class.java)
                }
                // BACK just closes this screen; any other action, null included, opens the payment
                // agreement.
                Status.DELETED -> if (model.formRepository == CardAction.BACK) {
                    activity.finish()
                } else {
                    model.resultState.value = Intent(activity, PaymentAgreementActivity::class.java)
                }
                else -> activity.finish()
            }
        }
    }

    private companion object {
        /**
         * Built once per process. KotlinJsonAdapterFactory lets Moshi fill Kotlin classes by
         * reflection, default values included.
         */
        val adapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(CreditCardWebMessage::class.java)
    }
}
