/*
 * Builds a Compose screen where a message is written to go with a photo or video already chosen
 * for one patient, and hands the sending to InputMessageViewModel. onCreate reads the media Uri,
 * the video flag and the patient from intent extras into fields. The composables read those fields
 * to show the patient, a preview frame and the send button. The activity watches the view model's
 * sendingState and shows a success dialog once it turns true. On destroy it deletes the copied
 * files the view model left in the external cache's "/tmp_media" folder.
 */
package jp.co.jaldalin.android.beltenix.presentation.inputmessage

import app.activity.InjectingActivity

import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import icon.IconSize as AvatarSize
import icon.SelectionState as AvatarState
import app.base.BaseActivity
import app.button.style.ColorBackground as BackgroundColor
import app.button.style.BorderStyle as BorderColor
import button.ButtonState
import app.button.style.FillButtonStyle as ButtonStyle
import app.base.BaseActivity.Companion.decodeBitmapWithOrientation as loadOrientedBitmap
import app.core.MDButton as CommonButton
import widget.Avatar as PatientAvatar
import component.TopBarContent as ShowLabel
import components.ShowSuccessDialogContent
import components.ShowTextField
import dialog.DialogButton
import font.appFonts as baseFont
import jp.co.jaldalin.android.beltenix.R
import java.io.File
import app.swap.SwappablePatientItem as PatientItem
import app.tracking.SharedLiveStates
import textfield.TextFieldState
import androidx.compose.ui.text.font.FontFamily as fontFamily

class InputMessageActivity : InjectingActivity(12) {
    val viewModelDelegate = viewModels<InputMessageViewModel>()

    /**
     * Set once in onCreate. When this, isVideo or patientItem is null, MediaPreview draws nothing
     * and sendMessage returns without sending.
     */
    var mediaUri: Uri? = null
    var isVideo: Boolean? = null
    var patientItem: PatientItem? = null
    /**
     * Must match the folder name InputMessageViewModel writes into, or onDestroy would clean a
     * different directory.
     */
    val tempMediaPath = "/tmp_media"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getBoolean gives false for a missing key, so isVideo is null only when the intent
        // has no extras at all.
        isVideo = intent.extras?.getBoolean("IS_VIDEO")
        // API 33 and later use the typed overload; older versions use the untyped call, and the
        // safe cast turns a non-Uri parcel into null.
        mediaUri =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(
                "MEDIA_URI",
                Uri::class.java
            )
            else intent.getParcelableExtra<Parcelable>("MEDIA_URI") as? Uri
        // Same version split as mediaUri, for the Serializable patient item.
        patientItem =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getSerializableExtra(
                "PATIENT_ITEM",
                PatientItem::class.java
            )
            else intent.getSerializableExtra("PATIENT_ITEM") as? PatientItem
        observeViewModel(viewModelDelegate.value)
        setComposeContent { InputMessageScreen() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the temporary media files, leaving subdirectories in place
        val tempMediaDir = File("${externalCacheDir?.path}$tempMediaPath")
        // listFiles returns null when the folder does not exist, for example if nothing was ever
        // sent, so this check skips the loop then.
        if (!tempMediaDir.listFiles().isNullOrEmpty()) {
            for (file in tempMediaDir.listFiles()) {
                if (!file.isDirectory) file.delete()
            }
        }
    }

    @Composable
    fun ShowSuccessDialog() = ShowSuccessDialogContent(
        R.drawable.dialog_success,
        stringResource(R.string.send_success),
        stringResource(R.string.maybe_need_long_time),
        positiveButton = DialogButton(stringResource(R.string.close)) { finish() }
    )

    @Composable
    fun MessageTextField(
        value: TextFieldValue,
        onValueChange: (TextFieldValue) -> Unit
    ) = ShowTextField(
        "${stringResource(R.string.message)}",
        value,
        stringResource(R.string.please_enter_within_300_characters),
        TextFieldState.NORMAL,
        false,
        maxLength = 300,
        maxLines = Int.MAX_VALUE,
        onValueChange = onValueChange,
        onFocusChanged = {},
    )

    @Composable
    fun MessageLabel() {
        viewModelDelegate.value
        val officeName by SharedLiveStates.officeIdState.observeAsState()
        ShowLabel(
            title = "${stringResource(R.string.message)}",
            subtitle = officeName?.clinicName,
            onBackClick = { finish() }
        )
    }

    @Composable
    fun PatientInfo(modifier: Modifier) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            PatientAvatar(
                Modifier.size(50.dp),
                AvatarState.UNSELECTED,
                AvatarSize.Standard,
                patientItem?.patientId
            )
            Text(
                text = patientItem?.name ?: "",
                color = colorResource(R.color.mdText1),
                fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.font_subtitle2).toSp() },
                fontWeight = FontWeight.SemiBold,
                fontFamily = fontFamily(baseFont())
            )
        }
    }

    @Composable
    fun SendButton(
        enabled: Boolean,
        text: String
    ) {
        // Every tap sends the text currently typed; a disabled state blocks taps when the text is
        // too long.
        CommonButton(
            Modifier.height(48.dp).width(303.dp),
            "${stringResource(R.string.send)}",
            onClick = { viewModelDelegate.value.sendMessage(text, patientItem?.patientId, mediaUri, isVideo) },
            state = if (enabled) ButtonState.NORMAL else ButtonState.DISABLED,
            colors = ButtonStyle(
                R.color.mdInverseText,
                R.color.mdTextDisable,
                BackgroundColor(R.color.mdPrimary),
                BackgroundColor(R.color.mdDisable),
                BorderColor(R.color.mdBorder), null
            )
        )
    }

    @Composable
    fun MediaPreview(
        modifier: Modifier = Modifier
    ) {
        // Returns early, drawing nothing, unless both the Uri and the media type are known.
        val uri = mediaUri ?: return
        val video = isVideo ?: return
        val bitmap = if (video) {
            // For a video, the preview is the frame at time 0. The retriever needs an open
            // descriptor only while setDataSource runs.
            val mediaMetadataRetriever = MediaMetadataRetriever().apply {
                // A null descriptor from openFileDescriptor is passed straight to setDataSource;
                // the stream is closed as soon as setDataSource returns.
                contentResolver.openFileDescriptor(uri, "r").use { setDataSource(it?.fileDescriptor) }
            }
            // apply returns the frame and releases the retriever only after the frame has been
            // taken, so native resources are freed on each preview.
            mediaMetadataRetriever.getFrameAtTime(0).apply { mediaMetadataRetriever.release() }
        } else loadOrientedBitmap(contentResolver, uri)
        // Decoding can fail and return null; in that case no image is drawn.
        val bmp = bitmap ?: return
        Image(bmp.asImageBitmap(), null, modifier)
    }

    @Composable
    fun InputMessageScreen() {
        // remember keeps the typed text across recompositions but not across recreating the
        // activity.
        val textFieldValue = remember { mutableStateOf(TextFieldValue()) }
        // Starts at false, matching the view model's starting value, so the dialog stays hidden
        // until a send succeeds.
        val isSendSuccess by viewModelDelegate.value.sendingState.observeAsState(false)
        Column {
            MessageLabel()
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(R.color.mdBackground))
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                PatientInfo(Modifier.align(Alignment.Start))
                MediaPreview()
                MessageTextField(
                    value = textFieldValue.value,
                    onValueChange = remember { { value: TextFieldValue -> textFieldValue.value = value } }
                )
                SendButton(
                    enabled = textFieldValue.value.text.length <= 300,
                    text = textFieldValue.value.text
                )
            }
        }
        // Drawn outside the Column so it sits above the form. Its close button finishes the
        // activity.
        if (isSendSuccess) ShowSuccessDialog()
    }
}
