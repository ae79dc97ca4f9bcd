package app.base

import app.model.CreditCard
import io.reactivex.rxjava3.observers.DisposableSingleObserver

/**
 * Observer of a view model's request that ends the loading state the caller showed, hands the
 * result to [onResult] (a one-argument function) on success and shows an error as the view model's
 * dialog. R8 merged the app's observers of this shape into one class with a kind:
 * - 3: the credit card list (CreditCardSettingAction): the main card, or null;
 * - any other kind (2: ConfirmPhoneNumberViewModel's customer code): the value as it came.
 */
class CallbackObserver(
    private val viewModel: BaseViewModel,
    private val kind: Int,
    private val onResult: Any,
) : DisposableSingleObserver<Any>() {

    /**
     * The callback-first spelling of the same observer (CreditCardSettingAction, whose callback
     * implements the JVM Function1 interface directly).
     */
    constructor(onResult: Any, kind: Int, viewModel: BaseViewModel) : this(viewModel, kind, onResult)

    override fun onSuccess(value: Any) {
        // Loading ends before the callback runs, so the callback may show a dialog or start
        // loading again.
        viewModel.refreshDialog()
        @Suppress("UNCHECKED_CAST")
        val callback = onResult as (Any?) -> Any?
        when (kind) {
            // Kind 3 expects a List of CreditCard. The callback gets the first card marked main,
            // or null when the list is empty or no card is main.
            3 -> callback((value as List<*>).firstOrNull { (it as CreditCard).mainCard })
            else -> callback(value)
        }
    }

    override fun onError(e: Throwable) {
        viewModel.refreshDialog()
        // A network error gets its own dialog; any other error gets the default one.
        viewModel.dialogContent.value = viewModel.toDialogContent(e) ?: viewModel.defaultErrorDialog
    }
}
