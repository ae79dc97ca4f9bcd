/*
 * Holds the state of the phone-confirmation screen: the patient, the mobile number as Compose
 * state and the payment setting as LiveData. The activity writes the patient and number into it
 * directly. From that state it builds the intent that opens credit-card settings in add mode, and
 * it starts saving a card, with the result observed on the main thread.
 */
package jp.co.jaldalin.android.beltenix.presentation.confirmphonenumber

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.base.CallbackObserver
import payment.CrudAction as CrudMode
import app.repository.CreditCardFamilyUpdater as CreditCardGateway
import app.repository.ResourceRepository as PatientGateway
import app.repository.ResourceRepository as PaymentGateway
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import jp.co.jaldalin.android.beltenix.presentation.creditcardsetting.CreditCardSettingActivity
import app.model.Patient
import app.model.PaymentSetting

class ConfirmPhoneNumberViewModel(
    val patientGateway: PatientGateway,
    val paymentGateway: PaymentGateway,
    val creditCardGateway: CreditCardGateway,
    context: Context
) : BaseViewModel(context) {

    private val isLoading = mutableStateOf(false)
    val _mobileTel = mutableStateOf("")
    @JvmField val paymentSettingLiveData = MutableLiveData<PaymentSetting?>(null)
    val _patientLiveData = MutableLiveData<Patient?>(null)
    /**
     * This is the same object as _mobileTel, so what the activity writes through _mobileTel is
     * what the screen reads here.
     */
    val mobileTel = _mobileTel
    /**
     * The extras are read when this is called; if the payment setting or patient has not arrived
     * yet, they are put in as null.
     */
    fun createCreditCardSettingIntent(activity: Activity, custCode: String): Intent {
        return Intent(activity, CreditCardSettingActivity::class.java).apply {
            putExtra("PAYMENT_SETTING", paymentSettingLiveData.value)
            putExtra("CREDIT_CARD_CRUD", CrudMode.ADD)
            putExtra("CUST_CODE", custCode)
            putExtra("PATIENT", _patientLiveData.value)
        }
    }

    fun saveCreditCard(callback: (String) -> Unit) {
        // Loading is shown before the request starts; the result is observed on the main thread,
        // so callback runs there if CallbackObserver calls it.
        showLoading()
        creditCardGateway
            .setCreditCard()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CallbackObserver(this, 2, callback))
    }
}
