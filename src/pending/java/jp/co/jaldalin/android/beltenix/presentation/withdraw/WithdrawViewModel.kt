package jp.co.jaldalin.android.beltenix.presentation.withdraw

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.creditcard.CardAction
import payment.CrudAction as CreditCardCrud
import app.model.Patient
import app.model.PaymentSetting
import app.repository.AccountActionRepository
import app.repository.CardSettingRepository
import app.repository.WithdrawRepository
import app.tracking.SharedLiveStates
import app.usecase.CardSettingUseCase
import app.usecase.CreditCardUseCase
import app.usecase.PatientUseCase
import app.usecase.WithdrawUseCase
import jp.co.jaldalin.android.beltenix.presentation.creditcardsetting.CreditCardSettingActivity
import jp.co.jaldalin.android.beltenix.presentation.creditcardwebview.CreditCardWebViewActivity

class WithdrawViewModel(
    creditCardRepository: AccountActionRepository,
    patientRepository: AccountActionRepository,
    withdrawRepository: WithdrawRepository,
    cardSettingRepository: CardSettingRepository,
    context: Context
) : BaseViewModel(context) {
    /**
     * Holds a result of any type for observers; the type is left open, so observers must check
     * what they receive.
     */
    val resultLiveData: MutableLiveData<Any> = MutableLiveData()
    var paymentSetting: PaymentSetting? = null
    var patient: Patient? = null
    var custCode: String? = null
    private val creditCardUseCase: CreditCardUseCase = creditCardRepository
    private val patientUseCase: PatientUseCase = patientRepository
    private val withdrawUseCase: WithdrawUseCase = withdrawRepository
    private val cardSettingUseCase: CardSettingUseCase = cardSettingRepository

    fun createDeleteIntent(activity: WithdrawActivity): Intent? {
        // Returns null when the office state has no value yet, when the provider needs details
        // still unset, or for provider ordinal 2; callers must handle a missing intent.
        return SharedLiveStates.officeIdState.value?.let { setting ->
            when (setting.paymentServiceProvider.ordinal) {
                // Ordinal 0 deletes through the web view flow and needs only the payment setting,
                // which may still be null here.
                0 -> Intent(activity, CreditCardWebViewActivity::class.java)
                    .putExtra("PAYMENT_SETTING", paymentSetting)
                    .putExtra("CREDIT_CARD_CRUD", CreditCardCrud.DELETE)
                    .putExtra("SUCCESS_DELETE_CREDIT_CARDACTION", CardAction.BACK)
                // Ordinal 1 needs the payment setting, patient and customer code all set; if any
                // is missing no intent is built.
                1 -> if (paymentSetting != null && patient != null && custCode != null) {
                    Intent(activity, CreditCardSettingActivity::class.java)
                        .putExtra("PAYMENT_SETTING", paymentSetting)
                        .putExtra("CREDIT_CARD_CRUD", CreditCardCrud.DELETE)
                        .putExtra("CUST_CODE", custCode)
                        .putExtra("PATIENT", patient)
                        .putExtra("SUCCESS_DELETE_CREDIT_CARDACTION", CardAction.BACK)
                } else null
                2 -> null
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
