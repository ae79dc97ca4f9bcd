/*
 * Child row of the expandable license list; item type 1 separates it from header rows, which
 * report 0.
 */
package jp.co.jaldalin.android.beltenix.data.entity.display

import com.chad.library.adapter.base.entity.MultiItemEntity

data class LicenseContent(val licenseContent: String): MultiItemEntity {
    override fun getItemType(): Int {
        return 1
    }
}
