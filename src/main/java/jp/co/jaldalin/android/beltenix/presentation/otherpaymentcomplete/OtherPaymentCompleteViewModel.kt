/*
 * Holds a payments repository and a nullable Payment LiveData that the completion activity
 * observes; no code here sets its value.
 */
package jp.co.jaldalin.android.beltenix.presentation.otherpaymentcomplete

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.repository.PaymentsRepository as PaymentsRepositoryImpl
import app.repository.PaymentsRepository
import app.model.Payment

class OtherPaymentCompleteViewModel(
    repository: PaymentsRepositoryImpl,
    context: Context
) : BaseViewModel(context) {

    val repository: PaymentsRepository = repository

    @JvmField val resultLiveData = MutableLiveData<Payment?>()
}
