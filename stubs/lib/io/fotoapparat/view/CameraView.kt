// Stand-in for Fotoapparat's CameraView (library not served; see io/fotoapparat/Fotoapparat.kt).
package io.fotoapparat.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The view the camera preview is drawn in (empty here: no camera device). */
class CameraView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
