package components

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.policy.ImagePolicy
import icon.IconSize
import icon.SelectionState
import jp.co.jaldalin.android.beltenix.R
import widget.Avatar

/**
 * A patient's round icon in [modifier]'s size, ringed in the primary colour when [selectionState]
 * is SELECTED: the icon stored for [patientId] (IconSetting's MediaCache file) or a person mark, as
 * widget.Avatar shows it.
 */
@Composable
fun PatientIcon(modifier: Modifier, selectionState: SelectionState, iconSize: IconSize, patientId: Int) {
    Avatar(modifier, selectionState, iconSize, patientId)
}

/**
 * A patient's round icon showing [bitmap] (cropped to the circle), or a person mark when there is
 * none; ringed like the other form when SELECTED. [imagePolicy] DISABLED: shown only, no tap
 * (IconSetting's preview of the chosen image).
 */
@Composable
fun PatientIcon(modifier: Modifier, selectionState: SelectionState, iconSize: IconSize, bitmap: Bitmap?, imagePolicy: ImagePolicy) {
    // Clipping first keeps the background and the cropped image inside the circle.
    var circle = modifier.clip(CircleShape).background(colorResource(R.color.mdPrimaryBackground), CircleShape)
    if (selectionState == SelectionState.SELECTED) {
        // The ring is drawn within the icon's bounds, so selecting a patient does not change the
        // icon's size.
        circle = circle.border(2.dp, colorResource(R.color.mdPrimary), CircleShape)
    }
    Box(modifier = circle, contentAlignment = Alignment.Center) {
        if (bitmap != null) {
            // Crop fills the whole circle, cutting off whatever part of a non-square image falls
            // outside it.
            Image(bitmap.asImageBitmap(), null, contentScale = ContentScale.Crop)
        } else {
            Icon(Icons.Filled.Person, null, tint = colorResource(R.color.mdText2))
        }
    }
}
