/*
 * Shows a paged, pull-to-refresh list of notifications and opens a detail page when an entry is
 * tapped. initView builds and starts the presenter and wires up the list, refresh and back
 * controls. load and the refresh gesture both ask for the first page through requestNotification.
 * The presenter answers with recievedAfterGetNotification or showError, and both clear isLoading
 * so only one request is in flight at a time. Each successful page is de-duplicated by id before
 * it is added, and a scroll listener is set up for the next page when the response has a next
 * offset.
 */
package jp.co.jaldalin.android.beltenix.ui.notification

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import jp.co.jaldalin.android.beltenix.R
import jp.co.jaldalin.android.beltenix.data.entity.Constants
import jp.co.jaldalin.android.beltenix.data.entity.MyApplication
import jp.co.jaldalin.android.beltenix.data.entity.api.ContainOffsetNotification
import jp.co.jaldalin.android.beltenix.data.entity.api.Notification
import jp.co.jaldalin.android.beltenix.data.repository.ApiRepositoryImpl
import jp.co.jaldalin.android.beltenix.presentation.notification.NotificationListContract
import jp.co.jaldalin.android.beltenix.presentation.notification.NotificationListPresenter
import jp.co.jaldalin.android.beltenix.ui.home.HomeActivity
import jp.co.jaldalin.android.beltenix.util.Common
import jp.co.jaldalin.android.beltenix.util.eventListener.InfiniteScrollListener
import jp.co.jaldalin.android.beltenix.util.notiChildClickListener
import jp.co.jaldalin.android.beltenix.util.setSafeClickListener
import jp.co.jaldalin.android.beltenix.util.scheduler.SchedulerProvider.INSTANCE as SchedulerProvider
import jp.co.jaldalin.android.beltenix.view.TopNavActivity
import jp.co.jaldalin.android.beltenix.view.adapter.NotificationAdapter


class NotificationListActivity : TopNavActivity(), NotificationListContract.View {
    /**
     * Set by requestNotification and cleared by both presenter callbacks. While it is true,
     * further refresh or scroll-to-end requests are dropped, and the pending response fills the
     * list.
     */
    private var isLoading = false
    override lateinit var presenter: NotificationListContract.Presenter

    override var TAG: String = super.TAG

    /**
     * Holds the mdNotification ids already added to the adapter. It must be cleared together with
     * the adapter on refresh, or the reloaded first page would be filtered out completely.
     */
    private val loadedItemIdSet = LinkedHashSet<String>()

    override fun getContentViewId(): Int = R.layout.activity_notification_list

    override fun initView() {
        presenter = NotificationListPresenter(ApiRepositoryImpl(this), this, SchedulerProvider)
        presenter.start()

        setToolbarTitle(R.string.notification)

        m_recycler_view.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        m_recycler_view.adapter = NotificationAdapter().apply {
            // Only entries with an mdNotification react to a tap. The detail URL is built from the
            // host, a fixed path, the id parameter name and that entry's id.
            notiChildClickListener { adapter, _, position ->
                val curNoti = adapter.data[position] as Notification
                val curMdNoti = curNoti.mdNotification
                if(curMdNoti != null) {
                    with(this@NotificationListActivity) {
                        val intent = Intent(this, NotificationDetailActivity::class.java)
                        val bundle = Bundle()
                        bundle.putString(
                                Constants.TARGET_URL,
                                Constants.HOST + "/user/v2/md_notification/detail" + Constants.STR_URL_OFFICE_NOTIFICATION_ID + curMdNoti.id)
                        bundle.putBoolean(Constants.STR_DISPLAY_FROM_OFFICE_NOTIFICATION, false)
                        intent.putExtras(bundle)
                        startActivity(intent)
                    }
                    // With a status of "0", the badge is decremented once and the status becomes
                    // "1", so tapping the same entry again opens the detail page without
                    // decrementing the badge again.
                    if(curMdNoti.received_status == "0") {
                        Common.decrementBadgeCount(application)
                        // mark the current item as received
                        val curItem = adapter.data[position] as Notification
                        curMdNoti.received_status = "1"
                        curItem.mdNotification = curMdNoti
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }

        refresh_layout.setColorSchemeColors(ContextCompat.getColor(this, R.color.gray))
        refresh_layout.setOnRefreshListener {
            (m_recycler_view.adapter as? NotificationAdapter)?.apply {
                this.clearData()
            }
            loadedItemIdSet.clear()
            requestNotification(null)
        }
        ll_left.setSafeClickListener {
            backPage()
        }
    }

    override fun recievedAfterGetNotification(containOffsetNotification: ContainOffsetNotification) {
        dismissLoadingDialog()
        isLoading = false
        // The empty message depends only on the notifications in this response, not on the items
        // already in the list.
        tv_no_notifications.visibility = if (containOffsetNotification.notifications.isEmpty()) View.VISIBLE else View.GONE
        refresh_layout.isRefreshing = false
        (m_recycler_view.adapter as? NotificationAdapter)?.let {
            val tempList = it.getData()
            val tempOriginList = containOffsetNotification.notifications
            val newList = mutableListOf<Notification>()
            // keep only items whose id has not been shown yet
            for (curItem in tempOriginList) {
                val id = curItem.mdNotification?.id
                // Entries with a null mdNotification or a null id are skipped. For example, with
                // the set holding {a, b} and a page of [b, c], only c is added and the set becomes
                // {a, b, c}.
                if (curItem.mdNotification != null && id != null && !loadedItemIdSet.contains(id)) {
                    loadedItemIdSet.add(id)
                    newList.add(curItem)
                }
            }
            // The new entries go to the end of the adapter's current list, and that list is then
            // passed back to the adapter.
            tempList.addAll(newList)
            it.setCastedData(tempList)
            it.notifyDataSetChanged()
            // Removes the previous page's listener, so only one listener exists and it always
            // requests the offset from the newest response.
            m_recycler_view.clearOnScrollListeners()
            val pfindOffset = containOffsetNotification.next
            // A null next or a null offset marks the last page. The progress footer is removed and
            // no listener is added, so scrolling stops loading.
            if (pfindOffset?.offset == null) {
                it.removeProgress()
            } else {
                m_recycler_view.addOnScrollListener(object : InfiniteScrollListener(m_recycler_view.layoutManager as LinearLayoutManager) {
                    override fun onScrolledToEnd() {
                        requestNotification(containOffsetNotification.next?.offset)
                    }
                })
            }
        }
    }

    override fun showError(e: Throwable) {
        dismissLoadingDialog()
        isLoading = false
        refresh_layout.isRefreshing = false
        // The request is not retried here. isLoading is already cleared, so a refresh or a later
        // load can ask again.
        processRequestErrorNoFinish(e)
        (m_recycler_view.adapter as? NotificationAdapter)?.removeProgressWhenDataIsEmpty()
    }

    /**
     * Searches MyApplication.activityList for a HomeActivity. If one exists, finishing this screen
     * returns to it. Otherwise HomeActivity is started with FLAG_ACTIVITY_CLEAR_TOP before this
     * screen finishes, so back never leaves the user without a home screen.
     */
    private fun backPage() {
        with (this) {
            var isHomeActivityExist = false
            for (tempActivity in MyApplication.activityList) {
                if (tempActivity is HomeActivity) {
                    isHomeActivityExist = true
                    break
                }
            }
            if (isHomeActivityExist)
                finish()
            else {
                val intent = Intent(this, HomeActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                finish()
            }
        }
    }

    /**
     * A null offset asks for the first page. Scroll-to-end passes the offset from the previous
     * response.
     */
    fun requestNotification(offset: Int?) {
        if (!isLoading) {
            isLoading = true
            presenter.requestGetNotificationList(this, offset)
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Only the ACTION_DOWN of the back key is taken here, so one press runs backPage once.
        // Key-up and all other keys go to the default handling.
        if (event == null || event.keyCode != KeyEvent.KEYCODE_BACK || event.action != KeyEvent.ACTION_DOWN)
            return super.dispatchKeyEvent(event)
        backPage()
        return true
    }

    /**
     * The force flag has no effect here. The loading dialog stays up until one of the presenter
     * callbacks dismisses it.
     */
    override fun load(force: Boolean) {
        showLoadingDialog(R.string.content_loading)
        requestNotification(null)
    }
}

// Views of activity_notification_list (formerly kotlinx.android.synthetic accessors)
private val NotificationListActivity.ll_left: android.widget.LinearLayout get() = findViewById(R.id.ll_left)
/**
 * Each access runs findViewById again. Nothing is cached between calls.
 */
private val NotificationListActivity.m_recycler_view: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.m_recycler_view)
private val NotificationListActivity.refresh_layout: androidx.swiperefreshlayout.widget.SwipeRefreshLayout get() = findViewById(R.id.refresh_layout)
private val NotificationListActivity.tv_no_notifications: android.widget.TextView get() = findViewById(R.id.tv_no_notifications)
