/*
 * Turns scanned QR text into check-in requests for QrCodeReaderActivity. onScanned parks the first
 * code in pendingResult, and handleScanResult sorts it by format and calls lookupReservation,
 * whose CheckInsObserver handles the reservation reply; submitPatientInfo and submitCheckIn then
 * send the chosen people to the patient-info and check-in APIs. pendingResult and isLoading are
 * Compose state that the activity both reads and resets, while dialog flags and person lists are
 * LiveData. A code is handled only while isLoading is false, and each dialog close action below
 * sets pendingResult back to null and isLoading back to false.
 */
package jp.co.jaldalin.android.beltenix.presentation.qrcodereader

import android.content.Context
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import api.client.CheckInApi
import api.client.PatientInfoApi
import app.base.BaseViewModel
import base.CheckInObserver
import app.repository.ResourceRepository
import usecase.LocalStore as TokenStore
import kotlin.Pair as DialogAction
import app.activity.ViewModelConsumer
import jp.co.jaldalin.android.beltenix.R
import confirmphone.CheckInsObserver
import model.CheckInPerson
import model.Person
import scan.ScanTarget as Authorization
import registry.ComponentRegistry
import app.repository.ResourceRepository as CheckInRepository
import app.repository.ResourceRepository as PatientInfoRepository
import app.repository.ResourceRepository as ReservationRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as MainSchedulers
import app.tracking.SharedLiveStates
import android.util.Base64
import com.google.mlkit.vision.barcode.common.Barcode

/**
 * QR コード読み取り画面の ViewModel
 */
class QrCodeReaderViewModel(
    reservationRepository: ResourceRepository,
    checkInRepository: ResourceRepository,
    patientInfoRepository: ResourceRepository,
    context: Context
) : BaseViewModel(context) {

    /**
     * Three fields of one repository type, each used for one call: fetchResource for reservations,
     * the check-in API and the patient-info API.
     */
    val reservationRepository: ReservationRepository = reservationRepository
    val checkInRepository: CheckInRepository = checkInRepository
    val patientInfoRepository: PatientInfoRepository = patientInfoRepository

    @JvmField
    val isEnabled = true

    val pendingResult = mutableStateOf<String?>(null)
    val isLoading = mutableStateOf(false)

    /**
     * Compared for equality with the whole scanned text, not matched as a pattern.
     */
    val hashSeed: String = "YOUR_QR_CODE_KEY"
    /**
     * [0-9]* also matches no digits, so "frMachineID:" alone takes that branch and, with an empty
     * number, ends in the not-check-in dialog.
     */
    val frMachineIdPattern = "frMachineID:[0-9]*".toRegex()
    /**
     * Both patterns need a quoted value and may match anywhere in the text.
     */
    val receptionDevicePattern = "receptionDeviceID:\"[^\"]*\"".toRegex()
    val officePattern = "officeID:\"[^\"]*\"".toRegex()

    /**
     * Read-only views for the activity's composables; bindCamera writes the mutable fields
     * directly.
     */
    val resultState: State<String?> = pendingResult
    val loadingState: State<Boolean> = isLoading

    /**
     * Both are cleared by lookupReservation before each fetch; selectedCode is sent to putCheckIn
     * as is, null included.
     */
    @JvmField
    var patientId: Int? = null
    @JvmField
    var selectedCode: Int? = null
    var isConcurrentMode: Boolean = false
    /**
     * Read by the activity to choose between submitCheckIn and submitPatientInfo when a person is
     * picked.
     */
    @JvmField
    var checkInMode: Authorization = Authorization.DEFAULT_CHECKIN_CODE
    @JvmField
    val checkInPersons: MutableLiveData<List<CheckInPerson>> = MutableLiveData()

    @JvmField
    val persons: MutableLiveData<List<Person>> = MutableLiveData()
    @JvmField
    val showMessageDialog: MutableLiveData<Boolean?> = MutableLiveData(false)
    @JvmField
    val showPersonDialog: MutableLiveData<Boolean?> = MutableLiveData(false)
    @JvmField
    val navigationEvent: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * 予約が未入力のメッセージ本文
     */
    fun showNoReservationDialog(dialogMessage: String?) {
        // The close action clears pendingResult and isLoading, so the next scanned code is
        // accepted and handled.
        dialogContent.value = createDialogContent(
            dialogMessage, null,
            context.getString(R.string.no_reservation),
            R.drawable.dialog_checkinerror, false,
            DialogAction(context.getString(R.string.close)) { pendingResult.value = null; isLoading.value = false })
    }

    /**
     * 院内機器で読み込めない QR コードの場合
     */
    fun showNotCheckInDialog() {
        dialogContent.value = createDialogContent(
            null, null, context.getString(R.string.not_check_in_qr_code),
            R.drawable.dialog_error, false,
            DialogAction(context.getString(R.string.close)) { pendingResult.value = null; isLoading.value = false })
    }

    /**
     * A code read by the camera (qrcode.QrCodeAnalyzer): the first code's text waits in
     * pendingResult until handleScanResult takes it; codes read meanwhile are dropped.
     */
    fun onScanned(barcodes: List<Barcode>) {
        // Only the first barcode counts; an empty list or a null rawValue leaves state unchanged.
        val text = barcodes.firstOrNull()?.rawValue ?: return
        if (pendingResult.value == null) {
            pendingResult.value = text
        }
    }

    /**
     * Acts on the code in pendingResult once (isLoading stays true until a dialog or bindCamera
     * resets it): the clinic's plain check-in code (hashSeed) looks the reservations up without an
     * id; "frMachineID:<n>" with the machine id after the first ':'; receptionDeviceID:"<base64>"
     * with officeID:"<base64>" (comma-separated) with the reception device id, when the office is
     * the current office (otherwise the can't-read dialog). Any other code shows the
     * not-a-check-in-code dialog.
     */
    fun handleScanResult() {
        // text is var because the frMachineID branch replaces it with the part after the colon.
        var text = pendingResult.value ?: return
        if (!isEnabled || isLoading.value) return
        isLoading.value = true
        if (text == hashSeed) {
            lookupReservation(Authorization.DEFAULT_CHECKIN_CODE, null)
        } else if (frMachineIdPattern.containsMatchIn(text)) {
            // Example: "frMachineID:42" has its first ':' at index 11, leaving "42" and id 42;
            // "x:frMachineID:42" keeps "frMachineID:42", which is not a number and shows the
            // not-check-in dialog.
            val colonIndex = text.indexOf(':')
            if (colonIndex != -1) {
                text = text.substring(colonIndex + 1, text.length)
            }
            text.toIntOrNull()?.let { lookupReservation(Authorization.FR_MACHINE_ID, it) } ?: showNotCheckInDialog()
        } else if (receptionDevicePattern.containsMatchIn(text) && officePattern.containsMatchIn(text)) {
            // Needs at least one comma; each part is found by its prefix and split on ':', and the
            // quoted Base64 value after the colon is decoded as UTF-8 and parsed as an Int.
            val parts = text.split(",")
            var receptionDeviceId: Int? = null
            var officeId: Int? = null
            if (parts.size > 1) {
                val receptionDeviceParts = parts.firstOrNull { it.startsWith("receptionDeviceID:") }?.split(":") ?: emptyList()
                val officeParts = parts.firstOrNull { it.startsWith("officeID:") }?.split(":") ?: emptyList()
                if (receptionDeviceParts.size > 1 && officeParts.size > 1) {
                    // runCatching turns bad Base64 or a non-numeric result into null, which falls
                    // to the not-check-in dialog.
                    receptionDeviceId = runCatching { String(Base64.decode(receptionDeviceParts[1].replace("\"", ""), Base64.DEFAULT), Charsets.UTF_8).toInt() }.getOrNull()
                    officeId = runCatching { String(Base64.decode(officeParts[1].replace("\"", ""), Base64.DEFAULT), Charsets.UTF_8).toInt() }.getOrNull()
                }
            }
            if (officeId != null && receptionDeviceId != null) {
                // A null officeIdState never equals the decoded id, so it also gives the
                // can't-read dialog.
                if (SharedLiveStates.officeIdState.value?.officeId == officeId) {
                    lookupReservation(Authorization.RECEPTION_DEVICE_ID, receptionDeviceId)
                } else {
                    dialogContent.value = createDialogContent(
                        null, context.getString(R.string.cant_read_qr_code), null, R.drawable.dialog_error, false,
                        DialogAction(context.getString(R.string.close)) {
                            pendingResult.value = null
                            isLoading.value = false
                        })
                }
            } else {
                showNotCheckInDialog()
            }
        } else {
            showNotCheckInDialog()
        }
    }

    /**
     * 予約情報 API の呼び出し
     */
    fun lookupReservation(authorization: Authorization, code: Int?) {
        // Cleared before fetching so values from an earlier scan cannot reach the submit calls.
        patientId = null
        selectedCode = null
        reservationRepository
            .fetchResource()
            .subscribe(CheckInsObserver(this, code, authorization, 1))
    }

    /**
     * 患者情報 API のデータ送信
     */
    fun submitPatientInfo(code: Int) {
        // Returns before showLoading when no patient id is set, so no loading state is shown.
        val id = this.patientId ?: return
        showLoading()
        val repository = patientInfoRepository
        // With no token the call is null and ComponentRegistry.empty() is subscribed in its place.
        val call =
            (repository.tokenProvider as TokenStore).getToken()?.let {
                (repository.apiService as PatientInfoApi).postPatientInfo(
                    it,
                    code,
                    id
                )
            }
        (call ?: ComponentRegistry.empty()).subscribe(ViewModelConsumer(15, this))
    }

    /**
     * チェックイン API のデータ送信
     */
    fun submitCheckIn(checkIn: ArrayList<Int>) {

        // Both guards return before showLoading: no patient id in SharedLiveStates or an empty
        // selection sends nothing.
        val auth = SharedLiveStates.patientIdState.value ?: return

        if (checkIn.isEmpty()) {
            return
        }

        showLoading()
        val code = this.selectedCode
        val repository = checkInRepository
        val call =
            (repository.tokenProvider as TokenStore).getToken()?.let {
                (repository.apiService as CheckInApi).putCheckIn(
                    it,
                    checkIn,
                    code
                )
            }
        (call ?: ComponentRegistry.empty())
            .observeOn(MainSchedulers.mainThread())
            .subscribe(
                CheckInObserver(
                    this,
                    auth
                )
            )
    }
}
