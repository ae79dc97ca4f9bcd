/*
 * Holds the inputs of the card web view screen: payment, crud action, form and two repositories.
 * It also exposes a url LiveData and a resultState Intent, which the activity observes.
 */
package jp.co.jaldalin.android.beltenix.presentation.creditcardwebview

import android.content.Context
import android.content.Intent
import android.webkit.CookieManager
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.repository.ResourceRepository
import app.model.Payment
import payment.CrudAction
import app.creditcard.CardAction as FormRepository
import app.repository.ResourceRepository as CardDataSource
import app.repository.ResourceRepository as CardRepository

class CreditCardWebViewViewModel(
    val repository: Payment?,
    val crud: CrudAction,
    val formRepository: FormRepository?,
    cardRepository: ResourceRepository,
    cardDataSource: ResourceRepository,
    context: Context,
) : BaseViewModel(context) {

    var initialized = false
    /**
     * Both aliases refer to ResourceRepository, so these properties only re-expose the constructor
     * arguments.
     */
    val cardRepository: CardRepository = cardRepository
    val cardDataSource: CardDataSource = cardDataSource
    /**
     * The url starts as null, so the screen shows a Spacer until a URL is posted.
     */
    @JvmField val url = MutableLiveData<String?>(null)
    val resultState = MutableLiveData<Intent>()

    companion object {
        // The process-wide CookieManager instance lives in the companion, so every instance of
        // this view model shares it.
        val cookieManager: CookieManager = CookieManager.getInstance()
    }
}
