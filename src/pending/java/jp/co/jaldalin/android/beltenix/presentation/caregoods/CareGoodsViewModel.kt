package jp.co.jaldalin.android.beltenix.presentation.caregoods

import android.content.Context
import androidx.lifecycle.MutableLiveData
import api.FetchType
import app.base.BaseViewModel
import domain.CareGoodsRepository
import domain.PurchaseHistoryRepository
import domain.UnreadCountRepository
import model.CareGoods
import app.model.Patient
import app.model.Unread
import app.repository.AccountRepository
import app.repository.ResourceRepository
import app.swap.ItemKind
import app.swap.SwappablePatientItem
import app.tracking.SharedLiveStates
import ui.zipPair

class CareGoodsViewModel(
    patientRepository: ResourceRepository,
    purchaseRepository: ResourceRepository,
    suggestionRepository: AccountRepository,
    context: Context,
) : BaseViewModel(context) {

    val patientRepository: CareGoodsRepository = patientRepository

    val purchaseRepository: PurchaseHistoryRepository = purchaseRepository

    val suggestionRepository: UnreadCountRepository = suggestionRepository

    val products = MutableLiveData<List<CareGoods>>()

    val patientList = MutableLiveData<List<CareGoods>>()

    val displayItems = MutableLiveData<List<SwappablePatientItem>>()

    val selectedTab = MutableLiveData<Int>(0)

    val isLoading = MutableLiveData<Boolean>()

    /**
     * まだ含まれていない商品だけを末尾に追加する
     */
    fun addProducts(goods: List<CareGoods>?) {
        // Goods are checked only against products already held. Duplicates inside goods itself are
        // all kept. A null goods leaves the list unchanged.
        val newGoods = goods?.filter { item ->
            products.value?.firstOrNull { it.id == item.id } == null
        }
        val merged = products.value?.toMutableList() ?: ArrayList()
        if (newGoods != null) {
            merged.addAll(newGoods.toMutableList())
        }
        // A new list is assigned rather than mutated in place, so observers see the change.
        products.value = merged
    }

    fun updateDisplayItems(patient: Patient, unreads: List<Unread>) {
        val patientItem = SwappablePatientItem(
            kind = ItemKind.NAME_WITH_IMAGE,
            name = patient.name,
            patientId = patient.id,
            unread = unreads.firstOrNull { it.patientId == patient.id }?.unreadCount,
            checked = true,
        )
        // A patient with no family gets a single item and no ALL entry, so index 0 is then the
        // patient.
        val families = patient.families
        if (families.isEmpty()) {
            displayItems.value = mutableListOf(patientItem)
        } else {
            val allItem = SwappablePatientItem(
                kind = ItemKind.ALL,
                name = "\u5168\u54e1",
                patientId = null,
                unread = unreads.sumOf { it.unreadCount },
                checked = false,
            )
            val familyItems = families.map { model ->
                SwappablePatientItem(
                    kind = ItemKind.NAME_WITH_IMAGE,
                    name = model.name,
                    patientId = model.id,
                    unread = unreads.firstOrNull { it.patientId == model.id }?.unreadCount,
                    checked = false,
                )
            }
            // The order is fixed as ALL, patient, then families. The activity relies on these
            // positions.
            val items = mutableListOf(allItem, patientItem)
            items.addAll(familyItems)
            displayItems.value = items
        }
    }

    fun fetchPurchaseHistory(page: Int, patientIds: List<Int>) {
        notifyMain()

        isLoading.value = true

        selectedTab.value = page
        // Both lists are emptied before the request, so old rows vanish while loading.
        patientList.value = ArrayList()
        products.value = ArrayList()

        purchaseRepository.getProductsByPatients(patientIds)
            .f(vh.c_2.a())
            .h { history ->
                patientList.value = history
                isLoading.value = false
            }
    }

    fun fetchSuggestion(page: Int, patientIds: List<Int>) {

        // Returns without touching any state when no patient is set.
        val info = SharedLiveStates.patientState.value ?: return

        isLoading.value = true

        notifyMain()

        selectedTab.value = page

        val ids = mutableListOf(info.id)
        ids.addAll(info.families.map { it.id })

        patientList.value = ArrayList()
        products.value = ArrayList()

        zipPair(
            suggestionRepository.fetchUnreadCount(FetchType.SUGGESTS, ids),
            patientRepository.getProductsByPatients(patientIds),
        ).h { (unreads, goods) ->
            updateDisplayItems(info, unreads)
            addProducts(goods)
            isLoading.value = false
        }
    }
}
