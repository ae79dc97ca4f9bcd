/*
 * Shows a bottom-anchored dialog that holds a QR code made from a patient ID, plus a close button.
 * showDialog puts the ID into the fragment arguments. onCreateDialog reads the ID back, encodes it
 * black on white at the image view's width, and wires the close button to notify the host activity
 * before dismissing. The host activity must implement OnClickListener, or dialog creation throws.
 */
package jp.co.jaldalin.android.beltenix.view.fragment

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import c.QrCodeEncoder
import jp.co.jaldalin.android.beltenix.R
import jp.co.jaldalin.android.beltenix.data.entity.Constants
import jp.co.jaldalin.android.beltenix.util.setSafeClickListener
import com.google.zxing.WriterException

class MyQRCodeFragment: DialogFragment() {

    private lateinit var mDialog:Dialog
    private var mListener:OnClickListener? = null

    companion object{
        /**
         * The ID is stored in the arguments bundle under "patientId", the same key onCreateDialog
         * reads, so it is still there when the framework recreates the fragment.
         */
        fun showDialog(fm:FragmentManager,patientId:String) {
            val bundle = Bundle()
            bundle.putString("patientId",patientId)
            val dialog = MyQRCodeFragment()
            dialog.arguments = bundle
            dialog.show(fm,Constants.SHOW_QR_DIALOG_TAG)
        }
    }

    interface OnClickListener{
        fun onMyQRCloseButtonClicked()
    }

    /**
     * Throws ClassCastException when the host does not implement OnClickListener, which aborts
     * onCreateDialog.
     */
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

        mDialog = Dialog(activity as Activity,R.style.QRCodeDialog).apply {
            // requestFeature has to run before setContentView below. After the content is set, the
            // window is stretched to full width and its height follows the content.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            window?.setGravity(Gravity.BOTTOM)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setContentView(R.layout.dialog_show_my_qr_code)
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        }.also {
            it.findViewById<ImageView>(R.id.iv_qr_close).setSafeClickListener {
                mListener?.onMyQRCloseButtonClicked()
                mDialog.dismiss()
            }

            val qrViewOfPatientId = it.findViewById<ImageView>(R.id.qr_view_of_patient_id)
            val patientId = arguments?.getString("patientId")
            // The QR size comes from the image view's declared layout width, not a measured size,
            // because no layout pass has run yet.
            val width = qrViewOfPatientId.layoutParams.width
            val encoder = QrCodeEncoder(patientId,null,"TEXT_TYPE", width)
            encoder.foregroundColor = Color.BLACK
            encoder.backgroundColor = Color.WHITE
            // If encoding throws WriterException or runs out of memory, the error is only logged,
            // and the dialog still opens with an empty image view.
            try {
                val bmp = encoder.toBitmap()
                qrViewOfPatientId.setImageBitmap(bmp)
            } catch (ex: WriterException) {
                Log.e("MyQRCodeFragment", ex.toString())
            }catch (e:OutOfMemoryError){
                Log.e("MyQRCodeFragment", e.toString())
            }
        }

        return  mDialog

    }


}
