/*
 * Shows one upload-history entry whose values all arrive as intent extras. initView copies those
 * extras into the lateinit fields, then fills the send time, recipient name and comment text. It
 * loads the thumbnail through Glide with the cookie headers held in LiveDataCookie. Tapping the
 * thumbnail opens the video viewer or the image viewer, chosen by contentType. The view properties
 * at the end of the file look each view up with findViewById every time they are read.
 */
package jp.co.jaldalin.android.beltenix.ui.uploadHistory

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl

import jp.co.jaldalin.android.beltenix.R
import jp.co.jaldalin.android.beltenix.data.entity.Constants
import jp.co.jaldalin.android.beltenix.data.singletonLiveData.LiveDataCookie
import jp.co.jaldalin.android.beltenix.ui.common.ImageViewActivity
import jp.co.jaldalin.android.beltenix.ui.common.VideoViewActivity
import jp.co.jaldalin.android.beltenix.util.Common
import jp.co.jaldalin.android.beltenix.util.setSafeClickListener
import jp.co.jaldalin.android.beltenix.view.TopNavActivity


class UploadHistoryDetailActivity : TopNavActivity() {


    override var TAG: String = super.TAG
    /**
     * Stays 0 when the extra is absent; only a value equal to CONTENT_TYPE_VIDEO counts as video,
     * and any other value is handled as an image.
     */
    var contentType = 0
    /**
     * The lateinit fields are set only when their key is present. Reading one whose extra was
     * missing throws UninitializedPropertyAccessException: createdAt, patientName and
     * patientContent are read in initView, thumbnailUrl only when a cookie exists, and contentUrl
     * only on tap.
     */
    lateinit var createdAt: String
    lateinit var patientName: String
    private lateinit var patientContent: String
    lateinit var thumbnailUrl: String
    private lateinit var contentUrl: String

    override fun initView() {

        // With no extras bundle at all, nothing is assigned here. Each value is read back through
        // intent rather than the bundle, and the as String cast needs a non-null value under every
        // present key.
        intent.extras?.apply {
            if (containsKey(Constants.KEY_WORD_CREATED_AT)) {
                createdAt = intent.getStringExtra(Constants.KEY_WORD_CREATED_AT) as String
            }
            if (containsKey(Constants.KEY_WORD_PATIENT_NAME)) {
                patientName = intent.getStringExtra(Constants.KEY_WORD_PATIENT_NAME) as String
            }
            if (containsKey(Constants.KEY_WORD_PATIENT_CONTENT)) {
                patientContent = intent.getStringExtra(Constants.KEY_WORD_PATIENT_CONTENT) as String
            }
            if (containsKey(Constants.KEY_WORD_THUMBNAIL_URL)) {
                thumbnailUrl = intent.getStringExtra(Constants.KEY_WORD_THUMBNAIL_URL) as String
            }
            if (containsKey(Constants.KEY_WORD_CONTENT_URL)) {
                contentUrl = intent.getStringExtra(Constants.KEY_WORD_CONTENT_URL) as String
            }
            if (containsKey(Constants.KEY_WORD_CONTENT_TYPE)) {
                contentType = intent.getIntExtra(Constants.KEY_WORD_CONTENT_TYPE, 0)
            }
        }

        // Shows the play overlay on the thumbnail only for video entries.
        if (contentType == Constants.CONTENT_TYPE_VIDEO) {
            iv_play_video.visibility = View.VISIBLE
        } else {
            iv_play_video.visibility = View.GONE
        }

        setToolbarTitle(R.string.send_history)

        tv_title!!.setTextColor(Color.WHITE)

        tv_time!!.text = String.format(
            Constants.STR_FORMAT_SEND_DATE,
            Common.getTimeFormat2YMDHM(createdAt)
        )
        tv_name!!.text = String.format(
            Constants.STR_FORMAT_UPLOAD_HISTORY_DIST, patientName
        )
        tv_content!!.text = patientContent

        // The cookie's current value is read once here and not observed. If it is still null at
        // this point, the thumbnail stays empty for the life of the screen.
        val cookie = LiveDataCookie.get().value

        // The thumbnail is only loaded when the CloudFront cookies are available for the request headers
        if (cookie != null) {
            // Glide is bound to the application context, so the load is not tied to this
            // activity's lifecycle. GlideUrl sends the cookie headers with the thumbnail's HTTP
            // request.
            Glide.with(applicationContext)
                .load(
                    GlideUrl(
                        thumbnailUrl,
                        cookie.headerWithCloudFrontCookie
                    )
                )
                .into(iv_target)
        }

        iv_target.setSafeClickListener {
            val intent = if (contentType == Constants.CONTENT_TYPE_VIDEO) {
                Intent(this@UploadHistoryDetailActivity, VideoViewActivity::class.java)
            } else {
                Intent(this@UploadHistoryDetailActivity, ImageViewActivity::class.java)
            }
            // The viewer gets the same toolbar title as this screen, the black-style flag, and the
            // full content URL under TARGET_URL. The URL is added after putExtras, into the same
            // extras.
            val bundle = Bundle()
            bundle.putInt(Constants.EXTRA_KEY_TOOLBAR_TITLE_RESOURCE_ID, R.string.send_history)
            bundle.putBoolean(Constants.EXTRA_KEY_BLACK_STYLE_IMAGE_VIEW, true)
            intent.putExtras(bundle)
            intent.putExtra(Constants.TARGET_URL, contentUrl)
            startActivity(intent)
        }

        iv_left.setImageResource(R.mipmap.camera_return)

        ll_left.setSafeClickListener {
            finish()
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_upload_history_detail
    }

    /**
     * Has no body: everything shown comes from the intent and is set up in initView.
     */
    override fun load(reload: Boolean) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the gesture setting precedes the base class's own
        // creation steps.
        setEnableGesture(true)
        super.onCreate(savedInstanceState)
    }
}

// Views of activity_upload_history_detail (formerly kotlinx.android.synthetic accessors)
private val UploadHistoryDetailActivity.iv_left: android.widget.ImageView get() = findViewById(R.id.iv_left)
private val UploadHistoryDetailActivity.iv_play_video: android.widget.ImageView get() = findViewById(R.id.iv_play_video)
private val UploadHistoryDetailActivity.iv_target: android.widget.ImageView get() = findViewById(R.id.iv_target)
private val UploadHistoryDetailActivity.ll_left: android.widget.LinearLayout get() = findViewById(R.id.ll_left)
private val UploadHistoryDetailActivity.tv_content: android.widget.TextView get() = findViewById(R.id.tv_content)
private val UploadHistoryDetailActivity.tv_name: android.widget.TextView get() = findViewById(R.id.tv_name)
private val UploadHistoryDetailActivity.tv_time: android.widget.TextView get() = findViewById(R.id.tv_time)
private val UploadHistoryDetailActivity.tv_title: android.widget.TextView get() = findViewById(R.id.tv_title)
