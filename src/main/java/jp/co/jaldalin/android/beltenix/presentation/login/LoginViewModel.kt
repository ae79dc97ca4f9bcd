package jp.co.jaldalin.android.beltenix.presentation.login

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.repository.AccountActionRepository as AccountActionSource
import app.repository.AccountRepository as AccountSource
import app.repository.ResourceRepository as ResourceGateway
import app.repository.ResourceRepository as ResourceSource
import app.repository.AccountActionRepository
import app.repository.AccountRepository
import app.repository.ResourceRepository
import app.auth.SocialLoginResult as LoginState
import app.model.OfficeSetting
import app.status.PaymentIdle
import app.model.Patient
import app.tracking.SharedLiveStates
import apierror.ApiErrorCode
import apierror.ApiErrorCodeException
import apierror.PasscodeLockedLoginException
import io.reactivex.rxjava3.core.Single
import jp.co.jaldalin.android.beltenix.R
import login.ui.LoginStateMapper

/**
 * Repositories come in as constructor arguments and are exposed as domain interfaces, so each
 * argument's type must implement its property's interface.
 */
class LoginViewModel(
    authRepository: AccountActionRepository,
    sessionGateway: ResourceRepository,
    accountSource: ResourceRepository,
    loginSource: AccountRepository,
    val appContext: Context
) : BaseViewModel(appContext) {

    /**
     * Exposed as AccountActionSource; swapping authRepository for a type without that interface
     * breaks compilation here.
     */
    val authRepository: AccountActionSource = authRepository
    val sessionGateway: ResourceSource = sessionGateway
    val accountSource: ResourceGateway = accountSource
    val loginSource: AccountSource = loginSource

    /**
     * Fed by LoginActivity.onSignInSucceeded via postValue, so it can be set from a background
     * thread.
     */
    val loginState = MutableLiveData<LoginState?>()

    // When true, the "no account information" dialog is shown
    val isLoading = MutableLiveData(false)
    val loginError = MutableLiveData<String?>()

    /** Set once the patient is logged in and Top's data is read; the activity then opens Top. */
    val loggedIn = MutableLiveData<Unit>()

    /** Registers this device with the clinic's registration code and the birthday's month and day. */
    fun login(registrationCode: String, month: Int, day: Int) {
        showLoading()
        openTop(authRepository.login(registrationCode, month, day))
    }

    /**
     * After [login] stored the office token, reads the office setting and the patient (shared with
     * the next screens) and sets [loggedIn]; an error goes to [loginError] with its message.
     */
    fun openTop(login: Single<Any>) {
        login.flatMap(LoginStateMapper(this, 0) as io.reactivex.rxjava3.functions.Function<Any, Single<Any>>).subscribe({
            val (officeSetting, patient) = it as Pair<*, *>
            paymentStatus.postValue(PaymentIdle)
            SharedLiveStates.officeIdState.postValue(officeSetting as OfficeSetting)
            SharedLiveStates.patientIdState.postValue(patient as Patient)
            loggedIn.postValue(Unit)
        }, {
            paymentStatus.postValue(PaymentIdle)
            loginError.postValue(when {
                it is PasscodeLockedLoginException -> appContext.getString(R.string.login_locked, it.lockRemainingMinutes)
                it is ApiErrorCodeException && it.code == ApiErrorCode.PATIENT_NOT_FOUND -> appContext.getString(R.string.wrong_registration_code_or_birthday)
                it is ApiErrorCodeException && it.code == ApiErrorCode.EXPIRED_TOKEN -> appContext.getString(R.string.registration_code_expired)
                it is ApiErrorCodeException && it.code == ApiErrorCode.PATIENT_APPTOKEN_NOT_FOUND -> appContext.getString(R.string.registration_code_not_found)
                else -> (toDialogContent(it) ?: defaultErrorDialog).titleString
            })
        })
    }
}
