/*
 * Holds the invoice screen's state as a set of MutableLiveData fields, plus the Payment and
 * repositories given to the constructor. The class declares no methods, so nothing here loads or
 * changes the state. Every holder starts empty except isLoading, isRefreshing and
 * isInstallmentAvailable, which start at false.
 */
package jp.co.jaldalin.android.beltenix.presentation.invoice

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.repository.PaymentsRepository as InvoiceGateway
import app.repository.PaymentsRepository as LocalInvoiceSource
import app.repository.ResourceRepository as ResourceSource
import app.model.Payment
import app.model.Payment as InvoiceState
import app.model.Patient
import app.model.PaymentResult
import app.invoice.PaymentType
import app.repository.PaymentsRepository
import app.repository.ResourceRepository

class InvoiceViewModel(
    @JvmField val repository: Payment?,
    gateway: PaymentsRepository,
    localSource: PaymentsRepository,
    remoteSource: ResourceRepository,
    context: Context,
) : BaseViewModel(context) {

    /**
     * gateway and localSource are both PaymentsRepository under two import aliases, so the aliases
     * give them no different type.
     */
    @JvmField val gateway: InvoiceGateway = gateway
    @JvmField val localSource: LocalInvoiceSource = localSource
    @JvmField val remoteSource: ResourceSource = remoteSource

    @JvmField val invoiceState = MutableLiveData<InvoiceState?>()
    val invoiceList = MutableLiveData<List<Payment>>()
    @JvmField val invoiceError = MutableLiveData<PaymentResult?>()
    @JvmField val invoiceDetail = MutableLiveData<PaymentType?>()
    val isLoading = MutableLiveData(false)

    @JvmField val invoiceMessage = MutableLiveData<List<Int>?>()
    @JvmField val isRefreshing = MutableLiveData(false)
    val user = MutableLiveData<Patient?>()
    val isInstallmentAvailable = MutableLiveData(false)
    /**
     * Unlike the other Boolean holders, this one has no initial value, so it reads null until it
     * is set.
     */
    @JvmField val dialogVisible = MutableLiveData<Boolean>()
}
