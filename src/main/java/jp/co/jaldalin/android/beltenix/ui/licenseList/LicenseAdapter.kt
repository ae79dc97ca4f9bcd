/*
 * Binds a two-level license list in a multi-type RecyclerView adapter: header rows show a license
 * name and an arrow, and content rows show the license text. The init block registers one layout
 * per view type. convert picks its branch from the holder's view type, so each item's type value
 * must match its class (LicenseHead for TYPE_HEAD, LicenseContent for TYPE_CONTENT) or the casts
 * fail. Tapping a header toggles it through the adapter's expand and collapse, which add or remove
 * its child rows.
 */
package jp.co.jaldalin.android.beltenix.ui.licenseList

import android.widget.ImageView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter as BaseListAdapter
import com.chad.library.adapter.base.BaseViewHolder

import jp.co.jaldalin.android.beltenix.R
import jp.co.jaldalin.android.beltenix.data.entity.display.LicenseContent
import jp.co.jaldalin.android.beltenix.data.entity.display.LicenseHead

import com.chad.library.adapter.base.entity.MultiItemEntity as MultiItem

class LicenseAdapter(data: List<MultiItem>) : BaseListAdapter<MultiItem, BaseViewHolder>(data) {
    companion object {
        /**
         * View-type keys shared by addItemType in init and by the when branches in convert.
         */
        const val TYPE_HEAD = 0
        const val TYPE_CONTENT = 1
    }

    init {
        addItemType(
            TYPE_HEAD,
            R.layout.item_license_list
        )
        addItemType(
            TYPE_CONTENT,
            R.layout.item_license_list_sub
        )
    }

    override fun convert(holder: BaseViewHolder?, item: MultiItem?) {
        if (holder == null) return

        when (holder.itemViewType) {
            TYPE_HEAD -> {
                val licenseHeaderItem = item as LicenseHead
                holder.setText(
                    R.id.tv_header,
                    licenseHeaderItem.licenseHead
                )

                (licenseHeaderItem.isExpanded).let {
                    // expand/collapse
                    val indicatorImage = if (it) R.drawable.ic_upward else R.drawable.ic_forward
                    // The arrow shows the state at bind time: upward when expanded, forward when
                    // collapsed.
                    holder.getView<ImageView>(R.id.headerIndicator).setImageResource(indicatorImage)
                }

                holder.itemView.setOnClickListener {
                    // The position is read when the tap happens rather than kept from bind time,
                    // because expanding or collapsing other headers shifts rows after binding.
                    val position = holder.adapterPosition

                    if (licenseHeaderItem.isExpanded) {
                        collapse(position)
                    } else {
                        expand(position)
                    }
                }
            }
            TYPE_CONTENT -> {
                val licenseContent = item as LicenseContent
                holder.setText(
                    R.id.tv_license_content,
                    licenseContent.licenseContent
                )
            }
        }
    }
}
