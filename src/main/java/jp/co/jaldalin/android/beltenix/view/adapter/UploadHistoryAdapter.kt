/*
 * Binds each UploadHistory from the given list to a row of a plain BaseQuickAdapter list. Each row
 * gets the creation time, a title formatted with the patient name, and the comment. The thumbnail
 * is fetched through Glide with the cookie header from the shared LiveDataCookie value. Taps on
 * item_data are passed on as child clicks.
 */
package jp.co.jaldalin.android.beltenix.view.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import jp.co.jaldalin.android.beltenix.R
import jp.co.jaldalin.android.beltenix.data.entity.Constants
import jp.co.jaldalin.android.beltenix.data.entity.api.UploadHistory
import jp.co.jaldalin.android.beltenix.data.singletonLiveData.LiveDataCookie
import jp.co.jaldalin.android.beltenix.util.Common
import com.bumptech.glide.load.model.GlideUrl as CookieGlideUrl

class UploadHistoryAdapter(historyList: List<UploadHistory>)
    : BaseQuickAdapter<UploadHistory, BaseViewHolder>(R.layout.lv_upload_history, historyList) {

    override fun convert(helper: BaseViewHolder, history: UploadHistory) {
        // 各種コントロール適応
        helper.apply {

            // 日付
            setText(R.id.upload_history_item_date_text, Common.getTimeFormat2YMDHM(history.createdAt!!))

            // タイトル
            setText(R.id.upload_history_item_title_text,
                    String.format(Constants.STR_FORMAT_UPLOAD_HISTORY_TITLE, history.patientName))

            // 説明
            setText(R.id.upload_history_item_description_text, history.comment)

            // サムネイル
            if ("" == history.thumbnailUrl) {
                getView<View>(R.id.iv_target)?.visibility = View.GONE
            } else {
                // クッキー取得
                val cookie = LiveDataCookie.get().value

                // With no cookie value yet, the load is skipped and the view's visibility is left
                // as the layout or an earlier binding set it.
                if (null != cookie) {
                    getView<View>(R.id.iv_target)?.visibility = View.VISIBLE
                    // The cookie header travels with the image request, so the thumbnail fetch
                    // carries the same CloudFront cookies.
                    Glide.with(mContext)
                            .load(CookieGlideUrl(history.thumbnailUrl, cookie.headerWithCloudFrontCookie))
                            .into(getView<View>(R.id.iv_target) as ImageView)
                }
            }

            // アイテム押下時イベント
            addOnClickListener(R.id.item_data)
        }
    }

}
