package app.base

import app.model.Payment
import io.reactivex.rxjava3.observers.DisposableSingleObserver

/**
 * Observer of the unpaid-payments request made on resume: hands the first unpaid payment, if any,
 * to [onPayment]; an error is shown as the view model's dialog.
 */
class CallbackObserver(
    private val onPayment: (Payment) -> Unit,
    private val viewModel: BaseViewModel
) : DisposableSingleObserver<List<Payment>>() {

    override fun onSuccess(payments: List<Payment>) {
        payments.firstOrNull()?.let(onPayment)
    }

    override fun onError(e: Throwable) {
        viewModel.dialogContent.value = viewModel.toDialogContent(e) ?: viewModel.defaultErrorDialog
    }
}
