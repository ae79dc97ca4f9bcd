/*
 * Backs a family list screen with repositories exposed through use-case types and LiveData states.
 * refresh clears loadingState, fetches the resource, and passes the result on the main thread to a
 * ViewModelObserver built with this view model.
 */
package jp.co.jaldalin.android.beltenix.presentation.zennetia

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.repository.FamilySettingRepository
import app.repository.ResourceRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.zennetia.ui.ViewModelObserver
import usecase.FamilySettingSource as FamilyListRepository
import usecase.FamilySettingUseCase as FamilyRegisterRepository
import usecase.PatientSource as FamilyRepository

class ZenneTiaListViewModel(
    val context: Context,
    familyRepository: ResourceRepository,
    registerRepository: FamilySettingRepository,
    listRepository: FamilySettingRepository,
) : BaseViewModel(context) {

    /**
     * The ResourceRepository is held as a PatientSource. refresh casts it back to
     * ResourceRepository to fetch.
     */
    @JvmField val familyRepository: FamilyRepository = familyRepository
    /**
     * The FamilySettingRepository arguments must be subtypes of these use-case types for these
     * assignments to compile.
     */
    val registerRepository: FamilyRegisterRepository = registerRepository
    val listRepository: FamilyListRepository = listRepository
    /**
     * These states start with no value, and each holds Any?.
     */
    val loadingState = MutableLiveData<Any?>()
    val errorState = MutableLiveData<Any?>()
    @JvmField val memberState = MutableLiveData<Any?>()
    val selectionState = MutableLiveData<Any?>()
    @JvmField val appContext: Context = context

    fun refresh() {
        // LiveData.setValue must run on the main thread, so refresh has to be called from the main
        // thread.
        loadingState.value = null
        (familyRepository as ResourceRepository).fetchResource()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ViewModelObserver(this, 0))
    }
}
