/*
 * Downloads the resource at url with the given cookie, Base64-encodes the whole response body and
 * posts the text to the view model's pdfUrl; any exception posts the default error dialog instead.
 */
package app.pdf

import android.util.Base64
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import jp.co.jaldalin.android.beltenix.presentation.pdf.PdfViewModel
import kotlin.math.max

class FetchPdfBase64(
    val url: String,
    val cookie: String,
    val viewModel: PdfViewModel,
) {
    suspend fun invoke() {
        try {
            (URL(url).openConnection() as HttpURLConnection).apply {
                setRequestProperty("Cookie", cookie)
                connect()
                viewModel.pdfUrl.postValue(
                    inputStream.run {
                        // Starts at 8192 bytes, or larger when available() reports more, e.g.
                        // 20000.
                        val buffer = ByteArrayOutputStream(max(8192, available()))
                        val tmp = ByteArray(8192)
                        var len = read(tmp)
                        while (len >= 0) {
                            buffer.write(tmp, 0, len)
                            len = read(tmp)
                        }
                        // Flag 0 is Base64.DEFAULT, which breaks the output into lines every 76
                        // characters.
                        Base64.encodeToString(buffer.toByteArray(), 0)
                    }
                )
                inputStream.close()
            }
        } catch (e: Exception) {
            viewModel.dialogContent.postValue(viewModel.defaultErrorDialog)
        }
    }
}
