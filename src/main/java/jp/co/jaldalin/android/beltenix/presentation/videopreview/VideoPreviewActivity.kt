/*
 * Full-screen video preview: onCreate reads a media Uri and an optional cookie from the intent
 * extras into fields, then sets Compose content whose PlayerContent builds an ExoPlayer from them.
 * The player is remembered for the composition and attached to a PlayerView that starts the Uri.
 * ObserveLifecycle ties it to the activity lifecycle, pausing it on pause and releasing it on
 * destroy. A close bar drawn over the top of the video finishes the activity. Both fields must be
 * set before setComposeContent, because the player reads them only when first created.
 */
package jp.co.jaldalin.android.beltenix.presentation.videopreview

import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.annotation.OptIn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.ui.PlayerView
import app.base.BaseActivity
import jp.co.jaldalin.android.beltenix.R

class VideoPreviewActivity : BaseActivity() {
    /**
     * Null when the extra is missing or is not a Uri; the player is still built but no media item
     * is set.
     */
    private var mediaUri: Uri? = null
    /**
     * Sent as the Cookie request header on each HTTP data source the player opens; null means no
     * header is added.
     */
    private var cookie: String? = null

    @Composable
    fun addCloseButton(modifier: Modifier) {
        Row(
            modifier =
                modifier
                    .background(colorResource(R.color.mdOverlay))
                    .fillMaxWidth()
                    .height(52.dp)
                    .padding(horizontal = 8.dp),
        ) {
            // Finishing the activity leads to ON_DESTROY, which releases the player through
            // ObserveLifecycle.
            IconButton(
                onClick = { finish() },
                modifier = Modifier.size(36.dp),
            ) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = null,
                )
            }
        }
    }

    @OptIn(UnstableApi::class)
    @Composable
    fun PlayerContent() {
        // remember has no keys, so one player lives for the whole composition; later changes to
        // mediaUri or cookie do not rebuild it.
        val exoPlayer =
            remember {
                // Local media without a cookie plays with a plain player; anything else goes through the cookie-aware data source
                if (cookie.isNullOrEmpty() && mediaUri?.toString()?.startsWith("http") == false) {
                    ExoPlayer.Builder(this).build()
                } else {
                    val httpDataSourceFactory =
                        DefaultHttpDataSource.Factory()
                            .setAllowCrossProtocolRedirects(false)
                    val dataSourceFactory =
                        DataSource.Factory {
                            httpDataSourceFactory.createDataSource().apply {
                                cookie?.let { setRequestProperty("Cookie", it) }
                            }
                        }
                    ExoPlayer.Builder(this)
                        .setMediaSourceFactory(DefaultMediaSourceFactory(dataSourceFactory, DefaultExtractorsFactory()))
                        .setRenderersFactory(DefaultRenderersFactory(this).setEnableDecoderFallback(true))
                        .build()
                }
            }

        Box(
            modifier = Modifier.background(colorResource(R.color.mdBackground6)),
        ) {
            addCloseButton(
                modifier = Modifier.align(Alignment.TopCenter).zIndex(1f),
            )

            // factory runs once when the view is created, so the media item is set and prepared
            // only once.
            AndroidView(
                factory = { context ->
                    PlayerView(context).apply {
                        player = exoPlayer
                        mediaUri?.let { uri ->
                            exoPlayer.setMediaItem(MediaItem.fromUri(uri))
                            exoPlayer.prepare()
                            // Playback begins on its own once enough media is buffered.
                            exoPlayer.playWhenReady = true
                        }
                    }
                },
                modifier = Modifier.fillMaxSize().align(Alignment.TopCenter).zIndex(0.9f),
            )
        }

        ObserveLifecycle { event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> exoPlayer.pause()
                Lifecycle.Event.ON_DESTROY -> exoPlayer.release()
                else -> {}
            }
        }
    }

    @Composable
    fun ObserveLifecycle(onEvent: (Lifecycle.Event) -> Unit = {}) {
        // Keeps the newest lambda so the observer need not be re-registered when onEvent changes.
        val currentOnEvent by rememberUpdatedState(onEvent)
        val lifecycleOwner = LocalLifecycleOwner.current

        // Re-registers only if the lifecycle owner changes; onDispose removes the observer when
        // the composition leaves.
        DisposableEffect(lifecycleOwner) {
            val observer = LifecycleEventObserver { _, event -> currentOnEvent(event) }
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mediaUri =
            if (Build.VERSION.SDK_INT >= 33) {
                // The typed getParcelableExtra overload exists only from API 33.
                intent.getParcelableExtra("MEDIA_URI", Uri::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<android.os.Parcelable>("MEDIA_URI") as? Uri
            }
        cookie = intent.getStringExtra("COOKIE")

        setComposeContent {
            PlayerContent()
        }
    }
}
