package jp.co.jaldalin.android.beltenix.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter as b_2
import com.chad.library.adapter.base.BaseViewHolder as c_2

import jp.co.jaldalin.android.beltenix.R
import jp.co.jaldalin.android.beltenix.data.entity.display.FamilyData

/**
 * Rows of FamilyReservationListActivity: a patient's name and card number, with a button to the
 * patient's web reservation (a child click).
 */
class FamilyReservationAdapter(list: List<FamilyData.Info>) :
    b_2<FamilyData.Info, c_2>(R.layout.lv_family_reservation_item, list) {

    override fun convert(helper: c_2, info: FamilyData.Info) {
        helper.setText(R.id.tv_item_family_name, info.patientName)
        helper.setText(R.id.tv_item_family_card_number, info.registrationNumber)
        // Only this button is registered, so the child-click listener sees taps on it and not on
        // the rest of the row.
        helper.addOnClickListener(R.id.iv_to_reservation)
    }
}
