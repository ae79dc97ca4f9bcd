/*
 * Shows a full-screen dialog for typing a comment about one patient id and passes the text to the
 * host activity. showDialog shows the fragment and attaches the id as an argument, and onCreate
 * copies it into selectedPatientId. onCreateDialog binds the host as listener, builds the dialog
 * with a focused text field and the soft keyboard, and sets up the send and close buttons once the
 * dialog is shown. Send rejects text longer than 300 characters by showing a failure alert and
 * keeps the dialog open. Otherwise it hands the id and text to the host and dismisses.
 */
package jp.co.jaldalin.android.beltenix.view.fragment

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView

import androidx.fragment.app.DialogFragment as c_2
import androidx.fragment.app.FragmentManager as i_2

import jp.co.jaldalin.android.beltenix.R
import jp.co.jaldalin.android.beltenix.data.entity.Constants
import jp.co.jaldalin.android.beltenix.util.Common
import jp.co.jaldalin.android.beltenix.util.setSafeClickListener

class EditZaldaVikCommentFragment : c_2() {
    /**
     * Set from the host activity by setListener and called only from the send handler.
     */
    internal var mListener: OnClickListener? = null

    /**
     * Assigned only when the argument is present, and read when send is pressed.
     */
    private lateinit var selectedPatientId: String

    interface OnClickListener {
        fun onSendButtonClicked(patientId: String, comment: String)
    }

    companion object {
        fun showDialog(fragmentManager: i_2, selectedPatientId: String) {
            EditZaldaVikCommentFragment().let {
                it.show(fragmentManager, Constants.EDIT_TEXT_DIALOG_TAG)
                val bundle = Bundle()
                bundle.putString("ARG_SELECTED_PATIENT_ID", selectedPatientId)
                it.arguments = bundle
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString("ARG_SELECTED_PATIENT_ID")?.let {
            selectedPatientId = it
        }

    }
    /**
     * The listener is bound first, so a host that lacks OnClickListener fails here, before any
     * view is built.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        activity?.let {
            setListener(it)
        }

        // Without a context the base dialog is returned, and it gets none of the layout or
        // handlers below.
        val dialog = context?.let { Dialog(it) } ?: return super.onCreateDialog(savedInstanceState)
        dialog.apply {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_edit_text)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Focusing the field and asking for SOFT_INPUT_STATE_VISIBLE opens the keyboard as the
            // window appears.
            findViewById<EditText>(R.id.et_camera_message)?.apply {
                requestFocus()
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            }
            // The buttons are looked up only after the dialog is shown, when its content view
            // exists.
            setOnShowListener {
                // 送信ボタン
                findViewById<ImageView>(R.id.iv_send)?.let { send ->
                    send.setSafeClickListener {
                        // Example: 300 characters are sent; 301 show the max-length alert, and the
                        // dialog stays open with the text kept.
                        this.findViewById<EditText>(R.id.et_camera_message)?.text?.let { message ->
                            if (message.length > 300) {
                                activity?.supportFragmentManager?.let {
                                    Common.showDialog(
                                        it,
                                        Constants.DIALOG_TYPE_FAILURE_THROUGH,
                                        resources.getString(R.string.msg_camera_message_max_length)
                                    )
                                }
                            } else {
                                // The text is turned into a String before the dialog closes and
                                // the field goes away.
                                mListener?.onSendButtonClicked(selectedPatientId, message.toString())
                                this@EditZaldaVikCommentFragment.dismiss()
                            }
                        }
                    }
                }
                // 閉じるボタン
                findViewById<ImageView>(R.id.iv_close)?.let { close ->
                    close.setSafeClickListener {
                        this@EditZaldaVikCommentFragment.dismiss()
                    }
                }
            }
        }
        return dialog
    }

    /**
     * Any activity that hosts this dialog must implement OnClickListener, or a ClassCastException
     * is thrown.
     */
    private fun setListener(activity: Activity) {
        if (activity is OnClickListener) {
            mListener = activity
        } else {
            throw ClassCastException("listener未実装")
        }
    }
}
