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
}
