/*
 * Binds a SuggestAndProductItemViewEntity to one row. The optional parts (the date block, the
 * purchase count with its slash, and the price) are shown or hidden per item. The image URL is
 * loaded with Glide when it is not blank, and taps on ll_item_data are reported as child clicks.
 */
package jp.co.jaldalin.android.beltenix.view.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import jp.co.jaldalin.android.beltenix.R
import jp.co.jaldalin.android.beltenix.data.entity.Constants
import jp.co.jaldalin.android.beltenix.data.entity.display.SuggestAndProductItemViewEntity
import jp.co.jaldalin.android.beltenix.util.Common

/**
 * おすすめとプロダクトのアダプター
 */
class SuggestAndProductAdapter
    : InfiniteScrollAdapter<SuggestAndProductItemViewEntity>(
    R.layout.lv_suggest_and_product_item,
    ArrayList<SuggestAndProductItemViewEntity?>()
) {

    override fun convertItem(helper: BaseViewHolder, item: SuggestAndProductItemViewEntity) {
        // 日付
        helper.getView<View>(R.id.ll_date).visibility = if (item.isDisplayDate && null != item.date) {
            // The date block is visible only when isDisplayDate is set and a date exists;
            // otherwise the whole ll_date container is hidden.
            val localDateTime = item.date
            helper.setText(R.id.tv_date, Common.getTimeFormat2YMD(localDateTime))
            View.VISIBLE
        } else {
            View.GONE
        }


        // サムネイル
        var mURL = item.imageUrl
        // Both null and blank URLs skip the load entirely, so no Glide request is made for rows
        // without an image.
        if (
            null != mURL &&
            mURL.isNotBlank()
        ) {
            helper.getView<View>(R.id.iv_product).visibility = View.VISIBLE
            Glide.with(mContext).load(mURL).into(
                helper.getView<View>(R.id.iv_product) as ImageView
            )
        }

        // 名前
        var mName = item.name
        helper.setText(R.id.tv_name, mName)

        // 説明
        var mDescrition = item.description
        helper.setText(R.id.tv_description, mDescrition)

        // 購入数
        var mCount = item.purchaseCount
        // The slash and the count are toggled together, so a null purchaseCount hides both rather
        // than leaving a lone separator.
        if (null != mCount) {
            helper.getView<View>(R.id.tv_slash).visibility = View.VISIBLE
            helper.getView<View>(R.id.tv_cnt).visibility = View.VISIBLE
            val countStr = String.format(Constants.STR_FORMAT_COUNT, mCount)
            helper.setText(R.id.tv_cnt, countStr)
        } else {
            helper.getView<View>(R.id.tv_slash).visibility = View.GONE
            helper.getView<View>(R.id.tv_cnt).visibility = View.GONE
        }

        // 金額
        var mPrice = item.price
        // With no price the text is cleared, so a recycled holder does not show the previous item's
        // price.
        mPrice?.let {
            // The amount is converted with toInt before it is placed into the payment-amount
            // format.
            val priceStr = String.format(Constants.STR_FORMAT_PAYMENT_AMOUNT, it.toInt())
            helper.setText(R.id.tv_price, priceStr)
        } ?: helper.setText(R.id.tv_price, "")

        helper.addOnClickListener(R.id.ll_item_data)
    }
}
