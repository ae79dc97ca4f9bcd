/*
 * Binds each ZaldaVik.MBDetails entry to a row. A play icon marks video content, the thumbnail is
 * loaded through Glide with the cookie header from LiveDataCookie, and taps on item_data are
 * reported as child clicks.
 */
package jp.co.jaldalin.android.beltenix.view.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import jp.co.jaldalin.android.beltenix.R
import jp.co.jaldalin.android.beltenix.data.entity.Constants
import jp.co.jaldalin.android.beltenix.data.entity.api.ZaldaVik
import jp.co.jaldalin.android.beltenix.data.singletonLiveData.LiveDataCookie
import com.bumptech.glide.load.model.GlideUrl as CookieGlideUrl

class ZaldaVikDetailAdapter(details: ArrayList<ZaldaVik.MBDetails>)
    : BaseQuickAdapter<ZaldaVik.MBDetails, BaseViewHolder>(R.layout.lv_medical_box_detail, details) {

    override fun convert(helper: BaseViewHolder, detail: ZaldaVik.MBDetails) {

        // ビデオか画像かで表示切替
        if (null != detail.content_type && detail.content_type == Constants.CONTENT_TYPE_VIDEO) {
            // Only a content_type equal to CONTENT_TYPE_VIDEO shows the play overlay; null or any
            // other type hides it.
            helper.getView<View>(R.id.iv_play_video).visibility = View.VISIBLE
        } else {
            helper.getView<View>(R.id.iv_play_video).visibility = View.GONE
        }

        // カバーサムネイル
        if ("" == detail.thumbnail_url) {

            helper.getView<View>(R.id.iv_target)?.visibility = View.GONE

        } else {

            // クッキー取得
            val cookie = LiveDataCookie.get().value

            // If the shared cookie value is still null, the load is skipped and the image view's
            // visibility is not touched.
            if (null != cookie) {
                helper.getView<View>(R.id.iv_target)?.visibility = View.VISIBLE
                val url = CookieGlideUrl(detail.thumbnail_url, cookie.headerWithCloudFrontCookie)

                Glide.with(mContext).load(url).into(helper.getView<View>(
                    R.id.iv_target
                ) as ImageView)
            }
        }

        helper.addOnClickListener(R.id.item_data)
    }
}
