// Stand-in for Fotoapparat's preview Frame (library not served; see io/fotoapparat/Fotoapparat.kt).
package io.fotoapparat.preview

import io.fotoapparat.parameter.Resolution

/** One preview frame: NV21 bytes, their size and the rotation to upright in degrees. */
class Frame(val size: Resolution, val image: ByteArray, val rotation: Int)
