package base

import app.model.CheckInResult
import app.model.CheckInStatus
import app.model.Patient
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import jp.co.jaldalin.android.beltenix.R
import jp.co.jaldalin.android.beltenix.presentation.qrcodereader.QrCodeReaderViewModel

/**
 * Result of the check-in (PUT check-in) sent by [QrCodeReaderViewModel.submitCheckIn] for the
 * signed-in [patient] and the family: ends the loading state and shows one dialog with each
 * person's result. When someone was checked in, closing it closes the reader
 * (navigationEvent); otherwise the reader reads again. A failure shows the error's dialog and
 * lets the reader read again.
 */
class CheckInObserver(
    private val viewModel: QrCodeReaderViewModel,
    private val patient: Patient,
) : SingleObserver<List<CheckInResult>> {

    /**
     * No Disposable is kept, so the request cannot be cancelled from here.
     */
    override fun onSubscribe(d: Disposable) {}

    override fun onSuccess(results: List<CheckInResult>) {
        viewModel.refreshDialog()
        val context = viewModel.context
        // Later sources overwrite earlier ones for the same id: persons wins over checkInPersons,
        // which wins over families, which win over patient.
        val names = HashMap<Int, String>()
        // A null name becomes "", so the line then starts with just the space.
        names[patient.id] = patient.name ?: ""
        patient.families?.forEach { names[it.id] = it.name ?: "" }
        viewModel.checkInPersons.value?.forEach { names[it.id] = it.name }
        viewModel.persons.value?.forEach { names[it.id] = it.name }
        // There is one line per result, in the order received, and an empty list gives an empty
        // message.
        val message = results.joinToString("\n") {
            val status = when (it.checkInStatus) {
                CheckInStatus.READY -> R.string.check_in_done
                CheckInStatus.ALREADY -> R.string.already_checked_in
                CheckInStatus.CANT_NOW -> R.string.cant_check_in_now
                else -> R.string.no_reservation
            }
            (names[it.patientId] ?: "") + " " + context.getString(status)
        }
        // One READY result is enough for the success icon and for closing the reader.
        val checkedIn = results.any { it.checkInStatus == CheckInStatus.READY }
        viewModel.dialogContent.value = viewModel.createDialogContent(
            context.getString(R.string.check_in),
            null,
            message,
            if (checkedIn) R.drawable.dialog_checkinsuccess else R.drawable.dialog_checkinerror,
            false,
            Pair(context.getString(R.string.close)) {
                if (checkedIn) {
                    viewModel.navigationEvent.value = true
                } else {
                    // Clearing these in the close action rather than earlier keeps the reader
                    // paused until the dialog is dismissed.
                    viewModel.pendingResult.value = null
                    viewModel.isLoading.value = false
                }
            }
        )
    }

    override fun onError(e: Throwable) {
        viewModel.refreshDialog()
        viewModel.pendingResult.value = null
        viewModel.isLoading.value = false
        viewModel.dialogContent.value = viewModel.toDialogContent(e) ?: viewModel.defaultErrorDialog
    }
}
