/*
 * Plays one video in full screen behind a close bar. onCreate stores the URL and cookie extras in
 * fields before setting the content, because PlayerContent reads both on its first composition.
 * PlayerContent remembers a single ExoPlayer whose HTTP data source adds the cookie as a Cookie
 * header. It hands that player to a PlayerView, which loads the URL and starts playback. A
 * lifecycle observer pauses the player on ON_PAUSE, and the player is released when the
 * composition is disposed.
 */
package jp.co.jaldalin.android.beltenix.presentation.videoplayer

import android.os.Bundle
import androidx.annotation.OptIn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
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
import androidx.compose.runtime.remember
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
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.PlayerView
import app.base.BaseActivity
import app.navigation.IntentKey
import jp.co.jaldalin.android.beltenix.R

/**
 * Plays one video of a shared medical box. The caller puts the video's address under
 * [IntentKey.URL] and the signed CloudFront cookies, as one Cookie header value, under
 * [IntentKey.COOKIE]; every request of the player sends that header.
 */
class VideoPlayerActivity : BaseActivity() {
    /**
     * Null when the extra is missing; the player is then attached to the view but never given a
     * media item, so the screen stays empty.
     */
    private var url: String? = null
    /**
     * Null means requests go out with no Cookie header at all.
     */
    private var cookie: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both fields must be set before setComposeContent, since the remember block and the view
        // factory read them only once, on first composition.
        url = intent.getStringExtra(IntentKey.URL.name)
        cookie = intent.getStringExtra(IntentKey.COOKIE.name)
        setComposeContent {
            PlayerContent()
        }
    }

    /**
     * Opts in to media3's UnstableApi for the data source and media source setup below.
     */
    @OptIn(UnstableApi::class)
    @Composable
    fun PlayerContent() {
        // remember keeps one player across recompositions, so the cookie is read and the player
        // built only on first composition; onDispose below is its only release.
        val player = remember {
            val httpDataSourceFactory = DefaultHttpDataSource.Factory()
            // Default request properties are added to every HTTP request made through this
            // factory, so each request of the video carries the cookie.
            cookie?.let { httpDataSourceFactory.setDefaultRequestProperties(mapOf("Cookie" to it)) }
            ExoPlayer.Builder(this)
                .setMediaSourceFactory(DefaultMediaSourceFactory(httpDataSourceFactory))
                .build()
        }
        Box(modifier = Modifier.fillMaxSize().background(colorResource(R.color.mdBackground6))) {
            // The factory runs once when the view is created, so the media item is set and
            // prepared once, not on every recomposition.
            AndroidView(
                factory = { context ->
                    PlayerView(context).apply {
                        this.player = player
                        url?.let {
                            player.setMediaItem(MediaItem.fromUri(it))
                            player.prepare()
                            // With playWhenReady set, playback starts by itself as soon as enough
                            // is buffered.
                            player.playWhenReady = true
                        }
                    }
                },
                modifier = Modifier.fillMaxSize(),
            )
            // zIndex 1 draws this bar above the PlayerView, which is laid out first in the same
            // Box.
            Box(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .zIndex(1f)
                    .fillMaxWidth()
                    .height(52.dp)
                    .background(colorResource(R.color.mdOverlay))
                    .padding(horizontal = 8.dp),
                contentAlignment = Alignment.CenterStart,
            ) {
                // finish ends the activity; its composition is then disposed, which in turn
                // releases the player.
                IconButton(onClick = { finish() }, modifier = Modifier.size(36.dp)) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }
            }
        }
        val lifecycleOwner = LocalLifecycleOwner.current
        // onDispose runs when this composable leaves composition or the lifecycle owner changes.
        DisposableEffect(lifecycleOwner) {
            // Only pausing is handled; nothing here resumes playback on ON_RESUME, so the user
            // restarts it in the player's controls.
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_PAUSE) player.pause()
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
                // After release the player cannot be used again, so the observer is removed first.
                player.release()
            }
        }
    }
}
