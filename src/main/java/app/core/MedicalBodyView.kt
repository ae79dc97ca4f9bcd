package app.core

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.ContentType
import app.model.ZaldaVik
import java.net.HttpURLConnection
import java.net.URL
import jp.co.jaldalin.android.beltenix.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The picture of one item of a shared medical box: the image itself, or a video's thumbnail. The
 * files sit behind CloudFront, so the request sends [cookieString] as its Cookie header. A
 * [badge] text, when given, is shown at the top start.
 */
@Composable
fun MedicalBodyView(
    badge: String?,
    medicalBody: ZaldaVik,
    cookieString: String,
    modifier: Modifier = Modifier,
) {
    // For a video only thumbnailUrl is used; when it is null, nothing is drawn.
    val url = if (medicalBody.contentType == ContentType.VIDEO) medicalBody.thumbnailUrl else medicalBody.contentUrl
    Box(
        modifier = modifier
            .heightIn(min = 200.dp)
            .background(colorResource(R.color.mdBackground6))
    ) {
        CookieImage(url, cookieString, Modifier.align(Alignment.Center))
        if (badge != null) {
            Text(
                text = badge,
                color = colorResource(R.color.mdInverseText),
                fontSize = 12.sp,
                modifier = Modifier.align(Alignment.TopStart).padding(8.dp),
            )
        }
    }
}

/**
 * The picture at [url], fetched with [cookieString] as its Cookie header (CloudFront's signed
 * cookies); nothing is drawn until it has arrived, or when it can't be had.
 */
@Composable
fun CookieImage(url: String?, cookieString: String, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.FillWidth) {
    // Keyed on url and cookieString, so a change of either starts the load again.
    val bitmap by produceState<ImageBitmap?>(null, url, cookieString) {
        // The download blocks, so it runs on the IO dispatcher rather than the main thread.
        value = withContext(Dispatchers.IO) { loadBitmap(url, cookieString) }
    }
    bitmap?.let {
        Image(bitmap = it, contentDescription = null, modifier = modifier, contentScale = contentScale)
    }
}

/** Downloads and decodes [url] with [cookie] as Cookie header; null when it can't be had. */
private fun loadBitmap(url: String?, cookie: String): ImageBitmap? {
    // Null or empty stops before any request is made.
    if (url.isNullOrEmpty()) return null
    return try {
        val connection = URL(url).openConnection() as HttpURLConnection
        // Must be set before inputStream is read, since reading it sends the request.
        connection.setRequestProperty("Cookie", cookie)
        try {
            // A 4xx or 5xx status makes inputStream throw, which ends in null. A body that is not
            // an image makes decodeStream return null.
            connection.inputStream.use { BitmapFactory.decodeStream(it) }?.asImageBitmap()
        } finally {
            // finally disconnects even when decoding throws.
            connection.disconnect()
        }
    } catch (e: Exception) {
        // Any failure, including a malformed URL, yields null, so the picture area stays empty
        // instead of the screen failing.
        null
    }
}
