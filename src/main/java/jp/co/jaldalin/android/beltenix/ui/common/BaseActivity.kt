package jp.co.jaldalin.android.beltenix.ui.common

import android.app.ProgressDialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import jp.co.jaldalin.android.beltenix.R
import jp.co.jaldalin.android.beltenix.data.entity.Constants
import jp.co.jaldalin.android.beltenix.data.entity.MyApplication
import jp.co.jaldalin.android.beltenix.data.entity.api.Bill
import jp.co.jaldalin.android.beltenix.util.Common
import jp.co.jaldalin.android.beltenix.view.fragment.CustomDialogFragment
import retrofit2.Call
import rx.subscriptions.CompositeSubscription

/**
 * Base of the older screens: log tag, the running call and subscriptions (released by
 * TopNavActivity), the loading dialog, and the error dialog of a failed request. It answers
 * CustomDialogFragment's buttons; a failure dialog (DIALOG_TYPE_FAILURE, as processRequestError
 * shows) closes the screen when it is dismissed.
 */
open class BaseActivity : AppCompatActivity(), CustomDialogFragment.OnClickListener,
    CustomDialogFragment.OnMyDismissListener {

    open var TAG: String = javaClass.simpleName

    var call: Call<*>? = null

    var mCompositeSubscription: CompositeSubscription? = CompositeSubscription()

    private var loadingDialog: ProgressDialog? = null

    /** Type of the CustomDialogFragment shown last (it reports it through setMType). */
    private var mType: Int? = null

    /**
     * CustomDialogFragment reports its type here; onMyDismiss decides on it.
     */
    fun setMType(type: Int?) {
        mType = type
    }

    /**
     * Whether this screen may give way to the invoice screen while a bill is unsettled; the
     * screens that must be finished first (terms, login, splash, invoice results) answer false.
     */
    open val isAutoMoveInvoiceActivity: Boolean
        get() = true

    /** A screen answering true is told of every change of the bill store (onChangedBillList). */
    open fun isNeedObserve(): Boolean = false

    /** Called on a change of MyApplication's bill store when isNeedObserve() answers true. */
    open fun onChangedBillList() {
    }

    fun getFirstUnsettledBillFromStore(): Bill? = MyApplication.billsStore.getUnsettledFirstBill()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isNeedObserve()) {
            // LiveData hands the current list over at once; only later changes are news.
            var first = true
            MyApplication.billsStore.billListLiveData.observe(this) {
                // Kept per observe call, so a recreated screen also skips its first delivery.
                if (first) first = false else onChangedBillList()
            }
        }
    }

    /** The loading dialog while it shows, else null. */
    val dialog: ProgressDialog?
        get() = loadingDialog

    fun showLoadingDialog(messageResId: Int) {
        // Close any earlier dialog first, or it stays shown with no reference left to close it.
        dismissLoadingDialog()
        loadingDialog = ProgressDialog(this).apply {
            setMessage(getString(messageResId))
            // Not cancelable: only dismissLoadingDialog closes it.
            setCancelable(false)
            show()
        }
    }

    fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
        // Cleared so that dialog reports none.
        loadingDialog = null
    }

    /**
     * Shows the request's failure (the screen closes when the dialog is dismissed), then hands it
     * to onAnyErrorDialog.
     */
    open fun processRequestError(e: Throwable) {
        dismissLoadingDialog()
        // DIALOG_TYPE_FAILURE makes onMyDismiss finish the screen.
        Common.showDialog(supportFragmentManager, Constants.DIALOG_TYPE_FAILURE, errorMessage(e))
        // Called after the dialog is shown, so a refused session can act on top of it.
        onAnyErrorDialog(e)
    }

    /** Told of each failure processRequestError shows; a screen answers a refused session (ErrorCodes) here. */
    open fun onAnyErrorDialog(e: Throwable) {
    }

    /** Shows the request's failure and keeps the screen open. */
    open fun processRequestErrorNoFinish(e: Throwable) {
        dismissLoadingDialog()
        // onMyDismiss matches only DIALOG_TYPE_FAILURE, so this type keeps the screen open.
        Common.showDialog(supportFragmentManager, Constants.DIALOG_TYPE_FAILURE_NO_FINISH, errorMessage(e))
    }

    /** Shows the message (with the detail, if any, on a line below) in a dialog of the given type. */
    fun showErrorMessage(messageResId: Int, detail: String?, dialogType: Int) {
        dismissLoadingDialog()
        val message = getString(messageResId)
        // A null detail shows the message alone; an empty detail leaves a blank second line.
        Common.showDialog(supportFragmentManager, dialogType, if (detail == null) message else message + "\n" + detail)
    }

    /**
     * A failure without a message shows the generic request_error text.
     */
    private fun errorMessage(e: Throwable): String = e.message ?: getString(R.string.request_error)

    override fun onCustomButtonClicked() {
    }

    override fun onMyDismiss() {
        // Only a failure dialog finishes the screen. With no type reported (null), nothing
        // happens.
        if (mType == Constants.DIALOG_TYPE_FAILURE) finish()
    }

    /** Response codes of a refused session: the user has to log in again (SplashActivity). */
    enum class ErrorCodes {
        invalid_token, invalid_md_patient, invalid_md_device
    }
}
