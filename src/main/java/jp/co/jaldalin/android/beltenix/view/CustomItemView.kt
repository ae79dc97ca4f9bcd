/*
 * Embeds the custom_item_view layout in a FrameLayout and exposes its radio button's checked state
 * through Checkable, so code that checks or unchecks this view drives the button. Every
 * constructor calls initialize, which must run before setChecked or isChecked because both
 * dereference the button with !!.
 */
package jp.co.jaldalin.android.beltenix.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import android.widget.FrameLayout
import android.widget.RadioButton

import jp.co.jaldalin.android.beltenix.R

class CustomItemView : FrameLayout, Checkable {
    /**
     * 必要なビューをカスタムビューに埋め込み
     *
     * @param context
     */
    constructor(context: Context) : super(context) {
        //必要なパーツをカスタムビューに出す
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        //必要なパーツをカスタムビューに出す
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        //必要なパーツをカスタムビューに出す
        initialize()
    }

    private fun initialize() {
        // The inflated layout becomes this view's child, so the findViewById below searches its
        // tree; the layout must contain radio_button or the cast fails.
        addView(View.inflate(context, R.layout.custom_item_view, null))
        mRadioButton = findViewById<View>(R.id.radio_button) as RadioButton
    }

    override fun setChecked(checked: Boolean) {
        mRadioButton!!.isChecked = checked
    }

    /**
     * The state is read straight from the button, so the view holds no checked flag of its own.
     */
    override fun isChecked(): Boolean {
        return mRadioButton!!.isChecked()
    }

    //何もしない
    override fun toggle() {

    }

    /**
     * ラジオボタン埋め込んだviewと紐づけ
     */
    private var mRadioButton: RadioButton? = null

}
