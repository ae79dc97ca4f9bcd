/*
 * Shows a dialog that lists family members as single-choice rows and hands the chosen patient ID
 * to the host activity. showDialog stores a list in a companion field, but onCreateDialog replaces
 * it with the repository's getAllFamilyDataInfo result. It then turns each entry into a name/ID
 * map for a SimpleAdapter and preselects the first row. The next button looks up the checked row's
 * ID in that same list, so row positions must keep matching list indices.
 */
package jp.co.jaldalin.android.beltenix.view.fragment

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Window
import android.widget.Button
import android.widget.ListView
import android.widget.SimpleAdapter
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import jp.co.jaldalin.android.beltenix.R
import jp.co.jaldalin.android.beltenix.data.entity.Constants
import jp.co.jaldalin.android.beltenix.data.entity.display.FamilyData
import jp.co.jaldalin.android.beltenix.data.repository.SelfAndFamilyData.INSTANCE as SelfAndFamilyData
import jp.co.jaldalin.android.beltenix.util.setSafeClickListener

class SelectFamilyDialogFragment: DialogFragment() {

    private var mListener:OnClickListener? = null
    private lateinit var mDialog:Dialog
    private var mListView: ListView? = null

    companion object{
        /**
         * Lives in the companion, so every instance shares it, and a later showDialog or
         * onCreateDialog overwrites the list an open dialog reads.
         */
        private var familyInfoList: List<FamilyData.Info>? = null

        fun showDialog(activity: FragmentActivity,list: List<FamilyData.Info>) {
            familyInfoList = list
            val fm = activity.supportFragmentManager
            val dialog = SelectFamilyDialogFragment()
            dialog.show(fm,Constants.SELECT_FAMILY_DIALOG_TAG)
        }
    }

    interface OnClickListener{
        fun onNextButtonClicked(patientId:String)
    }
    private  fun setListener(activity: Activity){
        if (activity is SelectFamilyDialogFragment.OnClickListener){
            mListener = activity
        } else {
            throw ClassCastException("listener未実装")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?):Dialog{
        if (activity != null) {
            setListener(activity as Activity)
        }
        mDialog = Dialog(activity!!).also { it.window!!.requestFeature(Window.FEATURE_NO_TITLE) }
        // From here on, both the rows and the ID lookup in addNextButton use the repository's data
        // rather than the list passed to showDialog.
        familyInfoList = SelfAndFamilyData.getAllFamilyDataInfo()
        // Only the "patient_name" value is bound to text_view1. The "patient_id" entry is built
        // but never displayed.
        val  adapter = SimpleAdapter(
            mDialog.context,
            getItemList(),
            R.layout.list_view_item,
            arrayOf("patient_name"),
            intArrayOf(R.id.text_view1)
        )
        // The content must be set before findViewById can find the list and buttons.
        mDialog.setContentView(R.layout.dialog_select_family)
        mListView = mDialog.findViewById(R.id.m_list_view) as ListView?
        mListView!!.adapter = adapter
        mListView!!.choiceMode = ListView.CHOICE_MODE_SINGLE
        // Row 0 starts checked, so pressing next without touching the list picks the first family
        // member.
        mListView!!.setItemChecked(0,true)
        addNextButton()
        addCloseButton()
        return mDialog
    }

    private fun getItemList(): ArrayList<HashMap<String,String>>{
        val itemList = ArrayList<HashMap<String,String>>()
        // Rows are added in list order, so row N maps to familyInfoList[N]. A null name or ID
        // throws through !!.
        for (info in familyInfoList!!){
            HashMap<String,String>().let{
                it["patient_name"] = info.patientName!!
                it["patient_id"] = info.patientId!!
                itemList.add(it)
            }
        }
        return itemList
    }

    private fun addCloseButton(){
        mDialog.findViewById<Button>(R.id.bt_close).setSafeClickListener {
            this.dismiss()
        }
    }
    private fun addNextButton(){
        mDialog.findViewById<Button>(R.id.bt_to_next).setSafeClickListener {
            if(mListener!=null) {
                mListView?.let { listView ->
                    val checkedPosition = listView.checkedItemPosition
                    // getOrNull returns null for ListView.INVALID_POSITION (-1) or any
                    // out-of-range position, so no callback fires then. For example, with three
                    // members and row 2 checked, the third member's ID is passed.
                    val patientId = familyInfoList?.getOrNull(checkedPosition)?.patientId
                    if (patientId != null) {
                        mListener?.onNextButtonClicked(patientId)
                    }
                }
            }
            // The dialog closes whether or not the listener was called.
            this.dismiss()
        }
    }
}
