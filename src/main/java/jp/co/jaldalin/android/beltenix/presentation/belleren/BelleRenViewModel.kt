/*
 * Holds the LiveData the history screen observes: a summary, a loading flag and a list of history
 * entries. `loadHistory` asks the repository for the selected history's patient data, switches to
 * the main thread and subscribes a `ViewModelConsumer` bound to this view model.
 */
package jp.co.jaldalin.android.beltenix.presentation.belleren

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.repository.ReservationRepository
import app.model.Histories
import app.model.OfficeHistories as OfficeHistory
import app.model.BelleRen
import javax.inject.Inject
import app.repository.ReservationRepository as OfficeHistoryRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.activity.ViewModelConsumer

/**
 * `selectedHistory` may be null. In that case, or when its `patientId` is null, `loadHistory` does
 * nothing.
 */
@HiltViewModel
class BelleRenViewModel @Inject constructor(
    val selectedHistory: OfficeHistory?,
    repository: ReservationRepository,
    context: Context
) : BaseViewModel(context) {
    val repository: OfficeHistoryRepository = repository

    @JvmField val summary = MutableLiveData<BelleRen>()
    /**
     * Starts with no value, and the activity treats that as false.
     */
    @JvmField val loading: MutableLiveData<Boolean> = MutableLiveData()
    @JvmField val historyItems = MutableLiveData<List<Histories>>()

    fun loadHistory() {
        // The early return lets the following lines use `selectedHistory.patientId` as non-null.
        // It also means `showLoading` is called only when there is a patient id to fetch.
        if (selectedHistory?.patientId == null) return
        showLoading()
        // The consumer sets the histories, the summary and the end of loading.
        repository.getBelleRen(selectedHistory.patientId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ViewModelConsumer(11, this))
    }

}
