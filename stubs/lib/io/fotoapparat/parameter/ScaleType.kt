// Stand-in for Fotoapparat's ScaleType (library not served; see io/fotoapparat/Fotoapparat.kt).
package io.fotoapparat.parameter

/** How the preview fills its view. */
enum class ScaleType { CenterCrop, CenterInside }

/** A preview frame's size in pixels. */
data class Resolution(val width: Int, val height: Int)
