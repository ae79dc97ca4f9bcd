/*
 * Shows a full-screen dialog that loads a payment explanation page from the app's host into a
 * WebView. Its close button notifies the host activity through OnClickListener and then dismisses.
 * It takes no arguments, and creation throws if the host activity does not implement
 * OnClickListener.
 */
package jp.co.jaldalin.android.beltenix.view.fragment

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import jp.co.jaldalin.android.beltenix.R
import jp.co.jaldalin.android.beltenix.data.entity.Constants
import jp.co.jaldalin.android.beltenix.util.setSafeClickListener

class PaymentHowToDialogFragment: DialogFragment() {

    private  var mListener:OnClickListener? = null
    private lateinit var mDialog:Dialog

    interface OnClickListener{
        fun onCloseButtonClicked()
    }

    companion object {

        fun showDialog(fm: FragmentManager) {
            val dialog = PaymentHowToDialogFragment()
            dialog.show(fm, Constants.PAYMENT_HOWTO_DIALOG_TAG)
        }
    }

    private fun setListener(activity:Activity){
        if (activity is OnClickListener){
            mListener = activity
        } else {
            throw ClassCastException("listener未実装")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (activity != null) {
            setListener(activity as Activity)
        }

        // activity!! and window!! throw if the fragment is detached or the dialog has no window.
        // requestFeature must come before setContentView.
        mDialog = Dialog(activity!!).apply {
            window!!.requestFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_payment_howto)
            // Both dimensions are MATCH_PARENT, so the dialog covers the whole screen, not just
            // its content.
            window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT)
        }.also {
            it.findViewById<ImageView>(R.id.iv_close).setSafeClickListener {
                // Notifies the host through mListener.onCloseButtonClicked, then dismisses.
                mListener?.onCloseButtonClicked()
                mDialog.dismiss()
            }

            it.findViewById<WebView>(R.id.web_view).apply {
                // The URL is Constants.HOST with a fixed path appended, so the page comes from
                // whatever host Constants defines.
                loadUrl(Constants.HOST + "/user/md_beltenix/about_payment_service")
                // The chrome client overrides nothing, so only default WebChromeClient behavior is
                // attached.
                webChromeClient = object: WebChromeClient(){}
            }
        }
        return mDialog
    }
}
