/*
 * Holds the state of the payment setting screen in LiveData fields and acts on it in two ways.
 * buildNavigationIntent reads the payment provider from SharedLiveStates.officeIdState and builds
 * an intent for the matching card screen from the current LiveData values. updatePaymentSetting
 * sends one family member's on/off flag through paymentRepository and, on success, writes the flag
 * into that row of cardList. On success and on failure it calls refreshDialog, and on failure it
 * also sets dialogContent.
 */
package jp.co.jaldalin.android.beltenix.presentation.paymentsetting

import android.content.Context
import android.content.Intent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import registry.ComponentRegistry
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.repository.CreditCardFamilyUpdater as PaymentDataSource
import app.repository.ResourceRepository as UserDataSource
import app.paymentsetting.PaymentSettingPatient
import app.model.Patient as PatientEpres
import app.model.PaymentProvider as PaymentServiceProvider
import app.model.PaymentSetting
import app.creditcard.CardAction as CreditCardAction
import payment.CrudAction as CreditCardCrud
import app.repository.ResourceRepository as PatientEpresResourceRepository
import app.repository.CreditCardFamilyUpdater as PaymentResourceRepository
import app.repository.ResourceRepository as PaypalCardResourceRepository
import app.repository.CreditCardFamilyUpdater as PaypalTransactionResultResourceHandler
import app.tracking.SharedLiveStates
import jp.co.jaldalin.android.beltenix.presentation.creditcardsetting.CreditCardSettingActivity
import jp.co.jaldalin.android.beltenix.presentation.creditcardwebview.CreditCardWebViewActivity
import java.util.ArrayList

class PaymentSettingViewModel(
    cardRepository: UserDataSource,
    patientRepository: UserDataSource,
    paymentRepository: PaymentDataSource,
    resultHandler: PaymentDataSource,
    context: Context
) : BaseViewModel(context) {

    /**
     * Constructor arguments are exposed as properties under aliased types: cardRepository and
     * patientRepository are both ResourceRepository, and paymentRepository and resultHandler are
     * both CreditCardFamilyUpdater.
     */
    val cardRepository: PaypalCardResourceRepository = cardRepository
    val patientRepository: PatientEpresResourceRepository = patientRepository
    @JvmField val paymentRepository: PaymentResourceRepository = paymentRepository
    @JvmField val resultHandler: PaypalTransactionResultResourceHandler = resultHandler

    @JvmField val paymentSetting = MutableLiveData<PaymentSetting?>()
    val patient = MutableLiveData<PatientEpres?>()
    /**
     * Starts as an empty list, not null, so updatePaymentSetting returns early only if the value
     * is later set to null.
     */
    @JvmField val cardList = MutableLiveData<ArrayList<PaymentSettingPatient>>(arrayListOf())
    @JvmField val cardNumber = MutableLiveData<String?>()
    @JvmField val custCode = MutableLiveData<String?>()
    @JvmField val expirationDate = MutableLiveData<String?>()

    /**
     * The provider comes from shared office state, not from this view model. SBPS opens the native
     * card screen with the payment setting, customer code and patient. GMO opens the web view
     * screen with only the crud action. Any other provider, or no office state, gives null.
     */
    fun buildNavigationIntent(
        activity: PaymentSettingActivity,
        crud: CreditCardCrud
    ): Intent? {
        val getProvider = SharedLiveStates.officeIdState.value?.paymentServiceProvider
        return when (getProvider) {
            PaymentServiceProvider.SBPS -> {
                Intent(activity, CreditCardSettingActivity::class.java)
                    .putExtra("PAYMENT_SETTING", paymentSetting.value)
                    .putExtra("CREDIT_CARD_CRUD", crud)
                    .putExtra("CUST_CODE", custCode.value)
                    .putExtra("PATIENT", patient.value)
                    .also {
                        // Only for DELETE does the target screen get the action to take after a
                        // successful delete; other crud values carry no such extra.
                        if (crud == CreditCardCrud.DELETE) {
                            it.putExtra("SUCCESS_DELETE_CREDIT_CARDACTION", CreditCardAction.STARTPAYMENTAGREEMENTVIEW)
                        }
                    }
            }
            PaymentServiceProvider.GMO -> {
                Intent(activity, CreditCardWebViewActivity::class.java)
                    .putExtra("CREDIT_CARD_CRUD", crud)
                    .also {
                        if (crud == CreditCardCrud.DELETE) {
                            it.putExtra("SUCCESS_DELETE_CREDIT_CARDACTION", CreditCardAction.STARTPAYMENTAGREEMENTVIEW)
                        }
                    }
            }

            PaymentServiceProvider.UNKNOWN -> null
            else -> null
        }
    }

    /**
     * Turns card payment for the family member in row [index] of cardList on or off
     * (PUT credit-card/family); on success the row keeps the new value.
     */
    fun updatePaymentSetting(index: Int, enabled: Boolean) {
        showLoading()
        // index must lie within the list, because ArrayList.get throws for an out-of-range index
        // instead of returning null.
        val item = cardList.value?.get(index) ?: return
        // Without a token no API call is made, and ComponentRegistry.empty() is subscribed in its
        // place.
        val token = paymentRepository.tokenProvider.getToken()
        val request = if (token != null) {
            paymentRepository.creditCardApi.putCreditCardFamilyUpdate(token, item.patientId, enabled)
        } else {
            ComponentRegistry.empty()
        }
        // Both callbacks run on the main thread, which the dialogContent.value assignment needs.
        request.observeOn(AndroidSchedulers.mainThread()).subscribe({ _: Any? ->
            item.paymentTarget = enabled
            refreshDialog()
        }, { e ->
            refreshDialog()
            // An error that toDialogContent maps to null falls back to defaultErrorDialog.
            dialogContent.value = toDialogContent(e as Throwable) ?: defaultErrorDialog
        })
    }
}
