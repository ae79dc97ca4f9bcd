package jp.co.jaldalin.android.beltenix.presentation.routing

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import app.base.BaseActivity
import app.base.BaseViewModel
import app.repository.PaymentsRepository
import jp.co.jaldalin.android.beltenix.presentation.onboarding.OnboardingActivity
import jp.co.jaldalin.android.beltenix.presentation.termAgreement.TermAgreementActivity
import app.notification.NotificationType
import app.prefs.TermAgreement
import app.ui.routing.RoutingResultHandler
import app.routing.RoutingState
import usecase.LocalStore
import app.repository.ResourceRepository
import io.reactivex.rxjava3.core.Single

class RoutingViewModel(
    private val appStorage: RoutingState,
    private val getTokenUseCase: LocalStore,
    private val userIdSource: PaymentsRepository,
    private val accountIdSource: ResourceRepository,
    private val deviceIdSource: ResourceRepository,
    context: Context
) : BaseViewModel(context) {

    // Activity側が監視するLiveData
    val navigationTarget = MutableLiveData<Intent>()
    /**
     * The error of a failed routing request; the activity then lets the splash screen go so the
     * error dialog can be seen.
     */
    val secondNavigationTarget = MutableLiveData<Throwable?>()

    /**
     * With a token, the payments result handler decides navigation; without one, the stored terms
     * flag picks the next screen.
     */
    fun route(activity: BaseActivity, pushIdentity: Int? = null, pushState: NotificationType? = null, useCache: Boolean = false) {
        // A retry (useCache true) shows the loading state; the result handler clears it.
        if (useCache) showLoading()
        if (getTokenUseCase.getToken() != null) {
            // Patient, unpaid payments and office setting, in the order the result handler reads.
            Single.zip<Any, Any, Any, Triple<Any, Any, Any>>(
                deviceIdSource.fetchResource(),
                userIdSource.loadPayments(),
                accountIdSource.fetchResource(),
            ) { patient, payments, officeSetting -> Triple(patient, payments, officeSetting) }
                .subscribe(
                    RoutingResultHandler(useCache, this, pushState, activity, pushIdentity)
                )
        } else {
            // Terms already agreed goes to onboarding, otherwise to the terms screen; both go
            // through navigationTarget, so the activity finishes.
            if (appStorage.sharedPreferenceService.prefs.getBoolean(TermAgreement.INSTANCE.getStorageKey(), false)) {
                navigationTarget.value = Intent(activity, OnboardingActivity::class.java)
            } else {
                navigationTarget.value = Intent(activity, TermAgreementActivity::class.java)
            }
        }
    }
}
