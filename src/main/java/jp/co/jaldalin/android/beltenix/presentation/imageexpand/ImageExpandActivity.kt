/*
 * Shows one remote image full-screen with pinch-to-zoom and drag-to-pan, under a top bar that
 * shows a fixed title and the current clinic name. onCreate reads the URL and cookie extras into
 * fields before composing. ImageView then builds a Coil request from those fields and sends the
 * cookie as a Cookie request header. Zoom and pan values live in remembered Compose state: the
 * gesture handler writes them, and the offset and graphicsLayer modifiers read them on each frame.
 */
package jp.co.jaldalin.android.beltenix.presentation.imageexpand

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.activity.InjectingActivity
import coil.compose.AsyncImage
import coil.request.ImageRequest
import component.AppTopBar
import jp.co.jaldalin.android.beltenix.R
import kotlin.math.roundToInt
import app.tracking.SharedLiveStates

class ImageExpandActivity : InjectingActivity(11) {
    private var url = ""
    private var cookie = ""
    private val viewModelDelegate by viewModels<ImageExpandActivityViewModel>()
    /**
     * Bounds for the zoom clamp in the gesture handler. For example, at scale 2.5 a pinch with
     * zoom 1.5 gives 3.75, which is clamped to 3; zooming out below 1 is held at 1, the size set
     * by ContentScale.Fit.
     */
    private val maxScale = 3f
    private val minScale = 1f


    @Composable
    fun Content() {
        Column {
            // TopAppBar
            TopBar()
            // Body
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(0.dp)
                    .background(colorResource(R.color.mdBackground6))
            ) {
                ImageView()
            }
        }
    }


    //UI
    @Composable
    fun ImageView() {
        val context = LocalContext.current
        // Starts at minScale with no offset. The state is kept across recompositions, but not when
        // the activity is recreated.
        var scale by remember { mutableFloatStateOf(1f) }
        var offsetX by remember { mutableFloatStateOf(0f) }
        var offsetY by remember { mutableFloatStateOf(0f) }

        Box {
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(url)
                    .addHeader("Cookie", cookie)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .clip(RectangleShape)
                    .fillMaxSize()
                    .offset { IntOffset(offsetX.roundToInt(), offsetY.roundToInt()) }
                    .graphicsLayer(
                        scaleX = scale,
                        scaleY = scale
                    )
                    .pointerInput(Unit) {
                        // Pinch to zoom within [minScale, maxScale] and drag to pan
                        detectTransformGestures { _, pan, zoom, _ ->
                            scale = (scale * zoom).coerceIn(minScale, maxScale)
                            // Pan deltas add up with no bounds and no dependence on scale. The
                            // offset modifier comes before graphicsLayer, so it moves the layout
                            // position, and scaling then happens about the image's centre.
                            offsetX += pan.x
                            offsetY += pan.y
                        }
                    }
                    .fillMaxSize(),
                contentScale = ContentScale.Fit,
            )
        }
    }

    @Composable
    fun TopBar() {
        val title = stringResource(R.string.medical_box)
        // observeAsState yields null until the LiveData has a value, so the subtitle is null until
        // then.
        val officeId by SharedLiveStates.officeIdState.observeAsState()
        AppTopBar(
            title = title,
            subtitle = officeId?.clinicName,
            onBackClick = { finish() },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast to String throws when an extra is absent, so every caller must put both URL and
        // COOKIE in the intent.
        url = intent.getStringExtra("URL") as String
        cookie = intent.getStringExtra("COOKIE") as String
        // The fields are assigned first, so the first composition builds its request from the real
        // URL and cookie.
        setContent {
            Content()
        }
        observeViewModel(viewModelDelegate)
    }
}
