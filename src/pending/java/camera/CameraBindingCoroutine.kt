/*
 * Gets the camera provider without blocking, clears everything it had bound, then binds the given
 * use cases and the activity's imageCapture to lifecycleOwner. Finally it connects the Preview to
 * the PreviewView's surface.
 */
package camera

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.VideoCapture
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import jp.co.jaldalin.android.beltenix.presentation.takemedicalboxmedia.TakeZaldaVikMediaActivity
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun bindCameraUseCases(
    activity: TakeZaldaVikMediaActivity,
    context: Context,
    lifecycleOwner: LifecycleOwner,
    cameraSelector: CameraSelector,
    preview: VideoCapture<*>,
    previewSurface: Preview,
    previewView: PreviewView
) {
    // Suspends until the provider future completes; the listener runs on the main executor, so the
    // coroutine resumes from the main thread.
    val cameraProvider = suspendCoroutine<ProcessCameraProvider> { continuation ->
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        cameraProviderFuture.addListener(
            { continuation.resume(cameraProviderFuture.get()) },
            ContextCompat.getMainExecutor(context)
        )
    }
    // Clears earlier bindings first, so calling this again rebinds rather than adding to the
    // existing use cases.
    cameraProvider.unbindAll()
    // The camera follows lifecycleOwner's state from here on; activity.imageCapture must already
    // exist when this runs.
    cameraProvider.bindToLifecycle(
        lifecycleOwner,
        cameraSelector,
        preview,
        previewSurface,
        activity.imageCapture
    )
    // Set after binding, so frames go to previewView once the camera starts.
    previewSurface.setSurfaceProvider(previewView.surfaceProvider)
}
