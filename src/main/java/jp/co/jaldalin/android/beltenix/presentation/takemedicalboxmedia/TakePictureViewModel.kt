package jp.co.jaldalin.android.beltenix.presentation.takemedicalboxmedia

import android.content.Context
import android.media.MediaActionSound
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import java.lang.AutoCloseable as MediaCapture
import java.util.Timer
import media.MediaType
import media.RecordingState

class TakePictureViewModel(context: Context) : BaseViewModel(context) {
    var currentCapture: MediaCapture? = null

    var timer: Timer? = null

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

    override fun onCleared() {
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
