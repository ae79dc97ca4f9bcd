/*
 * Shows one box's details: the upload time, the recipient patient names, a message, and a list of
 * content items that open in a video, PDF or image viewer. initView builds the presenter, copies
 * Intent extras into the lateinit fields, sets up an empty list adapter and fills the header
 * texts. load shows a loading dialog and posts a read acknowledgement through the presenter. The
 * stored details list goes into the adapter only when the presenter calls back, and on failure
 * showError closes the dialog. These steps share the fields, so the Intent must carry every extra
 * that later code reads.
 */
package jp.co.jaldalin.android.beltenix.ui.zaldaVik

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import jp.co.jaldalin.android.beltenix.R
import jp.co.jaldalin.android.beltenix.data.entity.Constants
import jp.co.jaldalin.android.beltenix.data.entity.api.ZaldaVik
import jp.co.jaldalin.android.beltenix.data.repository.ApiRepositoryImpl
import jp.co.jaldalin.android.beltenix.data.singletonLiveData.LiveDataCookie
import jp.co.jaldalin.android.beltenix.presentation.zaldaVik.ZaldaVikDetailContract
import jp.co.jaldalin.android.beltenix.presentation.zaldaVik.ZaldaVikDetailPresenter
import jp.co.jaldalin.android.beltenix.presentation.zaldaVik.ZaldaVikDetailUseCaseImpl.INSTANCE as ZaldaVikDetailUseCaseImpl
import jp.co.jaldalin.android.beltenix.ui.common.ImageViewActivity
import jp.co.jaldalin.android.beltenix.ui.common.PdfViewActivity
import jp.co.jaldalin.android.beltenix.ui.common.VideoViewActivity
import jp.co.jaldalin.android.beltenix.util.Common
import jp.co.jaldalin.android.beltenix.util.medicalBDetailChildClickListener
import jp.co.jaldalin.android.beltenix.util.setSafeClickListener
import jp.co.jaldalin.android.beltenix.util.scheduler.SchedulerProvider.INSTANCE as SchedulerProvider
import jp.co.jaldalin.android.beltenix.view.TopNavActivity
import jp.co.jaldalin.android.beltenix.view.adapter.ZaldaVikDetailAdapter


/**
 * メディカルBOX詳細画面（コンテンツの詳細一覧）
 */
class ZaldaVikDetailActivity : TopNavActivity(), ZaldaVikDetailContract.View {

    /**
     * Intentで渡されてきた「アップロード日付」
     */
    lateinit var createdAt: String
    /**
     * Intentで渡されてきた「患者名」
     */
    lateinit var patientName: Array<String>
    /**
     * Intentで渡されてきた「患者へのコメント」
     */
    lateinit var patientContent: String
    /**
     * サムネイル画像URL
     */
    lateinit var thumbnail_url: String
    /**
     * Intentで渡されてきた「コンテンツリスト」
     */
    lateinit var details: ArrayList<ZaldaVik.MBDetails>
    /**
     * Intentで渡されてきた「Medical BoxID」
     */
    lateinit var zaldaVikId: String
    /**
     * log purpose
     */
    override var TAG: String = super.TAG
    /**
     * presenter
     */
    override lateinit var presenter: ZaldaVikDetailContract.Presenter
    /**
     * recycler view adapter
     */
    private var adapter: ZaldaVikDetailAdapter? = null

    override fun getContentViewId(): Int
        = R.layout.activity_medical_box_detail

    override fun initView() {
        presenter = ZaldaVikDetailPresenter(ApiRepositoryImpl(this), this,  SchedulerProvider, ZaldaVikDetailUseCaseImpl)
        presenter.start()
        if (intent.extras != null) {
            var bundle = intent.extras
            // Each field is set only when its key is present. A missing key leaves the lateinit
            // field unset, and the first read of it later in initView, load or the read callback
            // throws.
            if (bundle!!.containsKey(Constants.KEY_WORD_CREATED_AT)) {
                createdAt = intent.getStringExtra(Constants.KEY_WORD_CREATED_AT) as String
            }
            if (bundle!!.containsKey(Constants.KEY_WORD_PATIENT_NAME)) {
                patientName = intent.getSerializableExtra(Constants.KEY_WORD_PATIENT_NAME) as Array<String>
            }
            if (bundle!!.containsKey(Constants.KEY_WORD_PATIENT_CONTENT)) {
                patientContent = intent.getStringExtra(Constants.KEY_WORD_PATIENT_CONTENT) as String
            }
            if (bundle!!.containsKey(Constants.KEY_WORD_DETAILS)) {
                details = intent.getSerializableExtra(Constants.KEY_WORD_DETAILS) as ArrayList<ZaldaVik.MBDetails>
            }
            if (bundle!!.containsKey(Constants.KEY_WORD_ID)) {
                zaldaVikId = intent.getStringExtra(Constants.KEY_WORD_ID) as String
            }
        }

        // API 19以下の端末では注意文を表示し、コンテンツ一覧を非表示にする
        if(Build.VERSION.SDK_INT <= 19) {
            // On API 19 and below the content list is hidden and a caution text is shown instead,
            // but the adapter is still set up below.
            tv_caution.visibility = View.VISIBLE
            m_recycler_view.visibility = View.GONE
        } else {
            tv_caution.visibility = View.GONE
        }

        m_recycler_view!!.layoutManager = LinearLayoutManager(this@ZaldaVikDetailActivity, RecyclerView.VERTICAL, false)
        // Starts empty; rows are supplied only in recievedAfterPostZaldaVikReadContent.
        adapter = ZaldaVikDetailAdapter(ArrayList())
        m_recycler_view!!.adapter = adapter
        // コンテンツ選択時に種類に応じた画面を開く

        adapter!!.medicalBDetailChildClickListener { adapter, _, position ->
            val selectedEntity = adapter.data[position] as ZaldaVik.MBDetails
            // どの種類のコンテンツを開くか
            val contentType: Int? = selectedEntity.content_type
            val contentUrl: String? = selectedEntity.content_url
            var cls: Class<*>
            // The viewer is chosen from content_type: the video and PDF constants map to their own
            // viewers, and any other value, including null, opens the image viewer.
            if (contentType != null && contentType == Constants.CONTENT_TYPE_VIDEO) {
                // Video content
                cls = VideoViewActivity::class.java
            } else if(contentType != null && contentType == Constants.CONTENT_TYPE_PDF) {
                // PDF content
                cls = PdfViewActivity::class.java
            } else {
                // Image content
                cls = ImageViewActivity::class.java
            }
            val intent = Intent(this@ZaldaVikDetailActivity, cls)
            val bundle = Bundle()

            // Only PDF requests get the cookie. It is taken from the shared cookie LiveData and
            // skipped when no value has been posted yet, so the viewer then starts without it.
            if(contentType != null && contentType == Constants.CONTENT_TYPE_PDF) {
                /**
                 * Set cookie
                 */
                val data = LiveDataCookie.get().value
                if (data != null) {

                    bundle.putString(Constants.EXTRA_KEY_COOKIE, data.createCloudFrontCookieString())
                }
            }

            // contentUrl may be null and is passed on unchanged.
            bundle.putString(Constants.TARGET_URL, contentUrl)
            bundle.putInt(
                    Constants.EXTRA_KEY_TOOLBAR_TITLE_RESOURCE_ID,
                    R.string.medical_box
            )

            intent.putExtras(bundle)
            startActivity(intent)
        }

        // ToolBar default
        setToolbarTitle(R.string.medical_box)

        // アップロード日時
        tv_time!!.text = String.format(Constants.STR_FORMAT_SEND_DATE, Common.getTimeFormat2YMDHM(createdAt))

        // 患者名
        var str: String = ""
        // The first name uses the recipient format and each later name is appended with the
        // other-patient format, e.g. ["A", "B", "C"] gives format1(A) + format2(B) + format2(C).
        // An empty array leaves the text empty.
        for (i in patientName.indices) {
            if (i == 0) {
                str = String.format(Constants.STR_FORMAT_UPLOAD_HISTORY_DIST, patientName[i])
            } else {
                str += String.format(Constants.STR_FORMAT_OTHER_PATIENT, patientName[i])
            }
        }
        tv_name!!.text = str

        // 患者へのメッセージ
        tv_content!!.text = patientContent

        ll_left.setSafeClickListener {
            finish()
        }
    }

    /**
     * The dialog is shown before the request so it covers the wait; either the success callback or
     * showError closes it.
     */
    override fun load(isRefresh: Boolean) {
        // 読み込み中ダイアログ表示
        showLoadingDialog(R.string.content_loading)
        // 既読応答を返す
        presenter.requestPostZaldaVikReadContent(this, zaldaVikId.toString())
    }
    // 既読応答後に
    override fun recievedAfterPostZaldaVikReadContent() {
        // toList gives the adapter a new list instead of the ArrayList taken from the Intent.
        adapter!!.setNewData(details.toList())
        adapter!!.notifyDataSetChanged()
        // Scrolls the outer ScrollView back to the top after rows are added, then closes the
        // dialog opened in load.
        sv_detail.smoothScrollTo(0, 0)
        dismissLoadingDialog()
    }

    /**
     * Error handler
     */
    override fun showError(e: Throwable) {
        // Closes the dialog opened in load before handing the error to the base error handling.
        dismissLoadingDialog()
        processRequestError(e)
    }

}

// Views of activity_medical_box_detail (formerly kotlinx.android.synthetic accessors)
private val ZaldaVikDetailActivity.ll_left: android.widget.LinearLayout get() = findViewById(R.id.ll_left)
/**
 * Each of these properties calls findViewById on every access, with no caching, and relies on the
 * layout set by getContentViewId.
 */
private val ZaldaVikDetailActivity.m_recycler_view: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.m_recycler_view)
private val ZaldaVikDetailActivity.sv_detail: android.widget.ScrollView get() = findViewById(R.id.sv_detail)
private val ZaldaVikDetailActivity.tv_caution: android.widget.TextView get() = findViewById(R.id.tv_caution)
private val ZaldaVikDetailActivity.tv_content: android.widget.TextView get() = findViewById(R.id.tv_content)
private val ZaldaVikDetailActivity.tv_name: android.widget.TextView get() = findViewById(R.id.tv_name)
private val ZaldaVikDetailActivity.tv_time: android.widget.TextView get() = findViewById(R.id.tv_time)
