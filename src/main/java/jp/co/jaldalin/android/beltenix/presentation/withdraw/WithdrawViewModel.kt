/*
 * Runs the withdrawal flow: withdraw() fetches the payment setting and the card list together,
 * finds the main card and checks it through the card-family updater. If a registered card comes
 * back, that card goes to resultLiveData so the screen can build createDeleteIntent. Otherwise the
 * account is deleted for the patient and their families. createDeleteIntent reads paymentSetting,
 * patient and custCode, which only withdraw() fills in, so it depends on withdraw() having run
 * first.
 */
package jp.co.jaldalin.android.beltenix.presentation.withdraw

import android.content.Context
import android.content.Intent
import app.activity.ViewModelConsumer
import app.model.CreditCard
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import java.util.Optional
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.creditcard.CardAction
import payment.CrudAction as CreditCardCrud
import app.model.Patient
import app.model.PaymentSetting
import app.repository.ResourceRepository as AccountActionRepository
import app.repository.CreditCardFamilyUpdater as CardSettingRepository
import app.repository.AccountActionRepository as WithdrawRepository
import app.tracking.SharedLiveStates
import app.repository.CreditCardFamilyUpdater as CardSettingUseCase
import app.repository.ResourceRepository as CreditCardUseCase
import app.repository.ResourceRepository as PatientUseCase
import app.repository.AccountActionRepository as WithdrawUseCase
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
     * Typed Any because it carries either a CreditCard to delete or the completion value posted
     * after account deletion.
     */
    @JvmField val resultLiveData: MutableLiveData<Any> = MutableLiveData()
    /**
     * Null until withdraw() has fetched the setting; createDeleteIntent reads it.
     */
    var paymentSetting: PaymentSetting? = null
    var patient: Patient? = null
    /**
     * Holds the main card's customerCode, or null when there is no main card; only the ordinal-1
     * delete screen needs it.
     */
    var custCode: String? = null
    /**
     * The constructor dependencies are kept under their use-case aliases; each one is a single
     * instance used for one step of withdraw().
     */
    private val creditCardUseCase: CreditCardUseCase = creditCardRepository
    private val patientUseCase: PatientUseCase = patientRepository
    private val withdrawUseCase: WithdrawUseCase = withdrawRepository
    private val cardSettingUseCase: CardSettingUseCase = cardSettingRepository

    /**
     * Chooses the delete screen by the ordinal of the shared office state's
     * paymentServiceProvider. It returns null when that state has no value, for ordinal 2, or for
     * ordinal 1 with a missing field. Any other ordinal throws.
     */
    fun createDeleteIntent(activity: WithdrawActivity): Intent? {
        return SharedLiveStates.officeIdState.value?.let { setting ->
            when (setting.paymentServiceProvider.ordinal) {
                // Ordinal 0 passes paymentSetting even if it is still null; this screen gets no
                // patient or customer code.
                0 -> Intent(activity, CreditCardWebViewActivity::class.java)
                    .putExtra("PAYMENT_SETTING", paymentSetting)
                    .putExtra("CREDIT_CARD_CRUD", CreditCardCrud.DELETE)
                    .putExtra("SUCCESS_DELETE_CREDIT_CARDACTION", CardAction.BACK)
                // Ordinal 1 hands customer code and patient to the setting screen, so all three
                // fields must already be set.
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

    /**
     * Withdraws from the service. A card still registered with the payment provider has to be
     * deleted on the provider's page first: then resultLiveData gets that card and the screen opens
     * [createDeleteIntent] (back here afterwards). Otherwise the account is deleted on the server
     * and the stored tokens are forgotten; ViewModelConsumer kind 16 clears the shared office and
     * patient and posts Unit.
     */
    fun withdraw() {
        // refreshDialog ends the loading state on the card branch and the error branch; the
        // deletion branch hands the result to ViewModelConsumer.
        showLoading()
        // Taken once, so the card check, the stored patient and the ids to delete all use the same
        // snapshot even if the shared state changes meanwhile.
        val currentPatient = SharedLiveStates.patientIdState.value
        patient = currentPatient
        // zip emits only when both fetches succeed; a failure in either goes straight to the error
        // handler below.
        Single.zip(patientUseCase.fetchResource(), creditCardUseCase.fetchResource()) { setting, cards -> Pair(setting, cards) }
            .flatMap { (setting, cards) ->
                paymentSetting = setting as PaymentSetting
                // Picks the first card flagged mainCard; an empty list or no flagged card gives
                // null.
                val mainCard = (cards as List<*>).firstOrNull { (it as CreditCard).mainCard } as CreditCard?
                custCode = mainCard?.customerCode
                // With no main card or no patient there is nothing to check, so an empty Optional
                // leads on to account deletion.
                if (mainCard == null || currentPatient == null) {
                    Single.just(Optional.empty<CreditCard>())
                } else {
                    cardSettingUseCase.updateCreditCardFamily(mainCard, currentPatient)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ confirmed ->
                val card = (confirmed as Optional<*>).orElse(null) as CreditCard?
                if (card?.cardNumber != null) {
                    // Closes the loading state before the card is posted, so the screen is idle
                    // when it opens the delete page.
                    refreshDialog()
                    resultLiveData.value = card
                } else {
                    // An empty result, or a card without cardNumber, counts as no card left at the
                    // provider.
                    deleteAccount(currentPatient)
                }
            }, { e ->
                refreshDialog()
                // Falls back to the default dialog when the error has no specific mapping.
                dialogContent.value = toDialogContent(e) ?: defaultErrorDialog
            })
    }

    /** DELETE account for the patient and the family, then the local part (WithdrawUseCase). */
    private fun deleteAccount(currentPatient: Patient?) {
        // The patient's own id comes first, then each family id; for example, patient 5 with
        // families 6 and 7 gives [5, 6, 7]. A null patient gives an empty list.
        val patientIds = currentPatient?.let { listOf(it.id) + it.families.map { family -> family.id } } ?: emptyList()
        withdrawUseCase.withdraw(patientIds)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ViewModelConsumer(16, this))
    }
}
