package jp.co.jaldalin.android.beltenix.presentation.top

import account.DentalCardSettingKeys
import android.content.Context
import androidx.lifecycle.MutableLiveData
import card.CardItem
import app.base.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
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
import top.RegistrationCardsCallback
import app.compose.top.TopSubscriptionCallback
import usecase.GetAuthorizationUseCase
import java.util.Calendar
import java.util.Date

class TopViewModel(
    val belteNixRepository: AccountActionRepository,
    val userRepository: AccountRepository,
    val appointmentRepository: ResourceRepository,
    val reservationRepository: CreditCardFamilyUpdater,
    val clinicRepository: ResourceRepository,
    val notificationRepository: ResourceRepository,
    val settingsUseCase: AccountRepository,
    val reviewRepository: AccountActionRepository,
    val loginUseCase: AccountRepository,
    val paymentRepository: FaqRepository,
    val cardRepository: PreferencesHolder,
    val sharedPreferenceService: SharedPrefs,
    getAuthorizationUseCase: GetAuthorizationUseCase,
    val authorizationRepository: ResourceRepository,
    val messageRepository: AccountActionRepository,
    val context: Context,
) : BaseViewModel(context) {

    var loading: Boolean = false

    val cards = MutableLiveData<List<RegistrationCard>>()
    val statusLiveData = MutableLiveData<AnnounceSetting>()
    val errorLiveData = MutableLiveData<String>()
    val messageLiveData = MutableLiveData<String>()
    val progressLiveData = MutableLiveData<Boolean>()
    val navigationLiveData = MutableLiveData<String>()
    val userLiveData = MutableLiveData<Patient>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val cardsLiveData = MutableLiveData<List<RegistrationCard>>()
    val showDialogLiveData = MutableLiveData<Boolean>()
    val dialogLiveData = MutableLiveData<Pair<Boolean, String?>>(false to null)

    /**
     * Returns null when no cards have been loaded yet; every item is built with the flag set to
     * true.
     */
    fun buildCardItems(): ArrayList<CardItem>? = (cards.value?.map {
        CardItem(
            it.patient.id,
            it.patient.registrationNumber,
            it.patient.name,
            true,
        )
    })?.run { ArrayList(this) }

    /**
     * Does nothing unless both an office and a patient are known. All five sources are loaded
     * together, and the callback gets one combined result or the first error.
     */
    fun fetchAll() {
        val officeId = SharedLiveStates.officeIdState.value ?: return
        val patient = SharedLiveStates.patientIdState.value ?: return
        notifyMain()
        loadingLiveData.value = true
        // The patient's own id followed by the ids of the family members
        val patientIds = arrayListOf(patient.id).apply { addAll(patient.families.map { it.id }) }
        val officeCode = officeId.encodedOfficeId
        Single.zip(
            belteNixRepository.loadAnnounceOrCookie(officeCode),
            userRepository.fetchRegistrationCards(officeCode),
            Single.fromCallable { patientIds },
            clinicRepository.fetchResource(),
            authorizationRepository.fetchResource(),
            InitialDataCombiner()
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe(TopSubscriptionCallback(this, officeCode))
    }

    /**
     * Reloads only the registration cards, and does nothing without an office id.
     */
    fun refreshUser() {
        SharedLiveStates.officeIdState.value?.encodedOfficeId
            ?.let {
                userRepository.fetchRegistrationCards(it)
                    .subscribe(RegistrationCardsCallback(this))
            }
    }

    /**
     * Stores a time 24 hours from now in epoch milliseconds. For example, a tap at 10:00 stores
     * 10:00 the next day. apply() writes it asynchronously.
     */
    fun scheduleReviewPrompt() {
        with(Calendar.getInstance()) {
            time = Date()
            add(Calendar.HOUR, 24)
            sharedPreferenceService.prefs
                .edit()
                .putLong(
                    DentalCardSettingKeys.reviewPromptTime.getStorageKey(),
                    time.time
                )
                .apply()
        }
    }
}
