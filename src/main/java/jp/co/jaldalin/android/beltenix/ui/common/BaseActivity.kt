package jp.co.jaldalin.android.beltenix.ui.common

import android.app.ProgressDialog
import androidx.appcompat.app.AppCompatActivity
import jp.co.jaldalin.android.beltenix.R
import jp.co.jaldalin.android.beltenix.data.entity.Constants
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

    fun setMType(type: Int?) {
        mType = type
    }

    fun showLoadingDialog(messageResId: Int) {
        dismissLoadingDialog()
        loadingDialog = ProgressDialog(this).apply {
            setMessage(getString(messageResId))
            setCancelable(false)
            show()
        }
    }

    fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /** Shows the request's failure; the screen closes when the dialog is dismissed. */
    open fun processRequestError(e: Throwable) {
        dismissLoadingDialog()
        Common.showDialog(supportFragmentManager, Constants.DIALOG_TYPE_FAILURE, errorMessage(e))
    }

    /** Shows the request's failure and keeps the screen open. */
    open fun processRequestErrorNoFinish(e: Throwable) {
        dismissLoadingDialog()
        Common.showDialog(supportFragmentManager, Constants.DIALOG_TYPE_FAILURE_NO_FINISH, errorMessage(e))
    }

    private fun errorMessage(e: Throwable): String = e.message ?: getString(R.string.request_error)

    override fun onCustomButtonClicked() {
    }

    override fun onMyDismiss() {
        if (mType == Constants.DIALOG_TYPE_FAILURE) finish()
    }
}
