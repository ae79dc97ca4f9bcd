package jp.co.jaldalin.android.beltenix.presentation.takemedicalboxmedia

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaActionSound
import android.net.Uri
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Recorder
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import java.lang.AutoCloseable as MediaCapture
import java.io.File
import java.util.Timer
import java.util.concurrent.TimeUnit
import media.MediaType
import media.RecordingState

class TakePictureViewModel(context: Context) : BaseViewModel(context) {
    var currentCapture: MediaCapture? = null

    var timer: Timer? = null

    // Set once the sounds have been released; later recording events play nothing.
    private var soundsReleased = false

    // Preload the shutter and video recording sounds.
    private val shutterSound = MediaActionSound().apply {
        load(MediaActionSound.SHUTTER_CLICK)
        load(MediaActionSound.START_VIDEO_RECORDING)
        load(MediaActionSound.STOP_VIDEO_RECORDING)
    }

    /**
     * Exposed names share the same MutableLiveData object, so outside callers can write through
     * either.
     */
    val _elapsedSeconds = MutableLiveData<Int>(0)
    val elapsedSeconds = _elapsedSeconds
    // Define a mutable state variable to keep track of the media type (image or video).
    private val _mediaType = MutableLiveData<MediaType>(MediaType.PICTURE)
    val mediaType = _mediaType

    // Define a mutable state variable to keep track of the recording state.
    private val _recordingState = MutableLiveData<RecordingState>(RecordingState.NO_RECORDING)
    val  recordingState = _recordingState

    val _outputFile = MutableLiveData<String?>(null)
    val  outputFile = _outputFile

    val _previewUri = MutableLiveData<String?>(null)
    val  previewUri = _previewUri

    private val _busy = MutableLiveData<Boolean>(false)
    val  busy = _busy

    // The screen's names for the same states.
    val mediaTypeFlow get() = mediaType
    val videoStatusFlow get() = recordingState

    // Time recorded so far in milliseconds; a recording stops at 20 seconds.
    val videoRecordingProgressFlow = MutableLiveData<Int>(0)

    // True while the "video too long" dialog is shown.
    val videoTimeError = MutableLiveData<Boolean>(false)
    val videoTimeErrorFlow get() = videoTimeError

    // A finished recording and a taken picture; they hold no value until there is one, so the
    // screen opens the confirmation only for a new file.
    val videoFileFlow = MutableLiveData<Uri>()
    val pickedUriFlow = MutableLiveData<Uri>()

    /** Takes a picture into the app's capture folder, replacing the one taken before. */
    fun takePicture(context: Context, imageCapture: ImageCapture) {
        val file = File(File(context.filesDir, "capture").apply { mkdirs() }, "tempPicture.jpeg")
        val options = ImageCapture.OutputFileOptions.Builder(file).build()
        _busy.value = true
        imageCapture.takePicture(options, ContextCompat.getMainExecutor(context), object : ImageCapture.OnImageSavedCallback {
            override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                _busy.value = false
                shutterSound.play(MediaActionSound.SHUTTER_CLICK)
                val uri = outputFileResults.savedUri ?: Uri.fromFile(file)
                _previewUri.value = uri.toString()
                pickedUriFlow.value = uri
            }

            override fun onError(exception: ImageCaptureException) {
                _busy.value = false
                dialogContent.value = toDialogContent(exception) ?: defaultErrorDialog
            }
        })
    }

    /**
     * Records a video with sound into the app's capture folder, replacing the one recorded before;
     * the recording stops by itself at 20 seconds. Without the microphone permission nothing
     * happens (the screen asks for it before video mode can be chosen).
     */
    @SuppressLint("MissingPermission")
    fun startRecording(context: Context, videoCapture: VideoCapture<Recorder>) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) return
        val file = File(File(context.filesDir, "capture").apply { mkdirs() }, "tempVideo.mp4")
        val options = FileOutputOptions.Builder(file).setDurationLimitMillis(20000L).build()
        currentCapture?.close()
        showLoading()
        currentCapture = videoCapture.output.prepareRecording(context, options)
            .withAudioEnabled()
            .start(ContextCompat.getMainExecutor(context)) { event ->
                when (event) {
                    is VideoRecordEvent.Start -> {
                        refreshDialog()
                        if (!soundsReleased) shutterSound.play(MediaActionSound.START_VIDEO_RECORDING)
                        _recordingState.value = RecordingState.RECORDING
                    }
                    is VideoRecordEvent.Status -> {
                        val millis = TimeUnit.NANOSECONDS.toMillis(event.recordingStats.recordedDurationNanos).toInt()
                        videoRecordingProgressFlow.value = millis
                        _elapsedSeconds.value = millis / 1000
                    }
                    is VideoRecordEvent.Finalize -> {
                        refreshDialog()
                        if (!soundsReleased) shutterSound.play(MediaActionSound.STOP_VIDEO_RECORDING)
                        currentCapture = null
                        _recordingState.value = RecordingState.NO_RECORDING
                        videoRecordingProgressFlow.value = 0
                        _elapsedSeconds.value = 0
                        // Reaching the time limit ends the recording with a usable file.
                        if (!event.hasError() || event.error == VideoRecordEvent.Finalize.ERROR_DURATION_LIMIT_REACHED) {
                            _outputFile.value = file.path
                            videoFileFlow.value = Uri.fromFile(file)
                        } else {
                            dialogContent.value = defaultErrorDialog
                        }
                    }
                    else -> {}
                }
            }
    }

    /** Ends the recording; the file is delivered once it has been written. */
    fun stopRecording() {
        currentCapture?.close()
    }

    override fun onCleared() {
        currentCapture?.close()
        currentCapture = null
        soundsReleased = true
        shutterSound.release()
    }

    fun setMediaType(mediaType: MediaType) {
        // Switching type is ignored while recording, so the active capture is never closed
        // mid-recording.
        if (_recordingState.value == RecordingState.RECORDING) return

        // Any capture for the previous type is closed and dropped, so a new one must be created
        // for the new type.
        currentCapture?.close()
        currentCapture = null
        // Update the media type state.
        _mediaType.value = mediaType
    }
}
