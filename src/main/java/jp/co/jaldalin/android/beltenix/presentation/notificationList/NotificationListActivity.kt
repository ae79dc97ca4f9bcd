package jp.co.jaldalin.android.beltenix.presentation.notificationList

import android.os.Bundle
import app.activity.InjectingActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ExperimentalMaterial3Api
import refresh.PullToRefreshContainer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.base.ViewModelSubscriber
import app.button.style.ButtonImageConfig
import app.button.style.ButtonShape
import button.ButtonState as ButtonStyle
import app.button.style.TextButtonStyle
import api.FetchType
import component.TopBarContent as DetailLabel
import components.NotificationCard
import components.PatientNameHeader
import app.core.MDButton as ScanActionButton
import dialog.ConfirmDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import jp.co.jaldalin.android.beltenix.R
import app.model.Patient
import app.model.Unread
import app.state.AnimatedProgressState
import app.tracking.SharedLiveStates

/**
 * Notification list with patient tabs, mark-all-read, pull to refresh and loading of the next page
 * at the end of the list.
 */
class NotificationListActivity :
    InjectingActivity(18) {

    private val viewModel by viewModels<NotificationListViewModel>()
    /**
     * The distinct patient ids of the loaded notifications, which mark-all-read sends.
     */
    private var notifications: List<Int> = emptyList()

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @Composable
    fun Screen() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.mdBackground))
        ) {
            TopBar()
            NotificationItems()
            MarkAllReadBar()
            NotificationList()
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun NotificationList() {
        val notifications by viewModel.patientIdsState.observeAsState()
        val error by viewModel.errorState.observeAsState(false)
        // A pull calls refresh, and the indicator is stopped below.
        val progressState = remember { AnimatedProgressState { viewModel.refresh() } }
        val listState = rememberLazyListState()
        // Becomes true once the last item of the list is visible
        val reachedEnd by remember {
            derivedStateOf {
                val lastVisible = listState.layoutInfo.visibleItemsInfo.lastOrNull()
                // An empty list has no visible item, so this stays false.
                lastVisible != null && lastVisible.index == listState.layoutInfo.totalItemsCount - 1
            }
        }
        // Keyed on reachedEnd, so loadNextPage runs once each time the end comes into view, not on
        // every recomposition.
        LaunchedEffect(reachedEnd) {
            if (reachedEnd) viewModel.loadNextPage()
        }
        // Whenever errorState is false, the pull indicator is stopped.
        if (!error) progressState.setRefreshing(false)
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            LazyColumn(
                modifier = Modifier.nestedScroll(progressState.nestedScrollConnection),
                state = listState
            ) {
                items(notifications.orEmpty()) { notification ->
                    NotificationCard(
                        activity = this@NotificationListActivity,
                        notification = notification
                    )
                }
            }
            // The indicator is drawn only while pulled or refreshing.
            if (progressState.progress > 0) {
                val bg = colorResource(R.color.mdBackground)
                val fg = colorResource(R.color.mdPrimary)
                PullToRefreshContainer(
                    state = progressState,
                    modifier = Modifier.align(Alignment.TopCenter),
                    containerColor = bg,
                    contentColor = fg
                )
            }
        }
    }

    @Composable
    fun MarkAllReadBar() {
        val buttonWidth = 120.dp
        val buttonHeight = 34.dp
        // Remembered, so the dialog stays open across recompositions.
        val showDialog = remember { mutableStateOf(false) }
        Row {
            Spacer(modifier = Modifier.weight(1f))
            ScanActionButton(
                modifier = Modifier
                    .height(buttonHeight)
                    .width(buttonWidth),
                text = stringResource(R.string.all_read),
                onClick = { showDialog.value = true },
                shape = ButtonShape.SQUARE,
                state = ButtonStyle.NORMAL,
                colors = TextButtonStyle(
                    R.color.mdTextLink,
                    R.color.mdTextDisable
                ),
                image = ButtonImageConfig(R.drawable.ic_opened, null, null),
                imagePadding = 8
            )
        }
        if (showDialog.value) {
            ConfirmDialog(
                onDismissRequest = { showDialog.value = false },
                title = stringResource(R.string.all_read),
                message = stringResource(R.string.do_you_want_to_mark_all_as_read),
                confirmBtn = stringResource(R.string.mark_all_as_read),
                onSuccess = {
                    showDialog.value = false
                    viewModel.markAllNotificationsAsRead(notifications)
                },
            )
        }
    }

    @Composable
    fun TopBar() {
        val office by SharedLiveStates.officeIdState.observeAsState()
        DetailLabel(
            title = stringResource(R.string.notification),
            subtitle = office?.clinicName,
            onBackClick = { finish() }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { Screen() }
        observeViewModel(viewModel)
        // Keeps the id list current each time the notifications change.
        viewModel.notifications.observe(this) { items ->
            notifications = items.map { it.patientId }.distinct()
        }

        // Unread counts are fetched for the patient and every family member
        val model = viewModel
        // Without a patient, unread counts are not fetched and no tabs are built.
        val patient = SharedLiveStates.patientIdState.value ?: return
        val ids = mutableListOf(patient.id)
        ids.addAll(patient.families.map { it.id })
        model.unreadRepository.fetch(FetchType.NOTIFICATIONS, ids)
            .map { unreads -> patient to unreads }
            .doOnSuccess { model.patientIds = ids }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ViewModelSubscriber<NotificationListViewModel, Pair<Patient, List<Unread>>>(model) {
                override fun onSuccess(viewModel: NotificationListViewModel, value: Pair<Patient, List<Unread>>) {
                    viewModel.buildItemList(patient, value.second)
                }
            })
    }

    @Composable
    fun NotificationItems() {
        val items = viewModel.detailItems.observeAsState().value
        // The tab row appears only with three or more items.
        if (items != null && items.size > 2) {
            // The selection starts at 0 and returns to 0 if the row leaves composition.
            val activeIndex = remember { mutableIntStateOf(DEFAULT_VALUE) }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState()),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                viewModel.detailItems.observeAsState().value?.forEachIndexed { index, item ->
                    PatientNameHeader(
                        activeIndex = activeIndex.intValue,
                        index = index,
                        item = item,
                        onClick = { selected ->
                            activeIndex.intValue = selected
                            viewModel.selectPatient(selected)
                        }
                    )
                }
            }
        }
    }
}
