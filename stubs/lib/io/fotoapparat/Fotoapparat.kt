// Stand-in for Fotoapparat (io.fotoapparat:fotoapparat, not served by the registry): the camera
// library the older version's QR check-in screen (ui/qrcode/QRCodeActivity) reads preview frames
// with. Only the members that screen calls. There is no camera device here: start() opens nothing
// and no frame arrives on its own; a test may hand one to the configured frameProcessor through
// deliver(frame), as the camera would while started.
package io.fotoapparat

import android.content.Context
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.preview.Frame
import io.fotoapparat.view.CameraView

class Fotoapparat(
    val context: Context,
    val view: CameraView,
    val focusView: Any? = null,
    val scaleType: ScaleType = ScaleType.CenterCrop,
    val cameraConfiguration: CameraConfiguration = CameraConfiguration()
) {
    /** True between start() and stop(). */
    var isStarted = false
        private set

    fun start() {
        isStarted = true
    }

    fun stop() {
        isStarted = false
    }

    /** Hands a preview frame to the frame processor, as the camera does while started. */
    fun deliver(frame: Frame) {
        // This stub runs the processor on the caller's thread, unlike the library's background
        // thread.
        if (isStarted) cameraConfiguration.frameProcessor?.invoke(frame)
    }
}
