/*
 * Fills a list with one row per RestDate, showing the entry's time and seven cells that each show
 * either an image or the text "休" according to the entry's type0 to type6 values. getView inflates
 * list_table_view only when no recycled row is given and caches its fifteen views in a ViewHolder
 * stored as the row's tag. Later calls reuse that holder instead of searching the views again, and
 * setType switches each text and image pair.
 */
package jp.co.jaldalin.android.beltenix.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import jp.co.jaldalin.android.beltenix.R
import jp.co.jaldalin.android.beltenix.data.entity.display.RestDate

class DateAdapter(private val restDates: List<RestDate>, private val context: Context) : BaseAdapter() {

    /**
     * The row count is the list size, so an empty list shows no rows.
     */
    override fun getCount() = restDates.size

    override fun getItem(position: Int) = null

    override fun getItemId(position: Int) = 0L

    override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup): View {
        val holder: ViewHolder
        val v: View

        // A fresh row is built only without convertView; a recycled row's tag must be the
        // ViewHolder set here or the cast below fails.
        if (convertView == null) {
            holder = ViewHolder()
            v = View.inflate(context, R.layout.list_table_view, null)!!

            holder.tv0 = v.findViewById(R.id.tv0)
            holder.tv1 = v.findViewById(R.id.tv1)
            holder.tv2 = v.findViewById(R.id.tv2)
            holder.tv3 = v.findViewById(R.id.tv3)
            holder.tv4 = v.findViewById(R.id.tv4)
            holder.tv5 = v.findViewById(R.id.tv5)
            holder.tv6 = v.findViewById(R.id.tv6)
            holder.tvTime = v.findViewById(R.id.tv_time)

            holder.iv0 = v.findViewById(R.id.iv0)
            holder.iv1 = v.findViewById(R.id.iv1)
            holder.iv2 = v.findViewById(R.id.iv2)
            holder.iv3 = v.findViewById(R.id.iv3)
            holder.iv4 = v.findViewById(R.id.iv4)
            holder.iv5 = v.findViewById(R.id.iv5)
            holder.iv6 = v.findViewById(R.id.iv6)
            v.tag = holder
        } else {
            v = convertView
            holder = v.tag as ViewHolder
        }

        // The time is set on every call because a recycled row still shows the text of its earlier
        // position.
        holder.tvTime!!.text = restDates[position].time

        // Index N pairs typeN with tvN and ivN, and setType sets both visibilities each time, so
        // no cell state carries over from a recycled row.
        setType(restDates[position].type0, holder.tv0, holder.iv0)
        setType(restDates[position].type1, holder.tv1, holder.iv1)
        setType(restDates[position].type2, holder.tv2, holder.iv2)
        setType(restDates[position].type3, holder.tv3, holder.iv3)
        setType(restDates[position].type4, holder.tv4, holder.iv4)
        setType(restDates[position].type5, holder.tv5, holder.iv5)
        setType(restDates[position].type6, holder.tv6, holder.iv6)
        return v
    }

    /**
     * Only type 1 shows the image; any other value, such as 0 or 2, hides the image and shows "休".
     * For example, type3 = 1 shows iv3 and hides tv3, while type3 = 0 hides iv3 and shows tv3 as
     * "休".
     */
    private fun setType(type: Int, textView: TextView?,imageView: ImageView?) {
        if (type == 1) {
            imageView!!.visibility = View.VISIBLE
            textView!!.visibility = View.GONE
        } else {
            imageView!!.visibility = View.GONE
            textView!!.visibility = View.VISIBLE
            textView.text = "休"
        }
    }

    /**
     * Caches one row's views; the fields stay null until getView fills them at inflation.
     */
    class ViewHolder {
        var tvTime: TextView? = null
        var tv0: TextView? = null
        var tv1: TextView? = null
        var tv2: TextView? = null
        var tv3: TextView? = null
        var tv4: TextView? = null
        var tv5: TextView? = null
        var tv6: TextView? = null
        var iv0: ImageView? = null
        var iv1: ImageView? = null
        var iv2: ImageView? = null
        var iv3: ImageView? = null
        var iv4: ImageView? = null
        var iv5: ImageView? = null
        var iv6: ImageView? = null
    }
}
