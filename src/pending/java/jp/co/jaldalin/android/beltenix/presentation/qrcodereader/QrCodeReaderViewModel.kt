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
import data.TokenStore
import dialog.DialogAction
import injection.SubmitPatientObserver
import jp.co.jaldalin.android.beltenix.R
import lookup.LookupObserver
import model.CheckInPerson
import model.Person
import app.model.Authorization
import registry.ComponentRegistry
import repository.CheckInRepository
import repository.PatientInfoRepository
import repository.ReservationRepository
import schedulers.MainSchedulers
import app.tracking.SharedLiveStates

/**
 * QR コード読み取り画面の ViewModel
 */
class QrCodeReaderViewModel(
    reservationRepository: ResourceRepository,
    checkInRepository: ResourceRepository,
    patientInfoRepository: ResourceRepository,
    context: Context
) : BaseViewModel(context) {

    val reservationRepository: ReservationRepository = reservationRepository
    val checkInRepository: CheckInRepository = checkInRepository
    val patientInfoRepository: PatientInfoRepository = patientInfoRepository

    override val context = context
    override val isEnabled = true

    /**
     * Dialog buttons and bindCamera reset this to null.
     */
    val pendingResult = mutableStateOf<String?>(null)
    val isLoading = mutableStateOf(false)

    val hashSeed: String = "YOUR_QR_CODE_KEY"
    /**
     * The first pattern allows zero digits: "frMachineID:123" and "frMachineID:" both match. The
     * other two take one quoted value with no inner quote: officeID:"A1" matches as a whole.
     */
    val frMachineIdPattern = "frMachineID:[0-9]*".toRegex()
    val receptionDevicePattern = "receptionDeviceID:\"[^\"]*\"".toRegex()
    val officePattern = "officeID:\"[^\"]*\"".toRegex()

    /**
     * Read-only State views of the same objects, for Compose.
     */
    val resultState: State<String?> = pendingResult
    val loadingState: State<Boolean> = isLoading

    var patientId: Int? = null
    var selectedCode: Int? = null
    var isConcurrentMode: Boolean = false
    var checkInMode: Authorization = Authorization.DEFAULT_CHECKIN_CODE
    val checkInPersons: MutableLiveData<List<CheckInPerson>> = MutableLiveData()

    val persons: MutableLiveData<List<Person>> = MutableLiveData()
    val showMessageDialog: MutableLiveData<Boolean?> = MutableLiveData(false)
    val showPersonDialog: MutableLiveData<Boolean?> = MutableLiveData(false)
    val navigationEvent: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * 予約が未入力のメッセージ本文
     */
    fun showNoReservationDialog(dialogMessage: String?) {
        dialogEvent.value = createDialogContent(
            title = dialogMessage,
            message = context.getString(R.string.no_reservation),
            imageRes = R.drawable.dialog_checkinerror,
            positiveButton = DialogAction(context.getString(R.string.close)) { pendingResult.value = null })
    }

    /**
     * 院内機器で読み込めない QR コードの場合
     */
    fun showNotCheckInDialog() {
        dialogEvent.value = createDialogContent(
            message = context.getString(R.string.not_check_in_qr_code),
            imageRes = R.drawable.dialog_error,
            positiveButton = DialogAction(context.getString(R.string.close)) { pendingResult.value = null })
    }

    /**
     * 予約情報 API の呼び出し
     */
    fun lookupReservation(authorization: Authorization, code: Int?) {
        // Both are cleared before the request, so values from an earlier lookup are not reused if
        // this one fails.
        patientId = null
        selectedCode = null
        (reservationRepository as ResourceRepository)
            .fetchResource()
            .subscribe(LookupObserver(this, code, authorization))
    }

    /**
     * 患者情報 API のデータ送信
     */
    fun submitPatientInfo(code: Int) {
        val id = this.patientId ?: return
        notifyMain()
        val repository = patientInfoRepository as ResourceRepository
        val call =
            (repository.tokenStore as TokenStore).getToken()?.let {
                (repository.api as PatientInfoApi).postPatientInfo(
                    it,
                    code,
                    id
                )
            }
        (call ?: ComponentRegistry.fallbackSingle()).subscribe(SubmitPatientObserver(this))
    }

    /**
     * チェックイン API のデータ送信
     */
    fun submitCheckIn(checkIn: ArrayList<CheckInPerson>) {

        // Needs a current account and at least one selected person. Otherwise it returns before
        // notifyMain or any request.
        val auth = SharedLiveStates.currentAccount.value ?: return

        if (checkIn.isEmpty()) {
            return
        }

        notifyMain()
        // May be null. It is passed to the API as is.
        val code = this.selectedCode
        val repository = checkInRepository as ResourceRepository
        val call =
            (repository.tokenStore as TokenStore).getToken()?.let {
                (repository.api as CheckInApi).putCheckIn(
                    it,
                    checkIn,
                    code
                )
            }
        (call ?: ComponentRegistry.fallbackSingle())
            .observeOn(MainSchedulers.mainThread())
            .subscribe(
                CheckInObserver(
                    this,
                    auth
                )
            )
    }
}
