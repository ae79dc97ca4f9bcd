/*
 * Copies the chosen media into a local cache file and uploads it through the repository, with the
 * comment, for one patient. Its outcome is reported through LiveData: sendingState for success,
 * and the base class's dialog state for errors.
 */
package jp.co.jaldalin.android.beltenix.presentation.inputmessage

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.base.BaseViewModel
import app.repository.AccountActionRepository as AppRepositoryImpl
import app.repository.AccountActionRepository as AppRepository

class InputMessageViewModel(
    repository: AppRepositoryImpl,
    val context: Context
) : BaseViewModel(context) {
    val repository: AppRepository = repository
    @JvmField val sendingState = MutableLiveData<Boolean>(false)

    /**
     * Sends the picked photo or video ([uri]) with [comment] to the medical box of [patientId]: the
     * media is copied into the external cache's tmp_media folder (which InputMessageActivity empties
     * on destroy) as "yyyyMMddHHmmss.jpeg" or ".mp4", then uploaded; success sets sendingState.
     */
    fun sendMessage(comment: String, patientId: Int?, uri: Uri?, isVideo: Boolean?) {
        // Returns before showLoading, so a call with missing data shows neither a loading
        // indicator nor an error.
        if (patientId == null || uri == null || isVideo == null) return
        showLoading()
        // mkdirs creates the folder on first use and does nothing if it already exists.
        val dir = File("${context.externalCacheDir?.path}/tmp_media").apply { mkdirs() }
        val fileName = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date()) + if (isVideo) ".mp4" else ".jpeg"
        val file = File(dir, fileName)
        try {
            context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        } catch (e: IOException) {
            refreshDialog()
            dialogContent.value = defaultErrorDialog
            return
        }
        repository.uploadZaldaVik(patientId, fileName, file, comment)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                refreshDialog()
                sendingState.value = true
            }, { error ->
                refreshDialog()
                // Uses a dialog mapped from the error when toDialogContent gives one, and
                // otherwise falls back to the default error dialog.
                dialogContent.value = toDialogContent(error as Throwable) ?: defaultErrorDialog
            })
    }
}
