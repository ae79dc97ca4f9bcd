/*
 * Holds the top screen's state as LiveData and loads that state from repositories. fetchAll reads
 * the office and patient from SharedLiveStates and zips four repository calls with the patient-id
 * list into one result. That result goes to TopSubscriptionCallback on the main thread.
 * refreshUser reloads only the registration cards. TopActivity observes the LiveData fields and
 * writes the dialog flags back directly, and scheduleReviewPrompt stores a timestamp one day ahead
 * in shared preferences.
 */
package jp.co.jaldalin.android.beltenix.presentation.top

import app.prefs.LastDisplayedDateAppVersionNotice
import android.content.Context
import androidx.lifecycle.MutableLiveData
import card.CardItem
import app.base.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import app.model.Account
import app.model.AnnounceSetting
import app.model.Patient
import app.model.RegistrationCard
import prefs.SharedPrefs
import app.repository.AccountActionRepository
import app.repository.AccountRepository
import app.repository.CreditCardFamilyUpdater
import app.repository.FaqRepository
import app.repository.PreferencesHolder
import app.repository.ResourceRepository
import app.tracking.SharedLiveStates
import app.compose.top.InitialDataCombiner
import app.compose.top.CheckVersionCallback
import app.compose.top.TopInitialDataSource
import app.compose.top.TopSubscriptionCallback
import usecase.LocalStore as GetAuthorizationUseCase
import java.util.Calendar
import java.util.Date

class TopViewModel(
    @JvmField
    val belteNixRepository: AccountActionRepository,
    val userRepository: AccountRepository,
    val appointmentRepository: ResourceRepository,
    @JvmField
    val reservationRepository: CreditCardFamilyUpdater,
    @JvmField
    val clinicRepository: ResourceRepository,
    val notificationRepository: ResourceRepository,
    val settingsUseCase: AccountRepository,
    val reviewRepository: AccountActionRepository,
    val loginUseCase: AccountRepository,
    val paymentRepository: FaqRepository,
    @JvmField
    val cardRepository: PreferencesHolder,
    @JvmField
    val sharedPreferenceService: SharedPrefs,
    getAuthorizationUseCase: GetAuthorizationUseCase,
    val authorizationRepository: ResourceRepository,
    val messageRepository: AccountActionRepository,
    @JvmField
    val context: Context,
) : BaseViewModel(context) {

    /**
     * This is a plain field, not LiveData, so ConfirmDialog gets whatever value it had when
     * TopScreen composed.
     */
    @JvmField
    var loading: Boolean = false

    /**
     * TopActivity observes this to end pull-to-refresh, and buildCardItems reads it.
     * cardsLiveData, not this field, drives the registration dialog.
     */
    @JvmField
    val cards = MutableLiveData<List<RegistrationCard>>()
    @JvmField
    val statusLiveData = MutableLiveData<AnnounceSetting>()
    @JvmField
    val errorLiveData = MutableLiveData<Account>()
    val messageLiveData = MutableLiveData<String>()
    val progressLiveData = MutableLiveData<Boolean>()
    val navigationLiveData = MutableLiveData<String>()
    @JvmField
    val userLiveData = MutableLiveData<Patient>()
    @JvmField
    val loadingLiveData = MutableLiveData<Boolean>()
    @JvmField
    val cardsLiveData = MutableLiveData<List<RegistrationCard>>()
    @JvmField
    val showDialogLiveData = MutableLiveData<Boolean>()
    /**
     * The flag shows the existing-account dialog, and the string is kept beside it. It starts as
     * (false, null).
     */
    @JvmField
    val dialogLiveData = MutableLiveData<Pair<Boolean, String?>>(false to null)

    /**
     * Returns null while cards has no value. Each card becomes a CardItem with the flag true, so
     * two cards give an ArrayList of two.
     */
    fun buildCardItems(): ArrayList<CardItem>? = (cards.value?.map {
        CardItem(
            it.patient.id,
            it.patient.registrationNumber,
            it.patient.name,
            true,
        )
    })?.run { ArrayList(this) }

    fun fetchAll() {
        // If either the office or the patient is missing, it returns before any loading state is
        // set.
        val officeId = SharedLiveStates.officeIdState.value ?: return
        val patient = SharedLiveStates.patientIdState.value ?: return
        showLoading()
        loadingLiveData.value = true
        // The patient's own id followed by the ids of the family members
        val patientIds = arrayListOf(patient.id).apply { addAll(patient.families.map { it.id }) }
        val officeCode = officeId.encodedOfficeId
        // zip emits only after all five sources succeed. An error in any one of them fails the
        // whole load.
        Single.zip(
            belteNixRepository.loadAnnounceOrCookie(officeCode),
            userRepository.fetchRegistrationCards(officeCode),
            Single.fromCallable { patientIds },
            clinicRepository.fetchResource(),
            authorizationRepository.fetchResource(),
            TopInitialDataSource(InitialDataCombiner())
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe(TopSubscriptionCallback(this, officeCode, 0))
    }

    /**
     * Does nothing without an office id. There is no observeOn, so CheckVersionCallback runs on
     * whatever thread the repository delivers on.
     */
    fun refreshUser() {
        SharedLiveStates.officeIdState.value?.encodedOfficeId
            ?.let {
                userRepository.fetchRegistrationCards(it)
                    .subscribe(CheckVersionCallback(this, 1))
            }
    }

    fun scheduleReviewPrompt() {
        with(Calendar.getInstance()) {
            time = Date()
            // HOUR plus 24 moves the time exactly 24 hours ahead. The stored value is epoch
            // milliseconds, written asynchronously by apply().
            add(Calendar.HOUR, 24)
            sharedPreferenceService.prefs
                .edit()
                .putLong(
                    LastDisplayedDateAppVersionNotice.INSTANCE.getStorageKey(),
                    time.time
                )
                .apply()
        }
    }
}
