/*
 * Shows a Compose screen of care goods for the patient held in SharedLiveStates and that patient's
 * family, split into a suggested-products tab (index 0) and a purchase-history tab (index 1).
 * onCreate requests unread counts and suggested products together and hands both to the view
 * model, whose LiveData drive the composables here. The activity keeps selectedIds, the patient
 * ids that the next fetch is for. Composition of Screen and updateSelectedIds reset it from
 * displayItems. A tab switch, a person click or a pull-to-refresh passes it to the view model's
 * fetch methods.
 */
package jp.co.jaldalin.android.beltenix.presentation.caregoods

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ExperimentalMaterial3Api
import refresh.PullToRefreshContainer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jp.co.jaldalin.android.beltenix.R
import app.activity.InjectingActivity
import api.FetchType
import app.state.AnimatedProgressState as PullRefreshState
import app.tracking.SharedLiveStates
import app.model.SuggestionItem
import app.model.SuggestionProducts
import app.model.Unread
import ui.CareGoodsRow
import components.PatientNameHeader as ItemRow
import component.ReservationTabRow as TabRow
import component.TopBarContent as TopBar
import ui.zipPair

/**
 * A Composable screen Activity to display list of care goods.
 */
class CareGoodsActivity : InjectingActivity(2) {

    val viewModel: CareGoodsViewModel by viewModels()

    // 選択中の項目id
    @JvmField
    var selectedIds: List<Int> = listOf()

    /**
     * Stacks the top bar, the optional tab row, the person selector and the tab content. The
     * selector appears only when displayItems has more than two entries. updateDisplayItems
     * produces that only when the patient has family: the combined item, the patient and at least
     * one relative. Otherwise selectedIds is set straight to every non-null patientId in the list.
     * With no family that is just the patient's id, and before any data arrives it is empty.
     */
    @Composable
    fun Screen() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.mdBackground), RectangleShape)
        ) {
            TopBar()
            val officeSetting by SharedLiveStates.officeIdState.observeAsState()
            // A null office setting or a false regiAppValid hides the tab row.
            if (officeSetting?.regiAppValid == true) {
                TabRow()
            }
            val displayItems = viewModel.displayItems.observeAsState().value
            when {
                displayItems != null && displayItems.size > 2 -> {
                    ItemList()
                }
                else -> {
                    val currentItems = viewModel.displayItems.observeAsState().value
                    // Runs on each recomposition of this branch, so every new displayItems value
                    // overwrites the selection.
                    selectedIds = currentItems?.mapNotNull { it.patientId } ?: listOf()
                }
            }
            ContentArea()
        }
    }

    /**
     * The subtitle is null until the office setting state has a value, and back closes the
     * activity.
     */
    @Composable
    fun TopBar() {
        val officeSetting by SharedLiveStates.officeIdState.observeAsState()
        // This call with arguments resolves to the imported top bar component, not back to this
        // method.
        TopBar(
            title = stringResource(R.string.care_goods),
            subtitle = officeSetting?.clinicName,
            onBackClick = { finish() },
        )
    }

    @Composable
    fun ContentArea() {
        Column {
            val page by viewModel.selectedTab.observeAsState()
            // 1 shows purchase history; 0, any other value and null before the first value all
            // show suggested products.
            when (page) {
                1 -> {
                    RefreshableList()
                }
                else -> {
                    ProductList()
                }
            }
        }
    }

    /**
     * Lists purchase history from patientList, which the fetch methods empty before each request,
     * and lets a pull reload it for tab 1.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun RefreshableList() {
        val models = viewModel.patientList.observeAsState().value
        val isLoading = viewModel.isLoading.observeAsState(false)
        // remember keeps one refresh state across recompositions. The lambda reads the selectedIds
        // property when the pull fires, so it uses the current selection, not the one from first
        // composition.
        val refreshState = remember {
            PullRefreshState { viewModel.fetchPurchaseHistory(1, selectedIds) }
        }
        val listState = rememberLazyListState()
        // Ends the refresh animation on any recomposition where isLoading is false, which happens
        // once a fetch's subscriber has stored its result.
        if (!isLoading.value) {
            refreshState.setRefreshing(false)
        }
        Box(modifier = Modifier.fillMaxWidth()) {
            LazyColumn(
                modifier = Modifier.nestedScroll(refreshState.nestedScrollConnection),
                state = listState,
            ) {
                // orEmpty shows no rows while patientList is still null.
                items(models.orEmpty()) { goods ->
                    CareGoodsRow(item = goods)
                }
            }
            // 引っ張っている間だけインジケーターを表示する
            if (refreshState.progress > 0f) {
                PullToRefreshContainer(
                    state = refreshState,
                    modifier = Modifier.align(Alignment.TopCenter),
                    containerColor = colorResource(R.color.mdBackground),
                    contentColor = colorResource(R.color.mdPrimary),
                )
            }
        }
    }

    /**
     * Title order fixes the indices: 0 is suggested products and 1 is purchase history. Each fetch
     * method also stores the index in selectedTab, which is what switches ContentArea.
     */
    @Composable
    fun TabRow() {
        Column(
            modifier = Modifier
                .padding()
                .padding(top = 12.dp)
                .padding(bottom = 8.dp)
                .padding(horizontal = 16.dp)
        ) {
            val tabs = listOf(
                stringResource(R.string.suggestedProducts),
                stringResource(R.string.purchaseHistory),
            )
            // Resolves to the imported reservation tab component because of the arguments, not to
            // this method.
            TabRow(
                tabTitles = tabs,
                onTabSelected = { tab ->
                    if (tab == 1) {
                        viewModel.fetchPurchaseHistory(tab, selectedIds)
                    } else {
                        viewModel.fetchSuggestion(tab, selectedIds)
                    }
                }
            )
        }
    }

    /**
     * Same structure as RefreshableList, but over products, and a pull calls fetchSuggestion for
     * tab 0.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ProductList() {
        val products = viewModel.products.observeAsState().value
        val isLoading = viewModel.isLoading.observeAsState(false)
        val refreshState = remember {
            PullRefreshState { viewModel.fetchSuggestion(0, selectedIds) }
        }
        val listState = rememberLazyListState()
        if (!isLoading.value) {
            refreshState.setRefreshing(false)
        }
        Box(modifier = Modifier.fillMaxWidth()) {
            LazyColumn(
                modifier = Modifier.nestedScroll(refreshState.nestedScrollConnection),
                state = listState,
            ) {
                items(products.orEmpty()) { goods ->
                    CareGoodsRow(item = goods)
                }
            }
            // 引っ張っている間だけインジケーターを表示する
            if (refreshState.progress > 0f) {
                PullToRefreshContainer(
                    state = refreshState,
                    modifier = Modifier.align(Alignment.TopCenter),
                    containerColor = colorResource(R.color.mdBackground),
                    contentColor = colorResource(R.color.mdPrimary),
                )
            }
        }
    }

    /**
     * selectedIndex lives only in this composition and starts at 0, the combined item in the
     * family layout. A later rebuild of displayItems does not reset it.
     */
    @Composable
    fun ItemList() {
        val selectedIndex = remember { mutableIntStateOf(0) }
        // Called on every recomposition, so selectedIds follows the current index even after
        // displayItems changes.
        updateSelectedIds(selectedIndex)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
        ) {
            val items = viewModel.displayItems.observeAsState().value
            // A click stores the index, recomputes selectedIds and refetches whichever tab
            // selectedTab holds. Any tab other than 1, including null, goes to suggestions.
            items?.forEachIndexed { idx, item ->
                ItemRow(
                    activeIndex = selectedIndex.intValue,
                    index = idx,
                    item = item,
                    onClick = { index ->
                        selectedIndex.intValue = index
                        updateSelectedIds(selectedIndex)
                        if (viewModel.selectedTab.value == 1) {
                            viewModel.fetchPurchaseHistory(1, selectedIds)
                        } else {
                            viewModel.fetchSuggestion(0, selectedIds)
                        }
                    }
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setComposeContent { Screen() }

        observeViewModel(viewModel)

        viewModel.apply {
            showLoading()
            // Without a patient in SharedLiveStates, nothing more is done after showLoading.
            val patient = SharedLiveStates.patientIdState.value ?: return@apply
            selectedTab.value = 0 // お勧めから
            isLoading.value = true
            // Ids are the patient first, then each family member; patient 10 with family 11 and 12
            // gives [10, 11, 12]. The same list is used for the unread counts and the initial
            // products.
            val patientIds = mutableListOf(patient.id)
            patientIds.addAll(patient.families.map { it.id })
            // The subscriber gets both results as a pair. The casts require the first to be a list
            // of Unread and the second a SuggestionProducts.
            zipPair(
                suggestionRepository.fetchUnreadCount(FetchType.SUGGESTS, patientIds),
                patientRepository.getProductsByPatients(patientIds),
            ).subscribe { (unreads, goods) ->
                refreshDialog()
                updateDisplayItems(patient, unreads as List<Unread>)
                // Merges into whatever products already holds and drops suggestion lines already
                // present.
                addProducts((goods as SuggestionProducts).suggestions as List<SuggestionItem>)
                isLoading.value = false
            }
        }
    }

    companion object {

        /**
         * Item選択時の処理
         */
        fun CareGoodsActivity.updateSelectedIds(state: MutableIntState) {
            // Index 0 selects every non-null patientId in displayItems, which leaves out the
            // combined item's null id; items [combined, 10, 11, 12] give [10, 11, 12]. Any other
            // index selects only that item's id.
            if (state.intValue == 0) {
                val list = viewModel.displayItems.value?.mapNotNull { it.patientId } ?: listOf()
                selectedIds = list
            } else {
                // A null list or a null patientId leaves selectedIds as it was.
                val model = viewModel.displayItems.value?.get(state.intValue)
                val id2 = model?.patientId
                id2?.let {
                    selectedIds = listOf(id2)
                }
            }
        }

    }

}
