@file:JvmName("BelteNixComposablesKt")

package app.core

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import jp.co.jaldalin.android.beltenix.R

/** One cell of the opening-hours table holding a [text] (a weekday), centred in [modifier]. */
@Composable
fun DetailLabel(modifier: Modifier, text: String) {
    Box(modifier, contentAlignment = Alignment.Center) {
        // A fixed 12.sp, so the weekday text grows with the user's font scale while the cell keeps
        // the size the modifier gives it.
        Text(text = text, color = colorResource(R.color.mdText2), fontSize = 12.sp, textAlign = TextAlign.Center)
    }
}

/** One cell of the opening-hours table holding the icon [drawableId] (open/closed mark), centred in [modifier]. */
@Composable
fun DrawableLabel(drawableId: Int, modifier: Modifier) {
    Box(modifier, contentAlignment = Alignment.Center) {
        Image(painter = painterResource(drawableId), contentDescription = null)
    }
}

/**
 * Morning and afternoon marks of one weekday from its rest type: "am" = closed in the morning,
 * "pm" = closed in the afternoon, none = open all day, any other value = closed all day.
 */
fun getOperationIcons(restType: String?): Pair<Int, Int> {
    val open = R.drawable.ic_calendar_open
    val closed = R.drawable.ic_calendar_closed
    return when (restType) {
        // Null and empty both mean no rest. Matching is case-sensitive, so "AM" falls to else and
        // shows closed all day. The first mark of the pair is morning, the second afternoon.
        null, "" -> open to open
        "am" -> closed to open
        "pm" -> open to closed
        else -> closed to closed
    }
}
