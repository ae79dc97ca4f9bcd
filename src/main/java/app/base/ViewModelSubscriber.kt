package app.base

import io.reactivex.rxjava3.observers.DisposableSingleObserver

/**
 * Observer of a Single whose result goes to [viewModel]: [onSuccess] gets the view model and the
 * value; [onFailure] shows the error's dialog (or the default error dialog) unless overridden.
 */
abstract class ViewModelSubscriber<VM : BaseViewModel, T : Any>(private val viewModel: VM) : DisposableSingleObserver<T>() {

    open fun onSuccess(viewModel: VM, value: T) {}

    /**
     * An override replaces this dialog; call super to keep it.
     */
    open fun onFailure(viewModel: VM, throwable: Throwable) {
        viewModel.dialogContent.value = viewModel.toDialogContent(throwable) ?: viewModel.defaultErrorDialog
    }

    /**
     * Final, so subclasses override the two-argument forms and always receive the view model.
     */
    final override fun onSuccess(t: T) = onSuccess(viewModel, t)

    final override fun onError(e: Throwable) = onFailure(viewModel, e)
}
