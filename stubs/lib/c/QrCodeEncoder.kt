// Stand-in for the QR-image library the older version's MyQRCodeFragment draws the patient's code
// with. R8 moved that library to package "c" and its real name is not known, so nothing served
// can be pointed at; this writes the same members with ZXing core (served): the contents, an
// unused bundle, the zxing-android "TEXT_TYPE" kind and the square size in pixels.
package c

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException

class QrCodeEncoder(
    private val contents: String?,
    @Suppress("UNUSED_PARAMETER") bundle: android.os.Bundle?,
    private val type: String,
    private val dimension: Int
) {
    var foregroundColor: Int = Color.BLACK
    var backgroundColor: Int = Color.WHITE

    /** The QR code of the contents (UTF-8), dimension by dimension pixels. */
    @Throws(WriterException::class)
    fun toBitmap(): Bitmap {
        if (contents.isNullOrEmpty() || type != "TEXT_TYPE") throw WriterException("nothing to encode")
        val hints = mapOf(EncodeHintType.CHARACTER_SET to "UTF-8")
        val matrix = MultiFormatWriter().encode(contents, BarcodeFormat.QR_CODE, dimension, dimension, hints)
        val pixels = IntArray(matrix.width * matrix.height) { i ->
            if (matrix.get(i % matrix.width, i / matrix.width)) foregroundColor else backgroundColor
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }
}
