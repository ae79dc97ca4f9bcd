/*
 * Lists the user's upload history in a RecyclerView and opens the detail screen for a tapped row.
 * onCreate builds and starts the presenter before super.onCreate, and initView installs an adapter
 * over an empty list. load shows a loading dialog and asks the presenter for the list. The View
 * callbacks receivedAfterGetUploadHistoryList and showError both dismiss that dialog. onRestart
 * reloads the list each time the activity returns from being stopped.
 */
package jp.co.jaldalin.android.beltenix.ui.uploadHistory

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import jp.co.jaldalin.android.beltenix.R
import jp.co.jaldalin.android.beltenix.data.entity.Constants
import jp.co.jaldalin.android.beltenix.data.entity.api.UploadHistory
import jp.co.jaldalin.android.beltenix.data.repository.ApiRepositoryImpl
import jp.co.jaldalin.android.beltenix.presentation.uploadHistory.UploadHistoryListContract
import jp.co.jaldalin.android.beltenix.presentation.uploadHistory.UploadHistoryListPresenter
import jp.co.jaldalin.android.beltenix.presentation.uploadHistory.UploadHistoryListUseCaseImpl.INSTANCE as UploadHistoryListUseCaseImpl
import jp.co.jaldalin.android.beltenix.util.setSafeClickListener
import jp.co.jaldalin.android.beltenix.util.upHistoryChildClickListener
import jp.co.jaldalin.android.beltenix.util.scheduler.SchedulerProvider.INSTANCE as SchedulerProvider
import jp.co.jaldalin.android.beltenix.view.TopNavActivity
import jp.co.jaldalin.android.beltenix.view.adapter.UploadHistoryAdapter


class UploadHistoryListActivity : TopNavActivity(), UploadHistoryListContract.View {

    /**
     * Assigned in onCreate ahead of super.onCreate. Any use before that point throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var presenter: UploadHistoryListContract.Presenter

    override var TAG: String = super.TAG
    /**
     * Null until initView runs. The result callback dereferences it with !!, so a result arriving
     * before initView would throw.
     */
    private var adapter: UploadHistoryAdapter? = null

    override fun initView() {
        // The adapter starts with this empty list; setNewData later swaps in each fetched result.
        val uploadHistoryList: ArrayList<UploadHistory> = ArrayList()
        setToolbarTitle(R.string.send_history)
        tv_title!!.setTextColor(Color.WHITE)

        val linearLayoutManager = LinearLayoutManager(
            this,
            RecyclerView.VERTICAL,
            false
        )

        m_recycler_view!!.layoutManager = linearLayoutManager
        adapter = UploadHistoryAdapter(uploadHistoryList)
        m_recycler_view!!.adapter = adapter
        // position indexes the adapter's current data. The row's fields travel under the same
        // Constants keys that UploadHistoryDetailActivity checks with containsKey.
        adapter!!.upHistoryChildClickListener { adapter, _, position ->
            var intent = Intent(this@UploadHistoryListActivity, UploadHistoryDetailActivity::class.java)
            val item: UploadHistory = adapter.data[position] as UploadHistory
            intent.putExtra(Constants.KEY_WORD_CREATED_AT, item.createdAt)
            intent.putExtra(Constants.KEY_WORD_PATIENT_NAME, item.patientName)
            intent.putExtra(Constants.KEY_WORD_PATIENT_CONTENT, item.comment)
            intent.putExtra(Constants.KEY_WORD_THUMBNAIL_URL, item.thumbnailUrl)
            intent.putExtra(Constants.KEY_WORD_CONTENT_URL, item.contentUrl)
            intent.putExtra(Constants.KEY_WORD_CONTENT_TYPE, item.contentType)

            startActivity(intent)
        }

        iv_left.setImageResource(R.mipmap.camera_return)
        ll_left.setSafeClickListener {
            finish()
        }
    }

    override fun receivedAfterGetUploadHistoryList(uploadHistoryList: List<UploadHistory>) {
        dismissLoadingDialog()
        // An empty result returns without touching the adapter or the empty-state text, so
        // whatever they showed before stays on screen.
        if (uploadHistoryList.isEmpty()) {
            return
        } else {
            tv_no_upload_histories.visibility = View.GONE
        }

        // toMutableList hands the adapter a new mutable copy rather than the list passed in.
        adapter!!.setNewData(uploadHistoryList.toMutableList())
        adapter!!.notifyDataSetChanged()
    }

    override fun showError(e: Throwable) {
        dismissLoadingDialog()
        // After the dialog closes, error handling is left to the base class's processRequestError.
        processRequestError(e)
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_upload_history_list
    }

    /**
     * force is not used: every call shows the dialog and requests a fresh list.
     */
    override fun load(force: Boolean) {
        showLoadingDialog(R.string.content_loading)
        presenter.requestGetCameraUploadHistoryList(this)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        setEnableGesture(true)
        presenter =
            UploadHistoryListPresenter(
                ApiRepositoryImpl(
                    this
                ), this, SchedulerProvider, UploadHistoryListUseCaseImpl
            )
        presenter.start()
        super.onCreate(savedInstanceState)
    }

    override fun onRestart() {
        super.onRestart()
        // Refreshes the list on every return from the stopped state, for example after coming back
        // from the detail screen.
        load(false)
    }
}

// Views of activity_upload_history_list (formerly kotlinx.android.synthetic accessors)
private val UploadHistoryListActivity.iv_left: android.widget.ImageView get() = findViewById(R.id.iv_left)
/**
 * Like the detail screen's accessors, each of these calls findViewById on every read, with no
 * caching.
 */
private val UploadHistoryListActivity.ll_left: android.widget.LinearLayout get() = findViewById(R.id.ll_left)
private val UploadHistoryListActivity.m_recycler_view: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.m_recycler_view)
private val UploadHistoryListActivity.tv_no_upload_histories: android.widget.TextView get() = findViewById(R.id.tv_no_upload_histories)
private val UploadHistoryListActivity.tv_title: android.widget.TextView get() = findViewById(R.id.tv_title)
