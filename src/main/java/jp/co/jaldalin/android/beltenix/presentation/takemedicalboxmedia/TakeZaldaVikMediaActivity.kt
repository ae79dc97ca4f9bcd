/*
 * Lets the user take a photo or record a video with CameraX, or pick one from the system gallery,
 * then opens a confirmation screen with the chosen media URI. MainContent binds one preview, image
 * capture and video capture use case to the activity lifecycle and rebinds them when the lens
 * changes. The view model holds the media type, recording status, elapsed recording time and error
 * flags as LiveData, which the composables observe and update. Results arrive through the
 * videoFileFlow and pickedUriFlow observers set up in onCreate, or through pickerLauncher for
 * gallery picks. All of them go through openConfirmation, which rejects videos longer than 20
 * seconds before starting ZaldaVikConfirmActivity.
 */
package jp.co.jaldalin.android.beltenix.presentation.takemedicalboxmedia

import android.Manifest
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.Recorder
import androidx.camera.video.VideoCapture
import androidx.camera.view.PreviewView
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.ripple as rememberRipple
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import jp.co.jaldalin.android.beltenix.R
import jp.co.jaldalin.android.beltenix.presentation.medicalboxconfirm.ZaldaVikConfirmActivity
import app.beltenix.ui.InjectableActivity
import camera.DeviceRotationListener
import media.MediaType
import media.RecordingState as VideoStatus
import component.AppDialog
import common.debouncedClickable
import common.simpleClickable
import dialog.DialogButton
import app.navigation.IntentKey as IntentExtras
import app.swap.SwappablePatientItem
import font.appFonts as appFont
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class TakeZaldaVikMediaActivity : InjectableActivity(2) {

    /**
     * Scoped to this activity by viewModels(), so every composable below reads and writes the same
     * instance and its LiveData.
     */
    private val viewModel: TakePictureViewModel by viewModels()

    /**
     * Read from the launching intent in onCreate and passed on as the PATIENT_ITEM extra. It stays
     * null if the extra is missing, and on older SDKs also if the extra is not a
     * SwappablePatientItem.
     */
    var patientItem: SwappablePatientItem? = null

    /**
     * Created once with the activity, so the same instance survives recompositions and lens
     * switches. It is bound in MainContent's LaunchedEffect and handed to takePicture. JPEG
     * quality is on the 0 to 100 scale.
     */
    val imageCapture = ImageCapture.Builder()
        .setJpegQuality(90)
        .build()

    /**
     * Registered as a field because activity result launchers must be registered before the
     * activity is started. The video flag is read from mediaTypeFlow when the result comes back,
     * not when the picker is launched. A null URI, such as after the picker is cancelled, is
     * ignored.
     */
    private val pickerLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri: Uri? ->
        uri?.let { openConfirmation(viewModel.mediaTypeFlow.value == MediaType.VIDEO, it) }
    }

    /**
     * Matches the status bar to the mdBackground6 colour that MediaPreviewContent uses for the top
     * bar.
     */
    override fun configureSystemBars() {
        window?.statusBarColor = getColor(R.color.mdBackground6)
    }

    /**
     * Builds the whole screen: it observes view model state, binds the camera, shows the two error
     * dialogs, and lays out the top bar, the preview and the bottom controls.
     */
    @Composable
    private fun MainContent() {
        val context = LocalContext.current
        val selectedMediaType by viewModel.mediaTypeFlow.observeAsState(MediaType.PICTURE)
        val videoStatus by viewModel.videoStatusFlow.observeAsState(VideoStatus.NO_RECORDING)
        // Changing this value restarts the LaunchedEffect keyed on it, which rebinds the camera to
        // the other lens.
        var lensFacing by remember { mutableIntStateOf(CameraSelector.LENS_FACING_BACK) }
        val lifecycleOwner = LocalLifecycleOwner.current
        val preview = remember { Preview.Builder().build() }
        // Rebuilt on every recomposition from the current lensFacing. The effect relaunched by a
        // lens change captures the selector built in that same composition, so it binds the new
        // lens.
        val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
        // Remembered so startRecording always gets the same VideoCapture instance that the effect
        // bound.
        val videoCapture = remember { VideoCapture.withOutput(Recorder.Builder().build()) }
        val previewView = remember { PreviewView(context) }
        val isVideoTimeError by viewModel.videoTimeErrorFlow.observeAsState(false)
        // A plain remember, so this flag lives only as long as this composition, unlike the error
        // flag kept in the view model.
        val showMicrophoneError = remember { mutableStateOf(false) }
        // The result callback is the only path that switches to video. A grant sets VIDEO, and a
        // denial shows the dialog that links to the app settings.
        val permissionLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                viewModel.mediaTypeFlow.value = MediaType.VIDEO
            } else {
                showMicrophoneError.value = true
            }
        }

        // Rebind the camera use cases whenever the lens changes
        LaunchedEffect(lensFacing) {
            // Wraps the ListenableFuture from getInstance in a suspend call. The listener runs on
            // the main executor once the future is done, so future.get() returns without blocking.
            val cameraProvider = suspendCoroutine { continuation ->
                val future = ProcessCameraProvider.getInstance(context)
                future.addListener(
                    { continuation.resume(future.get()) },
                    ContextCompat.getMainExecutor(context)
                )
            }
            // Clears the previous binding so the same preview, image and video use cases can be
            // attached to the newly selected lens.
            cameraProvider.unbindAll()
            cameraProvider.bindToLifecycle(lifecycleOwner, cameraSelector, preview, imageCapture, videoCapture)
            // Connects the bound Preview to the remembered PreviewView hosted by the AndroidView
            // below.
            preview.setSurfaceProvider(previewView.surfaceProvider)
        }

        // Shown while the view model reports a too-long video, for example after openConfirmation
        // rejects a gallery video over 20000 ms.
        if (isVideoTimeError) {
            AppDialog(
                R.drawable.dialog_error,
                stringResource(R.string.video_time_error),
                null,
                negativeButton = DialogButton(stringResource(R.string.close)) {
                    // Clearing the flag is what hides the dialog. Nothing else here resets it.
                    viewModel.videoTimeError.value = false
                }
            )
        }

        if (showMicrophoneError.value) {
            AppDialog(
                R.drawable.dialog_error,
                stringResource(R.string.microphone_access_error_string),
                null,
                positiveButton = DialogButton(stringResource(R.string.setting)) {
                    // The flag is cleared before leaving, so the dialog is gone when the user
                    // returns from the settings screen.
                    showMicrophoneError.value = false
                    // Opens the system details page for this package, where the microphone
                    // permission can be granted by hand after a denial.
                    context.startActivity(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", context.packageName, null)
                        )
                    )
                },
                negativeButton = DialogButton(stringResource(R.string.close)) {
                    showMicrophoneError.value = false
                }
            )
        }

        // The top bar has a fixed 52dp height, and the Box below takes the remaining height
        // through its weight of 1.
        Column {
            MediaPreviewContent(
                selectedMediaType = selectedMediaType,
                videoStatus = videoStatus,
                onSwitchCamera = {
                    lensFacing = if (lensFacing == CameraSelector.LENS_FACING_BACK) {
                        CameraSelector.LENS_FACING_FRONT
                    } else {
                        CameraSelector.LENS_FACING_BACK
                    }
                }
            )

            Box(modifier = Modifier.weight(1f)) {
                AndroidView(
                    factory = { previewView },
                    modifier = Modifier.fillMaxSize()
                )

                // The gallery button and the type selector are composed only in the NO_RECORDING
                // state, so neither can be used during a recording.
                if (videoStatus == VideoStatus.NO_RECORDING) {
                    GalleryEntry(
                        modifier = Modifier.align(Alignment.BottomStart),
                        selectedMediaType = selectedMediaType
                    )
                }

                // The 116dp bottom padding lifts the shutter above the 73dp MediaTypeOption row,
                // which is aligned to the same bottom edge.
                ShowPreview(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 116.dp),
                    selectedMediaType = selectedMediaType,
                    videoStatus = videoStatus,
                    imageCapture = imageCapture,
                    videoCapture = videoCapture
                )

                if (videoStatus == VideoStatus.NO_RECORDING) {
                    MediaTypeOption(
                        modifier = Modifier.align(Alignment.BottomCenter),
                        selectedMediaType = selectedMediaType,
                        onSelect = { mediaType ->
                            // Video needs the microphone permission before switching
                            if (mediaType == MediaType.VIDEO) {
                                // Requested on every switch to video. If the permission is already
                                // granted, the launcher returns true at once without showing a
                                // prompt.
                                permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                            } else {
                                viewModel.mediaTypeFlow.value = mediaType
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Chooses the shutter control from the media type and recording state. While a video is
     * recording, the progress ring stops the recording when tapped. While video is idle, an mdNew
     * circle starts a recording. In picture mode, an mdIndicator1 circle takes a photo. Any other
     * state draws nothing. Each tap goes through debouncedClickable with a bounded ripple.
     */
    @Composable
    fun ShowPreview(
        modifier: Modifier,
        selectedMediaType: MediaType,
        videoStatus: VideoStatus,
        imageCapture: ImageCapture,
        videoCapture: VideoCapture<Recorder>
    ) {
        when (selectedMediaType) {
            MediaType.VIDEO -> {
                when (videoStatus) {
                    VideoStatus.RECORDING -> {
                        RecordingProgress(
                            modifier = modifier.debouncedClickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = rememberRipple(bounded = true),
                                onClick = { viewModel.stopRecording() }
                            ),
                            buttonSize = 72.dp
                        )
                    }

                    VideoStatus.NO_RECORDING -> {
                        ProgressIndicator(
                            modifier = modifier.debouncedClickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = rememberRipple(bounded = true),
                                onClick = {
                                    viewModel.startRecording(this@TakeZaldaVikMediaActivity, videoCapture)
                                }
                            ),
                            buttonSize = 72.dp,
                            color = colorResource(id = R.color.mdNew)
                        )
                    }

                    else -> {}
                }
            }

            MediaType.PICTURE -> {
                ProgressIndicator(
                    modifier = modifier.debouncedClickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = rememberRipple(bounded = true),
                        onClick = {
                            viewModel.takePicture(this@TakeZaldaVikMediaActivity, imageCapture)
                        }
                    ),
                    buttonSize = 72.dp,
                    color = colorResource(id = R.color.mdIndicator1)
                )
            }

            else -> {}
        }
    }

    /**
     * Top bar with three parts: a close button in a fixed 81dp box on the left, the duration label
     * centred between two equal-weight spacers, and an 81dp-wide switch-camera button on the
     * right. The matching 81dp widths keep the label centred.
     */
    @Composable
    private fun MediaPreviewContent(
        selectedMediaType: MediaType,
        videoStatus: VideoStatus,
        onSwitchCamera: () -> Unit
    ) {
        Row(
            modifier = Modifier
                .background(colorResource(id = R.color.mdBackground6))
                .fillMaxWidth()
                .height(52.dp)
                .padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(81.dp)
            ) {
                // The close button is only composed while idle, so the activity cannot be finished
                // in the middle of a recording from here.
                if (videoStatus == VideoStatus.NO_RECORDING) {
                    IconButton(
                        onClick = { finish() },
                        modifier = Modifier
                            .size(36.dp, 36.dp)
                            .align(Alignment.CenterStart)
                    ) {
                        Icon(
                            imageVector = Icons.Filled.Close,
                            contentDescription = null,
                            tint = colorResource(id = R.color.mdText1)
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.weight(1f))

            DurationLabel(selectedMediaType = selectedMediaType)

            Spacer(modifier = Modifier.weight(1f))

            // Disabled and drawn at 60% alpha during a recording, so the lens cannot change while
            // the VideoCapture is in use.
            IconButton(
                onClick = { onSwitchCamera() },
                modifier = Modifier.size(81.dp, 24.dp),
                enabled = videoStatus == VideoStatus.NO_RECORDING
            ) {
                val tint = colorResource(id = R.color.mdText1)
                Icon(
                    imageVector = Icons.Filled.Refresh,
                    contentDescription = null,
                    tint = if (videoStatus == VideoStatus.NO_RECORDING) tint else tint.copy(alpha = 0.6f)
                )
            }
        }
    }

    /**
     * Two equal-weight halves, picture on the left and video on the right. A tap passes the chosen
     * type to onSelect, which requests the permission for video.
     */
    @Composable
    private fun MediaTypeOption(
        modifier: Modifier,
        selectedMediaType: MediaType,
        onSelect: (MediaType) -> Unit
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .height(73.dp)
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                MediaTypeItem(
                    selected = selectedMediaType == MediaType.PICTURE,
                    textRes = R.string.camera,
                    iconRes = R.drawable.ic_camera,
                    onClick = { onSelect(MediaType.PICTURE) }
                )
            }

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                MediaTypeItem(
                    selected = selectedMediaType == MediaType.VIDEO,
                    textRes = R.string.video,
                    iconRes = R.drawable.ic_video,
                    onClick = { onSelect(MediaType.VIDEO) }
                )
            }
        }
    }

    /**
     * The selected item shows the full background colour and the unselected one shows 60% alpha.
     * Only the unselected item is clickable, so tapping the current type does nothing and cannot
     * repeat the permission request.
     */
    @Composable
    private fun MediaTypeItem(
        selected: Boolean,
        textRes: Int,
        iconRes: Int,
        onClick: () -> Unit
    ) {
        val backgroundColor = colorResource(id = R.color.mdBackground6)
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(if (!selected) backgroundColor.copy(alpha = 0.6f) else backgroundColor)
                .simpleClickable(enabled = !selected, onClick = onClick)
        ) {
            Column(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp, 24.dp),
                    tint = colorResource(id = R.color.mdInverseText)
                )
                Text(
                    text = stringResource(id = textRes),
                    color = colorResource(id = R.color.mdInverseText),
                    fontSize = with(LocalDensity.current) { dimensionResource(id = R.dimen.font_option).toSp() },
                    fontWeight = FontWeight.Medium,
                    fontFamily = FontFamily(appFont())
                )
            }
        }
    }

    /**
     * Opens the system photo picker, limited to images in picture mode and to videos otherwise.
     * The result arrives in pickerLauncher's callback.
     */
    @Composable
    fun GalleryEntry(
        modifier: Modifier,
        selectedMediaType: MediaType
    ) {
        GalleryIcon(
            modifier = modifier
                .padding(start = 32.dp)
                .padding(bottom = 130.dp)
                .simpleClickable(
                    onClick = {
                        val mediaType = if (selectedMediaType == MediaType.PICTURE) {
                            ActivityResultContracts.PickVisualMedia.ImageOnly
                        } else {
                            ActivityResultContracts.PickVisualMedia.VideoOnly
                        }
                        pickerLauncher.launch(PickVisualMediaRequest(mediaType))
                    }
                )
        )
    }

    /**
     * A 44dp tile with 8dp rounded corners, showing the gallery icon centred at 24dp.
     */
    @Composable
    fun GalleryIcon(modifier: Modifier) {
        Box(
            modifier = modifier
                .size(44.dp)
                .clipToBounds()
                .clip(RoundedCornerShape(8.dp))
                .background(colorResource(id = R.color.mdBackground6)),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_gallery),
                contentDescription = null,
                modifier = Modifier.size(24.dp, 24.dp),
                tint = colorResource(id = R.color.mdInverseText)
            )
        }
    }

    /**
     * Draws the stop button with a ring that fills clockwise from 12 o'clock as recording time
     * approaches 20 seconds.
     */
    @Composable
    fun RecordingProgress(
        modifier: Modifier,
        buttonSize: Dp
    ) {
        // Recording progress in percent of the 20 second limit
        val progress = viewModel.videoRecordingProgressFlow.observeAsState(0).value / 20000f * 100
        Box(
            modifier = modifier.size(buttonSize),
            contentAlignment = Alignment.Center
        ) {
            val strokeWidth = 5.dp
            val stopSize = 30.dp
            val stopColor = colorResource(id = R.color.mdNew)
            val trackColor = colorResource(id = R.color.mdIndicator1)
            val progressColor = colorResource(id = R.color.mdIndicator2)
            Canvas(modifier = Modifier.size(buttonSize)) {
                val stroke = strokeWidth.toPx()
                // Subtracting the stroke width keeps the whole stroke inside the canvas. At 72dp
                // with a 5dp stroke, the arc has a 67dp diameter inset by 2.5dp, so its outer edge
                // touches the bounds.
                val diameter = buttonSize.toPx() - stroke
                drawCircle(
                    color = trackColor,
                    radius = diameter / 2,
                    style = Stroke(width = stroke)
                )
                drawArc(
                    color = progressColor,
                    startAngle = -90f,
                    sweepAngle = progress / 100 * 360,
                    useCenter = false,
                    topLeft = Offset(stroke / 2, stroke / 2),
                    size = Size(diameter, diameter),
                    style = Stroke(width = stroke)
                )
                // A 30dp stop square, centred by offsetting it (72 - 30) / 2 = 21dp from each edge
                // at the default size.
                val stop = stopSize.toPx()
                drawRect(
                    color = stopColor,
                    topLeft = Offset((buttonSize.toPx() - stop) / 2, (buttonSize.toPx() - stop) / 2),
                    size = Size(stop, stop)
                )
            }
        }
    }

    /**
     * Draws an idle shutter: an mdIndicator1 ring with a filled disc of the given colour inside
     * it.
     */
    @Composable
    fun ProgressIndicator(
        modifier: Modifier,
        buttonSize: Dp,
        color: Color
    ) {
        val ringColor = colorResource(id = R.color.mdIndicator1)
        val strokeWidth = 5.dp
        Canvas(modifier = modifier.size(buttonSize)) {
            val stroke = strokeWidth.toPx()
            val outerRadius = buttonSize.toPx() / 2
            // A radius of outerRadius minus half the stroke puts the ring's outer edge on the
            // canvas bounds. At 72dp this is 36 - 2.5 = 33.5dp.
            drawCircle(
                color = ringColor,
                radius = outerRadius - stroke / 2,
                style = Stroke(width = stroke)
            )
            // An inset of two stroke widths leaves a gap one stroke wide. At 72dp the disc radius
            // is 36 - 10 = 26dp, while the ring's inner edge is at 31dp.
            drawCircle(
                color = color,
                radius = outerRadius - stroke * 2
            )
        }
    }

    /**
     * Shows the elapsed recording time as mm:ss, only in video mode. The time is observed in both
     * modes.
     */
    @Composable
    fun DurationLabel(selectedMediaType: MediaType) {
        val recordingTime by viewModel.videoRecordingProgressFlow.observeAsState(0)
        if (selectedMediaType == MediaType.VIDEO) {
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .size(77.dp, 37.dp)
                    .background(colorResource(id = R.color.mdBackground))
            ) {
                // Integer division drops the milliseconds. For example, 75400 ms becomes 75 s,
                // which is shown as 01:15.
                val duration = recordingTime / 1000
                val minutes = duration / 60
                val seconds = duration % 60
                val formattedDuration =
                    "${minutes.toString().padStart(2, '0')}:${seconds.toString().padStart(2, '0')}"

                Text(
                    text = formattedDuration,
                    modifier = Modifier.align(Alignment.Center),
                    color = colorResource(id = R.color.mdText1),
                    fontSize = with(LocalDensity.current) { dimensionResource(id = R.dimen.font_text).toSp() },
                    fontWeight = FontWeight.Medium,
                    fontFamily = FontFamily(appFont())
                )
            }
        }
    }

    /**
     * The single exit to the confirmation screen, used for captured photos, recorded videos and
     * gallery picks alike. Videos are first checked against the 20 second limit.
     */
    private fun openConfirmation(isVideo: Boolean, mediaUri: Uri?) {
        if (isVideo) {
            val retriever = MediaMetadataRetriever()
            var durationMs: Float? = null
            try {
                retriever.setDataSource(this@TakeZaldaVikMediaActivity, mediaUri)
                // The duration metadata is a string in milliseconds. If it is missing, or
                // extraction throws, durationMs stays null and the video is not rejected.
                durationMs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toFloat()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Runs in finally, so the retriever is released whether or not extraction
                // succeeded.
                retriever.release()
            }

            // Videos longer than 20 seconds are rejected
            if (durationMs != null && durationMs > 20000f) {
                viewModel.videoTimeError.value = true
                return
            }
        }

        // The extra keys are the IntentKey enum names. The receiving screen has to read them under
        // the same names.
        val intent = Intent(this@TakeZaldaVikMediaActivity,
            ZaldaVikConfirmActivity::class.java).apply {
            putExtra(IntentExtras.IS_VIDEO.name, isVideo)
            putExtra(IntentExtras.MEDIA_URI.name, mediaUri)
            // Reads patientItem at call time, so the value assigned in onCreate is the one
            // forwarded.
            putExtra(IntentExtras.PATIENT_ITEM.name, patientItem)
        }
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each URI emitted here is treated as a video and goes through the duration check.
        viewModel.videoFileFlow.observe(this@TakeZaldaVikMediaActivity) { uri: Uri? ->
            openConfirmation(isVideo = true, mediaUri = uri)
        }

        // Each URI emitted here is treated as a photo and opened without any duration check.
        viewModel.pickedUriFlow.observe(this@TakeZaldaVikMediaActivity) { uri: Uri? ->
            openConfirmation(isVideo = false, mediaUri = uri)
        }

        setContent {
            MainContent()
        }

        // On TIRAMISU and later, the typed overload returns the extra only as a
        // SwappablePatientItem. Earlier versions use the deprecated call with a safe cast, which
        // gives null on a type mismatch.
        patientItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(IntentExtras.PATIENT_ITEM.name, SwappablePatientItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(IntentExtras.PATIENT_ITEM.name) as? SwappablePatientItem
        }
        DeviceRotationListener(this@TakeZaldaVikMediaActivity).enable()
    }

    companion object {
        const val INITIAL_TAB = 0
    }
}
