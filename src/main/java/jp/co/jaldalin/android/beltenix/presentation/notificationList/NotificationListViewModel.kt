package jp.co.jaldalin.android.beltenix.presentation.notificationList

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.model.Notification2
import app.model.NotificationsWithOffset
import app.model.Patient
import app.model.Unread
import app.repository.AccountActionRepository
import app.repository.NotificationRepository
import app.swap.ItemKind
import app.swap.SwappablePatientItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import jp.co.jaldalin.android.beltenix.R
import repository.UnreadRepository
import types.ReadType

/**
 * The clinic's notifications of the patient and their family, paged from the API. detailItems is
 * the patient switcher ("all" first, then the patient and each family member with their unread
 * counts); the list holds the notifications of the selected entry.
 */
class NotificationListViewModel(
    @JvmField val notificationRepository: NotificationRepository,
    @JvmField val resourceRepository: AccountActionRepository,
    @JvmField val unreadRepository: UnreadRepository,
    context: Context
) : BaseViewModel(context) {

    /** The notifications shown (the selected patients', pages appended as they load). */
    @JvmField
    val patientIdsState = MutableLiveData<List<Notification2>>()
    /**
     * Read-only view of patientIdsState.
     */
    val notifications: LiveData<List<Notification2>> get() = patientIdsState
    val errorState = MutableLiveData(false)
    val detailItems = MutableLiveData<List<SwappablePatientItem>>()

    /** The patient and family ids the unread counts were fetched for. */
    var patientIds: List<Int> = emptyList()
    /**
     * Index into detailItems. Entry 0 is "all", whose patientId is null, so selectedIds falls back
     * to every id in patientIds.
     */
    private var selectedIndex = 0
    /**
     * Null means the API reported no further page. loadNextPage only loads when this is above 0,
     * so 0 also stops paging.
     */
    private var nextOffset: Int? = 0
    private var loading = false

    /**
     * A person with no Unread entry gets a null count. "All" sums every Unread entry, and the last
     * flag is true only for the patient. The first page then reloads for the current selection.
     */
    fun buildItemList(patient: Patient, unreads: List<Unread>) {
        val people = listOf(patient.id to patient.name) + patient.families.map { it.id to it.name }
        val items = people.map { (id, name) ->
            SwappablePatientItem(ItemKind.NAME_WITH_IMAGE, name, id, unreads.find { it.patientId == id }?.unreadCount, id == patient.id)
        }
        val all = SwappablePatientItem(ItemKind.ALL, context.getString(R.string.all), null, unreads.sumOf { it.unreadCount }, false)
        detailItems.value = listOf(all) + items
        refresh()
    }

    /**
     * Not range-checked: an index outside detailItems selects everyone, as "all" does.
     */
    fun selectPatient(index: Int) {
        selectedIndex = index
        refresh()
    }

    /** The selected patients: everyone for "all", else the one chosen. */
    private fun selectedIds(): List<Int> =
        detailItems.value?.getOrNull(selectedIndex)?.patientId?.let { listOf(it) } ?: patientIds

    fun refresh() = load(0)

    fun loadNextPage() {
        val offset = nextOffset ?: return
        if (offset > 0) load(offset)
    }

    private fun load(offset: Int) {
        // Nothing loads before patientIds is set. A refresh (offset 0) runs even while a page is
        // loading; only next-page loads are dropped while one is in flight.
        if (patientIds.isEmpty() || (loading && offset > 0)) return
        loading = true
        // errorState is true while a request is in flight and false once it ends, on success or
        // error.
        errorState.value = true
        notificationRepository.getNotifications(offset, selectedIds())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                val page = result as NotificationsWithOffset
                loading = false
                nextOffset = page.nextOffset
                // Entries that are not Notification2 are dropped.
                val loaded = page.notifications.filterIsInstance<Notification2>()
                // Offset 0 replaces the list; a later page is appended to it.
                patientIdsState.value = if (offset == 0) loaded else patientIdsState.value.orEmpty() + loaded
                errorState.value = false
            }, { error ->
                loading = false
                errorState.value = false
                dialogContent.value = toDialogContent(error as Throwable) ?: defaultErrorDialog
            })
    }

    /** Marks every notification of [patientIds] read, then clears the unread counts and reloads. */
    fun markAllNotificationsAsRead(patientIds: List<Int>) {
        if (patientIds.isEmpty()) return
        showLoading()
        resourceRepository.readAllByType(ReadType.NOTIFICATION, patientIds)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                refreshDialog()
                val items = detailItems.value.orEmpty()
                // The given ids drop to 0, then "all" (null patientId) is recomputed as the sum of
                // the rest, with null counted as 0. Counts 2 and 3 with the first id marked read
                // give 0, 3 and "all" 3.
                items.forEach { if (it.patientId in patientIds) it.notificationQuantity = 0 }
                items.filter { it.patientId == null }.forEach { all ->
                    all.notificationQuantity = items.filter { it.patientId != null }.sumOf { it.notificationQuantity ?: 0 }
                }
                // The items were changed in place. A new list instance makes observers see a
                // change.
                detailItems.value = items.toList()
                refresh()
            }, { error ->
                refreshDialog()
                dialogContent.value = toDialogContent(error as Throwable) ?: defaultErrorDialog
            })
    }
}
