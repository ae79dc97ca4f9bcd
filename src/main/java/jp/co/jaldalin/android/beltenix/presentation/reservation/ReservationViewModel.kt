/*
 * Holds the LiveData that the reservation screen observes: the selected tab, the two lists and a
 * loading flag. Each load method sets isLoading and selectedTab first, then subscribes to a
 * repository fetch. Results are delivered on the main thread to a ReservationsObserver built with
 * this view model and a number.
 */
package jp.co.jaldalin.android.beltenix.presentation.reservation

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.repository.ReservationRepository
import app.beltenix.ui.ReservationsObserver
import usecase.LocalStore

class ReservationViewModel(
    private val reservationUseCase: ReservationRepository,
    private val officeHistoryUseCase: ReservationRepository,
    getAuthorizationUseCase: LocalStore,
    context: Context,
) : BaseViewModel(context) {
    /**
     * Starts at 0, which the screen shows as the reservations tab.
     */
    val selectedTab = MutableLiveData(0)
    val officeHistoryList = MutableLiveData<List<ReservationInfo>>()
    val reservationList = MutableLiveData<List<ReservationInfo>>()
    /**
     * Starts with no value, and the screen treats that the same as false.
     */
    val isLoading = MutableLiveData<Boolean>()
    fun loadOfficeHistory() {
        isLoading.value = true
        // This is set before the fetch so the screen switches tabs before data arrives.
        selectedTab.value = 1
        // observeOn moves the observer's callbacks onto the main thread, whichever thread the
        // repository emits on.
        officeHistoryUseCase.fetchOfficeHistoriesLatest().observeOn(AndroidSchedulers.mainThread())
            .subscribe(ReservationsObserver(this, 0))
    }

    fun loadReservations() {
        isLoading.value = true
        selectedTab.value = 0
        // Same steps as loadOfficeHistory but marks tab 0, and the observer gets 1 instead of 0.
        reservationUseCase.fetchOfficeHistoriesLatest().observeOn(AndroidSchedulers.mainThread())
            .subscribe(ReservationsObserver(this, 1))
    }
}
