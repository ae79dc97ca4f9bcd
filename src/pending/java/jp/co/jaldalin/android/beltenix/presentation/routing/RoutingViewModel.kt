package jp.co.jaldalin.android.beltenix.presentation.routing

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import app.base.BaseActivity
import app.base.BaseViewModel
import app.repository.PaymentsRepository
import jp.co.jaldalin.android.beltenix.presentation.onboarding.OnboardingActivity
import jp.co.jaldalin.android.beltenix.presentation.termAgreement.TermAgreementActivity
import model.PushState
import model.StorageKeys
import app.ui.routing.RoutingResultHandler
import storage.RoutingState
import app.repository.AuthTokenProvider
import usecase.DeviceIdProvider
import app.repository.ResourceRepository
import prefs.SharedPrefs

class RoutingViewModel(
    private val appStorage: RoutingState,
    private val getTokenUseCase: AuthTokenProvider,
    private val userIdSource: SharedPrefs,
    private val accountIdSource: ResourceRepository,
    private val deviceIdSource: DeviceIdProvider,
    private val context: Context
) : BaseViewModel(context) {

    // Activity側が監視するLiveData
    val navigationTarget = MutableLiveData<Intent>()
    /**
     * Nullable so a null value can be posted; the observer then starts nothing and leaves this
     * activity open.
     */
    val secondNavigationTarget = MutableLiveData<Intent?>()

    /**
     * With a token, the payments result handler decides navigation; without one, the stored terms
     * flag picks the next screen.
     */
    fun route(activity: BaseActivity, pushIdentity: Int? = null, pushState: PushState? = null, useCache: Boolean = false) {
        // Cached state is cleared only when useCache is true.
        if (useCache) clear()
        if (getTokenUseCase.getToken() != null) {
            PaymentsRepository.loadPayments(
                accountIdSource.fetchResource(),
                userIdSource.fetchResource(),
                deviceIdSource.fetchResource(),
            )
                .subscribe(
                    RoutingResultHandler(
                        useCache = useCache, viewModel = this,
                        pushState = pushState, routingActivity = activity,
                        pushIdentity = pushIdentity
                    )
                )
        } else {
            // Terms already agreed goes to onboarding, otherwise to the terms screen; both go
            // through navigationTarget, so the activity finishes.
            if (appStorage.preferences.getBoolean(StorageKeys.TERMS_AGREED)) {
                navigationTarget.value = Intent(activity, OnboardingActivity::class.java)
            } else {
                navigationTarget.value = Intent(activity, TermAgreementActivity::class.java)
            }
        }
    }
}
