/*
 * Binds each ZaldaVik record to a row of an infinite-scroll list. The creation time is always
 * considered; only when patients is non-null does the row also get the comment, a patient line,
 * the first detail's thumbnail, an unread badge and the row click. The thumbnail is requested
 * through Glide with the cookie header held in LiveDataCookie, and it is skipped while no cookie
 * is present.
 */
package jp.co.jaldalin.android.beltenix.view.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import jp.co.jaldalin.android.beltenix.R
import jp.co.jaldalin.android.beltenix.data.entity.Constants
import jp.co.jaldalin.android.beltenix.data.entity.api.ZaldaVik
import jp.co.jaldalin.android.beltenix.data.singletonLiveData.LiveDataCookie
import jp.co.jaldalin.android.beltenix.util.Common
import com.bumptech.glide.load.model.GlideUrl as CookieGlideUrl

class ZaldaVikAdapter : InfiniteScrollAdapter<ZaldaVik>(
    R.layout.lv_medical_box, ArrayList<ZaldaVik?>()
) {

    override fun convertItem(helper: BaseViewHolder, item: ZaldaVik) {

        // 日付
        item.created_at?.let {
            // The date is set only when created_at exists; otherwise the text view keeps whatever
            // it held.
            helper.setText(
                R.id.medical_box_item_date_text,
                Common.getTimeFormat2YMDHM(it)
            )
        }

        item.patients?.let {

            // 説明
            helper.setText(R.id.medical_box_item_description_text, item.comment)

            // 患者名
            var patientName = String.format(Constants.STR_FORMAT_PATIENT, it.firstOrNull() ?: "")
            // With three patients this adds the "other" suffix formatted with 2; an empty patients
            // list formats an empty name.
            if (it.size > 1) {
                patientName += String.format(
                    Constants.STR_FORMAT_OTHER_PATIENT_NUM,
                    (it.size - 1).toString()
                )
            }
            helper.setText(
                R.id.medical_box_item_patient_text,
                patientName
            )

            // サムネイル
            if (null == item.details?.firstOrNull()?.thumbnail_url || "" == item.details?.firstOrNull()?.thumbnail_url) {
                helper.getView<View>(R.id.iv_target)?.visibility = View.GONE
            } else {
                // クッキー取得
                val cookie = LiveDataCookie.get().value

                // Without a cookie no request is made and the image's visibility is not changed.
                if (null != cookie) {
                    helper.getView<View>(R.id.iv_target)?.visibility = View.VISIBLE
                    val url = CookieGlideUrl(
                        item.details?.firstOrNull()?.thumbnail_url,
                        cookie.headerWithCloudFrontCookie
                    )

                    Glide.with(mContext)
                        .load(url).into(
                            helper.getView<View>(
                                R.id.iv_target
                            ) as ImageView
                        )
                }
            }

            // 未読/既読
            helper.getView<View>(R.id.medical_box_badge)?.visibility =
                if (item.read_at?.isNotEmpty() == true) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

            helper.addOnClickListener(R.id.item_data)
        }
    }
}
