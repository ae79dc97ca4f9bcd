package jp.co.jaldalin.android.beltenix.presentation.medicalboxlist

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.zennetia.ui.ViewModelSubscriber
import api.FetchType
import model.MedicalBox
import app.model.Patient
import app.model.Unread
import app.repository.AccountActionRepository
import app.repository.ApiDispatcher
import repository.UnreadRepository
import app.tracking.SharedLiveStates
import app.swap.ItemKind
import app.swap.SwappablePatientItem

class ZaldaVikListViewModel(
    val zaldaVikRepository: AccountActionRepository,
    val sharedBoxRepository: UnreadRepository,
    val zaldaVikApi: ApiDispatcher,
    context: Context
) : BaseViewModel(context) {

    val loadingState: MutableLiveData<Boolean> = MutableLiveData()
    val items = MutableLiveData<List<SwappablePatientItem>>()
    val selectedPosition = MutableLiveData<Int>(0)
    val errorState = MutableLiveData<Boolean>()
    var selectedIndex: Int? = 0

    companion object {
        // Family members come first, the patient's own item is appended last
        @JvmStatic
        fun buildItemList(
            model: ZaldaVikListViewModel,
            patient: Patient,
            list: List<Unread>
        ) {
            val selfItem = listOf(
                SwappablePatientItem(
                    type = ItemKind.NAME_WITH_IMAGE,
                    patientName = patient.name,
                    patientId = patient.id,
                    unreadCount = list.find { it.patientId == patient.id }?.unreadCount,
                    isSelf = true
                )
            )
            model.items.value =
                patient.families.map {
                    SwappablePatientItem(
                        type = ItemKind.NAME_WITH_IMAGE,
                        patientName = it.name,
                        patientId = it.id,
                        unreadCount = list.find { item -> item.patientId == it.id }?.unreadCount,
                        isSelf = false
                    )
                } + selfItem
        }
    }

    fun loadZaldaVikList(page: Int) {
        val office = SharedLiveStates.office.value ?: return
        val officeId = office.encodedOfficeId ?: return
        // Only a selected family member narrows the list; the patient's own item does not
        val familySelected =
            selectedPosition.value?.let { items.value?.get(it) }.takeUnless { it?.isSelf == true }

        zaldaVikRepository.getZaldaVikList(officeId, familySelected?.patientId, page)
            .subscribe(object : ViewModelSubscriber<ZaldaVikListViewModel, List<MedicalBox>>(this) {
                override fun onSuccess(viewModel: ZaldaVikListViewModel, value: List<MedicalBox>) {
                    viewModel.selectedIndex = page
                }

                override fun onFailure(viewModel: ZaldaVikListViewModel, throwable: Throwable) {
                    viewModel.errorState.value = true
                    super.onFailure(viewModel, throwable)
                }
            })
    }

    fun shareSelectedBoxes() {
        val patient = SharedLiveStates.patient.value ?: return
        val selfId = listOf(patient.id)
        val familyIds = patient.families.map { it.id }
        val ids = familyIds + selfId
        showLoading()
        sharedBoxRepository.fetch(FetchType.SHARED_MEDICAL_BOXES, ids)
            .map { unreads -> patient to unreads }
            .subscribe(object : ViewModelSubscriber<ZaldaVikListViewModel, Pair<Patient, List<Unread>>>(this) {
                override fun onSuccess(viewModel: ZaldaVikListViewModel, value: Pair<Patient, List<Unread>>) {
                    viewModel.hideLoading()
                    buildItemList(viewModel, value.first, value.second)
                }
            })
    }
}
