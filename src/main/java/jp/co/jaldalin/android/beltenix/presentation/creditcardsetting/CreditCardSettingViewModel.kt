package jp.co.jaldalin.android.beltenix.presentation.creditcardsetting

import android.content.Context
import android.webkit.CookieManager
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.creditcard.CardAction
import app.model.Patient
import app.model.Payment
import app.model.PaymentSetting
import app.repository.ResourceRepository
import payment.CrudAction

/**
 * State of the SBPS card page (CreditCardSettingActivity): the form that
 * app/creditcard/setting/CreditCardSettingAction posts to the provider's page (merchant and
 * service of [paymentSettingInfo], the customer code [token], the return URLs), and what the page
 * reports back through ConfiguredWebViewClient. Built from the screen's Intent extras through the
 * ApiServiceFactory creation callback (CreditCardSettingAction kind 3).
 */
class CreditCardSettingViewModel(
    /** The invoice payment the card is changed for (from the payment error screen), else null. */
    @JvmField val paymentRepository: Payment?,
    crud: CrudAction?,
    /** The customer code the card is registered under, sent as cust_code. */
    @JvmField val token: String,
    paymentSetting: PaymentSetting?,
    patient: Patient?,
    /** Where to go after the card was deleted ("SUCCESS_DELETE_CREDIT_CARDACTION"). */
    @JvmField val paymentConfig: CardAction?,
    /** The credit card list, read again when the page is done. */
    @JvmField val resourceProvider: ResourceRepository,
    context: Context,
) : BaseViewModel(context) {

    /**
     * The !! makes a missing extra fail right here, when the ViewModel is built, not later on the
     * page.
     */
    @JvmField val crudService: CrudAction = crud!!
    @JvmField val paymentSettingInfo: PaymentSetting = paymentSetting!!
    @JvmField val patient: Patient = patient!!

    /** The provider's pages: the card form (add/update), the cancellation form (delete). */
    @JvmField val fepPayInfoReceiveUrl = paymentSettingInfo.sbpsUrl + "/f04/FepPayInfoReceive.do"
    /**
     * Plain concatenation: sbpsUrl must not end with "/", or the path gets a double slash.
     */
    @JvmField val fepPayInfoResignUrl = paymentSettingInfo.sbpsUrl + "/f04/FepPayInfoResign.do"

    /** Where the provider returns to; the WebView client ends the page when one of them loads. */
    @JvmField val successUrl = paymentSettingInfo.sbpsUrl + "/MerchantPaySuccess.jsp"
    /**
     * These three are the pages the WebView client watches for; a URL typed differently here won't
     * match.
     */
    @JvmField val cancelUrl = paymentSettingInfo.sbpsUrl + "/MerchantPayCancel.jsp"
    @JvmField val errorUrl = paymentSettingInfo.sbpsUrl + "/MerchantPayError.jsp"
    /**
     * finishUrl, closeUrl and resultUrl are only other names for the same three strings. Changing
     * one base URL changes both names.
     */
    @JvmField val finishUrl = successUrl
    @JvmField val closeUrl = cancelUrl
    @JvmField val resultUrl = errorUrl

    /** The card being changed: set when the screen was opened for an existing card (update/delete). */
    @JvmField val cardInfo: String? = token.ifEmpty { null }?.takeIf { crudService != CrudAction.ADD }

    /** Set by the WebView client when the page finished for an existing card. */
    @JvmField var cardUpdated = false

    /** Whether the card brands are shown above the page (only on the card form pages). */
    @JvmField val cardBrandsVisible = MutableLiveData(false)

    /**
     * Whether the loading indicator covers the page. Hidden from the start: the WebView client
     * only ever clears it (when the page returns), so shown at first it would spin over the
     * provider's form for as long as the patient fills it in.
     */
    @JvmField val loadingVisible = MutableLiveData(false)

    /** True once the provider's page returned: the screen navigates on. */
    @JvmField val navigationEvent = MutableLiveData(false)

    /**
     * Created when the class first loads. Every ViewModel shares this one process-wide instance.
     */
    companion object {
        // One process-wide cookie store shared by every WebView.
        @JvmField val cookieManager: CookieManager = CookieManager.getInstance()
    }
}
