/*
 * Scans camera preview frames for a QR code and, when the code matches an expected value, runs a
 * check-in for the patient currently picked in a footer strip. A frame goes from the camera frame
 * processor to the ML Kit scanner, then to the presenter, which calls back through
 * recievedAfterUpdate, recievedAfterCheckIn and receivedFamilyAndPayment, each step starting the
 * next, until a result dialog is shown. isAllowQRScan and isQRFounded decide whether a decoded
 * barcode is acted on, and activeFooterIndex decides which patient is used. initView must assign
 * fotoapparat and barcodeScanner before onResume or onPause use them.
 */
package jp.co.jaldalin.android.beltenix.ui.qrcode

import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import io.fotoapparat.Fotoapparat
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.preview.Frame
import io.fotoapparat.selector.autoFocus
import io.fotoapparat.selector.continuousFocusPicture
import io.fotoapparat.selector.firstAvailable
import io.fotoapparat.selector.fixed
import io.fotoapparat.selector.highestFps
import io.fotoapparat.selector.highestResolution
import io.fotoapparat.selector.off
import io.fotoapparat.view.CameraView
import jp.co.jaldalin.android.beltenix.R
import jp.co.jaldalin.android.beltenix.data.entity.Constants.CHECK_IN_ALREADY
import jp.co.jaldalin.android.beltenix.data.entity.Constants.CHECK_IN_CANT_NOW
import jp.co.jaldalin.android.beltenix.data.entity.Constants.CHECK_IN_NO_NEXT_RESERVATION
import jp.co.jaldalin.android.beltenix.data.entity.Constants.CHECK_IN_READY
import jp.co.jaldalin.android.beltenix.data.entity.Constants.DIALOG_CHECK_IN_ALREADY
import jp.co.jaldalin.android.beltenix.data.entity.Constants.DIALOG_CHECK_IN_CANT_NOW
import jp.co.jaldalin.android.beltenix.data.entity.Constants.DIALOG_CHECK_IN_NOT_TARGET
import jp.co.jaldalin.android.beltenix.data.entity.Constants.DIALOG_CHECK_IN_READY_FAILED_CREDIT
import jp.co.jaldalin.android.beltenix.data.entity.Constants.DIALOG_CHECK_IN_READY_NO_CREDIT
import jp.co.jaldalin.android.beltenix.data.entity.Constants.DIALOG_CHECK_IN_READY_SUCCESS_CREDIT
import jp.co.jaldalin.android.beltenix.data.entity.Constants.DIALOG_CHECK_IN_WRONG_QR_CODE
import jp.co.jaldalin.android.beltenix.data.entity.Constants.DIALOG_TYPE_FAILURE
import jp.co.jaldalin.android.beltenix.data.entity.Constants.DIALOG_TYPE_SUCCESS
import jp.co.jaldalin.android.beltenix.data.entity.Constants.NULL
import jp.co.jaldalin.android.beltenix.data.entity.api.CheckIn
import jp.co.jaldalin.android.beltenix.data.entity.api.FamilySetting
import jp.co.jaldalin.android.beltenix.data.entity.api.PaymentSetting
import jp.co.jaldalin.android.beltenix.data.repository.ApiRepositoryImpl
import jp.co.jaldalin.android.beltenix.data.singletonLiveData.LiveDataOfficeInformation
import jp.co.jaldalin.android.beltenix.presentation.qrcode.CheckinPresenter
import jp.co.jaldalin.android.beltenix.presentation.qrcode.FooterInfo
import jp.co.jaldalin.android.beltenix.presentation.qrcode.QRCodeContract
import jp.co.jaldalin.android.beltenix.presentation.qrcode.QRCodeUseCaseImpl.INSTANCE as QRCodeUseCaseImpl
import jp.co.jaldalin.android.beltenix.util.Common
import jp.co.jaldalin.android.beltenix.util.setSafeClickListener
import jp.co.jaldalin.android.beltenix.util.scheduler.SchedulerProvider.INSTANCE as SchedulerProvider
import jp.co.jaldalin.android.beltenix.view.TopNavActivity
import jp.co.jaldalin.android.beltenix.view.fragment.MyQRCodeFragment
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage

/**
 * Acts as the presenter's view, receiving its callbacks, and as the listener for MyQRCodeFragment.
 */
class QRCodeActivity : TopNavActivity(), QRCodeContract.View, MyQRCodeFragment.OnClickListener {
    override lateinit var presenter: QRCodeContract.Presenter
    override var TAG = super.TAG

    /**
     * One entry per selectable patient, taken from the presenter. A position in this list is also
     * that item's view id and its child index in footerScrollView.
     */
    private var footerList: ArrayList<FooterInfo>? = null
    private var footerScrollView: LinearLayout? = null
    /**
     * Starts at 0 and changes only when a footer item is tapped. getActiveFooter reads it.
     */
    private var activeFooterIndex: Int = 0

    /**
     * False while the user's own QR dialog is open, so barcodes seen behind the dialog are
     * ignored.
     */
    var isAllowQRScan = true

    /**
     * Set to true by the first barcode that is acted on, whether valid or not, and never reset
     * here. Together with stopping the camera, it limits each activity instance to one scan.
     */
    private var isQRFounded = false
    private lateinit var fotoapparat: Fotoapparat
    private lateinit var barcodeScanner: BarcodeScanner

    override fun getContentViewId(): Int = R.layout.activity_qr_code

    override fun load(loading: Boolean) {

    }

    override fun initView() {
        // The presenter is created and started before anything asks it for the footer list or the
        // selected index.
        presenter = CheckinPresenter(ApiRepositoryImpl(this), this, SchedulerProvider, QRCodeUseCaseImpl)
        presenter.start()

        // タイトル変更
        findViewById<TextView>(R.id.tv_title)?.text = resources.getString(R.string.qr_code)

        // Restricting the scanner to QR format keeps other barcode types out of the result list.
        val options = BarcodeScannerOptions.Builder()
            .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
            .build()
        barcodeScanner = BarcodeScanning.getClient(options)

        // Camera output goes to the qr_view preview. Every preview frame is handed to
        // scanImageForQRCode. Building the camera here does not start it; onResume does that.
        fotoapparat = Fotoapparat(
            context = this,
            view = findViewById<CameraView>(R.id.qr_view),
            focusView = null,
            scaleType = ScaleType.CenterCrop,
            cameraConfiguration = CameraConfiguration(
                flashMode = off(),
                focusMode = firstAvailable(
                    continuousFocusPicture(),
                    autoFocus(),
                    fixed()
                ),
                previewFpsRange = highestFps(),
                previewResolution = highestResolution(),
                frameProcessor = { frame ->
                    scanImageForQRCode(frame)

                }
            )
        )

        setListener()

        footerScrollView = findViewById<LinearLayout>(R.id.ll_scroll_parent) as LinearLayout
        // The list must be filled before createFooter, which builds one view per entry.
        footerList = presenter.getListForFooter()
        createFooter()

        // Null when the LiveData holds no value yet. Only an explicit true shows the button.
        val showMyQR = LiveDataOfficeInformation.get().value?.mdAppConfig?.showPatientQRCode

        findViewById<Button>(R.id.show_my_qr).apply {
            visibility = if (showMyQR == true) View.VISIBLE else View.GONE
        }

        // Index 0 matches the initial activeFooterIndex and the item highlighted by createFooter.
        presenter.setSelectedIndex(0)
    }

    fun setListener() {
        findViewById<LinearLayout>(R.id.ll_left).setSafeClickListener {
            finish()
        }

        findViewById<Button>(R.id.show_my_qr).setSafeClickListener { view ->
            val animation = AnimationUtils.loadAnimation(this, R.anim.modal_out)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(p0: Animation?) {

                }

                // Scanning is paused before the dialog opens and stays paused until
                // onMyQRCloseButtonClicked. The dialog gets the active patient's registration
                // number.
                override fun onAnimationEnd(p0: Animation?) {
                    isAllowQRScan = false
                    MyQRCodeFragment.showDialog(supportFragmentManager, getActiveFooter().registrationNumber)

                }

                override fun onAnimationRepeat(p0: Animation?) {

                }

            })
            view.startAnimation(animation)
        }
    }

    override fun showError(e: Throwable) {
        dismissLoadingDialog()
        processRequestError(e)
    }

    override fun onResume() {
        super.onResume()
        // Camera preview and frame processing run only while the activity is in the foreground.
        fotoapparat.start()
    }

    override fun onPause() {
        super.onPause()
        fotoapparat.stop()
    }

    override fun onPointerCaptureChanged(hasCapture: Boolean) {

    }

    override fun onLeftToRight(
        e1: MotionEvent?,
        e2: MotionEvent?,
        distanceX: Float,
        distanceY: Float
    ) {

    }

    override fun onMyQRCloseButtonClicked() {
        isAllowQRScan = true
    }

    override fun onCustomButtonClicked() {

    }

    override fun onMyDismiss() {
        // Stops the camera and closes the activity.
        fotoapparat.stop()
        finish()
    }

    /**
     * Called by the presenter after fetchMyDataAndFamilyData finishes, so the active footer's
     * status is current.
     */
    override fun recievedAfterUpdate() {
        checkCheckInStatus()
    }

    private fun checkCheckInStatus() {
        // The loading dialog stays up only for CHECK_IN_READY, because a check-in request follows.
        // A status that matches no branch below dismisses loading and shows nothing.
        if (getActiveFooter().status != CHECK_IN_READY) dismissLoadingDialog()
        when (getActiveFooter().status) {
            NULL, CHECK_IN_NO_NEXT_RESERVATION -> {
                Common.showDialog(supportFragmentManager, DIALOG_TYPE_FAILURE, DIALOG_CHECK_IN_NOT_TARGET)
            }
            CHECK_IN_ALREADY -> {
                Common.showDialog(supportFragmentManager, DIALOG_TYPE_FAILURE, DIALOG_CHECK_IN_ALREADY)
            }
            CHECK_IN_CANT_NOW -> {
                Common.showDialog(supportFragmentManager, DIALOG_TYPE_FAILURE, DIALOG_CHECK_IN_CANT_NOW)
            }
            CHECK_IN_READY -> {
                presenter.requestDoCheckIn(this)
            }
        }
    }

    /**
     * Chains the family and payment settings request, passing along the check-in result.
     */
    override fun recievedAfterCheckIn(checkInData: CheckIn) {
        presenter.requestSettingAboutFamilyAndPayment(this, checkInData)
    }

    override fun showErrorCheckin(e: Throwable) {
        e.printStackTrace()
        dismissLoadingDialog()
        Common.showDialog(supportFragmentManager, DIALOG_TYPE_FAILURE, resources.getString(R.string.msg_check_in_error))
    }

    /**
     * Picks one of three success dialogs. A missing patient id or card ineligibility gives the
     * no-credit dialog. Otherwise paymentUsable true gives success, and false or null gives the
     * failed-credit dialog.
     */
    override fun receivedFamilyAndPayment(pair: Pair<List<FamilySetting>, PaymentSetting>, checkInData: CheckIn) {
        val (familySettings, payment) = pair
        dismissLoadingDialog()

        val patientId = getCurrentPatientId()
        if (patientId != null &&
            canUseCreditCard(payment, familySettings, patientId)) {
            if(payment.patient.paymentUsable == true) {
                showSuccessCredit()
            }else {
                showFailedCredit()
            }
        } else {
            showNoCreditDialog()
        }
    }

    /**
     * Each item's view id is set to its list index, so the click handler recovers the index from
     * view.id. Items are at least 75×70 dp, and item 0 starts highlighted.
     */
    private fun createFooter() {
        val inflater = LayoutInflater.from(this)

        footerList?.let {
            for (i in it.indices) {
                val linearLayout = inflater.inflate(R.layout.lv_item_qr_patient, null, false) as LinearLayout
                linearLayout.minimumWidth = dpToPx(75)
                linearLayout.minimumHeight = dpToPx(70)
                linearLayout.id = i
                linearLayout.findViewById<TextView>(R.id.tv_qr_patient_name).text = it[i].name
                linearLayout.setSafeClickListener { view ->
                    setFooterItemClicked(view.id)
                }
                footerScrollView?.addView(linearLayout)
            }
        }

        changeColorActiveFooterItem(0)
    }

    /**
     * Highlight, presenter selection and local index are updated together so they stay in step.
     */
    private fun setFooterItemClicked(tappedFooterId: Int) {
        changeColorActiveFooterItem(tappedFooterId)
        presenter.setSelectedIndex(tappedFooterId)
        activeFooterIndex = tappedFooterId
    }

    /**
     * Assumes child i of footerScrollView is footer item i. The selected item gets red text, a
     * white background and icon family1. Every other item gets the inverse colours and icon
     * family2.
     */
    private fun changeColorActiveFooterItem(tappedFooterIndex: Int) {
        footerList?.let {
            for (i in it.indices) {
                val name = footerScrollView?.getChildAt(i)?.findViewById<TextView>(R.id.tv_qr_patient_name)
                val icon = footerScrollView?.getChildAt(i)?.findViewById<ImageView>(R.id.iv_qr_patient_icon)
                val parent = footerScrollView?.getChildAt(i)?.findViewById<TextView>(R.id.tv_qr_patient_name)?.parent as LinearLayout

                if(i == tappedFooterIndex) {
                    name?.setTextColor(ContextCompat.getColor(this, R.color.red_qr_footer))
                    icon?.setImageResource(R.mipmap.check_in_family1)
                    parent.setBackgroundColor(Color.WHITE)
                } else {
                    name?.setTextColor(Color.WHITE)
                    icon?.setImageResource(R.mipmap.check_in_family2)
                    parent.setBackgroundColor(ContextCompat.getColor(this, R.color.red_qr_footer))
                }
            }
        }
    }

    /**
     * Requires footerList to be set and activeFooterIndex to be within its bounds.
     */
    override fun getActiveFooter() : FooterInfo {
        return footerList!![activeFooterIndex]
    }

    /**
     * カメラのフレームからQRコードを読み取り、有効なコードであれば患者情報を取得
     */
    private fun scanImageForQRCode(frame: Frame) {
        // Fotoapparat frames are NV21 bytes. Passing the frame's size and rotation lets ML Kit
        // read the image upright.
        val data = frame.image
        val inputImage = InputImage.fromByteArray(data, frame.size.width, frame.size.height, frame.rotation, InputImage.IMAGE_FORMAT_NV21)

        barcodeScanner.process(inputImage)
            .addOnSuccessListener { barcodes ->
                for (barcode in barcodes) {
                    val vin = barcode.rawValue
                    Log.d(TAG, String.format("The code %s", vin))

                    // Only the first barcode decoded while scanning is allowed is handled. The
                    // camera is stopped and the flag latched before branching, so later frames and
                    // later barcodes in the same result are ignored.
                    if (isAllowQRScan && !isQRFounded) {
                        fotoapparat.stop()
                        isQRFounded = true
                        // The raw value must equal the valid_qr_value resource exactly. A match
                        // shows loading and starts the data fetch; anything else shows the
                        // wrong-code dialog.
                        if(vin == getString(R.string.valid_qr_value)) {
                            showLoadingDialog(R.string.content_loading)
                            presenter.fetchMyDataAndFamilyData()
                        } else {
                            Common.showDialog(supportFragmentManager, DIALOG_TYPE_FAILURE, DIALOG_CHECK_IN_WRONG_QR_CODE)
                        }
                    }
                }
            }
            .addOnFailureListener { e ->
                Log.e(TAG, "An Exception occurred", e)
            }
    }

    /**
     * Rounds to nearest by adding 0.5 before truncating. For example, 75 dp at density 1.5 gives
     * 112.5 + 0.5 = 113 px, and at density 2.0 gives 150.5, which becomes 150 px.
     */
    private fun dpToPx(dp: Int) : Int {
        val scale: Float = resources.displayMetrics.density
        return (dp.toFloat() * scale + 0.5f).toInt()
    }

    /**
     * Reads the presenter's list and selected index, not activeFooterIndex. getOrNull returns null
     * for an out-of-range index, and that null leads to the no-credit dialog.
     */
    private fun getCurrentPatientId(): String? {
        val footer : FooterInfo? = presenter.getListForFooter()?.getOrNull(presenter.getSelectedIndex())
        if(footer != null) {
            return footer.patientId
        }
        return null
    }

    /**
     * All four conditions must hold. serviceAvailable must be exactly true, paymentUsePermission
     * must equal 1, and cardBrand must be non-null and non-empty.
     */
    private fun canUseCreditCard(payment: PaymentSetting, families: List<FamilySetting>, patientId: String) : Boolean {
        return  payment.office.serviceAvailable == true
                && payment.patient.paymentUsePermission == 1
                && payment.patient.cardBrand?.isNotEmpty() == true
                && isSelfCheckInOrFamilyEnablePayment(families, patientId)
    }

    private fun isSelfCheckInOrFamilyEnablePayment(families: List<FamilySetting>, patientId: String) : Boolean {
        // 家族設定が無い場合は支払い対象とみなす
        if(families.isEmpty()) return true

        // If no family setting has this patient's id, or the setting has no isPaymentTarget value,
        // the patient counts as a payment target. For example, families [A with isPaymentTarget
        // false] and patient B gives true.
        val patient = families.firstOrNull {
            it.patient?.id == patientId
        }
        return patient?.patientFamily?.isPaymentTarget ?: true
    }

    private fun showCheckInResultDialog(msg: String) {
        Common.showDialog(supportFragmentManager, DIALOG_TYPE_SUCCESS, msg)
    }

    private fun showNoCreditDialog() {
        // The no-credit message is a format string filled with the active patient's name.
        val message = java.lang.String.format(DIALOG_CHECK_IN_READY_NO_CREDIT, getActiveFooter().name)
        showCheckInResultDialog(message)
    }

    private fun showSuccessCredit() {
        showCheckInResultDialog(DIALOG_CHECK_IN_READY_SUCCESS_CREDIT)
    }

    private fun showFailedCredit() {
        showCheckInResultDialog(DIALOG_CHECK_IN_READY_FAILED_CREDIT)
    }

}
