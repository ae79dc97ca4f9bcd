/*
 * Expandable header row of the license list that holds LicenseContent children; item type 0
 * separates it from content rows.
 */
package jp.co.jaldalin.android.beltenix.data.entity.display

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity

data class LicenseHead(val licenseHead: String): AbstractExpandableItem<LicenseContent>(), MultiItemEntity {
    override fun getItemType(): Int {
        return 0
    }

    /**
     * Level 0 places every header at the top tier of the expandable hierarchy.
     */
    override fun getLevel(): Int {
        return 0
    }
}
