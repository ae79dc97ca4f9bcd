/*
 * Lays out one message as a rounded card by stacking the sender, body and footer pieces from
 * BoxContentComponents.
 */
package content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.model.Messages
import jp.co.jaldalin.android.beltenix.R

/** One message of a shared medical box as a card: who sent it, its text and when. */
@Composable
fun MessageCard(message: Messages) {
    // The outer horizontal padding comes before the background, so the card sits 16dp in from each
    // side; the second padding keeps 16dp between the card's edge and its text.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .background(colorResource(R.color.mdPrimaryBackground), RoundedCornerShape(8.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        ContentActions(message)
        ContentBody(message)
        ContentFooter(message)
    }
}
