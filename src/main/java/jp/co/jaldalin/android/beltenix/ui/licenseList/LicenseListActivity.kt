/*
 * Shows the open-source license list screen. initView wires the back button and the title, then
 * parses the license XML resource. It sorts the entries by name and turns each one into a
 * collapsible header with one content child for LicenseAdapter. The data is built once here, and
 * load and the left-to-right swipe hook have empty bodies, so no refresh or swipe action runs on
 * this screen.
 */
package jp.co.jaldalin.android.beltenix.ui.licenseList

import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.Locale

import jp.co.jaldalin.android.beltenix.R
import jp.co.jaldalin.android.beltenix.data.entity.api.License
import jp.co.jaldalin.android.beltenix.data.entity.display.LicenseContent
import jp.co.jaldalin.android.beltenix.data.entity.display.LicenseHead
import jp.co.jaldalin.android.beltenix.util.setSafeClickListener
import jp.co.jaldalin.android.beltenix.util.xmlParser.LicenseXmlParser
import jp.co.jaldalin.android.beltenix.view.TopNavActivity

import com.chad.library.adapter.base.entity.MultiItemEntity as MultiItem

/**
 * 使用OSSライセンス一覧画面アクティビティ
 */
class LicenseListActivity : TopNavActivity() {

    override fun getContentViewId(): Int
        = R.layout.activity_license_list

    override fun initView() {
        findViewById<LinearLayout>(R.id.ll_left).setSafeClickListener {
            finish()
        }

        findViewById<TextView>(R.id.tv_title).text =
            getString(R.string.license_information)

        // set rv
        findViewById<RecyclerView>(R.id.rv_license_list).apply {
            layoutManager = LinearLayoutManager(this@LicenseListActivity, RecyclerView.VERTICAL, false)
            adapter = LicenseAdapter(
                LicenseXmlParser.parse(this@LicenseListActivity, R.xml.licences)
                    .sortedBy {
                        // Uppercasing with Locale.ROOT makes the order case-insensitive and the
                        // same under any device locale, e.g. "apache" sorts before "Zlib".
                        it.name.uppercase(Locale.ROOT)
                    }.generateData()
            )
        }
    }

    override fun load(isRefresh: Boolean) {
        return
    }

    private fun List<License>.generateData(): List<MultiItem> = map {
        val item = LicenseHead(it.name)
        // Each license yields exactly one header holding exactly one content row, so the list
        // length equals the number of parsed licenses.
        item.addSubItem(LicenseContent(it.licenseContent))
        item
    }.toList()

    override fun onLeftToRight(
        e1: MotionEvent?,
        e2: MotionEvent?,
        velocityX: Float,
        velocityY: Float
    ) {
        return
    }
}
