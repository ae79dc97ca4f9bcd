/*
 * Binds each FamilyData.Info to an lv_family_payment_item row, showing the patient name and
 * registration number. The first entry in the list gets the tv_self label and no switch. Every
 * other entry gets a switch that is on when paymentTarget equals "1", and its changes are passed
 * on as clicks on switch_payment, so the adapter's child-click handling receives them. Profile
 * images are set by convertProfileImage only when the context is a BaseActivity.
 */
package jp.co.jaldalin.android.beltenix.view.adapter

import android.view.View
import android.widget.CompoundButton
import android.widget.Switch

import com.chad.library.adapter.base.BaseQuickAdapter as b_2
import com.chad.library.adapter.base.BaseViewHolder as c_2

import jp.co.jaldalin.android.beltenix.R
import jp.co.jaldalin.android.beltenix.data.entity.display.FamilyData
import jp.co.jaldalin.android.beltenix.extension.BaseQuickAdapterKt.convertProfileImage
import jp.co.jaldalin.android.beltenix.ui.common.BaseActivity

class FamilyPaymentAdapter(list: List<FamilyData.Info>) : b_2<FamilyData.Info, c_2>(R.layout.lv_family_payment_item, list) {

    override fun convert(helper: c_2, info: FamilyData.Info) {
        helper.setText(R.id.tv_item_family_name, info.patientName)
        helper.setText(R.id.tv_item_family_card_number, info.registrationNumber)
        //1番目（ご本人）はスイッチを表示しない
        if (mData.indexOf(info) == 0) {
            helper.getView<View>(R.id.tv_self).visibility = View.VISIBLE
            helper.getView<View>(R.id.switch_payment).visibility = View.GONE
        } else {
            helper.getView<View>(R.id.tv_self).visibility = View.GONE
            (helper.getView<View>(R.id.switch_payment) as Switch).apply {

                visibility = View.VISIBLE
                // The old listener is removed before isChecked is restored, so rebinding a
                // recycled switch does not report a click that nobody made.
                setOnCheckedChangeListener(null)
                isChecked = info.paymentTarget.equals("1")
                //チェック状態が変わったらクリックとして通知する
                setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
                        callOnClick()
                    }
                })
            }
        }
        // The click is registered for every row, including the first, whose switch is hidden.
        helper.addOnClickListener(R.id.switch_payment)

        (mContext as? BaseActivity)?.also {
            convertProfileImage(this@FamilyPaymentAdapter, helper.itemView, info, it)
        }
    }
}
