/*
 * Shows the first unsettled bill from the shared bills store and lets the user pay it in one lump
 * sum or in a chosen number of installments. initView builds the presenter, fills in the amounts
 * and arms the pay button. load then asks the presenter for the payment settings, and the answer
 * in showPaymentSettingInformation decides which payment-method views appear and fills the
 * installment spinner. Tapping pay sends the bill and getPaymentTime's count to the presenter, and
 * receiveAfterPayBill routes the result to the completion screen, an error screen or a dialog.
 * isUpdateWhenChangedBillsStore is cleared while a payment is in flight so that bill-store changes
 * during it do not rebuild the screen.
 */
package jp.co.jaldalin.android.beltenix.ui.invoice

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView

import java.text.SimpleDateFormat

import jp.co.jaldalin.android.beltenix.R
import jp.co.jaldalin.android.beltenix.data.entity.Constants
import jp.co.jaldalin.android.beltenix.data.entity.MyApplication
import jp.co.jaldalin.android.beltenix.data.entity.api.Bill
import jp.co.jaldalin.android.beltenix.data.entity.api.PayBillResult
import jp.co.jaldalin.android.beltenix.data.entity.api.PaymentSetting
import jp.co.jaldalin.android.beltenix.data.entity.display.SpinnerItem
import jp.co.jaldalin.android.beltenix.data.repository.ApiRepositoryImpl
import jp.co.jaldalin.android.beltenix.data.singletonLiveData.LiveDataOfficeInformation
import jp.co.jaldalin.android.beltenix.presentation.invoice.InvoiceContract
import jp.co.jaldalin.android.beltenix.presentation.invoice.InvoicePresenter
import jp.co.jaldalin.android.beltenix.presentation.invoice.InvoiceUseCaseImpl.INSTANCE as InvoiceUseCaseImpl
import jp.co.jaldalin.android.beltenix.ui.home.HomeActivity
import jp.co.jaldalin.android.beltenix.util.Common
import jp.co.jaldalin.android.beltenix.util.scheduler.SchedulerProvider.INSTANCE as SchedulerProvider
import jp.co.jaldalin.android.beltenix.util.setSafeClickListener
import jp.co.jaldalin.android.beltenix.view.TopNavActivity

/**
 * 請求情報画面
 *
 */
class InvoiceActivity : TopNavActivity(), InvoiceContract.View {

    /**
     * A new presenter is assigned on every initView run, including the rebuild from
     * onChangedBillList, so later calls always go to the most recently created one.
     */
    override lateinit var presenter: InvoiceContract.Presenter
    /**
     * False only between a pay request and its result or error. While it is false,
     * onChangedBillList leaves the screen as it is instead of re-running initView and load.
     */
    private var isUpdateWhenChangedBillsStore: Boolean = true

    // 左から右へのスワイプでは何もしない
    override fun onLeftToRight(
        e1: MotionEvent?,
        e2: MotionEvent?,
        velocityX: Float,
        velocityY: Float
    ) {
    }

    // 戻るキーの押下を無効化
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Only the back key's press-down is consumed; every other event, including the back key's
        // release, goes to the default dispatch. Returning true marks the press as handled, so
        // back cannot leave this screen.
        if (!(event!!.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_BACK)) {
            return super.dispatchKeyEvent(event)
        }
        return true
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_invoice
    }

    /**
     * Also re-run from onChangedBillList. Each run starts a fresh presenter, hides the
     * payment-method views again and disables the spinner, then either arms pay for the current
     * first unsettled bill or goes home when there is none.
     */
    override fun initView() {
        presenter =
            InvoicePresenter(
                ApiRepositoryImpl(this),
                this,
                SchedulerProvider, InvoiceUseCaseImpl
            )
        presenter.start()
        val officeName = LiveDataOfficeInformation.get().value?.office?.name
        tv_top_title?.text = officeName
        // 初期表示時はスピナーを無効化しておく
        sp_select.isEnabled = false
        // These stay hidden until showPaymentSettingInformation makes exactly one of the three
        // visible.
        ll_payment_method.visibility = View.GONE
        tv_sum_payment_hospital.visibility = View.GONE
        tv_sum_payment_card.visibility = View.GONE
        iv_call.setSafeClickListener {
            if (Common.isTelephonySupport(this)) {
                toCall()
            } else {
                Common.showCallNotSupport(this, supportFragmentManager)
            }
        }
        // The bill is captured here, so the pay button keeps paying this bill until initView runs
        // again.
        val bill: Bill? = MyApplication.billsStore.getUnsettledFirstBill()
        if (bill != null) {
            iv_payment.setSafeClickListener {
                // Installment needs a selected count; without one there is nothing to pay with.
                if (rg_payment.checkedRadioButtonId != R.id.rb_lump_sum && sp_select.selectedItem == null) {
                    return@setSafeClickListener
                }
                // Cleared before the request so that a store update caused by the payment cannot
                // rebuild the screen mid-request. receiveAfterPayBill and showError set it back.
                isUpdateWhenChangedBillsStore = false
                showLoadingDialog(R.string.content_loading)
                // getPaymentTime gives null for a lump sum, otherwise the installment count held
                // by the selected spinner item.
                presenter.requestPayBill(this, bill, getPaymentTime())
            }
            appearPrice(bill)
        } else {
            // backHome starts HomeActivity but does not finish this activity.
            backHome()
        }
    }

    override fun isNeedObserve(): Boolean {
        return true
    }

    /**
     * isReload is not used. The loading dialog shown here is dismissed by
     * showPaymentSettingInformation or showError.
     */
    override fun load(isReload: Boolean) {
        showLoadingDialog(R.string.content_loading)
        presenter.requestPaymentSetting(this)
    }

    // 請求情報の更新時
    override fun onChangedBillList() {
        val unsettledBill = getFirstUnsettledBillFromStore()
        if (unsettledBill != null) {
            // With no payment pending, the screen is rebuilt for the new first unsettled bill and
            // the settings are reloaded. When no unsettled bill is left, the activity closes
            // whatever the flag says.
            if (isUpdateWhenChangedBillsStore) {
                initView()
                load(false)
            }
        } else {
            finish()
        }
    }

    /**
     * ラジオボタンクリック時の制御
     *
     */
    fun onRadioButtonClicked(view: View) {
        // Acts only when the clicked button ends up checked. Alpha 0.5 dims the unselected option,
        // and in lump-sum mode also the spinner, which is enabled only in installment mode.
        if (view is RadioButton) {
            val checked = view.isChecked
            when (view.getId()) {
                R.id.rb_installment -> if (checked) {
                    rb_lump_sum.alpha = 0.5F
                    sp_select.isEnabled = true
                    sp_select.alpha = 1.0F
                    rb_installment.alpha = 1.0F
                }
                R.id.rb_lump_sum -> if (checked) {
                    rb_lump_sum.alpha = 1.0F
                    sp_select.isEnabled = false
                    rb_installment.alpha = 0.5F
                    sp_select.alpha = 0.5F
                }
            }
        }
    }

    /**
     * The flag is reset before any branch. A result code matching none of the branches only
     * dismisses the loading dialog.
     */
    override fun receiveAfterPayBill(bill: Bill, payBill: PayBillResult) {
        isUpdateWhenChangedBillsStore = true
        dismissLoadingDialog()
        when (payBill.result) {
            PayBillResult.RESULT_CODE_SUCCESS -> payComplete(payBill)
            PayBillResult.RESULT_CODE_ILLEGAL_DATA -> showPayErrorDialog(R.string.msg_payment_error_illegal_data)
            // A payment still in progress and one already paid get the same message.
            PayBillResult.RESULT_CODE_PAYING,
            PayBillResult.RESULT_CODE_PAID -> showPayErrorDialog(R.string.msg_payment_error_paid)
            PayBillResult.RESULT_CODE_ERROR -> payError(bill, payBill)
        }
    }

    override fun showPaymentSettingInformation(paymentSetting: PaymentSetting) {
        dismissLoadingDialog()
        // The order matters: the dental-side check wins over the patient-side one, and the
        // installment choice appears only when neither disables split payment.
        if (paymentSetting.isDisableSplitPayDental()) {
            tv_sum_payment_hospital.visibility = View.VISIBLE
        } else if (paymentSetting.isDisableSplitPayPatient()) {
            tv_sum_payment_card.visibility = View.VISIBLE
        } else {
            ll_payment_method.visibility = View.VISIBLE
            val paymentInfo = paymentSetting.getPaymentInfoFromBrand(paymentSetting.patient.cardBrand)
            // With no payment info for the card brand, the method section is visible but the
            // spinner stays empty. The pay guard then ignores taps in installment mode.
            val divideTimes = paymentInfo?.divideTimes ?: return
            setSpinnerItem(divideTimes)
        }
    }

    override fun showError(e: Throwable) {
        isUpdateWhenChangedBillsStore = true
        dismissLoadingDialog()
        processRequestError(e)
    }

    /**
     * 請求内容表示
     *
     * @param bill Bill
     */
    private fun appearPrice(bill: Bill) {
        // For example, an amount of "1500" shows as "¥1,500".
        tv_invoice_price.text = formatPrice(bill.amount)
        tv_invoice_time.text = formatTime(bill.transactionAt)
        setAmount(ll_self_pay, tv_self_pay_price, bill.treatmentAmount)
        setAmount(ll_insurance, tv_insurance_price, bill.insuranceAmount)
        setAmount(ll_product, tv_product_price, bill.productAmount)
        setAmount(ll_receivable, tv_receivable_price, bill.receivableAmount)
        // Hidden first so that a rebuild for a bill without a patient name clears a name shown
        // earlier.
        tv_family_name.visibility = View.GONE
        val patientName = bill.patientName
        if (patientName != null && patientName.isNotEmpty()) {
            tv_family_name.visibility = View.VISIBLE
            // A non-empty name is shown inside full-width parentheses followed by 様ご清算分.
            tv_family_name.text = "（${patientName}様ご清算分）"
        }
    }

    /**
     * ホーム画面に戻る
     *
     */
    private fun backHome() {
        val homeIntent = Intent(this, HomeActivity::class.java)
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(homeIntent)
    }

    /**
     * The amount string must parse as an Int. "%,d" adds the default locale's grouping, so
     * "1234567" becomes "¥1,234,567".
     */
    private fun formatPrice(amount: String) = "¥" + String.format("%,d", amount.toInt())

    @SuppressLint("SimpleDateFormat")
    private fun formatTime(transactionAt: String?): String {
        // transactionAt must be non-null and match this pattern. The output keeps the date, hour
        // and minute, drops the seconds, and is prefixed with 請求日時:.
        val beforeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date = beforeFormat.parse(transactionAt!!)
        val afterFormat = SimpleDateFormat("yyyy年MM月dd日 HH時mm分")
        return "請求日時:" + afterFormat.format(date!!)
    }

    /**
     * 選択された支払い回数を返す。一括払いの場合はnull
     *
     */
    internal fun getPaymentTime(): Int? {
        // When no button is checked, the id is not rb_lump_sum, so the spinner path is taken. From
        // the pay button, the guard ensures a spinner item exists before this cast.
        if (findViewById<RadioGroup>(R.id.rg_payment).checkedRadioButtonId == R.id.rb_lump_sum) {
            return null
        } else {
            val spinItem = findViewById<Spinner>(R.id.sp_select).selectedItem as SpinnerItem
            return spinItem.value
        }
    }

    private fun getPositionButton(): Int {
        // Gives the checked button's position among rg_payment's children.
        val rb = findViewById<RadioButton>(rg_payment.checkedRadioButtonId)
        return rg_payment.indexOfChild(rb)
    }

    /**
     * 支払い完了画面を表示する
     *
     */
    private fun payComplete(payBillResult: PayBillResult) {
        val receiptUrl = payBillResult.receiptUrl
        val receiptType = payBillResult.receiptType

        // The receipt URL and type go to the completion screen, and finishing here keeps back from
        // returning to this bill.
        val completeActivityIntent = Intent(this, InvoiceCompleteActivity::class.java)
        completeActivityIntent.putExtra(Constants.KEY_WORD_RECIPT_URL, receiptUrl)
        completeActivityIntent.putExtra(Constants.KEY_WORD_RECIPT_TYPE, receiptType)
        startActivity(completeActivityIntent)
        finish()
    }

    /**
     * お支払い失敗時の処理を行う。
     *
     * @param bill Bill
     * @param payBillResult PayBillResult
     */
    private fun payError(bill: Bill, payBillResult: PayBillResult) {
        // A null error type is handled like a payment error: the error screen opens for a result,
        // and onActivityResult closes this screen unless it returns RESULT_OK. Any other error
        // type only leaves the loading dialog dismissed.
        when (payBillResult.errorType) {
            PayBillResult.RESULT_ERROR_TYPE_PAYMENT, null -> {
                val errorIntent = Intent(this, InvoiceErrorActivity::class.java)
                errorIntent.putExtra(Constants.EXTRA_KEY_BILL, bill)
                startActivityForResult(errorIntent, Constants.CODE_TO_CALL_INVOICE_ERROR)
            }
            // Shows the split-payment message with DIALOG_TYPE_FAILURE_NO_FINISH instead of the
            // default dialog type.
            PayBillResult.RESULT_ERROR_TYPE_SPLIT_PAYMENT -> {
                showPayErrorDialog(
                    R.string.msg_payment_error_split,
                    Constants.DIALOG_TYPE_FAILURE_NO_FINISH
                )
            }
        }
    }

    /**
     * 金額の表示
     *
     * @param layout LinearLayout
     * @param textView TextView
     * @param amount 表示する金額。nullの場合は項目非表示
     */
    private fun setAmount(layout: LinearLayout, textView: TextView, amount: String?) {
        // A null amount or one equal to Constants.ZERO_PRICE hides the whole row. Any other value
        // is formatted into the row's text view.
        when (amount) {
            null -> layout.visibility = View.GONE
            Constants.ZERO_PRICE -> layout.visibility = View.GONE
            else -> textView.text = formatPrice(amount)
        }
    }

    /**
     * Spinnerに項目を設定する
     *
     * @param list List<Int>
     */
    private fun setSpinnerItem(list: List<Int>) {
        val items: MutableList<SpinnerItem> = mutableListOf<SpinnerItem>()

        for (item in list) {
            // Each count n becomes an item labelled "n回払い" with value n. For example, [3, 6] gives
            // two items whose values getPaymentTime returns.
            items.add(SpinnerItem("${item}回払い", item))
        }
        val adapter = ArrayAdapter<SpinnerItem>(this, android.R.layout.simple_spinner_item, items)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        findViewById<Spinner>(R.id.sp_select).adapter = adapter
    }

    /**
     * 支払いエラーダイアログを表示する
     *
     * @param messageId Int
     * @param dialogType Int
     */
    private fun showPayErrorDialog(messageId: Int, dialogType: Int = Constants.DIALOG_TYPE_FAILURE) {
        // Uses DIALOG_TYPE_FAILURE unless the caller passes another type.
        Common.showDialog(supportFragmentManager, dialogType, resources.getString(messageId))
    }

    /**
     * 医院に対して電話をかける
     *
     */
    private fun toCall() {
        // The number comes from the payment-setting store, not from the bill. When it is null, the
        // tap does nothing and shows no dialog.
        val phoneNumber = MyApplication.paymentSettingStore.getPaymentSetting()?.office?.inquiryTel
        phoneNumber?.let {
            try {
                val callIntent = Intent()
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call itself.
                callIntent.action = Intent.ACTION_DIAL
                callIntent.data = Uri.parse("tel:$it")
                startActivityForResult(callIntent, Constants.CODE_TO_CALL_DENTIST)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
                Log.e(TAG, Unit.toString())
                Common.showCallNotSupport(this, supportFragmentManager)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // If the error screen returns anything but RESULT_OK, this screen closes. With RESULT_OK
        // it stays open as it is.
        if (requestCode == Constants.CODE_TO_CALL_INVOICE_ERROR && resultCode != RESULT_OK) {
            finish()
            return
        }
        when (requestCode) {
            Constants.CODE_TO_CALL_DENTIST -> {
                // After the dialer returns, this activity is relaunched with its own starting
                // intent and the current instance is finished, so the screen is rebuilt from
                // scratch.
                startActivity(intent)
                finish()
            }
        }
    }

}

// Views of activity_invoice (formerly kotlinx.android.synthetic accessors)
private val InvoiceActivity.iv_call: android.widget.ImageView get() = findViewById(R.id.iv_call)
/**
 * Like iv_call above it, each accessor calls findViewById on every access and keeps no reference,
 * so it resolves against the activity's current content view.
 */
private val InvoiceActivity.iv_payment: android.widget.ImageView get() = findViewById(R.id.iv_payment)
private val InvoiceActivity.ll_insurance: android.widget.LinearLayout get() = findViewById(R.id.ll_insurance)
private val InvoiceActivity.ll_payment_method: android.widget.LinearLayout get() = findViewById(R.id.ll_payment_method)
private val InvoiceActivity.ll_product: android.widget.LinearLayout get() = findViewById(R.id.ll_product)
private val InvoiceActivity.ll_receivable: android.widget.LinearLayout get() = findViewById(R.id.ll_receivable)
private val InvoiceActivity.ll_self_pay: android.widget.LinearLayout get() = findViewById(R.id.ll_self_pay)
private val InvoiceActivity.rb_installment: android.widget.RadioButton get() = findViewById(R.id.rb_installment)
private val InvoiceActivity.rb_lump_sum: android.widget.RadioButton get() = findViewById(R.id.rb_lump_sum)
private val InvoiceActivity.rg_payment: android.widget.RadioGroup get() = findViewById(R.id.rg_payment)
private val InvoiceActivity.sp_select: android.widget.Spinner get() = findViewById(R.id.sp_select)
private val InvoiceActivity.tv_family_name: android.widget.TextView get() = findViewById(R.id.tv_family_name)
private val InvoiceActivity.tv_insurance_price: android.widget.TextView get() = findViewById(R.id.tv_insurance_price)
private val InvoiceActivity.tv_invoice_price: android.widget.TextView get() = findViewById(R.id.tv_invoice_price)
private val InvoiceActivity.tv_invoice_time: android.widget.TextView get() = findViewById(R.id.tv_invoice_time)
private val InvoiceActivity.tv_product_price: android.widget.TextView get() = findViewById(R.id.tv_product_price)
private val InvoiceActivity.tv_receivable_price: android.widget.TextView get() = findViewById(R.id.tv_receivable_price)
private val InvoiceActivity.tv_self_pay_price: android.widget.TextView get() = findViewById(R.id.tv_self_pay_price)
private val InvoiceActivity.tv_sum_payment_card: android.widget.TextView get() = findViewById(R.id.tv_sum_payment_card)
private val InvoiceActivity.tv_sum_payment_hospital: android.widget.TextView get() = findViewById(R.id.tv_sum_payment_hospital)
private val InvoiceActivity.tv_top_title: android.widget.TextView get() = findViewById(R.id.tv_top_title)
