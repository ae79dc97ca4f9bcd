/*
 * Fills each row of an infinite-scroll notification list from the item's mdNotification: the
 * pushed date formatted through Common, the title, a description, a Glide-loaded thumbnail and an
 * unread badge. Taps on item_data are registered so the host receives them as child clicks.
 */
package jp.co.jaldalin.android.beltenix.view.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import jp.co.jaldalin.android.beltenix.R
import jp.co.jaldalin.android.beltenix.data.entity.Constants
import jp.co.jaldalin.android.beltenix.data.entity.api.Notification
import jp.co.jaldalin.android.beltenix.util.Common

class NotificationAdapter : InfiniteScrollAdapter<Notification>(
    R.layout.lv_notification, ArrayList<Notification?>()
) {

    override fun convertItem(helper: BaseViewHolder, item: Notification) {

        helper.addOnClickListener(
            R.id.item_data
        )

        // 日付
        helper.setText(
            R.id.notification_item_date_text,
            Common.getTimeFormat2YMD(item.mdNotification?.pushed_at!!)
        )
        // タイトル
        helper.setText(
            R.id.notification_item_title_text,
            item.mdNotification?.notification_title
        )
        // 説明
        helper.setText(
            R.id.notification_item_description_text,
            if (item.mdNotification?.layout_type.equals(Constants.LAYOUT_TYPE_RICH_CONTENS)) {
                // Rich-content notifications show the fixed default notice in place of their
                // contents; a null layout_type is unequal and takes the else branch.
                Constants.MSG_DEFAULT_NOTICE
            } else {
                item.mdNotification?.notification_contents
            }
        )

        // サムネイル
        helper.getView<View>(R.id.iv_target).visibility =
            if (item.mdNotification?.thumbnail_url.isNullOrEmpty()) {
                View.GONE
            } else {
                // The Glide load is started inside the visibility expression, so it runs only for
                // rows that have a thumbnail URL.
                Glide.with(mContext).load(item.mdNotification?.thumbnail_url).into(
                    helper.getView<View>(R.id.iv_target) as ImageView
                )
                View.VISIBLE
            }

        // 未読/既読
        helper.getView<View>(R.id.notification_badge)?.visibility =
            if (item.mdNotification?.isAlreadyRead == true) {
                // Only isAlreadyRead == true hides the badge; false or a missing value keeps it
                // visible.
                View.GONE
            } else {
                View.VISIBLE
            }
    }
}
