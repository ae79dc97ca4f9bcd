/*
 * Shows a patient's history-confirmation screen: a top bar, a summary row with avatar, name and
 * registration number, a divider, then a pull-to-refresh list that starts with a notice and holds
 * one row per history entry. The content is driven by the view model's `summary`, `historyItems`
 * and `loading` LiveData. `onCreate` sets the Compose content first, then `observeViewModel`, then
 * the first `loadHistory`. A pull calls `loadHistory` again, and the refreshing flag is cleared
 * whenever `loading` reads false. Rows that carry a document call `startPdfActivity` with a URL
 * and a title.
 */
package jp.co.jaldalin.android.beltenix.presentation.belleren

import app.activity.InjectingActivity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import app.belleren.lambda.ConfirmPageRefresher
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import icon.IconSize as AvatarStyle
import icon.SelectionState
import components.DetailHistoryRow
import components.DocumentHistoryRow
import components.OpenableHistoryRow
import components.PlainHistoryRow
import dagger.hilt.android.AndroidEntryPoint
import app.model.Histories
import refresh.PullToRefreshContainer as RefreshIndicator
import jp.co.jaldalin.android.beltenix.R
import jp.co.jaldalin.android.beltenix.presentation.pdf.PdfActivity
import app.state.AnimatedProgressState as SwipeRefreshState
import resource.fontSizeResource
import app.tracking.SharedLiveStates
import font.appFonts as appFont
import widget.Avatar
import component.TopBarContent as TopBar

@AndroidEntryPoint
class BelleRenActivity : InjectingActivity(19) {

    /**
     * The `as CreationExtras` cast throws `ClassCastException` if the invoked
     * `ConfirmPageRefresher` returns any other type, so the view model cannot be created in that
     * case.
     */
    val viewModel: BelleRenViewModel by viewModels(extrasProducer = { ConfirmPageRefresher(this, 2).invoke() as CreationExtras })
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inside `with`, `this` is the view model, so `observeViewModel(this)` receives the view
        // model. `loadHistory` resolves to the view model, since the activity has no method of
        // that name.
        with(viewModel) {
        setComposeContent {
            renderContent()
        }
        observeViewModel(this)
        loadHistory()
    } }

    /**
     * `PdfActivity` reads the URL and the title under the keys "URL" and "NAVIGATION_TITLE".
     * `FLAG_ACTIVITY_NEW_TASK` is added to every launch.
     */
    fun startPdfActivity(url: String, title: String) {
        startActivity(
            Intent(this, PdfActivity::class.java)
                .putExtra("URL", url)
                .putExtra("NAVIGATION_TITLE", title)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /**
     * Stacks the top bar, the summary and a 1 dp border line, then gives the history list the rest
     * of the screen.
     */
    @Composable
    fun renderContent() = Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.mdBackground))
    ) {
        renderTitle()
        renderSummary()
        Spacer(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(colorResource(R.color.mdBorder))
        )
        renderHistoryList()
    }

    @Composable
    fun renderHistoryItem(historyData: Histories) {
        Column {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The row layout is chosen by the position of the history type
                when (historyData.historyType.ordinal) {
                    // Ordinal 0 uses a row with no click callback, so it cannot open a PDF.
                    // Reordering the history type's constants changes which layout each type gets.
                    0 -> PlainHistoryRow(historyData)
                    // Ordinals 1 and 3 share the same layout. For example, an entry with ordinal 3
                    // draws an `OpenableHistoryRow`, and its callback opens `PdfActivity` with the
                    // given URL and title.
                    1, 3 -> OpenableHistoryRow(historyData) { url, title -> startPdfActivity(url, title) }
                    2, 4 -> DocumentHistoryRow(historyData) { url, title -> startPdfActivity(url, title) }
                    5 -> DetailHistoryRow(historyData) { url, title -> startPdfActivity(url, title) }
                    else -> Unit
                }
            }
        }
        // The divider is drawn after every entry, including entries whose ordinal matched no
        // branch and drew nothing above it.
        Spacer(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(colorResource(R.color.mdBorder))
        )
    }

    @Composable
    fun renderHistoryList() {
        // Until the first value arrives this is null, and `orEmpty()` then gives an empty list, so
        // only the notice is shown.
        val histories = viewModel.historyItems.observeAsState().value
        // Reads false until `loading` first receives a value.
        val isLoading by viewModel.loading.observeAsState(false)
        // `remember` keeps one refresh state across recompositions, so a pull keeps calling the
        // same reload callback.
        val refreshState = remember { SwipeRefreshState { viewModel.loadHistory() } }
        // Runs on every recomposition where `isLoading` is false. This stops the refreshing state
        // once loading ends, and also right away if `loading` never becomes true.
        if (!isLoading) {
            refreshState.setRefreshing(false)
        }
        Box(modifier = Modifier.fillMaxWidth()) {
            LazyColumn(modifier = Modifier.nestedScroll(refreshState.nestedScrollConnection)) {
                // The notice is the first lazy item, so it scrolls away together with the history
                // rows.
                item { renderNotice() }
                items(histories.orEmpty()) { renderHistoryItem(it) }
            }
            // The indicator is only shown while the list is being pulled or refreshing
            if (refreshState.progress > 0f) {
                // Placed at the top centre of the box, over the list.
                RefreshIndicator(
                    state = refreshState,
                    modifier = Modifier.align(Alignment.TopCenter),
                    containerColor = colorResource(R.color.mdBackground),
                    contentColor = colorResource(R.color.mdPrimary)
                )
            }
        }
    }

    @Composable
    fun renderSectionTitle(text: String) {
        // Shows the given text followed by the `R.string.mr` string, both limited to one line and
        // 5 dp apart.
        Row(
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                color = colorResource(R.color.mdText1),
                fontSize = fontSizeResource(R.dimen.font_subtitle2),
                text = text,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily(appFont()),
                maxLines = 1
            )
            Text(
                color = colorResource(R.color.mdText1),
                fontSize = fontSizeResource(R.dimen.font_option),
                text = stringResource(R.string.mr),
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily(appFont()),
                maxLines = 1
            )
        }
    }


    @Composable
    fun renderTitle() {
        // Before `patientIdState` has a value, `account` is null and the top bar gets a null
        // subtitle. The back action finishes this activity.
        val account by SharedLiveStates.patientIdState.observeAsState()
        TopBar(
            title = stringResource(R.string.office_histories_confirm),
            subtitle = account?.name,
            onBackClick = { finish() }
        )
    }

    @Composable
    fun renderSummary() {
        // Before a summary is loaded, the name and registration number render as empty strings and
        // `Avatar` receives a null id.
        val summary by viewModel.summary.observeAsState()
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Avatar(
                Modifier
                    .width(50.dp)
                    .height(50.dp),
                SelectionState.UNSELECTED,
                AvatarStyle.Standard,
                summary?.patient?.id
            )
            Column {
                renderSectionTitle(summary?.patient?.name.orEmpty())
                Text(
                    text = summary?.patient?.registrationNumber.orEmpty(),
                    color = colorResource(R.color.mdText1),
                    fontSize = fontSizeResource(R.dimen.font_subtitle2),
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily(appFont()),
                    maxLines = 1
                )
            }
        }
    }

    /**
     * The large bottom padding of 85 dp separates the notice from the first history row. The text
     * is centred and cut at two lines.
     */
    @Composable
    fun renderNotice() {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 35.dp)
                .padding(top = 32.dp)
                .padding(bottom = 85.dp)
        ) {
            Text(
                text = stringResource(R.string.you_can_confirm_history_in_three_year),
                modifier = Modifier
                    .background(colorResource(R.color.mdSuccessBackground), RoundedCornerShape(16.dp))
                    .padding(horizontal = 16.dp, vertical = 24.dp),
                color = colorResource(R.color.mdText1),
                fontSize = fontSizeResource(R.dimen.font_subtitle2),
                fontWeight = FontWeight.Medium,
                fontFamily = FontFamily(appFont()),
                textAlign = TextAlign.Center,
                maxLines = 2
            )
        }
    }
}
