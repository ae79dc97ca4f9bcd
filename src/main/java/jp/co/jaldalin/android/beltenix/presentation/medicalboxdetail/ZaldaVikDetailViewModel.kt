/*
 * Loads a shared box's detail for the detail activity. load first issues a side request whose
 * outcome is ignored. If an office code is available, it then fetches the detail behind a loading
 * indicator and publishes the item lists with their CloudFront cookie in state.
 */
package jp.co.jaldalin.android.beltenix.presentation.medicalboxdetail

import android.content.Context
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import app.model.CloudFrontCookie
import app.model.ItemLists
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import app.base.BaseViewModel
import app.tracking.SharedLiveStates
import app.repository.AccountActionRepository
import app.repository.ResourceRepository

@HiltViewModel
class ZaldaVikDetailViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val zaldaVikRepository: AccountActionRepository,
    private val sharedZaldaVikRepository: ResourceRepository,
) : BaseViewModel(context) {

    /**
     * Set on the main thread only after a detail request succeeds; it stays unset if the office
     * code is missing or the request fails.
     */
    val state = MutableLiveData<Pair<ItemLists, CloudFrontCookie>>()

    fun load(zaldaVikId: Int, patientId: Int?) {
        // Subscribed with an empty callback, so its result and any error are discarded.
        sharedZaldaVikRepository.getProductOrBox(zaldaVikId, patientId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _, _ -> }

        // The detail request needs the office code of the current office setting
        val officeCode = SharedLiveStates.officeIdState.value?.encodedOfficeId ?: return
        // Shown only after the office code check passes; refreshDialog then runs on success and
        // error alike.
        showLoading()
        zaldaVikRepository.getSharedZaldaVikDetail(zaldaVikId, officeCode)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result, _ ->
                refreshDialog()
                // On error the result is null, so the previous state is kept.
                result?.let { state.value = it }
            }
    }
}
