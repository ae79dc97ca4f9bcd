/*
 * Shows the detail of one shared box item. The activity reads an id and an optional patient from
 * its launch intent, asks the view model to load, and renders whatever pair the view model's state
 * later holds. The Compose tree has a top bar, up to two media items with an overlay each, and a
 * list of message cards, all reading the same LiveData. Tapping a video overlay opens the video
 * player, and tapping the expand button opens the image viewer. Both screens receive the content
 * URL plus a CloudFront cookie string built from the loaded cookie.
 */
package jp.co.jaldalin.android.beltenix.presentation.medicalboxdetail

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.navigation.IntentKey
import dagger.hilt.android.AndroidEntryPoint
import app.model.ContentType
import app.model.ZaldaVik
import jp.co.jaldalin.android.beltenix.R
import jp.co.jaldalin.android.beltenix.presentation.videoplayer.VideoPlayerActivity
import jp.co.jaldalin.android.beltenix.presentation.imageexpand.ImageExpandActivity
import app.activity.InjectingActivity
import app.tracking.SharedLiveStates
import app.button.style.ColorBackground as ButtonBackground
import app.button.style.BorderStyle as ButtonBorder
import app.button.style.ButtonImageConfig as ButtonIcon
import app.button.style.ButtonShape
import button.ButtonState as ButtonSize
import app.button.style.FillButtonStyle as ButtonStyle
import content.MessageCard
import app.core.MDButton as BelteNixButton
import app.core.MedicalBodyView
import component.TopBarContent as TopAppBar
import app.swap.SwappablePatientItem

@AndroidEntryPoint
class ZaldaVikDetailActivity : InjectingActivity(15) {

    private val viewModel: ZaldaVikDetailViewModel by viewModels()

    /**
     * Set once in onCreate from the launch extras. It is null when the intent has no extras; then
     * load is never called and the media and message areas stay empty.
     */
    private var sharedZaldaVikId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedZaldaVikId = intent.extras?.getInt(IntentKey.SHARED_MEDICAL_BOX_ID.name)

        // From API 33 (TIRAMISU) the typed overload is used; below that the untyped call is cast
        // with as?, so a missing extra or one of another type gives null either way.
        val patientItem: SwappablePatientItem? =
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(
                    IntentKey.PATIENT_ITEM.name,
                    SwappablePatientItem::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra(IntentKey.PATIENT_ITEM.name) as? SwappablePatientItem
            })

        // The patient id is passed only for a patient item that is not the user's own (isSelf
        // false); a self item or no item sends null.
        sharedZaldaVikId?.let {
            viewModel.load(it, patientItem?.takeUnless { item -> item.isSelf }?.patientId)
        }

        setComposeContent {
            SharedZaldaVikContent()
        }
        observeViewModel(viewModel)
    }

    /**
     * The top bar stays fixed while the media and the message list scroll together in the inner
     * column, spaced 16 dp apart.
     */
    @Composable
    fun SharedZaldaVikContent() {
        Column(
            modifier = Modifier
                .background(colorResource(R.color.mdBackground)),
        ) {
            ZaldaVikTopBar()
            Spacer(Modifier.height(16.dp))
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                ZaldaVikMedia()
                ZaldaVikItemList()
            }
        }
    }

    @Composable
    fun ZaldaVikTopBar() {
        // The subtitle follows the shared office state, so it is null until that LiveData has a
        // value and updates when the office changes.
        val sharedLiveState by SharedLiveStates.officeIdState.observeAsState()
        TopAppBar(
            title = stringResource(id = R.string.medical_box),
            subtitle = sharedLiveState?.clinicName,
            onBackClick = {
                finish()
            },
        )
    }

    @Composable
    fun ZaldaVikMedia() {
        // state.first is the ItemLists and state.second the cookie; nothing is drawn until the
        // view model sets a value.
        val zaldaVikItem = viewModel.state.observeAsState().value
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            if (zaldaVikItem != null) {
                // Only items[0] and, when present, items[1] are shown; any further items are not
                // rendered here.
                val itemLists = zaldaVikItem.first
                val zaldaVik = itemLists.items[0]
                val cookie = zaldaVikItem.second
                // Joins the three cookie fields in name=value; form, e.g. policy P, signature S
                // and key K give
                // "CloudFront-Policy=P;CloudFront-Signature=S;CloudFront-Key-Pair-Id=K;". The same
                // string goes to the item view and to both launched screens.
                val cookieString =
                    "CloudFront-Policy=${cookie.cloudFrontPolicy};" +
                            "CloudFront-Signature=${cookie.cloudFrontSignature};" +
                            "CloudFront-Key-Pair-Id=${cookie.cloudFrontKeyPairId};"
                // The item and its overlay are siblings in one Box, so the overlay is drawn on top
                // of the item view; both start from the same full-width, 16 dp-padded modifier.
                Box {
                    val itemModifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                    ZaldaVikItem(
                        cookieString = cookieString,
                        zaldaVik = zaldaVik,
                        modifier = itemModifier.align(Alignment.Center),
                    )
                    // Videos get a centred play overlay that opens the player; every other content
                    // type gets an expand button at the bottom end that opens the image viewer.
                    if (zaldaVik.contentType == ContentType.VIDEO) {
                        PlayButton(
                            cookieString = cookieString,
                            modifier = itemModifier.align(Alignment.Center),
                            uriString = zaldaVik.contentUrl,
                        )
                    } else {
                        ExpansionButton(
                            zaldaVik = zaldaVik,
                            cookieString = cookieString,
                            modifier = itemModifier.align(Alignment.BottomEnd),
                        )
                    }
                }
                // Same layout as the first item, for the optional second item.
                if (itemLists.items.size > 1) {
                    val expansion = itemLists.items[1]
                    Box {
                        val itemModifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                        ZaldaVikItem(
                            cookieString = cookieString,
                            zaldaVik = expansion,
                            modifier = itemModifier.align(Alignment.Center),
                        )
                        if (expansion.contentType == ContentType.VIDEO) {
                            PlayButton(
                                cookieString = cookieString,
                                modifier = itemModifier.align(Alignment.Center),
                                uriString = expansion.contentUrl,
                            )
                        } else {
                            ExpansionButton(
                                zaldaVik = expansion,
                                cookieString = cookieString,
                                modifier = itemModifier.align(Alignment.BottomEnd),
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Renders the item through MedicalBodyView, always without a badge.
     */
    @Composable
    fun ZaldaVikItem(
        cookieString: String,
        zaldaVik: ZaldaVik,
        modifier: Modifier,
    ) {
        MedicalBodyView(
            badge = null,
            medicalBody = zaldaVik,
            cookieString = cookieString,
            modifier = modifier,
        )
    }

    @Composable
    fun PlayButton(
        cookieString: String,
        modifier: Modifier,
        uriString: String,
    ) {
        // The whole overlay area is clickable, not only the 50 dp icon; the click sends the URL
        // and cookie string under the URL and COOKIE keys.
        Column(
            modifier = modifier.clickable {
                startActivity(
                    Intent(this@ZaldaVikDetailActivity, VideoPlayerActivity::class.java)
                        .putExtra(IntentKey.URL.name, uriString)
                        .putExtra(IntentKey.COOKIE.name, cookieString)
                )
            },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_play),
                contentDescription = "",
                modifier = Modifier.size(50.dp, 50.dp),
            )
        }
    }

    @Composable
    fun ExpansionButton(
        zaldaVik: ZaldaVik,
        cookieString: String,
        modifier: Modifier,
    ) {
        // Read here because LocalContext is only available inside composition, and startWebView
        // needs a Context to build the Intent.
        val context = LocalContext.current
        Column(
            modifier = modifier.padding(16.dp),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.End,
        ) {
            val expansionText = stringResource(id = R.string.expansion)
            // The click passes a null title, so startWebView adds no NAVIGATION_TITLE extra for
            // the image viewer.
            BelteNixButton(
                modifier = Modifier.width(95.dp),
                text = expansionText,
                onClick = {
                    startWebView(context, zaldaVik, cookieString, ImageExpandActivity::class.java, null)
                },
                shape = ButtonShape.SQUARE,
                state = ButtonSize.NORMAL,
                colors = ButtonStyle(
                    R.color.mdInverseText,
                    R.color.mdTextDisable,
                    ButtonBackground(R.color.mdOverlay, 0.5f),
                    ButtonBackground(R.color.mdDisable, 0.5f),
                    ButtonBorder(R.color.gray200),
                    null,
                ),
                image = ButtonIcon(R.drawable.ic_expand, R.color.mdBackground, R.color.mdBackground),
                imagePadding = 0,
            )
        }
    }

    @Composable
    fun ZaldaVikItemList() {
        Column {
            // Observes the same state as the media section; the message cards come from
            // ItemLists.values in their list order.
            viewModel.state.observeAsState().value?.let {
                it.first?.values?.forEach { message ->
                    MessageCard(message = message)
                }
            }
        }
    }

    /**
     * Builds an intent for any activity class with the item's content URL and the cookie string.
     * The title extra is added only when the title is non-null and non-empty, so "" behaves like
     * null.
     */
    private fun startWebView(
        context: Context,
        zaldaVik: ZaldaVik,
        cookieString: String,
        activityClass: Class<*>,
        navigationTitle: String?,
    ) {
        val url = zaldaVik.contentUrl
        val intent = Intent(context, activityClass)
            .putExtra(IntentKey.URL.name, url)
            .putExtra(IntentKey.COOKIE.name, cookieString)
        if (!navigationTitle.isNullOrEmpty()) {
            intent.putExtra(IntentKey.NAVIGATION_TITLE.name, navigationTitle)
        }
        // Started from the activity itself; the context parameter is only used to construct the
        // Intent.
        startActivity(intent)
    }
}
