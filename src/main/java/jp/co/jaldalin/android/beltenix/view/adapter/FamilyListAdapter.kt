package jp.co.jaldalin.android.beltenix.view.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter as b_2
import com.chad.library.adapter.base.BaseViewHolder as c_2

import jp.co.jaldalin.android.beltenix.R
import jp.co.jaldalin.android.beltenix.data.entity.Constants
import jp.co.jaldalin.android.beltenix.data.entity.display.FamilyData

/**
 * Rows of FamilyListActivity: a patient's name and card number; a tap on the row is a child click.
 * On the medical-box list (key KEY_MEDICAL_BOX) the row also shows the patient's unread count.
 */
class FamilyListAdapter(list: List<FamilyData.Info>, private val key: String) :
    b_2<FamilyData.Info, c_2>(R.layout.lv_family_list_item, list) {

    override fun convert(helper: c_2, info: FamilyData.Info) {
        helper.setText(R.id.tv_item_family_name, info.patientName)
        helper.setText(R.id.tv_item_family_card_number, info.registrationNumber)
        val unread = helper.getView<View>(R.id.tv_unread_count)
        // The count shows only on the medical-box list and only when above zero.
        if (key == Constants.INSTANCE.getKEY_MEDICAL_BOX() && info.zaldaVikUnreadCount > 0) {
            unread.visibility = View.VISIBLE
            helper.setText(R.id.tv_unread_count, info.zaldaVikUnreadCount.toString())
        } else {
            // Rows are recycled, so the badge is hidden explicitly or it would keep an earlier
            // row's count.
            unread.visibility = View.GONE
        }
        // The whole row is registered so the adapter's child-click listener receives row taps.
        helper.addOnClickListener(R.id.ll_family_item)
    }
}
