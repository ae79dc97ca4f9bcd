/*
 * Shows the terms of service web page in a WebView under a title bar whose left button is hidden.
 * The loading dialog is dismissed once the page reports full progress. Confirming stores the
 * agreed flag, opens the onboarding screen and finishes this one, and the left-to-right swipe is
 * overridden to do nothing.
 */
package jp.co.jaldalin.android.beltenix.ui.agreement

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import jp.co.jaldalin.android.beltenix.R
import jp.co.jaldalin.android.beltenix.data.entity.Constants
import jp.co.jaldalin.android.beltenix.data.entity.MyApplication
import jp.co.jaldalin.android.beltenix.data.repository.MyWebViewClient
import jp.co.jaldalin.android.beltenix.presentation.onboarding.OnboardingActivity as WalkThroughActivity
import jp.co.jaldalin.android.beltenix.util.setSafeClickListener
import jp.co.jaldalin.android.beltenix.view.TopNavActivity

/**
 * 利用規約画面
 */
class AgreementActivity : TopNavActivity() {
    override var TAG = super.TAG

    override val isAutoMoveInvoiceActivity: Boolean
        get() = false

    override fun getContentViewId(): Int {
        return R.layout.activity_agreement
    }

    override fun load(needAuthToken: Boolean) {

    }

    override fun initView() {

        val tvTitle = findViewById<TextView>(R.id.tv_title)
        tvTitle.text = getString(R.string.term_of_service)
        val leftButton = findViewById<LinearLayout>(R.id.ll_left)
        leftButton.visibility = View.INVISIBLE

        val agreementUrl = Constants.HOST + "/user/md_beltenix/terms"

        webView.webViewClient = MyWebViewClient(this)
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {

                // The dialog is dismissed only when progress reaches exactly 100; if a page load
                // never reaches it, the dialog stays open.
                if (newProgress == 100) {

                    dismissLoadingDialog()
                }
            }
        }

        webView.loadUrl(agreementUrl)

        val confirmButton = findViewById<View>(R.id.bt_confirm) as Button
        confirmButton.setSafeClickListener{

            // 利用規約に同意済みのフラグを保存
            MyApplication.setAlreadyAgreeTerminate(true)

            // ウォークスルー画面へ
            startActivity(
                Intent(
                    this,
                    WalkThroughActivity::class.java
                )
            )

            // Finishing removes this screen from the back stack, so pressing back on the
            // onboarding screen does not return to the terms.
            finish()
        }
    }

    /**
     * The empty override means this swipe gesture does nothing on this screen.
     */
    override fun onLeftToRight(
        e1: MotionEvent?,
        e2: MotionEvent?,
        velocityX: Float,
        velocityY: Float
    ) {

    }
}

// Views of activity_agreement (formerly kotlinx.android.synthetic accessors)
private val AgreementActivity.bt_confirm: android.widget.Button get() = findViewById(R.id.bt_confirm)
/**
 * Each of these getters calls findViewById again on every access instead of caching the view.
 */
private val AgreementActivity.ll_left: android.widget.LinearLayout get() = findViewById(R.id.ll_left)
private val AgreementActivity.tv_title: android.widget.TextView get() = findViewById(R.id.tv_title)
private val AgreementActivity.webView: android.webkit.WebView get() = findViewById(R.id.webView)
