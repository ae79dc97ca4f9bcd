/*
 * Holds the LiveData behind the care goods screen and the requests that fill them. Each fetch
 * records the chosen tab, empties both product lists and raises isLoading and the loading dialog.
 * It then fills one list from a repository, and its subscriber clears the dialog and isLoading.
 * fetchSuggestion also rebuilds displayItems from the shared patient and fresh unread counts, and
 * it merges products through addProducts.
 */
package jp.co.jaldalin.android.beltenix.presentation.caregoods

import android.content.Context
import androidx.lifecycle.MutableLiveData
import api.FetchType
import app.base.BaseViewModel
import app.repository.ResourceRepository as CareGoodsRepository
import app.repository.ResourceRepository as PurchaseHistoryRepository
import app.repository.AccountRepository as UnreadCountRepository
import app.model.SuggestionItem as CareGoods
import app.model.PurchasedItem
import app.model.PurchasedProducts
import app.model.SuggestionProducts
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.model.Patient
import app.model.Unread
import app.repository.AccountRepository
import app.repository.ResourceRepository
import app.swap.ItemKind
import app.swap.SwappablePatientItem
import app.tracking.SharedLiveStates
import ui.zipPair

/**
 * Both product sources share one repository type. The subscribers cast the results to
 * SuggestionProducts or PurchasedProducts, so each call must emit that type.
 */
class CareGoodsViewModel(
    patientRepository: ResourceRepository,
    purchaseRepository: ResourceRepository,
    suggestionRepository: AccountRepository,
    context: Context,
) : BaseViewModel(context) {

    val patientRepository: CareGoodsRepository = patientRepository

    val purchaseRepository: PurchaseHistoryRepository = purchaseRepository

    val suggestionRepository: UnreadCountRepository = suggestionRepository

    @JvmField
    val products = MutableLiveData<List<CareGoods>>()

    @JvmField
    val patientList = MutableLiveData<List<PurchasedItem>>()

    @JvmField
    val displayItems = MutableLiveData<List<SwappablePatientItem>>()

    /**
     * 0 is suggested products and 1 is purchase history; each fetch sets it, and the activity
     * reads it to pick the list.
     */
    val selectedTab = MutableLiveData<Int>(0)

    /**
     * Holds no value until the first fetch; the activity observes it with false as the initial
     * value.
     */
    val isLoading = MutableLiveData<Boolean>()

    /** isLoading under the name ViewModelConsumer (kind 2) writes. */
    @JvmField
    val loading: MutableLiveData<Boolean> = isLoading

    /**
     * まだ含まれていない商品だけを末尾に追加する
     */
    fun addProducts(goods: List<CareGoods>?) {
        // Keeps an incoming item only if nothing already in products has its suggestionLineId.
        // Items repeated within goods are not compared with each other. Existing lines [1, 2] and
        // goods [2, 3] give [1, 2, 3]. A null goods still reassigns products, to a copy of the
        // current list or to an empty list.
        val newGoods = goods?.filter { item ->
            products.value?.firstOrNull { it.suggestionLineId == item.suggestionLineId } == null
        }
        val merged = products.value?.toMutableList() ?: ArrayList()
        if (newGoods != null) {
            merged.addAll(newGoods.toMutableList())
        }
        products.value = merged
    }

    /**
     * With no family, the list is just the patient. With family, it is the combined item, then the
     * patient, then each family member in order. Counts are matched by patientId and are null when
     * absent, while the combined item sums every entry. Patient 10 with family 11 and 12 and
     * unreads {10: 2, 12: 3} gives [combined 5, 10: 2, 11: null, 12: 3].
     */
    fun updateDisplayItems(patient: Patient, unreads: List<Unread>) {
        val patientItem = SwappablePatientItem(
            ItemKind.NAME_WITH_IMAGE,
            patient.name,
            patient.id,
            unreads.firstOrNull { it.patientId == patient.id }?.unreadCount,
            true,
        )
        val families = patient.families
        if (families.isEmpty()) {
            displayItems.value = mutableListOf(patientItem)
        } else {
            val allItem = SwappablePatientItem(
                ItemKind.ALL,
                "\u5168\u54e1",
                null,
                unreads.sumOf { it.unreadCount },
                false,
            )
            val familyItems = families.map { model ->
                SwappablePatientItem(
                    ItemKind.NAME_WITH_IMAGE,
                    model.name,
                    model.id,
                    unreads.firstOrNull { it.patientId == model.id }?.unreadCount,
                    false,
                )
            }
            val items = mutableListOf(allItem, patientItem)
            items.addAll(familyItems)
            displayItems.value = items
        }
    }

    /**
     * Emptying both lists first leaves the screen blank while the request runs.
     */
    fun fetchPurchaseHistory(page: Int, patientIds: List<Int>) {
        showLoading()

        isLoading.value = true

        selectedTab.value = page
        patientList.value = ArrayList()
        products.value = ArrayList()

        // The subscriber moves to the main thread before writing LiveData, as setValue requires.
        purchaseRepository.getProductsByPatients(patientIds)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { history ->
                refreshDialog()
                patientList.value = (history as PurchasedProducts).products as List<PurchasedItem>
                isLoading.value = false
            }
    }

    fun fetchSuggestion(page: Int, patientIds: List<Int>) {

        // Returns before touching any state when no patient is shared, so the tab does not change
        // either.
        val info = SharedLiveStates.patientIdState.value ?: return

        isLoading.value = true

        showLoading()

        selectedTab.value = page

        // Unread counts always cover the patient and every family member, while products use only
        // patientIds. The combined total therefore stays family-wide after narrowing to one
        // person.
        val ids = mutableListOf(info.id)
        ids.addAll(info.families.map { it.id })

        patientList.value = ArrayList()
        products.value = ArrayList()

        zipPair(
            suggestionRepository.fetchUnreadCount(FetchType.SUGGESTS, ids),
            patientRepository.getProductsByPatients(patientIds),
        ).subscribe { (unreads, goods) ->
            refreshDialog()
            updateDisplayItems(info, unreads as List<Unread>)
            addProducts((goods as SuggestionProducts).suggestions as List<CareGoods>)
            isLoading.value = false
        }
    }
}
