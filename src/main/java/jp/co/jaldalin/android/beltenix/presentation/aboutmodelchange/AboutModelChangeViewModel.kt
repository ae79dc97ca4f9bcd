/*
 * Holds the auth and resource repositories and an account LiveData for the model-change screen.
 * The activity calls authApi directly and posts the login result to accountState.
 */
package jp.co.jaldalin.android.beltenix.presentation.aboutmodelchange

import android.content.Context
import javax.inject.Inject as ViewModelInject
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import app.repository.ResourceRepository
import app.repository.AccountRepository as AuthRepository
import app.model.Account
import app.repository.ResourceRepository as AccountStore
import app.repository.AccountRepository as AuthApi

class AboutModelChangeViewModel @ViewModelInject constructor(
    authApi: AuthRepository,
    accountRepository: ResourceRepository,
    @ApplicationContext context: Context
) : BaseViewModel(context) {
    /**
     * The constructor parameters are exposed as public properties under their import aliases, so
     * the activity can reach them.
     */
    val authApi: AuthApi = authApi
    val accountRepository: AccountStore = accountRepository
    @JvmField val accountState: MutableLiveData<Any> = MutableLiveData<Any>()
}
