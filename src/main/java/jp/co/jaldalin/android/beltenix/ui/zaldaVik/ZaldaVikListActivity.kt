/*
 * Shows a paged, pull-to-refresh list for the patient whose id and name arrive in the launching
 * intent, and opens a detail screen for a tapped row. initView builds and starts the presenter,
 * then wires the adapter, back button and refresh layout. load and the refresh listener both call
 * requestZaldaVikShares, which passes the patient id and an offset to the presenter. Results come
 * back through receivedZaldaVik or showError, and both hide the loading dialog and the refresh
 * spinner. loadedItemIdSet is shared between refresh and receive, so a refresh must clear it
 * together with the adapter data.
 */
package jp.co.jaldalin.android.beltenix.ui.zaldaVik

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashSet

import jp.co.jaldalin.android.beltenix.R
import jp.co.jaldalin.android.beltenix.data.entity.Constants
import jp.co.jaldalin.android.beltenix.data.entity.api.ContainOffsetZaldaVikShare
import jp.co.jaldalin.android.beltenix.data.entity.api.ZaldaVik
import jp.co.jaldalin.android.beltenix.data.repository.ApiRepositoryImpl
import jp.co.jaldalin.android.beltenix.presentation.zaldaVik.ZaldaVikListContract
import jp.co.jaldalin.android.beltenix.presentation.zaldaVik.ZaldaVikListPresenter
import jp.co.jaldalin.android.beltenix.presentation.zaldaVik.ZaldaVikListUseCaseImpl.INSTANCE as ZaldaVikListUseCaseImpl
import jp.co.jaldalin.android.beltenix.util.eventListener.InfiniteScrollListener
import jp.co.jaldalin.android.beltenix.util.zaldaVikChildClickListener
import jp.co.jaldalin.android.beltenix.util.scheduler.SchedulerProvider.INSTANCE as SchedulerProvider
import jp.co.jaldalin.android.beltenix.util.setSafeClickListener
import jp.co.jaldalin.android.beltenix.view.TopNavActivity
import jp.co.jaldalin.android.beltenix.view.adapter.ZaldaVikAdapter

class ZaldaVikListActivity : TopNavActivity(), ZaldaVikListContract.View {

    private var isLoading = false
    override lateinit var presenter: ZaldaVikListContract.Presenter
    /**
     * Ids of rows already appended to the adapter, used to drop items a later page repeats.
     */
    private val loadedItemIdSet = LinkedHashSet<Int>()

    override var TAG: String = super.TAG

    override fun getContentViewId(): Int = R.layout.activity_medical_box_list

    @SuppressLint("SimpleDateFormat")
    override fun initView() {
        // The presenter must be assigned before start() and before any request, since
        // requestZaldaVikShares reads this lateinit property.
        presenter = (
            ZaldaVikListPresenter(
                ApiRepositoryImpl(this),
                this, SchedulerProvider, ZaldaVikListUseCaseImpl
            )
        )
        presenter.start()

        setToolbarTitle(R.string.medical_box)

        val patientName = intent.getStringExtra(Constants.KEY_PATIENT_NAME)
        patientName?.let {
            findViewById<TextView>(R.id.box_patient_name).text = it
        }

        findViewById<RecyclerView>(R.id.medical_box_recycler_view).apply {
            layoutManager = LinearLayoutManager(this@ZaldaVikListActivity, RecyclerView.VERTICAL, false)

            adapter = ZaldaVikAdapter().apply {
                // Marks an unread row as read locally with the current time, such as "2024-01-05
                // 09:30:00", so the list shows it as read on return without a reload.
                zaldaVikChildClickListener { _, _, position ->
                    val dataObject = (data[position] as ZaldaVik)
                    // タップした時、未読の場合に既読にする
                    if (dataObject.read_at == null) {
                        dataObject.read_at = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
                        notifyDataSetChanged()
                    }

                    this@ZaldaVikListActivity.startActivity(Intent(this@ZaldaVikListActivity, ZaldaVikDetailActivity::class.java).apply {

                        putExtra(Constants.KEY_WORD_CREATED_AT, dataObject.created_at)
                        putExtra(Constants.KEY_WORD_PATIENT_NAME, dataObject.patients)
                        putExtra(Constants.KEY_WORD_PATIENT_CONTENT, dataObject.comment)
                        putExtra(Constants.KEY_WORD_DETAILS, dataObject.details)
                        // The id is sent as text; a null id becomes the string "null".
                        putExtra(Constants.KEY_WORD_ID, dataObject.id.toString())

                    })
                }
            }
        }

        findViewById<LinearLayout>(R.id.ll_left).setSafeClickListener {
            finish()
        }

        findViewById<SwipeRefreshLayout>(R.id.refresh_layout).apply {
            setColorSchemeColors(ContextCompat.getColor(this@ZaldaVikListActivity, R.color.gray))
            setOnRefreshListener {
                this@ZaldaVikListActivity.findViewById<RecyclerView>(R.id.medical_box_recycler_view).run {
                    (adapter as? ZaldaVikAdapter)?.clearData()
                }
                // Clearing the id set is required: otherwise every id on the refreshed first page
                // would match an old entry, be filtered out, and the list would stay empty.
                loadedItemIdSet.clear()
                requestZaldaVikShares(null)
            }
        }
    }

    override fun load(refresh: Boolean) {
        val messageResId = R.string.content_loading
        showLoadingDialog(messageResId)
        // The refresh flag is not used; this always asks for the first page with a null offset.
        requestZaldaVikShares(null)
    }

    override fun receivedZaldaVik(containOffsetZaldaVikShare: ContainOffsetZaldaVikShare) {

        dismissLoadingDialog()
        isLoading = false

        findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = false

        // The empty message depends only on this response, so a later empty page also shows it
        // over earlier rows.
        findViewById<TextView>(R.id.tv_no_medical_box_items).visibility =
            if (containOffsetZaldaVikShare.shares.isEmpty()) View.VISIBLE else View.GONE

        findViewById<RecyclerView>(R.id.medical_box_recycler_view).apply {
            (adapter as ZaldaVikAdapter).apply {
                notifyDataSetChanged()
                val previousData = this.data as MutableList<ZaldaVik?>
                // Keeps only items whose id is non-null and unseen, recording each kept id. With
                // {1, 2} loaded and ids 2, 3 and null received, only 3 is kept and the set becomes
                // {1, 2, 3}.
                val newData = containOffsetZaldaVikShare.shares.filter { newItem ->
                    newItem.id?.toInt()?.takeIf { !loadedItemIdSet.contains(it) }?.also {
                        loadedItemIdSet.add(it)
                    } != null
                }
                previousData.addAll(newData)
                setCastedData(previousData)

                //スクロール判定
                // Each response replaces the old scroll listener, so the next scroll-to-end asks
                // for the offset from this response and not from an earlier one.
                clearOnScrollListeners()
                // A null next offset means the last page: the progress row goes and no scroll
                // listener is added, so no further page is requested.
                if (containOffsetZaldaVikShare.next.offset == null) {
                    removeProgress()

                } else {
                    addOnScrollListener(object : InfiniteScrollListener(layoutManager as LinearLayoutManager) {
                        override fun onScrolledToEnd() {
                            // Uses the offset captured from this response.
                            requestZaldaVikShares(containOffsetZaldaVikShare.next.offset)
                        }
                    })
                }
            }
        }
    }

    override fun showError(e: Throwable) {
        dismissLoadingDialog()
        isLoading = false

        findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = false
        // Reports the error without finishing the activity; the progress row is removed only when
        // the list holds no data.
        processRequestErrorNoFinish(e)

        findViewById<RecyclerView>(R.id.medical_box_recycler_view).apply {
            (adapter as? ZaldaVikAdapter)?.removeProgressWhenDataIsEmpty()
        }
    }

    fun requestZaldaVikShares(offset: Int?) {
        isLoading = true
        // Without a patient id extra no request is sent, and the loading dialog shown by load
        // stays open.
        intent.getStringExtra(Constants.KEY_PATIENT_ID)?.let {
            presenter.requestGetZaldaVikSharedList(this, it, offset)
        }
    }

}
