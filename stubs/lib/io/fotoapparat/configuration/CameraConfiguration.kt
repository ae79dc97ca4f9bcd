// Stand-in for Fotoapparat's CameraConfiguration (library not served; see io/fotoapparat/Fotoapparat.kt).
package io.fotoapparat.configuration

import io.fotoapparat.preview.Frame
import io.fotoapparat.selector.Selector

/** The camera settings chosen by selectors, and the processor each preview frame goes to. */
data class CameraConfiguration(
    val flashMode: Selector = { firstOrNull() },
    val focusMode: Selector = { firstOrNull() },
    val previewFpsRange: Selector = { firstOrNull() },
    val previewResolution: Selector = { firstOrNull() },
    val frameProcessor: ((Frame) -> Unit)? = null
)
