package jp.co.jaldalin.android.beltenix.presentation.medicalboxlist

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.base.ViewModelSubscriber
import api.FetchType
import app.model.SharedMedicalBoxesWithNextOffset
import app.model.CloudFrontCookie
import app.model.OfficeSetting
import app.model.ReadStatus
import types.ReadType
import androidx.lifecycle.LiveData
import app.model.Patient
import app.model.Unread
import app.repository.AccountActionRepository
import app.repository.ApiDispatcher
import repository.UnreadRepository
import app.tracking.SharedLiveStates
import app.swap.ItemKind
import app.swap.SwappablePatientItem

/**
 * Holds one office's shared medical box list, narrowed by the selected patient tab and loaded page
 * by page by offset. zaldaVikRepository loads pages, sharedBoxRepository fetches unread counts and
 * zaldaVikApi marks boxes read.
 */
class ZaldaVikListViewModel(
    @JvmField
    val zaldaVikRepository: AccountActionRepository,
    val sharedBoxRepository: UnreadRepository,
    val zaldaVikApi: AccountActionRepository,
    context: Context
) : BaseViewModel(context) {

    // The loaded page of boxes with the cookie their pictures need; null while nothing is loaded.
    @JvmField
    val loadingState: MutableLiveData<Pair<SharedMedicalBoxesWithNextOffset, CloudFrontCookie>?> = MutableLiveData()
    /**
     * One tab per family member, then the patient, each with its unread count.
     */
    @JvmField
    val items = MutableLiveData<List<SwappablePatientItem>>()
    /**
     * Index into items; 0 is the first family member, or the patient when there are none.
     */
    @JvmField
    val selectedPosition = MutableLiveData<Int>(0)
    // True from the start of a (re)load until its first page has arrived.
    @JvmField
    val errorState = MutableLiveData<Boolean>()
    // The offset of the next page; null when the last page has been loaded.
    @JvmField
    var selectedIndex: Int? = 0

    // The screen reads the list under these names.
    val shareState: MutableLiveData<Pair<SharedMedicalBoxesWithNextOffset, CloudFrontCookie>?> get() = loadingState
    val isRefreshing: MutableLiveData<Boolean> get() = errorState

    // The current patient (whose camera setting shows the shoot button) and office (its name).
    val officeSetting: LiveData<Patient> get() = SharedLiveStates.patientIdState
    val officeState: LiveData<OfficeSetting> get() = SharedLiveStates.officeIdState

    companion object {
        // Family members come first, the patient's own item is appended last
        @JvmStatic
        fun buildItemList(
            model: ZaldaVikListViewModel,
            patient: Patient,
            list: List<Unread>
        ) {
            // The unread count is null when the fetched list has no entry for that id.
            val selfItem = listOf(
                SwappablePatientItem(
                    ItemKind.NAME_WITH_IMAGE,
                    patient.name,
                    patient.id,
                    list.find { it.patientId == patient.id }?.unreadCount,
                    true
                )
            )
            // Example: with two family members, positions 0 and 1 are them and position 2 is the
            // patient.
            model.items.value =
                patient.families.map {
                    SwappablePatientItem(
                        ItemKind.NAME_WITH_IMAGE,
                        it.name,
                        it.id,
                        list.find { item -> item.patientId == it.id }?.unreadCount,
                        false
                    )
                } + selfItem
        }
    }

    fun loadZaldaVikList(page: Int) {
        // Without an office or its encoded id, nothing is requested.
        val office = SharedLiveStates.officeIdState.value ?: return
        val officeId = office.encodedOfficeId ?: return
        // Only a selected family member narrows the list; the patient's own item does not
        val familySelected =
            selectedPosition.value?.let { items.value?.get(it) }.takeUnless { it?.isSelf == true }

        // When the patient's own tab is selected, the patient id passed is null.
        zaldaVikRepository.getZaldaVikList(officeId, familySelected?.patientId, page)
            .subscribe(object : ViewModelSubscriber<ZaldaVikListViewModel, Pair<SharedMedicalBoxesWithNextOffset, CloudFrontCookie>>(this) {
                override fun onSuccess(viewModel: ZaldaVikListViewModel, value: Pair<SharedMedicalBoxesWithNextOffset, CloudFrontCookie>) {
                    // The first page replaces what was shown; a later page is added to the boxes
                    // already loaded and keeps its own next offset.
                    val current = viewModel.loadingState.value?.first?.sharedMedicalBoxes.orEmpty()
                    // Example: with 20 boxes shown and a page of 20 arriving, 40 are shown along
                    // with the new page's next offset.
                    viewModel.loadingState.value = if (page == 0) value else Pair(
                        SharedMedicalBoxesWithNextOffset(value.first.nextOffset, ArrayList(current + value.first.sharedMedicalBoxes)),
                        value.second
                    )
                    viewModel.errorState.value = false
                    // When this is null, loadMore stops asking for pages.
                    viewModel.selectedIndex = value.first.nextOffset
                }

                override fun onFailure(viewModel: ZaldaVikListViewModel, throwable: Throwable) {
                    // A failure clears the flag as well, so loadMore can try again.
                    viewModel.errorState.value = false
                    super.onFailure(viewModel, throwable)
                }
            })
    }

    /**
     * Refetches unread counts for the patient and every family member, rebuilds the tabs, then
     * loads boxes from page 0. Without a patient it does nothing.
     */
    fun shareSelectedBoxes() {
        val patient = SharedLiveStates.patientIdState.value ?: return
        val selfId = listOf(patient.id)
        val familyIds = patient.families.map { it.id }
        val ids = familyIds + selfId
        // A (re)load starts from the first page.
        selectedIndex = 0
        errorState.value = true
        // While this is null, loadMore returns early until the first page arrives.
        loadingState.value = null
        // Each outcome below pairs this with refreshDialog.
        showLoading()
        sharedBoxRepository.fetch(FetchType.SHARED_MEDICAL_BOXES, ids)
            .map { unreads -> patient to unreads }
            .subscribe(object : ViewModelSubscriber<ZaldaVikListViewModel, Pair<Patient, List<Unread>>>(this) {
                override fun onSuccess(viewModel: ZaldaVikListViewModel, value: Pair<Patient, List<Unread>>) {
                    viewModel.refreshDialog()
                    buildItemList(viewModel, value.first, value.second)
                    // With the patient list built, the boxes are loaded again from the first page.
                    viewModel.loadingState.value = null
                    viewModel.loadZaldaVikList(0)
                }

                override fun onFailure(viewModel: ZaldaVikListViewModel, throwable: Throwable) {
                    viewModel.refreshDialog()
                    super.onFailure(viewModel, throwable)
                }
            })
    }

    fun load() {
        shareSelectedBoxes()
    }

    // Another patient's tab: its boxes are loaded from the first page.
    fun selectPosition(position: Int) {
        selectedPosition.value = position
        selectedIndex = 0
        errorState.value = true
        loadingState.value = null
        loadZaldaVikList(0)
    }

    // The next page, unless the last one has been loaded or a page is on its way.
    fun loadMore() {
        val offset = selectedIndex ?: return
        if (errorState.value == true || loadingState.value == null) return
        // Set before the request, so a second call while this page is on its way returns early.
        errorState.value = true
        loadZaldaVikList(offset)
    }

    // Marks every box of the patient at position read, then clears its unread count and shows
    // the boxes as read.
    fun markAllAsRead(position: Int) {
        // A position outside the list does nothing.
        val item = items.value?.getOrNull(position) ?: return
        showLoading()
        // The patient's own item sends a null id; a family member sends their own id.
        zaldaVikApi.readAllByType(ReadType.SHARED_MEDICAL_BOX, listOf(item.patientId.takeUnless { item.isSelf }))
            .subscribe(object : ViewModelSubscriber<ZaldaVikListViewModel, Any>(this) {
                override fun onSuccess(viewModel: ZaldaVikListViewModel, value: Any) {
                    viewModel.refreshDialog()
                    viewModel.items.value?.let { list ->
                        list.getOrNull(position)?.notificationQuantity = 0
                        // The list was changed in place. Passing through null lets observers that
                        // skip equal values still see the change.
                        viewModel.items.value = null
                        viewModel.items.value = list
                    }
                    viewModel.loadingState.value?.let { shown ->
                        shown.first.sharedMedicalBoxes.forEach { it.receivedStatus = ReadStatus.READ }
                        // The boxes were changed in place, so the same null step applies here.
                        viewModel.loadingState.value = null
                        viewModel.loadingState.value = shown
                    }
                }

                override fun onFailure(viewModel: ZaldaVikListViewModel, throwable: Throwable) {
                    viewModel.refreshDialog()
                    super.onFailure(viewModel, throwable)
                }
            })
    }
}
