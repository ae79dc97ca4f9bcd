package jp.co.jaldalin.android.beltenix.presentation.paymentsetting

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.datasource.PaymentDataSource
import app.datasource.UserDataSource
import app.model.CreditCard
import app.model.PatientEpres
import app.model.PaymentServiceProvider
import app.model.PaymentSetting
import app.navigation.CreditCardAction
import payment.CrudAction as CreditCardCrud
import app.repository.PatientEpresResourceRepository
import app.repository.PaymentResourceRepository
import app.repository.PaypalCardResourceRepository
import app.repository.PaypalTransactionResultResourceHandler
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
     * The constructor takes data-source interfaces but stores them as concrete repository types,
     * so each argument must be an instance of the matching repository class.
     */
    private val cardRepository: PaypalCardResourceRepository = cardRepository
    private val patientRepository: PatientEpresResourceRepository = patientRepository
    private val paymentRepository: PaymentResourceRepository = paymentRepository
    private val resultHandler: PaypalTransactionResultResourceHandler = resultHandler

    val paymentSetting = MutableLiveData<PaymentSetting?>()
    val patient = MutableLiveData<PatientEpres?>()
    val cardList = MutableLiveData<ArrayList<CreditCard>>(arrayListOf())
    val loading = MutableLiveData<Boolean?>()
    val custCode = MutableLiveData<String?>()
    val message = MutableLiveData<String?>()

    fun buildNavigationIntent(
        activity: PaymentSettingActivity,
        crud: CreditCardCrud
    ): Intent? {
        // The provider comes from the shared office state, not from this view model; with no
        // office state loaded, no intent is built.
        val getProvider = SharedLiveStates.officeIdState.value?.provider
        return when (getProvider) {
            PaymentServiceProvider.PAYGATE -> {
                // The card setting screen receives the current setting, customer code and patient,
                // and any of these may be null if not yet loaded.
                Intent(activity, CreditCardSettingActivity::class.java)
                    .putExtra("PAYMENT_SETTING", paymentSetting.value)
                    .putExtra("CREDIT_CARD_CRUD", crud)
                    .putExtra("CUST_CODE", custCode.value)
                    .putExtra("PATIENT", patient.value)
                    .also {
                        // Only a delete sends the follow-up action, so after a successful delete
                        // the next screen opens the payment agreement view.
                        if (crud == CreditCardCrud.DELETE) {
                            it.putExtra("SUCCESS_DELETE_CREDIT_CARDACTION", CreditCardAction.STARTPAYMENTAGREEMENTVIEW)
                        }
                    }
            }
            PaymentServiceProvider.CPR -> {
                // The web view flow gets only the operation and the delete follow-up, not the
                // setting, customer code or patient.
                Intent(activity, CreditCardWebViewActivity::class.java)
                    .putExtra("CREDIT_CARD_CRUD", crud)
                    .also {
                        if (crud == CreditCardCrud.DELETE) {
                            it.putExtra("SUCCESS_DELETE_CREDIT_CARDACTION", CreditCardAction.STARTPAYMENTAGREEMENTVIEW)
                        }
                    }
            }

            // Callers must handle null here, since this provider and unknown providers have no
            // card screen.
            PaymentServiceProvider.APOLLO -> null
            else -> null
        }
    }

}
