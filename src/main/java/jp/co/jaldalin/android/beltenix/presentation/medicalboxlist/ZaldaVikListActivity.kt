/*
 * Renders a list screen driven entirely by ZaldaVikListViewModel, whose LiveData values are turned
 * into Compose state with observeAsState. onCreate sets the content first and then calls
 * observeViewModel and load, so the first frames show nothing until the view model emits values.
 * DrawContent stacks the top bar, a horizontal selector row, the read-all button and a weighted
 * area holding the shared list and an optional shoot button. User actions flow back as view model
 * calls: selectPosition, markAllAsRead, shareSelectedBoxes and loadMore. The shoot button asks for
 * camera permission, then opens TakeZaldaVikMediaActivity for the selected item or offers the
 * app's system settings.
 */
package jp.co.jaldalin.android.beltenix.presentation.medicalboxlist

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.provider.Settings

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri

import app.activity.InjectingActivity

import app.button.style.ColorBackground as BackgroundConfig
import app.button.style.ButtonImageConfig
import app.button.style.ButtonShape as ButtonRound
import app.button.style.FillButtonStyle as FilledButtonStyle
import app.button.style.TextButtonStyle

import components.Alert
import app.core.MDButton as Button
import components.PatientNameHeader as BelteNixComposables
import component.TopBarContent as TopBar

import dialog.ConfirmDialog as ConfirmAlert

import refresh.PullToRefreshContainer as ColorfulRefreshIndicator

import jp.co.jaldalin.android.beltenix.R
import jp.co.jaldalin.android.beltenix.presentation.takemedicalboxmedia.TakeZaldaVikMediaActivity

import app.model.CloudFrontCookie
import app.model.SharedZaldaVik as SharedMedicalBox

import app.state.AnimatedProgressState as RefreshState

class ZaldaVikListActivity : InjectingActivity(16) {
    /**
     * viewModels() creates the instance lazily on first access and scopes it to this activity, so
     * it survives configuration changes while onCreate runs again.
     */
    val viewModel: ZaldaVikListViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            DrawContent()
        }
        observeViewModel(viewModel)
        // Not guarded by savedInstanceState, so load runs again after every recreation, such as a
        // rotation.
        viewModel.load()
    }

    @Composable
    fun DrawReadAllButton(
        modifier: Modifier,
        action: () -> Unit,
    ) {
        // Fixed at 120x34 dp; the caller supplies only alignment and the click action.
        Button(
            modifier = modifier.size(120.dp, 34.dp),
            text = stringResource(R.string.all_read),
            onClick = { action() },
            shape = ButtonRound.SQUARE,
            colors = TextButtonStyle(R.color.mdPrimary, R.color.mdPrimary),
            image = ButtonImageConfig(R.drawable.ic_opened, null, null),
            imagePadding = 8,
        )
    }

    @Composable
    fun DrawContent() {
        // Held with remember rather than rememberSaveable, so an open confirmation dialog closes
        // when the activity is recreated.
        var showDownloadCameraAlert by remember { mutableStateOf(false) }
        // Defaults to 0 until the LiveData emits, so the selector row and markAllAsRead use
        // position 0 before the first value arrives.
        val selectedPosition = viewModel.selectedPosition.observeAsState(0)
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.mdBackground))
        ) {
            DrawTopBar()
            DrawItemList(selectedPosition.value)
            DrawReadAllButton(
                modifier = Modifier.align(Alignment.End),
                action = { showDownloadCameraAlert = true },
            )
            // weight(1f) gives this box whatever height the top bar, selector row and button
            // leave; BottomCenter overlays the shoot button on the bottom of the list.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f),
                contentAlignment = Alignment.BottomCenter
            ) {
                DrawContentState(Modifier.fillMaxSize())
                // A null setting, a null flag or false all hide the shoot button.
                if (viewModel.officeSetting.observeAsState().value?.cameraAvailability == true) {
                    DrawShootButton()
                }
            }
            if (showDownloadCameraAlert) {
                // onSuccess reads selectedPosition at confirmation time, so a selection changed
                // while the dialog is open is the one marked.
                ConfirmAlert(
                    onDismissRequest = { showDownloadCameraAlert = false },
                    title = stringResource(R.string.all_read),
                    message = stringResource(R.string.do_you_want_to_mark_all_as_read),
                    confirmBtn = stringResource(R.string.mark_all_as_read),
                    onSuccess = {
                        viewModel.markAllAsRead(selectedPosition.value)
                        showDownloadCameraAlert = false
                    },
                )
            }
        }
    }

    @Composable
    fun DrawShootButton() {
        val context = LocalContext.current
        var showSettingAlert by remember { mutableStateOf(false) }
        // The launcher is kept across recompositions; if the permission is already granted,
        // RequestPermission reports true without a prompt and the item opens at once.
        val launcher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.RequestPermission(), onResult = { isGranted ->
                if (isGranted) {
                    openSelectedZaldaVik()
                } else {
                    showSettingAlert = true
                }
            })
        Box(
            modifier = Modifier
                .height(120.dp)
                .fillMaxWidth()
        ) {
            // 24 dp top plus 48 dp bottom padding sit inside the 120 dp box, leaving 48 dp for the
            // button itself.
            Button(modifier = Modifier
                .padding(top = 24.dp, bottom = 48.dp)
                .padding(horizontal = 36.dp),
                text = stringResource(R.string.shoot_and_send),
                onClick = {
                    launcher.launch(Manifest.permission.CAMERA)
                },
                colors = FilledButtonStyle(
                    R.color.mdInverseText,
                    R.color.mdInverseText,
                    BackgroundConfig(R.color.mdPrimary),
                    BackgroundConfig(R.color.mdPrimary),
                    null, null,
                ))
        }

        if (showSettingAlert) {
            // Shown after a denial; the settings choice sends the user to grant camera access
            // manually, since a repeated request may no longer prompt.
            Alert(imageResId = R.drawable.dialog_error,
                title = stringResource(R.string.camera_access_error_string),
                description = null,
                cancelPair = stringResource(R.string.setting) to {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        // The package: URI scopes the settings screen to this app's own details
                        // page.
                        data = "package:${context.packageName}".toUri()
                    }
                    context.startActivity(intent)
                    showSettingAlert = false
                },
                okPair = stringResource(R.string.close) to { showSettingAlert = false })
        }
    }

    @Composable
    fun DrawSharedMedicalBoxes(
        modifier: Modifier,
        sharedMedicalBoxes: List<SharedMedicalBox>,
        cookie: CloudFrontCookie,
    ) {
        // Pulling the list calls shareSelectedBoxes through refreshState; isRefreshing is observed
        // only to end the indicator.
        val isRefreshing = viewModel.isRefreshing.observeAsState(false)
        val onRefresh = { viewModel.shareSelectedBoxes() }
        val refreshState = remember { RefreshState { onRefresh() } }
        val listState = rememberLazyListState()
        // Becomes true once the last item of the list is visible
        val shouldLoadMore = remember {
            derivedStateOf {
                val layoutInfo = listState.layoutInfo
                // With no visible items this returns false. The trailing spacer counts as an item:
                // 10 boxes plus the spacer give totalItemsCount 11, so this becomes true once
                // index 10, the spacer, is on screen.
                val lastVisibleIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: return@derivedStateOf false
                lastVisibleIndex >= layoutInfo.totalItemsCount - 1
            }
        }
        // Leaves room below the list for the shoot button
        val bottomPadding =
            if (viewModel.officeSetting.value?.cameraAvailability == true) 100.dp else 0.dp
        // Keyed on the boolean, so loadMore runs once per false-to-true change; staying at the
        // bottom does not call it again until the flag drops and rises.
        LaunchedEffect(shouldLoadMore.value) {
            if (shouldLoadMore.value) {
                viewModel.loadMore()
            }
        }
        // Only the end of a refresh is pushed into refreshState; this also runs on every
        // recomposition while idle.
        if (!isRefreshing.value) {
            refreshState.setRefreshing(false)
        }

        Box(
            modifier = modifier,
        ) {
            LazyColumn(
                modifier = Modifier.nestedScroll(refreshState.nestedScrollConnection),
                state = listState,
            ) {
                // An empty list shows one placeholder item; together with the spacer that makes
                // two items, so the last-item check above becomes true and loadMore runs.
                if (sharedMedicalBoxes.isEmpty()) {
                    item {
                        DrawEmptyPlaceholder(modifier)
                    }
                } else {
                    // fillParentMaxSize makes each cell as large as the list viewport, so one cell
                    // fills the screen at a time.
                    items(sharedMedicalBoxes) { item ->
                        SharedZaldaVikListCell(item, cookie, modifier = Modifier.fillParentMaxSize())
                    }
                }
                item {
                    // Always appended, 100 dp when the camera is available, so the last cell can
                    // scroll clear of the overlaid shoot button.
                    Spacer(modifier = Modifier.height(bottomPadding))
                }
            }
            // The indicator is composed only while a pull is under way or the refresh progress is
            // above zero.
            if (refreshState.progress > 0f) {
                ColorfulRefreshIndicator(
                    state = refreshState,
                    modifier = Modifier.align(Alignment.TopCenter),
                    containerColor = colorResource(R.color.mdBackground),
                    contentColor = colorResource(R.color.mdPrimary)
                )
            }
        }
    }

    @Composable
    fun DrawEmptyPlaceholder(
        modifier: Modifier,
    ) {
        // Receives the same modifier the list box got, so the placeholder takes that box's size.
        Box(
            modifier = modifier,
        ) {
            Image(
                painter = painterResource(R.drawable.empty_space_shared_medical_box),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .fillMaxWidth()
                    .padding(top = 60.dp)
                    .padding(horizontal = 16.dp),
                contentScale = ContentScale.FillWidth,
            )
        }
    }

    @Composable
    fun DrawTopBar() {
        TopBar(
            title = stringResource(R.string.medical_box),
            subtitle = viewModel.officeState.observeAsState().value?.clinicName,
            onBackClick = { this@ZaldaVikListActivity.finish() },
        )
    }

    @Composable
    fun DrawItemList(selectedPosition: Int) {
        val currentItems = viewModel.items.observeAsState().value
        // The selector row is hidden when there are fewer than two items; with one item, selection
        // stays at its default.
        if (currentItems == null || currentItems.size < 2) return
        val items = viewModel.items.observeAsState().value ?: return
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
        ) {
            // Each header gets the shared selectedPosition and its own index; the value it reports
            // on click goes straight to selectPosition.
            items.forEachIndexed(action = { i, item ->
                BelteNixComposables(
                    selectedPosition,
                    index = i,
                    item = item,
                    onClick = {
                        viewModel.selectPosition(it)
                    },
                )
            })
        }
    }

    @Composable
    fun DrawContentState(modifier: Modifier) {
        // shareState holds a pair of the share data and a cookie; the list is not drawn until both
        // parts are non-null.
        val state = viewModel.shareState.observeAsState()
        val shareState = state.value?.first
        val cookie = state.value?.second
        if (shareState != null && cookie != null) {
            DrawSharedMedicalBoxes(modifier, shareState.sharedMedicalBoxes, cookie)
        }
    }

    private fun openSelectedZaldaVik() {
        // Reads LiveData values directly instead of observed state, and returns silently when no
        // position has been emitted yet.
        val position = viewModel.selectedPosition.value ?: return
        val patientItem = viewModel.items.value?.get(position)
        if (patientItem != null) {
            startActivity(Intent(this, TakeZaldaVikMediaActivity::class.java).apply {
                // The item travels to the media activity as an extra under the key PATIENT_ITEM;
                // nothing starts when the lookup yields null.
                putExtra("PATIENT_ITEM", patientItem)
            })
        }
    }
}
