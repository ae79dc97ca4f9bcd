/*
 * Shows a paged list of hospital visit history for one patient, with swipe-to-refresh and infinite
 * scrolling. initView builds the presenter, the RecyclerView with a HistoryAdapter, and the
 * refresh listener. requestHistory starts a request, and the presenter answers through
 * receivedHistory or showError. isLoading keeps at most one request in flight, refreshPending lets
 * a refresh made mid-request restart from the first page once the running request returns, and
 * loadedItemIdSet drops items already shown; tapping an item opens its receipt in an image or PDF
 * viewer.
 */
package jp.co.jaldalin.android.beltenix.ui.history

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import jp.co.jaldalin.android.beltenix.R
import jp.co.jaldalin.android.beltenix.data.entity.Constants
import jp.co.jaldalin.android.beltenix.data.entity.api.ContainOffsetHistory
import jp.co.jaldalin.android.beltenix.data.repository.ApiRepositoryImpl
import jp.co.jaldalin.android.beltenix.data.singletonLiveData.LiveDataMyData
import jp.co.jaldalin.android.beltenix.presentation.history.HistoryListContract
import jp.co.jaldalin.android.beltenix.presentation.history.HistoryListPresenter
import jp.co.jaldalin.android.beltenix.util.eventListener.InfiniteScrollListener
import jp.co.jaldalin.android.beltenix.util.historyClickListener
import jp.co.jaldalin.android.beltenix.util.setSafeClickListener
import jp.co.jaldalin.android.beltenix.util.scheduler.SchedulerProvider.INSTANCE as SchedulerProvider
import jp.co.jaldalin.android.beltenix.view.TopNavActivity
import jp.co.jaldalin.android.beltenix.view.adapter.HistoryAdapter
import jp.co.jaldalin.android.beltenix.ui.common.ImageViewActivity
import jp.co.jaldalin.android.beltenix.ui.common.PdfViewActivity

/**
 * 来院歴画面
 *
 * PRESENTATION - VIEW - ACTIVITY
 */
class HistoryListActivity : TopNavActivity(), HistoryListContract.View {

    // Fields
    private var isLoading = false
    /**
     * Set when a refresh arrives while a request is in flight; the next response or error is then
     * discarded and a first-page request is sent instead.
     */
    private var refreshPending = false

    // Programmatic definitions
    override var TAG: String = super.TAG
    /**
     * Assigned in initView; touching it earlier throws UninitializedPropertyAccessException.
     */
    override lateinit var presenter: HistoryListContract.Presenter
    /**
     * Keys of items already added to the adapter, built in receivedHistory; cleared on refresh so
     * the refetched first page is not filtered out.
     */
    private val loadedItemIdSet = LinkedHashSet<String>()
    override fun getContentViewId(): Int = R.layout.activity_history_list

    /**
     * Clears the loading flag first so a new request can go out; if a refresh was pending, the
     * first page is re-requested instead of reporting the error, and the refresh spinner stays on.
     */
    override fun showError(e: Throwable) {
        isLoading = false
        if (refreshPending) {
            refreshPending = false
            requestHistory(null)
            return
        }
        refresh_layout.isRefreshing = false
        processRequestErrorNoFinish(e)
        (m_recycler_view.adapter as? HistoryAdapter)?.removeProgressWhenDataIsEmpty()
    }

    /**
     * The reload argument is ignored; this always asks for the first page, which requestHistory
     * skips if a request is already running.
     */
    override fun load(reload: Boolean) {
        requestHistory(null)
    }

    override fun initView() {
        presenter = HistoryListPresenter(ApiRepositoryImpl(this), this, SchedulerProvider)
        presenter.start()

        // ツールバーのタイトルを設定
        setToolbarTitle(R.string.attend_hospital_history)

        // 戻るボタンリスナーを設定
        ll_left.setSafeClickListener {
            finish()
        }

        // Adapter の設定
        m_recycler_view.setHasFixedSize(true)
        // Must be set before createAdapter on the next line, which casts layoutManager to
        // LinearLayoutManager and would fail on null.
        m_recycler_view.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        m_recycler_view.adapter = createAdapter()

        // 家族名が渡されていたら表示
        val name = intent.getStringExtra(Constants.KEY_PATIENT_NAME)
        if (name != null) {
            tv_name.text = name
        }

        // スワイプリフレッシュ時の処理を設定
        refresh_layout.setColorSchemeColors(ContextCompat.getColor(this, R.color.gray))
        // Clearing the adapter data and the keys first lets the new first page show from scratch.
        // If a request is running, requestHistory below does nothing, and refreshPending makes
        // that request's completion send the first-page request.
        refresh_layout.setOnRefreshListener {
            (m_recycler_view.adapter as? HistoryAdapter)?.clearData()
            loadedItemIdSet.clear()
            refreshPending = isLoading
            requestHistory(null)
        }

    }

    // ////////////////////////////
    // / View
    // ////////////////////////////

    override fun receivedHistory(containOffsetHistory: ContainOffsetHistory) {
        isLoading = false
        // A response to a request made before a refresh belongs to the old list, so it is dropped
        // and the first page is requested again.
        if (refreshPending) {
            refreshPending = false
            requestHistory(null)
            return
        }
        refresh_layout.isRefreshing = false
        // Decided by this response's list alone, not by what the adapter already holds.
        tv_no_item.visibility = if (containOffsetHistory.histories.isNullOrEmpty()) View.VISIBLE else View.GONE
        (m_recycler_view.adapter as? HistoryAdapter)?.also { adapter ->
            val currentData = adapter.getData()
            // The key is reservation id, receipt URL and history date joined, with missing parts
            // as empty; e.g. id "7" with no URL or date gives "7", and any later item giving "7"
            // is skipped.
            val uniqueItems = containOffsetHistory.histories.filter { item ->
                val uniqueId = StringBuilder()
                        .append(item.reservation?.id ?: "")
                        .append(item.receiptUrl ?: "")
                        .append(item.historyDate ?: "")
                        .toString()
                if (!loadedItemIdSet.contains(uniqueId)) {
                    loadedItemIdSet.add(uniqueId)
                    true
                } else false

            }
            currentData.addAll(uniqueItems)
            adapter.setCastedData(currentData)
            adapter.notifyDataSetChanged()
            // Removes the previous listener, including the first-page one from createAdapter, so
            // only one listener bound to this response's next offset remains.
            m_recycler_view.clearOnScrollListeners()
            // A null next offset marks the last page: the progress row is removed and no further
            // scroll loading is set up.
            if (containOffsetHistory.next.offset == null) { adapter.removeProgress() } else {
                m_recycler_view.addOnScrollListener(object : InfiniteScrollListener(
                        m_recycler_view.layoutManager as LinearLayoutManager) {
                    override fun onScrolledToEnd() {
                        requestHistory(containOffsetHistory.next.offset)
                    }
                })
            }
        }
    }

    // ////////////////////
    // Private methods
    // ////////////////////

    private fun createAdapter() =
            HistoryAdapter().also { adapter ->

                m_recycler_view.addOnScrollListener(object : InfiniteScrollListener(
                        m_recycler_view.layoutManager as LinearLayoutManager) {
                    // Before the first response, reaching the end requests the first page;
                    // receivedHistory replaces this listener when a response arrives.
                    override fun onScrolledToEnd() {
                        requestHistory(null)
                    }
                })

                adapter.historyClickListener { _, _, position ->
                    val history = adapter.getData()[position] ?: return@historyClickListener
                    // Only JPEG and PDF receipt types open a viewer, and any other type does
                    // nothing. Both viewers get the toolbar title resource and the receipt URL.
                    when(history.receiptType) {
                        Constants.RECEIPT_TYPE_JPEG ->
                            startActivity(Intent(this, ImageViewActivity::class.java).apply {
                                this.putExtras(Bundle().apply {
                                    putInt(Constants.EXTRA_KEY_TOOLBAR_TITLE_RESOURCE_ID, R.string.attend_hospital_history)
                                    putString(Constants.TARGET_URL, history.receiptUrl)
                                })
                            })
                        Constants.RECEIPT_TYPE_PDF ->
                            startActivity(Intent(this, PdfViewActivity::class.java).apply {
                                this.putExtras(Bundle().apply {
                                    putInt(Constants.EXTRA_KEY_TOOLBAR_TITLE_RESOURCE_ID, R.string.attend_hospital_history)
                                    putString(Constants.TARGET_URL, history.receiptUrl)
                                })
                            })
                    }
                }

            }

    /**
     * page is the offset from the previous response's next field, or null for the first page; the
     * call does nothing while a request is in flight.
     */
    private fun requestHistory(page: Int?) {
        if (!isLoading) {
            isLoading = true
            intent.getStringExtra(Constants.KEY_PATIENT_ID)?.also {
                // Compares the intent's patient id with the patient id in LiveDataMyData's current
                // value to pick the self or family request.
                if (it == LiveDataMyData.get().value?.patient?.id)
                    presenter.requestSelfHistory(this, page)
                else
                    presenter.requestFamilyHistory(this, it, page)
            }
        }
    }

}

// Views of activity_history_list (formerly kotlinx.android.synthetic accessors)
private val HistoryListActivity.ll_left: android.widget.LinearLayout get() = findViewById(R.id.ll_left)
/**
 * Each getter calls findViewById on every access; results are not cached.
 */
private val HistoryListActivity.m_recycler_view: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.m_recycler_view)
private val HistoryListActivity.refresh_layout: androidx.swiperefreshlayout.widget.SwipeRefreshLayout get() = findViewById(R.id.refresh_layout)
private val HistoryListActivity.tv_name: android.widget.TextView get() = findViewById(R.id.tv_name)
private val HistoryListActivity.tv_no_item: android.widget.TextView get() = findViewById(R.id.tv_no_item)
