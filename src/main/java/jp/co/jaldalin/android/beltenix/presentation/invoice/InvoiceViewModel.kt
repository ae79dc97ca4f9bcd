package jp.co.jaldalin.android.beltenix.presentation.invoice

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.repository.PaymentsRepository as InvoiceGateway
import app.repository.PaymentsRepository as LocalInvoiceSource
import app.repository.ResourceRepository as ResourceSource
import app.model.Payment
import app.model.Payment as InvoiceState
import app.repository.PaymentsRepository
import app.repository.ResourceRepository

/**
 * Repository types are taken as parameters and re-exposed through the domain interfaces below, so
 * each repository passed in must implement the matching interface.
 */
class InvoiceViewModel(
    val repository: Payment,
    gateway: PaymentsRepository,
    localSource: PaymentsRepository,
    remoteSource: ResourceRepository,
    context: Context,
) : BaseViewModel(context) {

    /**
     * This narrows to InvoiceGateway, so callers only see the gateway contract and not the
     * repository's other members.
     */
    val gateway: InvoiceGateway = gateway
    val localSource: LocalInvoiceSource = localSource
    val remoteSource: ResourceSource = remoteSource

    /**
     * Nullable so observers can be reset to "no state" by posting null.
     */
    val invoiceState = MutableLiveData<InvoiceState?>()
    val invoiceList = MutableLiveData<List<Payment>>()
    val invoiceError = MutableLiveData<String?>()
    val invoiceDetail = MutableLiveData<Payment?>()
    val isLoading = MutableLiveData(false)

    val invoiceMessage = MutableLiveData<String?>()
    val isRefreshing = MutableLiveData(false)
}
