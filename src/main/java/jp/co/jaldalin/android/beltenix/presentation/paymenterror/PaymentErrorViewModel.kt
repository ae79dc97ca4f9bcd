/*
 * Holds the payment outcome that the error screen displays, the two repositories the activity
 * fetches from, and LiveData fields that the activity writes to. isPaid is derived from resultType
 * once, at construction.
 */
package jp.co.jaldalin.android.beltenix.presentation.paymenterror

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.repository.ResourceRepository as ApiRepository
import app.repository.ResourceRepository as TokenRepository
import app.model.Patient
import app.model.Payment
import app.model.PaymentErrorType
import app.model.PaymentResultType
import app.repository.ResourceRepository

class PaymentErrorViewModel(
    val resultType: PaymentResultType, val errorType: PaymentErrorType,
    val payment: Payment,
    apiRepository: ResourceRepository,
    tokenRepository: ResourceRepository,
    context: Context,
) : BaseViewModel(context) {

    /**
     * Both aliases name ResourceRepository, so the two fields share one type.
     */
    val apiRepository: ApiRepository = apiRepository
    val tokenRepository: TokenRepository = tokenRepository
    /**
     * PAYED gives true and ERROR gives false. Because resultType is a val, this value stays fixed
     * for the view model's lifetime.
     */
    val isPaid = resultType == PaymentResultType.PAYED || resultType == PaymentResultType.PAYING
    /**
     * Holds a Patient, which the activity copies from the shared patient state in onCreate.
     */
    @JvmField val resultLive = MutableLiveData<Patient?>()
    @JvmField val errorLive = MutableLiveData<Any?>()
    @JvmField val paymentLive = MutableLiveData<Any?>()
}
