/*
 * Shows the media chosen for sending before the user goes on. The media uri, whether it is a
 * video, and the patient are read from the intent in onCreate. The preview is decoded off the main
 * thread and shown once it is ready. The Next button passes the same three values on under the
 * same keys, so the message screen gets exactly what this screen received.
 */
package jp.co.jaldalin.android.beltenix.presentation.medicalboxconfirm

import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.base.BaseActivity
import app.button.style.ColorBackground
import app.button.style.FillButtonStyle
import app.core.MDButton
import app.navigation.IntentKey
import app.swap.SwappablePatientItem
import jp.co.jaldalin.android.beltenix.R
import jp.co.jaldalin.android.beltenix.presentation.inputmessage.InputMessageActivity
import jp.co.jaldalin.android.beltenix.presentation.videopreview.VideoPreviewActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shows the picture taken or chosen (or a video's first frame, which plays on a tap) before it is
 * sent: close goes back to the camera, next goes on to the message input with the same media, its
 * kind and the patient it is for.
 */
class ZaldaVikConfirmActivity : BaseActivity() {
    @JvmField
    var mediaUri: Uri? = null

    @JvmField
    var isVideo: Boolean = false

    @JvmField
    var patientItem: SwappablePatientItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isVideo = intent.getBooleanExtra(IntentKey.IS_VIDEO.name, false)
        // From API 33 the typed getter is used. Older versions use the deprecated getter with a
        // safe cast, so a value of the wrong type becomes null instead of throwing.
        mediaUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(IntentKey.MEDIA_URI.name, Uri::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>(IntentKey.MEDIA_URI.name) as? Uri
        }
        // Follows the same rule as the uri: a missing or mistyped patient extra leaves patientItem
        // null, and null is then forwarded as it is.
        patientItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(IntentKey.PATIENT_ITEM.name, SwappablePatientItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(IntentKey.PATIENT_ITEM.name) as? SwappablePatientItem
        }
        setComposeContent {
            buildConfirmContent(this)
        }
    }

    override fun configureSystemBars() {
        // The status bar takes the same colour as the screen background.
        window?.statusBarColor = getColor(R.color.mdBackground6)
    }

    @Composable
    fun showMediaPreview(modifier: Modifier) {
        val uri = mediaUri
        // Starts as null and is keyed on uri. The image appears only when loading finishes on
        // Dispatchers.IO, and a null uri leaves the preview empty.
        val bitmap by produceState<Bitmap?>(null, uri) {
            value = withContext(Dispatchers.IO) { uri?.let { loadPreview(it) } }
        }
        Box(
            modifier = modifier.background(colorResource(R.color.mdBackground6)),
            contentAlignment = Alignment.Center,
        ) {
            bitmap?.let {
                Image(
                    bitmap = it.asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Fit,
                )
            }
            // For video the play icon shows even while the frame is still loading or could not be
            // read. A tap opens VideoPreviewActivity with the same uri.
            if (isVideo) {
                Image(
                    painter = painterResource(R.drawable.ic_play),
                    contentDescription = null,
                    modifier = Modifier
                        .size(50.dp)
                        .clickable {
                            startActivity(Intent(this@ZaldaVikConfirmActivity, VideoPreviewActivity::class.java).apply {
                                putExtra(IntentKey.MEDIA_URI.name, mediaUri)
                            })
                        },
                )
            }
        }
    }

    @Composable
    fun showNextButton(modifier: Modifier) {
        MDButton(
            modifier = modifier,
            text = stringResource(R.string.next),
            onClick = {
                startActivity(Intent(this, InputMessageActivity::class.java).apply {
                    putExtra(IntentKey.IS_VIDEO.name, isVideo)
                    putExtra(IntentKey.MEDIA_URI.name, mediaUri)
                    putExtra(IntentKey.PATIENT_ITEM.name, patientItem)
                })
            },
            colors = FillButtonStyle(
                R.color.mdInverseText,
                R.color.mdInverseText,
                ColorBackground(R.color.mdPrimary),
                ColorBackground(R.color.mdPrimary),
                null,
                null,
            ),
        )
    }

    /** The picture itself, or the first frame of a video; null when it can't be read. */
    private fun loadPreview(uri: Uri): Bitmap? =
        if (isVideo) {
            // release runs in finally, so the retriever is freed whether the frame is read or an
            // exception is turned into null.
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(this, uri)
                retriever.frameAtTime
            } catch (e: Exception) {
                null
            } finally {
                retriever.release()
            }
        } else {
            // Pictures go through decodeBitmapWithOrientation with the content resolver; only
            // videos use the retriever.
            decodeBitmapWithOrientation(contentResolver, uri)
        }

    companion object {
        @JvmStatic
        @Composable
        fun buildConfirmContent(activity: ZaldaVikConfirmActivity) {
            // The layout is a 52dp close bar at the top and the button at the bottom, with the
            // preview given all the height left between them by weight(1f).
            Column(modifier = Modifier.fillMaxSize().background(colorResource(R.color.mdBackground6))) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(52.dp)
                        .padding(horizontal = 8.dp),
                    contentAlignment = Alignment.CenterStart,
                ) {
                    // Close only finishes this activity; nothing is passed back to the screen
                    // before it.
                    IconButton(onClick = { activity.finish() }, modifier = Modifier.size(36.dp)) {
                        Icon(
                            imageVector = Icons.Filled.Close,
                            contentDescription = null,
                            tint = colorResource(R.color.mdInverseText),
                        )
                    }
                }
                activity.showMediaPreview(Modifier.fillMaxWidth().weight(1f))
                activity.showNextButton(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 36.dp)
                        .padding(top = 24.dp, bottom = 48.dp)
                )
            }
        }
    }
}
