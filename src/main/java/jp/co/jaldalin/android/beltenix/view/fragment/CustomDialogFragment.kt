/*
 * Shows an alert dialog whose icon, button labels and extra button depend on an integer type. The
 * companion showDialog puts the type and message into the fragment arguments and shows it under a
 * fixed tag. onCreateDialog first wires the host activity as listener, builds a title-less dialog
 * from a layout, reads the type back and passes it to the hosting BaseActivity, then styles the
 * buttons for that type. The confirm buttons of the DELETE and ADD types call
 * onCustomButtonClicked and then dismiss. onDismiss then forwards to the dismiss listener for
 * every type except PERMISSION and FAILURE_THROUGH.
 */
package jp.co.jaldalin.android.beltenix.view.fragment

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment as c_2

import jp.co.jaldalin.android.beltenix.R
import jp.co.jaldalin.android.beltenix.data.entity.Constants
import jp.co.jaldalin.android.beltenix.ui.common.BaseActivity
import jp.co.jaldalin.android.beltenix.util.setSafeClickListener

class CustomDialogFragment : c_2() {

    /**
     * Filled by setListener from the host activity; only the confirm button of DELETE and ADD
     * dialogs calls it.
     */
    private var mListener: OnClickListener? = null
    /**
     * Called from onDismiss for every type except PERMISSION and FAILURE_THROUGH.
     */
    private var mDismissListener: OnMyDismissListener? = null
    private lateinit var mDialog: Dialog
    /**
     * This default is replaced in onCreateDialog by the "type" argument; with no arguments it
     * becomes null, and a missing key reads as 0.
     */
    private var mType: Int? = Constants.DIALOG_TYPE_FAILURE

    interface OnClickListener {
        fun onCustomButtonClicked()
    }

    interface OnMyDismissListener {
        fun onMyDismiss()
    }

    companion object {
        /**
         * The keys "type" and "message" must match the ones read in onCreateDialog, because the
         * dialog is built only from these arguments.
         */
        fun showDialog(fm: androidx.fragment.app.FragmentManager, type: Int, message: String) {
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putString("message", message)
            val fragment = CustomDialogFragment()
            fragment.arguments = bundle
            fragment.show(fm, Constants.CUSTOM_DIALOG_TAG)

        }
    }

    /**
     * Button handlers never notify this listener themselves; they call dismiss, which ends up
     * here.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Example: a SUCCESS dialog closed with its button falls to else and calls onMyDismiss,
        // while a PERMISSION dialog closed the same way notifies no one.
        when (mType) {
            Constants.DIALOG_TYPE_PERMISSION,
            Constants.DIALOG_TYPE_FAILURE_THROUGH -> {
            }
            else -> {
                mDismissListener?.onMyDismiss()
            }
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?) : Dialog {

        // Listeners are set before the buttons are built so their handlers can reach them; a host
        // without OnClickListener makes setListener throw.
        activity?.let {
            setListener(it)
        }

        mDialog = Dialog(activity!!)
        val window = mDialog.window!!
        // A window feature must be requested before setContentView; once content is added,
        // requestFeature throws.
        window.requestFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        mDialog.setContentView(R.layout.dialog_custom)

        // Kept in a field because onDismiss uses it later to decide whether to notify.
        mType = arguments?.getInt("type")
        (activity as BaseActivity).setMType(mType)

        val message = arguments?.getString("message")
        mDialog.findViewById<TextView>(R.id.tv_dialog_message)!!.text = message

        // bt1 is styled for every listed type; bt2 is made visible only by the DELETE, ADD and
        // PERMISSION branches.
        val bt1: Button = mDialog.findViewById(R.id.bt_close)!!
        val bt2: Button = mDialog.findViewById(R.id.bt_custom)!!
        val iv: ImageView = mDialog.findViewById(R.id.iv_dialog_icon)!!
        // Example: DIALOG_TYPE_DELETE gives the danger icon, a gray bt1 that only dismisses, and a
        // visible bt2 that confirms through mListener.
        when (mType) {
            Constants.DIALOG_TYPE_SUCCESS -> {
                iv.setImageResource(R.mipmap.dialog_ok)
                addCloseButton(bt1, "閉じる", R.drawable.bt_dialog_close_green)
            }
            Constants.DIALOG_TYPE_FAILURE -> {
                iv.setImageResource(R.mipmap.dialog_danger)
                addCloseButton(bt1, "閉じる", R.drawable.bt_dialog_close_red)
            }
            Constants.DIALOG_TYPE_FAILURE_THROUGH -> {
                iv.setImageResource(R.mipmap.dialog_danger)
                addCloseButton(bt1, "閉じる", R.drawable.bt_dialog_close_red)
            }
            Constants.DIALOG_TYPE_FAILURE_NO_FINISH -> {
                iv.setImageResource(R.mipmap.dialog_danger)
                addCloseButton(bt1, "閉じる", R.drawable.bt_dialog_close_red)
            }
            Constants.DIALOG_TYPE_CAUTION -> {
                iv.setImageResource(R.mipmap.dialog_caution)
                addCloseButton(bt1, "閉じる", R.drawable.bt_dialog_close_yellow)
            }
            Constants.DIALOG_TYPE_DELETE -> {
                iv.setImageResource(R.mipmap.dialog_danger)
                addCloseButton(bt1, "いいえ", R.drawable.bt_dialog_close_gray)
                addDeleteButton(bt2)
            }
            Constants.DIALOG_TYPE_ADD -> {
                iv.setImageResource(R.mipmap.dialog_danger)
                addCloseButton(bt1, "いいえ", R.drawable.bt_dialog_close_gray)
                addAddButton(bt2)
            }
            Constants.DIALOG_TYPE_PERMISSION -> {
                iv.setImageResource(R.mipmap.dialog_danger)
                addCloseButton(bt1, "閉じる", R.drawable.bt_dialog_close_gray)
                addSettingButton(bt2, "設定", R.drawable.bt_dialog_close_red)
            }
            else -> {}
        }

        return mDialog
    }

    /**
     * Every type's first button only dismisses, so closing always goes through onDismiss.
     */
    private fun addCloseButton(bt: Button, text: String, drawableId: Int) {
        bt.text = text
        bt.setBackgroundResource(drawableId)
        bt.setSafeClickListener { dismiss() }
    }

    /**
     * Opens the system app-details screen for the package named in the URI, then closes the
     * dialog.
     */
    private fun addSettingButton(bt: Button, text: String, drawableId: Int) {
        bt.visibility = View.VISIBLE
        bt.text = text
        bt.setBackgroundResource(drawableId)
        bt.setSafeClickListener {
            val uri = Uri.parse("package:jp.co.jaldalin.android.beltenix")
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
            startActivity(intent)
            dismiss()
        }
    }

    /**
     * Notifies before dismissing, so the host gets onCustomButtonClicked before onMyDismiss.
     */
    private fun addDeleteButton(bt: Button) {
        bt.visibility = View.VISIBLE
        bt.text = "はい"
        bt.setSafeClickListener {
            mListener?.onCustomButtonClicked()
            dismiss()
        }
    }

    /**
     * Same handling as addDeleteButton; the host cannot tell which type confirmed from this call
     * alone.
     */
    private fun addAddButton(bt: Button) {
        bt.visibility = View.VISIBLE
        bt.text = "はい"
        bt.setSafeClickListener {
            mListener?.onCustomButtonClicked()
            dismiss()
        }
    }


    /**
     * The host activity is stored as both listener types; only OnClickListener is checked.
     */
    private fun setListener(activity: Activity) {
        if (activity is OnClickListener) {
            mListener = activity
            mDismissListener = activity as OnMyDismissListener
        } else {
            throw ClassCastException("listener未実装")
        }
    }

    fun onDismissExclusiveDialog() {
    }

}
