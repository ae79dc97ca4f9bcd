/*
 * Converts the orientation angle from the orientation sensor into a Surface rotation constant and
 * sets it on the activity's imageCapture, so captures follow how the device is held.
 */
package camera

import android.view.OrientationEventListener
import android.view.Surface
import jp.co.jaldalin.android.beltenix.presentation.takemedicalboxmedia.TakeZaldaVikMediaActivity

class DeviceRotationListener(private val activity: TakeZaldaVikMediaActivity) :
    OrientationEventListener(activity) {
    override fun onOrientationChanged(orientation: Int) {
        if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) return
        // Buckets are 90 degrees wide around each quarter turn; for example, 100 falls in 45..134
        // and gives ROTATION_270, while 340 and 20 both give ROTATION_0.
        val rotation = when (orientation) {
            in 45..134 -> Surface.ROTATION_270
            in 135..224 -> Surface.ROTATION_180
            in 225..314 -> Surface.ROTATION_90
            else -> Surface.ROTATION_0
        }
        activity.imageCapture.targetRotation = rotation
    }
}
