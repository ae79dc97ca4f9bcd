package jp.co.jaldalin.android.beltenix.presentation.creditcardwebview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.creditcard.CardAction
import app.model.Payment
import app.repository.AuthTokenProvider
import app.repository.ResourceRepository
import jp.co.jaldalin.android.beltenix.data.api.CreditCardApiService
import payment.CrudAction
import prefs.EncryptedPrefs
import prefs.SharedPrefs

/**
 * Creation path of [CreditCardWebViewViewModel], which the DI graph does not build: its arguments
 * come from the screen's Intent extras ("INVOICE_PAYMENT", "CREDIT_CARD_CRUD",
 * "SUCCESS_DELETE_CREDIT_CARDACTION", as the screens that start it put them) and one credit-card
 * repository (init-form) built like the graph's ones, from the application context.
 */
class CreditCardWebViewViewModelFactory(private val activity: CreditCardWebViewActivity) : ViewModelProvider.Factory {

    /**
     * The cast to T is unchecked. getSerializableExtra(String) is deprecated from API 33 on.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The application context, so the repository does not hold the screen.
        val context = activity.applicationContext
        val intent = activity.intent
        // The same repository fills both repository parameters.
        val repository = ResourceRepository(AuthTokenProvider(SharedPrefs(context), EncryptedPrefs(context)), CreditCardApiService(context))
        // "CREDIT_CARD_CRUD" uses a hard cast, so a missing extra throws here. The other two use
        // as? and turn a missing or other-typed extra into null.
        return CreditCardWebViewViewModel(
            intent.getSerializableExtra("INVOICE_PAYMENT") as? Payment,
            intent.getSerializableExtra("CREDIT_CARD_CRUD") as CrudAction,
            intent.getSerializableExtra("SUCCESS_DELETE_CREDIT_CARDACTION") as? CardAction,
            repository,
            repository,
            context,
        ) as T
    }
}
