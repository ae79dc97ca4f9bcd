package ui

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.core.format
import app.core.parseTokyoDate
import app.date.DateFormat2
import app.media.PriceFormat
import app.model.PurchasedItem
import app.model.ReceivedStatus
import app.model.SuggestionItem
import font.appFonts
import jp.co.jaldalin.android.beltenix.R
import jp.co.jaldalin.android.beltenix.presentation.productdetail.ProductDetailActivity
import jp.co.jaldalin.android.beltenix.presentation.caregoods.CareGoodsActivity
import animation.spring.ScreenActionLambda
import beltenix.presentation.lists.OpenToggleAction

/**
 * One suggested product of the care goods list: date, patient, name, description and price, with
 * a mark while it is unopened. A tap runs the program's row handler (OpenToggleAction over
 * animation/spring/ScreenActionLambda case 5): the product detail opens (it marks the suggestion
 * line read) and, on the first open, the row shows it opened and the unread counts drop.
 */
@Composable
fun CareGoodsRow(item: SuggestionItem) {
    val context = LocalContext.current
    // Reset when the row shows another suggestion (new suggestionLineId); the local state lets the
    // mark go without reloading the list.
    val status = remember(item.suggestionLineId) { mutableStateOf(item.receivedStatus) }
    // Only usable inside CareGoodsActivity, since the tap casts the context to it. When the tapped
    // day is not in the grouped list, an entry holding just this suggestion is passed instead.
    GoodsRow(
        date = item.suggestedAt,
        patientName = item.patientName,
        name = item.productName,
        description = item.productDescription,
        price = item.productPrice,
        unopened = status.value == ReceivedStatus.UNOPENED,
        onClick = {
            // The program's row handler: the first tap reports UNOPENED to case 5, which opens the
            // detail and lowers the unread counts; the suggestions are grouped by day as it expects.
            val activity = context as CareGoodsActivity
            val grouped = activity.viewModel.products.value.orEmpty().groupBy { it.suggestedAt }.toSortedMap()
            val entry = grouped.entries.firstOrNull { it.key == item.suggestedAt } ?: mapOf(item.suggestedAt to listOf(item)).entries.first()
            OpenToggleAction(ScreenActionLambda(activity, item, grouped, entry, 5), status, 0).invoke()
        },
    )
}

/**
 * One purchased product of the purchase history: date, patient, name, description and price. A tap
 * opens the product detail (CARE_GOODS_ID = id, CARE_GOODS_REGI_TRANSACTION_ID = the register
 * transaction line).
 */
@Composable
fun CareGoodsRow(item: PurchasedItem) {
    val context = LocalContext.current
    // Purchases never show the unopened mark.
    GoodsRow(
        date = item.purchasedAt,
        patientName = item.patientName,
        name = item.name,
        description = item.description,
        price = item.productPrice,
        unopened = false,
        onClick = {
            val intent = Intent(context, ProductDetailActivity::class.java)
            intent.putExtra("CARE_GOODS_ID", item.id)
            intent.putExtra("CARE_GOODS_REGI_TRANSACTION_ID", item.regiTransactionLineId)
            context.startActivity(intent)
        },
    )
}

@Composable
private fun GoodsRow(
    date: String?,
    patientName: String?,
    name: String?,
    description: String?,
    price: Int,
    unopened: Boolean,
    onClick: () -> Unit,
) {
    val font = FontFamily(appFonts())
    // clickable precedes padding, so the padded area is tappable too, and the background lies
    // under all of it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.mdBackground))
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The dot is drawn only while unopened; once it goes, the date moves left by the dot
            // and its 8dp gap.
            if (unopened) {
                Box(modifier = Modifier.size(8.dp).background(colorResource(R.color.mdPrimary), CircleShape))
            }
            // Falls back to the raw date when it is not ISO 8601, and to empty text when it is
            // null.
            val day = date?.parseTokyoDate(DateFormat2.ISO8601)?.format(DateFormat2.COMPLETE) ?: date.orEmpty()
            Text(text = day, color = colorResource(R.color.mdText2), fontSize = 12.sp, fontFamily = font)
            Text(text = patientName.orEmpty(), color = colorResource(R.color.mdText2), fontSize = 12.sp, fontFamily = font)
        }
        Text(text = name.orEmpty(), color = colorResource(R.color.mdText1), fontSize = 15.sp, fontWeight = FontWeight.Bold, fontFamily = font)
        // An empty or missing description takes no line and no 4dp gap; a longer one is cut at two
        // lines.
        if (!description.isNullOrEmpty()) {
            Text(text = description, color = colorResource(R.color.mdText1), fontSize = 13.sp, fontFamily = font, maxLines = 2)
        }
        Row(verticalAlignment = Alignment.Bottom, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(text = PriceFormat.formatPrice(price), color = colorResource(R.color.mdText1), fontSize = 15.sp, fontWeight = FontWeight.Bold, fontFamily = font)
            Text(text = "(" + stringResource(R.string.taxIncluded) + ")", color = colorResource(R.color.mdText1), fontSize = 12.sp, fontFamily = font)
        }
    }
    // The divider sits below the Column, outside its click area, padding and background.
    HorizontalDivider(color = colorResource(R.color.mdBackground3))
}
