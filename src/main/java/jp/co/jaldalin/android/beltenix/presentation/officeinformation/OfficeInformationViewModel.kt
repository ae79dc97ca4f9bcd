package jp.co.jaldalin.android.beltenix.presentation.officeinformation

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.model.Office
import app.model.OfficeSetting
import app.repository.ResourceRepository as ResourceRepositoryImpl
import app.repository.ResourceRepository
import app.tracking.SharedLiveStates
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The concrete ResourceRepositoryImpl comes in, but only the ResourceRepository interface is
 * exposed to callers.
 */
class OfficeInformationViewModel(
    repository: ResourceRepositoryImpl,
    context: Context,
) : BaseViewModel(context) {
    val repository: ResourceRepository = repository
    @JvmField val liveData = MutableStateFlow<Office?>(null)

    /** The office record the screen draws: the one [fetchResource] put in [liveData]. */
    val state: StateFlow<Office?> get() = liveData

    /** The clinic's office setting when the screen opened; its name is the top bar's subtitle. */
    val officeInfo: StateFlow<OfficeSetting?> = MutableStateFlow(SharedLiveStates.officeIdState.value)

    /** GET office: the record goes to [liveData]; an error shows its dialog (as ViewModelConsumer kind 12). */
    fun fetchResource() {
        repository.fetchResource()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ liveData.value = it as Office }, { e -> dialogContent.value = toDialogContent(e as Throwable) ?: defaultErrorDialog })
    }
}
