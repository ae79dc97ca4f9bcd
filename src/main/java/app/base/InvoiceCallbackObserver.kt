package app.base

import app.invoice.PaymentType
import app.model.Payment
import app.model.PaymentResult
import io.reactivex.rxjava3.observers.DisposableSingleObserver
import jp.co.jaldalin.android.beltenix.presentation.invoice.InvoiceViewModel

/**
 * Observer of the unpaid-payments list on the invoice screen (kind 5, the only kind written).
 * Without [paymentResult] (the screen's first load) the first unpaid payment becomes the one shown,
 * and an empty list moves on with [PaymentType.NONE]. After a successful payment the result is kept
 * in invoiceError for the next screen, and the screen moves on to completion when nothing is left
 * unpaid, else to the other-payment screen. Loading is hidden either way; an error is shown as the
 * view model's dialog.
 */
class InvoiceCallbackObserver(
    private val viewModel: InvoiceViewModel,
    val kind: Int,
    private val paymentResult: PaymentResult?,
) : DisposableSingleObserver<List<Payment>>() {

    override fun onSuccess(payments: List<Payment>) {
        // Loading ends first, on success and on error alike.
        viewModel.refreshDialog()
        if (paymentResult == null) {
            // Only the first unpaid payment is shown, and the rest wait for a later load.
            val payment = payments.firstOrNull()
            if (payment != null) {
                viewModel.invoiceState.value = payment
            } else {
                viewModel.invoiceDetail.value = PaymentType.NONE
            }
        } else {
            // Set before invoiceDetail, so observers of the next step already find the result when
            // it changes.
            viewModel.invoiceError.value = paymentResult
            // For example, paying the last of two payments leaves an empty list, which gives
            // COMPLETED; one payment left gives OTHER_PAYMENT.
            viewModel.invoiceDetail.value = if (payments.isEmpty()) PaymentType.COMPLETED else PaymentType.OTHER_PAYMENT
        }
    }

    override fun onError(e: Throwable) {
        viewModel.refreshDialog()
        viewModel.dialogContent.value = viewModel.toDialogContent(e) ?: viewModel.defaultErrorDialog
    }
}
