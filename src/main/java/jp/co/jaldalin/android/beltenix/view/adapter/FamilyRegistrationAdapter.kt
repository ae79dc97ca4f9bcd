package jp.co.jaldalin.android.beltenix.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter as b_2
import com.chad.library.adapter.base.BaseViewHolder as c_2

import jp.co.jaldalin.android.beltenix.R
import jp.co.jaldalin.android.beltenix.data.entity.display.FamilyData

/**
 * Rows of FamilyRegistrationListActivity: a registered family member's name, card number and
 * birthday, with a delete button (a child click).
 */
class FamilyRegistrationAdapter(list: List<FamilyData.Info>) :
    b_2<FamilyData.Info, c_2>(R.layout.lv_family_registration_item, list) {

    /**
     * Runs for every bound row, recycled ones included, so each field is set every time.
     */
    override fun convert(helper: c_2, info: FamilyData.Info) {
        helper.setText(R.id.tv_item_family_name, info.patientName)
        helper.setText(R.id.tv_item_family_card_number, info.registrationNumber)
        helper.setText(R.id.tv_item_family_birthday, info.birthday)
        // Only the delete button is registered; taps elsewhere on the row reach no child-click
        // listener.
        helper.addOnClickListener(R.id.iv_delete_button)
    }
}
