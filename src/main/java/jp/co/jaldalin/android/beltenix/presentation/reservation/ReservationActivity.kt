/*
 * Shows a screen with two tabs, reservations and office history, whose lists come from
 * ReservationViewModel LiveData observed in Compose. Picking a tab calls the matching load method
 * on the view model. That method sets selectedTab and isLoading, and ListContent reads both to
 * choose between a list and an empty-state image. currentTab records the last tab chosen so that
 * onResume can reload that same list. Each list has a pull-to-refresh state that calls the same
 * load method again.
 */
package jp.co.jaldalin.android.beltenix.presentation.reservation

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import refresh.PullToRefreshContainer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import component.ReservationTabRow
import component.TopBarContent
import jp.co.jaldalin.android.beltenix.R
import app.state.AnimatedProgressState as RefreshState
import app.tracking.SharedLiveStates
import tab.ReservationTab
import app.beltenix.ui.InjectableActivity

class ReservationActivity : InjectableActivity(0) {

    private val viewModel: ReservationViewModel by viewModels()
    /**
     * Starts on RESERVATIONS, so the first onResume after onCreate loads reservations. It is
     * changed only by the tab row and read only by onResume.
     */
    private var currentTab: ReservationTab? = ReservationTab.RESERVATIONS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ReservationScreen()
        }

        // Set up observers
        observeViewModel(viewModel)
    }

    @Composable
    private fun ReservationScreen() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.mdBackground))
        ) {
            TopBar()
            TabRow()
            ListContent()
        }
    }

    @Composable
    private fun ListContent() {
        Column {
            // The tab comes from the view model, not from currentTab. A value of 1 shows office
            // history, and any other value, including null, shows reservations. Because each load
            // method sets selectedTab right away, the view switches as soon as a tab is picked,
            // before any data arrives.
            val tabIndex by viewModel.selectedTab.observeAsState()
            if (tabIndex == 1) {
                val officeHistory by viewModel.officeHistoryList.observeAsState()
                // A null or empty list counts as empty. The list composable, and with it
                // pull-to-refresh, is composed only when there is at least one item, so an empty
                // tab cannot be pulled to refresh.
                if ((officeHistory?.size ?: 0) > 0) {
                    OfficeHistoryList()
                } else {
                    val isLoading by viewModel.isLoading.observeAsState()
                    // isLoading starts with no value, and null counts as not loading, so the image
                    // shows before any load begins. While a load is running, this branch draws
                    // nothing.
                    if (isLoading != true) {
                        Image(
                            painter = painterResource(R.drawable.empty_space_purchase_history),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(top = 60.dp)
                                .padding(horizontal = 16.dp)
                                .fillMaxSize(),
                            alignment = Alignment.TopCenter,
                        )
                    }
                }
            } else {
                val reservations by viewModel.reservationList.observeAsState()
                if ((reservations?.size ?: 0) > 0) {
                    ReservationList()
                } else {
                    val isLoading by viewModel.isLoading.observeAsState()
                    if (isLoading != true) {
                        Image(
                            painter = painterResource(R.drawable.empty_space_suggest),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(top = 60.dp)
                                .padding(horizontal = 16.dp)
                                .fillMaxSize(),
                            alignment = Alignment.TopCenter,
                        )
                    }
                }
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun ReservationList() {
        val reservations = viewModel.reservationList.observeAsState().value
        val isLoading by viewModel.isLoading.observeAsState(false)
        // remember keeps one refresh state across recompositions. Its lambda is called on a pull
        // and reloads reservations, and that reload sets isLoading to true.
        val refreshState = remember { RefreshState { viewModel.loadReservations() } }
        val listState = rememberLazyListState()
        // Hide the refresh indicator once loading has finished
        if (!isLoading) {
            // This runs on every recomposition in which isLoading is false, not just once. For
            // example, a pull sets isLoading to true. When it later turns false, the next
            // recomposition clears the refreshing flag.
            refreshState.setRefreshing(false)
        }

        Box(modifier = Modifier.fillMaxSize()) {
            LazyColumn(
                modifier = Modifier.nestedScroll(refreshState.nestedScrollConnection),
                state = listState,
            ) {
                // orEmpty turns a null list into zero rows instead of failing.
                items(reservations.orEmpty()) { reservation ->
                    ReservationItem(reservation)
                }
            }
            // The indicator is composed only while progress is above zero, so at rest it takes no
            // space over the list.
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

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun OfficeHistoryList() {
        val officeHistory = viewModel.officeHistoryList.observeAsState().value
        val isLoading by viewModel.isLoading.observeAsState(false)
        // This mirrors ReservationList, but a pull reloads office history. Its entries use the
        // same ReservationItem row.
        val refreshState = remember { RefreshState { viewModel.loadOfficeHistory() } }
        val listState = rememberLazyListState()
        // Hide the refresh indicator once loading has finished
        if (!isLoading) {
            refreshState.setRefreshing(false)
        }

        Box(modifier = Modifier.fillMaxSize()) {
            LazyColumn(
                modifier = Modifier.nestedScroll(refreshState.nestedScrollConnection),
                state = listState,
            ) {
                items(officeHistory.orEmpty()) { reservation ->
                    ReservationItem(reservation)
                }
            }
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

    @Composable
    private fun TopBar() {
        // The subtitle is the clinic name from the shared office state. It is null while that
        // state has no value or no clinic name.
        val officeSetting by SharedLiveStates.officeIdState.observeAsState()
        val title = stringResource(R.string.reservation_and_history)
        val clinicName = officeSetting?.clinicName
        TopBarContent(title = title, subtitle = clinicName, onBackClick = { finish() })
    }

    @Composable
    private fun TabRow() {
        Column(
            modifier = Modifier
                .padding()
                .padding(top = 12.dp)
                .padding(bottom = 8.dp)
                .padding(horizontal = 16.dp)
        ) {
            val tabTitles = listOf(
                stringResource(R.string.reservations_list),
                stringResource(R.string.office_history)
            )

            // Index 0 means reservations, and any other index means office history. currentTab is
            // updated before the load so that a later onResume reloads the tab the user last
            // picked.
            ReservationTabRow(
                tabTitles = tabTitles, onTabSelected = { index ->
                    if (index == 0) {
                        currentTab = ReservationTab.RESERVATIONS
                        viewModel.loadReservations()
                    } else {
                        currentTab = ReservationTab.OFFICE_HISTORY
                        viewModel.loadOfficeHistory()
                    }
                })
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads the current tab's list, including the first one right after
        // onCreate. A null currentTab skips loading.
        when (currentTab) {
            ReservationTab.RESERVATIONS -> {
                viewModel.loadReservations()
            }

            ReservationTab.OFFICE_HISTORY -> {
                viewModel.loadOfficeHistory()
            }

            else -> {
            }
        }
    }

    companion object {
        private const val INITIAL_TAB_INDEX = 0
    }
}
