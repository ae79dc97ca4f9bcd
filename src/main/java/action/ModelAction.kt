package action

import jp.co.jaldalin.android.beltenix.presentation.qrcodereader.QrCodeReaderViewModel

/**
 * The close button of QrCodeReaderViewModel's result dialogs (ViewModelConsumer kind 15: a code
 * that could not be read, 1; the face-recognition reception told, 9): like the view model's own
 * dialogs, it clears the pending code so the scanner takes the next one.
 */
class ModelAction(private val viewModel: QrCodeReaderViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Both fields are reset whatever the kind is, so closing the dialog also ends the loading
        // state.
        viewModel.pendingResult.value = null
        viewModel.isLoading.value = false
    }
}
