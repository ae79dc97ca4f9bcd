/*
 * Shows an office's details on a Compose screen. onCreate asks the view model to fetch data and
 * then sets a content tree. Each composable in that tree collects the view model's state flow
 * itself and reads one nullable field of it. drawContent places the top bar, then either a header
 * or a spacer, then the title, the header message, the location row, the msgOpens and msgClosed
 * rows, an optional section gated by calFlg, and the website row, all in a vertical scroll. While
 * the state is null, fields fall back to empty text or are skipped, so the screen can draw before
 * any data arrives.
 */
package jp.co.jaldalin.android.beltenix.presentation.officeinformation

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import jp.co.jaldalin.android.beltenix.R
import app.activity.InjectingActivity
import app.handlers.ActionHandler
import components.AdditionalInfoSection
import component.TopBarContent as CommonTopBar
import components.appClickable
import font.appFonts as appFont

/**
 * The draw helpers are member composables, so they can read viewModel directly and pass this
 * activity as the context for actions and finish().
 */
class OfficeInformationActivity : InjectingActivity(20) {

    @Composable
    private fun drawLocationRow() {
        // Each helper collects the flow on its own, so each one recomposes independently whenever
        // the state emits.
        val address = viewModel.state.collectAsState().value?.address
        Box {
            // Nothing is drawn inside the Box when there is no address. A tap opens the address in
            // a maps app (ActionHandler 17: a geo: query).
            address?.let { addr ->
                Row(
                    modifier = Modifier
                        .background(
                            color = colorResource(R.color.mdPrimaryBackground),
                            shape = RoundedCornerShape(8.dp)
                        )
                        .padding(8.dp)
                        .appClickable { ActionHandler(addr, 17, this@OfficeInformationActivity).invoke() },
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Aligned to the top so the pin stays beside the first line when a long
                    // address wraps onto several lines.
                    Image(
                        painter = painterResource(id = R.drawable.ic_location),
                        contentDescription = "",
                        modifier = Modifier.align(Alignment.Top)
                    )
                    Text(
                        text = addr,
                        color = colorResource(R.color.mdTextLink),
                        style = TextStyle(
                            fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.font_text).toSp() },
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = FontFamily(appFont())
                        )
                    )
                }
            }
        }
    }

    /**
     * viewModels() creates this lazily on first access and scopes it to the activity. It is first
     * read in onCreate, after super.onCreate.
     */
    val viewModel: OfficeInformationViewModel by viewModels()

    @Composable
    private fun drawContent() {
        // This collected value is used for calFlg below. imageUrl is read through a second
        // collection further down.
        val state = viewModel.state.collectAsState()
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.mdBackground)),
        ) {
            drawTopBar()
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Only an imageUrl that is exactly empty swaps the header for a 16dp spacer. A
                // null state or a null imageUrl is not equal to "", so drawHeader is still called.
                val currentText = viewModel.state.collectAsState().value?.imageUrl

                if (currentText != "") {
                    drawHeader()
                } else {
                    Spacer(
                        modifier = Modifier
                            .height(16.dp)
                            .fillMaxWidth(),
                    )
                }
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // Children are spaced 16dp apart and padded 16dp horizontally. Rows that draw
                    // nothing, such as the location row with no address, still take a slot in this
                    // spacing.
                    drawTitle()
                    drawDetailText()
                    drawLocationRow()
                    drawInfoCards()
                    // A null state or a null calFlg counts as false and hides the section.
                    val hasAccess = state.value?.calFlg ?: false
                    if (hasAccess) {
                        AdditionalInfoSection(viewModel)
                    }
                    drawWebsiteRow()
                    Spacer(
                        modifier = Modifier.height(25.dp)
                    )
                }
            }
        }
    }

    @Composable
    private fun drawStatusToggle() {
        // Pixel height of one line in the detail font, written by the invisible measuring text.
        val labelHeight = remember { mutableIntStateOf(0) }
        // Pixel height of the visible message as laid out.
        val textHeight = remember { mutableIntStateOf(0) }
        // Becomes true once the message is taller than one line. It starts false, so the first
        // frame is centred before any sizes are known.
        val isExpanded = remember { mutableStateOf(false) }

        // A null state or a null msgClosed shows as empty text.
        val currentText = viewModel.state.collectAsState().value?.msgClosed ?: ""

        // The row is centred for a one-line message. Once wrapped it aligns to the top so the icon
        // sits by the first line, and the icon's top padding grows from 2dp to 5dp to match.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = if (isExpanded.value) Alignment.Top else Alignment.CenterVertically
        ) {
            Box {
                Image(
                    painter = painterResource(id = R.drawable.ic_office_close),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(top = if (isExpanded.value) 5.dp else 2.dp)
                        .width(24.dp)
                        .height(23.dp)
                )
            }
            // Box stacks both texts at the same origin, so the hidden line adds no height beyond
            // the message's own height.
            Box {
                // Invisible one-line text that measures the height of a single line
                Text(
                    text = IDEOGRAPHIC_SPACE,
                    modifier = Modifier
                        .background(Color.Transparent)
                        .padding(0.dp)
                        .alpha(0f)
                        .onSizeChanged { labelHeight.intValue = it.height },
                    color = colorResource(R.color.mdText2),
                    style = TextStyle(
                        fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.font_detail).toSp() },
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily(appFont())
                    )
                )
                // Only this text drops font padding. Its height is compared below against the
                // single-line height, which keeps the default padding.
                Text(
                    text = currentText,
                    modifier = Modifier.onSizeChanged { textHeight.intValue = it.height },
                    color = colorResource(R.color.mdText2),
                    style = TextStyle(
                        fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.font_detail).toSp() },
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily(appFont()),
                        platformStyle = PlatformTextStyle(includeFontPadding = false)
                    )
                )
            }
        }
        // Runs again whenever either measured height changes. Example: a line height of 40px and a
        // message height of 80px gives 80 > 40, so the row expands. Equal heights keep it
        // collapsed because the test is strictly greater-than.
        LaunchedEffect(textHeight.intValue, labelHeight.intValue) {
            isExpanded.value = textHeight.intValue > labelHeight.intValue
        }
    }

    @Composable
    private fun drawHeader() {
        BoxWithConstraints {
        }
    }

    /**
     * The order of calls is: super.onCreate, then fetching, then composing the content, then
     * observing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fetch starts before setContent, so it is already under way at the first composition.
        // Until the state fills in, the composables show their fallbacks.
        viewModel.fetchResource()
        setContent {
            drawContent()
        }
        this.observeViewModel(viewModel)
    }

    /**
     * U+3000 is the ideographic space: a blank glyph, so the measuring text lays out exactly one
     * line in the detail font.
     */
    private val IDEOGRAPHIC_SPACE = 0x3000.toChar().toString()

    @Composable
    private fun drawDetailText() {
        val p = viewModel.state.collectAsState().value
        // A null state or a null msgHeader shows as empty text.
        val text = p?.msgHeader ?: ""
        Text(
            text = text,
            color = colorResource(R.color.mdText1),
            style = TextStyle(
                fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.font_detail).toSp() },
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily(appFont())
            )
        )
    }

    @Composable
    private fun drawWebsiteRow() {
        // A null hpUrl hides only the link. The label row above is always shown.
        val url = viewModel.state.collectAsState().value?.hpUrl
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_office_home),
                    contentDescription = ""
                )
                Text(
                    text = stringResource(R.string.office_website),
                    color = colorResource(R.color.mdText2),
                    style = TextStyle(
                        fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.font_text).toSp() },
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = FontFamily(appFont())
                    )
                )
            }
            // LocalUriHandler.current can only be read during composition, so it is resolved here,
            // and only when a link exists.
            url?.let { urls ->
                val uriHandler = LocalUriHandler.current
                val linkText = buildAnnotatedString {
                    withStyle(SpanStyle(color = colorResource(R.color.mdTextLink))) {
                        append(urls)
                    }
                }
                // The tapped character offset is ignored, so a tap anywhere on the text opens the
                // whole URL.
                ClickableText(
                    text = linkText,
                    onClick = { uriHandler.openUri(urls) }
                )
            }
        }
    }

    @Composable
    private fun drawTopBar() {
        val shopOffice = stringResource(R.string.information_of_office)

        // The subtitle comes from officeInfo, a flow separate from state. A null value passes a
        // null subtitle to the top bar.
        val phoneNumber = viewModel.officeInfo.collectAsState().value
        // Back closes this activity through finish().
        CommonTopBar(
            title = shopOffice,
            subtitle = phoneNumber?.clinicName,
            onBackClick = { finish() }
        )
    }

    /**
     * Uses the same measure-and-compare scheme as drawStatusToggle, but fed by msgOpens and the
     * open icon. Each call keeps its own remembered heights, so the two rows expand independently.
     */
    @Composable
    private fun drawHoursRow() {
        val labelHeight = remember { mutableIntStateOf(0) }
        val textHeight = remember { mutableIntStateOf(0) }
        val isExpanded = remember { mutableStateOf(false) }
        val text = viewModel.state.collectAsState().value?.msgOpens ?: ""
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = if (isExpanded.value) Alignment.Top else Alignment.CenterVertically
        ) {
            Box {
                Image(
                    painter = painterResource(id = R.drawable.ic_office_open),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(top = if (isExpanded.value) 5.dp else 2.dp)
                        .width(24.dp)
                        .height(23.dp)
                )
            }
            Box {
                // Invisible one-line text that measures the height of a single line
                Text(
                    text = IDEOGRAPHIC_SPACE,
                    modifier = Modifier
                        .background(Color.Transparent)
                        .padding(0.dp)
                        .alpha(0f)
                        .onSizeChanged { labelHeight.intValue = it.height },
                    color = colorResource(R.color.mdText2),
                    style = TextStyle(
                        fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.font_detail).toSp() },
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily(appFont())
                    )
                )
                Text(
                    text = text,
                    modifier = Modifier.onSizeChanged { textHeight.intValue = it.height },
                    color = colorResource(R.color.mdText2),
                    style = TextStyle(
                        fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.font_detail).toSp() },
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily(appFont()),
                        platformStyle = PlatformTextStyle(includeFontPadding = false)
                    )
                )
                // Here the effect sits inside the Box rather than after the Row. It is keyed on
                // the same two heights, so it updates isExpanded in the same way.
                LaunchedEffect(textHeight.intValue, labelHeight.intValue) {
                    isExpanded.value = textHeight.intValue > labelHeight.intValue
                }
            }
        }
    }


    @Composable
    private fun drawInfoCards() {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The msgOpens row is drawn first, then the msgClosed row, 16dp apart.
            drawHoursRow()
            drawStatusToggle()
        }
    }

    @Composable
    private fun drawTitle() {
        Row(
            horizontalArrangement = Arrangement.Center
        ) {
            // A null state or a null name shows as empty text.
            val t = viewModel.state.collectAsState().value?.name ?: ""
            Text(
                text = t,
                color = colorResource(R.color.mdText1),
                style = TextStyle(
                    fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.font_title).toSp() },
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = FontFamily(appFont())
                )
            )
        }
    }
}
