/*
 * Lets the user add a family member by entering a patient registration number and a birth month
 * and day. A tap on bt_add runs search, which checks the inputs and asks the presenter for a
 * lookup. The answer comes back in recievedAfterGetHasFamily, which keeps patientFamilyId and
 * paymentTarget and shows a confirmation dialog. A custom-button click then sends
 * requestEditFamily with those stored values. recievedAfter shows a success dialog and arms
 * flgOnDismiss, so closing that dialog finishes the screen.
 */
package jp.co.jaldalin.android.beltenix.ui.family.registration

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import jp.co.jaldalin.android.beltenix.R
import jp.co.jaldalin.android.beltenix.data.entity.Constants
import jp.co.jaldalin.android.beltenix.data.entity.api.Base
import jp.co.jaldalin.android.beltenix.data.entity.api.FamilySetting
import jp.co.jaldalin.android.beltenix.data.repository.ApiRepositoryImpl
import jp.co.jaldalin.android.beltenix.presentation.family.registration.FamilyRegistrationAddContract
import jp.co.jaldalin.android.beltenix.presentation.family.registration.FamilyRegistrationAddPresenter
import jp.co.jaldalin.android.beltenix.presentation.family.registration.FamilyRegistrationAddUseCaseImpl.INSTANCE as FamilyRegistrationAddUseCaseImpl
import jp.co.jaldalin.android.beltenix.util.Common
import jp.co.jaldalin.android.beltenix.util.setSafeClickListener
import jp.co.jaldalin.android.beltenix.util.scheduler.SchedulerProvider.INSTANCE as SchedulerProvider
import jp.co.jaldalin.android.beltenix.view.TopNavActivity


import org.json.JSONException
import org.json.JSONObject

class FamilyRegistrationAddActivity : TopNavActivity(), FamilyRegistrationAddContract.View {

    /**
     * Set only in recievedAfter, so closing a dialog finishes the screen only after a successful
     * add. onMyDismiss clears it again.
     */
    private var flgOnDismiss = false
    /**
     * Filled from the first FamilySetting of a successful lookup. requestAddFamily unwraps this
     * and paymentTarget with !!, so a successful search must come before it.
     */
    private var patientFamilyId: String? = null
    private var paymentTarget: String? = null
    override lateinit var presenter: FamilyRegistrationAddContract.Presenter

    override var TAG: String = super.TAG

    /**
     * Picks a dialog from the response's "code" field. For example, "patient_not_found" shows the
     * failure dialog with the not-found text. A code not listed here shows no dialog, though the
     * loading dialog is still dismissed.
     */
    override fun recievedAfterGetHasFamily(res: String) {
        dismissLoadingDialog()
        try {
            val jsonObject = JSONObject(res)
            val strCode = jsonObject.getString("code")
            if (strCode != null) {
                when (strCode) {
                    "api_success" -> {
                        // The TypeToken keeps the nested generic type at runtime, so Gson builds
                        // FamilySetting objects inside the list rather than untyped maps.
                        val familySettingType = object : TypeToken<Base<List<FamilySetting>>>() {}.type
                        val familySettings =
                            Gson().fromJson<Base<List<FamilySetting>>>(res, familySettingType).data
                        // Only the first returned setting is used. Its family id and payment
                        // target are kept for the later add request.
                        val familySetting = familySettings!![0]
                        patientFamilyId = familySetting.patientFamily?.id
                        paymentTarget = familySetting.patientFamily?.payment_target
                        val strRegistrationNumber = familySetting.patient?.registration_number
                        val strBirthday = familySetting.patient?.birthday
                        val name = familySetting.patient?.name

                        // The format fills DIALOG_FAMILY_ADD with the registration number,
                        // birthday and name, in that order.
                        Common.showDialog(
                            supportFragmentManager, Constants.DIALOG_TYPE_ADD,
                            java.lang.String.format(Constants.DIALOG_FAMILY_ADD, strRegistrationNumber, strBirthday, name)
                        )
                    }
                    "patient_not_found" -> Common.showDialog(
                        supportFragmentManager, Constants.DIALOG_TYPE_FAILURE,
                        resources.getString(R.string.msg_add_family_not_found)
                    )
                    "family_setting_not_found" -> Common.showDialog(
                        supportFragmentManager, Constants.DIALOG_TYPE_FAILURE,
                        resources.getString(R.string.msg_add_family_not_set_as_family)
                    )
                    "family_already_exists" -> Common.showDialog(
                        supportFragmentManager, Constants.DIALOG_TYPE_FAILURE,
                        resources.getString(R.string.msg_add_family_already_added)
                    )
                    "bad_request" -> Common.showDialog(
                        supportFragmentManager, Constants.DIALOG_TYPE_FAILURE,
                        resources.getString(R.string.msg_add_family_registration_number_and_birthday)
                    )
                }
            }
        } catch (e: JSONException) {
            // A parse failure is only logged. The loading dialog was already dismissed at the top,
            // so the screen stays usable.
            e.printStackTrace()
        }

    }

    /**
     * Clears the loading dialog shown by search before the base class handles the error.
     */
    override fun showError(e: Throwable) {
        dismissLoadingDialog()

        processRequestError(e)
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_family_registration_add
    }

    override fun initView() {
        setToolbarTitle(R.string.registration_family)

        setListener()
    }

    /**
     * The presenter is lateinit and built here, so a click that reaches search or requestAddFamily
     * needs load to have run first.
     */
    override fun load(showLoading: Boolean) {
        dismissLoadingDialog()

        presenter = FamilyRegistrationAddPresenter(ApiRepositoryImpl(this), this, SchedulerProvider, FamilyRegistrationAddUseCaseImpl)
        presenter.start()
    }

    override fun onCustomButtonClicked() {
        requestAddFamily()
    }

    /**
     * Closes the screen only for the dismissal that follows a successful add. Other dialogs just
     * close.
     */
    override fun onMyDismiss() {
        if(flgOnDismiss) {
            flgOnDismiss = false
            finish()
        }
    }

    override fun recievedAfter() {
        dismissLoadingDialog()

        // Set before the dialog is shown, so its dismissal through onMyDismiss finishes the
        // activity.
        flgOnDismiss = true
        Common.showDialog(
            supportFragmentManager,
            Constants.DIALOG_TYPE_SUCCESS,
            resources.getString(R.string.msg_add_family_success)
        )
    }

    fun setListener() {
        ll_left.setSafeClickListener {
            finish()
        }

        // The picker writes the chosen entry into tv_month. search later reads its first two
        // characters.
        tv_month.setSafeClickListener {
            Common.onOptionPicker(this, tv_month, Constants.ARRAY_MONTHS)
        }

        tv_day.setSafeClickListener {
            Common.onOptionPicker(this, tv_day, Constants.ARRAY_DAYS)
        }

        bt_add.setSafeClickListener {
            search()
        }

        // Tapping the label flips the checkbox, so the text acts as part of the checkbox.
        tv_agree.setSafeClickListener {
            ch_agree!!.isChecked = !ch_agree!!.isChecked
        }
    }

    private fun requestAddFamily() {
        presenter.requestEditFamily(this, patientFamilyId!!, paymentTarget!!)
    }

    private fun search() {
        // No search starts while a dialog is already showing, so repeated taps do not stack
        // requests.
        if (dialog != null) {
            return
        }

        // Empty texts stay "" and are then caught by the blank check. Otherwise only the first two
        // characters are kept, so a text starting with "07" gives "07".
        var strMonth = ""
        var strDay = ""
        if (tv_month!!.text.toString() != "") {
            strMonth = tv_month!!.text.toString().substring(0, 2)
        }
        if (tv_day!!.text.toString() != "") {
            strDay = tv_day!!.text.toString().substring(0, 2)
        }
        val registrationNumber = et_sms!!.text.toString()

        // Checks run in order: missing birthday or number first, then the agreement box. A request
        // is sent only when both pass.
        if (strMonth.isBlank() || strDay.isBlank() || registrationNumber.isBlank()) {
            // 表示：受診者生年月日、患者番号を入力してください。
            Common.showDialog(
                supportFragmentManager,
                Constants.DIALOG_TYPE_FAILURE,
                resources.getString(R.string.msg_add_family_registration_number_and_birthday)
            )
        } else if (!ch_agree!!.isChecked) {
            // 利用約款に同意してください。
            Common.showDialog(
                supportFragmentManager,
                Constants.DIALOG_TYPE_FAILURE,
                resources.getString(R.string.msg_add_family_check_agree)
            )
        } else {
            // This loading dialog is dismissed in recievedAfterGetHasFamily or showError,
            // whichever answer arrives.
            showLoadingDialog(R.string.content_connect)

            presenter.requestGetHasFamily(this, registrationNumber, strMonth, strDay)
        }
    }
}

// Views of activity_family_registration_add (formerly kotlinx.android.synthetic accessors)
private val FamilyRegistrationAddActivity.bt_add: android.widget.Button get() = findViewById(R.id.bt_add)
/**
 * Each getter calls findViewById on every access, so views are looked up again each time they are
 * read.
 */
private val FamilyRegistrationAddActivity.ch_agree: android.widget.CheckBox get() = findViewById(R.id.ch_agree)
private val FamilyRegistrationAddActivity.et_sms: android.widget.EditText get() = findViewById(R.id.et_sms)
private val FamilyRegistrationAddActivity.ll_left: android.widget.LinearLayout get() = findViewById(R.id.ll_left)
private val FamilyRegistrationAddActivity.tv_agree: android.widget.TextView get() = findViewById(R.id.tv_agree)
private val FamilyRegistrationAddActivity.tv_day: android.widget.TextView get() = findViewById(R.id.tv_day)
private val FamilyRegistrationAddActivity.tv_month: android.widget.TextView get() = findViewById(R.id.tv_month)
