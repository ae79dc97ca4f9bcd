/*
 * Extends BaseQuickAdapter so that a null entry in the data list stands for a loading row.
 * getItemViewType maps null to VIEW_TYPE_LOADING, onCreateViewHolder inflates R.layout.loading for
 * it, and convert passes only non-null items of the item type to the subclass's convertItem. The
 * constructor appends one null, so a new adapter starts with a loading row. setCastedData clears
 * existing nulls and, when withLoading is true, appends a new one before calling setNewData.
 */
package jp.co.jaldalin.android.beltenix.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter as b_2
import com.chad.library.adapter.base.BaseViewHolder as c_2

import jp.co.jaldalin.android.beltenix.R

/**
 * The nullable list is cast to MutableList<T> so the base class holds null placeholders alongside
 * the items.
 */
abstract class InfiniteScrollAdapter<T> (layoutResId: Int, data: MutableList<T?>) : b_2<T, c_2>(layoutResId, data as MutableList<T>) {

    abstract fun convertItem(helper: c_2, item: T)

    private val VIEW_TYPE_LOADING = 1
    private var VIEW_TYPE_ITEM = 0

    init {
        // The null placeholder is appended to the list given to the constructor.
        data.add(null)
    }

    override fun convert(helper: c_2, item: T?) {
        // Loading rows match no branch here, so nothing is bound for them.
        when (helper.getItemViewType()) {
            VIEW_TYPE_ITEM -> item?.also { convertItem(helper, it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): c_2 {
        return if (viewType == VIEW_TYPE_LOADING) {
            val holder = c_2(LayoutInflater.from(parent.context).inflate(R.layout.loading, parent, false))
            holder
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

    fun setData(list: List<T>, withLoading: Boolean = true) {
        setCastedData(list as MutableList<T?>, withLoading)
    }

    fun clearData(){
        data.clear()
        notifyDataSetChanged()
    }

    /**
     * Any position that holds null is treated as a loading row, wherever it is in the list.
     */
    override fun getItemViewType(position: Int): Int {
        val retValue: Int
        when (data.get(position)) {
            null -> retValue = VIEW_TYPE_LOADING
            else -> retValue = VIEW_TYPE_ITEM
        }
        return retValue
    }

    fun removeProgress() {
        // Removes every null without notifying the view; setCastedData refreshes afterwards
        // through setNewData.
        data.removeAll { it == null }
    }

    fun removeProgressWhenDataIsEmpty() {
        // The loading row is removed and the list refreshed only when no real item remains;
        // otherwise nothing changes.
        if (data.filterNotNull().count() == 0) {
            removeProgress()
            notifyDataSetChanged()
        }
    }

    fun setCastedData(list: MutableList<T?>?, withLoading: Boolean = true) {
        // ProgressBarを削除
        removeProgress()

        // ProgressBarを表示する場合は設定する必要あり
        if (withLoading) list?.apply {
            // For example, a list of three items becomes four, with the loading row at position 3.
            add(null)
        }
        setNewData(list)
    }
}
