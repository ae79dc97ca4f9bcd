/*
 * Shows History entries in lv_history_item rows on top of InfiniteScrollAdapter, which calls
 * convertItem only for real items. Each row gets a date, a title made from the time plus an
 * optional staff name and menu name, and an optional signed payment amount. It also gets a next
 * arrow that is visible, and makes the row clickable, only when the receipt URL is not blank.
 */
package jp.co.jaldalin.android.beltenix.view.adapter

import android.view.View

import com.chad.library.adapter.base.BaseViewHolder as c_2

import jp.co.jaldalin.android.beltenix.R
import jp.co.jaldalin.android.beltenix.data.entity.Constants
import jp.co.jaldalin.android.beltenix.data.entity.api.History
import jp.co.jaldalin.android.beltenix.util.Common

class HistoryAdapter: InfiniteScrollAdapter<History>(R.layout.lv_history_item, arrayListOf()) {
    override fun convertItem(helper: c_2, history: History) {
        val historyDateString = history.historyDate
        // The date and title text are set only when historyDate is not null; the title's
        // visibility is decided separately below.
        historyDateString?.also {
            //日付のレイアウト設定
            helper.setText(R.id.tv_date, Common.getHistoryDate(with(Common) { it.toDate() }))

            //時刻＋スタッフの設定
            helper.setText(
                    R.id.tv_history_title,
                    Common.getHistoryTime(with(Common) { it.toDate() }) + (history.staff?.name?.takeIf {
                        // Each name is added, after UPPER_CASE_SLASH, only when it is neither null
                        // nor empty. For example, an empty staff name and a menu name "A" give the
                        // time followed by the slash constant and "A".
                        !it.isNullOrEmpty()
                    }?.let {
                        "${Constants.UPPER_CASE_SLASH}${history.staff?.name}"
                    } ?: "") + (history.menu?.name?.takeIf {
                        !it.isNullOrEmpty()
                    }?.let {
                        "${Constants.UPPER_CASE_SLASH}${history.menu?.name}"
                    } ?: "")
            )
        }

        // The title is shown or hidden by isNeedDisplayReservationInformation alone, whatever text
        // it holds.
        if (history.isNeedDisplayReservationInformation()) {
            helper.getView<View>(R.id.tv_history_title).visibility = View.VISIBLE
        } else {
            helper.getView<View>(R.id.tv_history_title).visibility = View.GONE
        }
        //金額の設定
        if (history.isNeedDisplayPrice()) {
            // A null paymentAmount falls through to run and hides the amount even when the price
            // should be shown.
            history.paymentAmount?.toInt()?.also {
                helper.getView<View>(R.id.tv_payment).visibility = View.VISIBLE
                // For example, an amount of 1500 with isNeedDisplayMinusPrice true is formatted as
                // -1500 with STR_FORMAT_PAYMENT_AMOUNT.
                val finalAmount = if(history.isNeedDisplayMinusPrice()) it * -1 else it
                helper.setText(R.id.tv_payment, String.format(Constants.STR_FORMAT_PAYMENT_AMOUNT, finalAmount))
            } ?: run {
                helper.getView<View>(R.id.tv_payment).visibility = View.GONE
            }
        } else {
            helper.getView<View>(R.id.tv_payment).visibility = View.GONE
        }

        // A null or blank URL makes the arrow INVISIBLE, which keeps its space, and adds no row
        // click.
        history.receiptUrl?.also {
            if (it.isBlank()) {
                helper.getView<View>(R.id.iv_next).visibility = View.INVISIBLE
            } else {
                helper.getView<View>(R.id.iv_next).visibility = View.VISIBLE
                helper.addOnClickListener(R.id.ll_history_item_data)
            }
        } ?: run {
            helper.getView<View>(R.id.iv_next).visibility = View.INVISIBLE
        }
    }
}
