package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.button.style.BorderStyle
import app.button.style.ButtonShape
import app.button.style.ButtonStyle
import app.button.style.ColorBackground
import app.button.style.FillButtonStyle
import app.button.style.OutlineButtonStyle
import app.button.style.TextButtonStyle
import font.appFonts

/**
 * The app's button: [text] on the background and border of [colors] (a Fill, Text or Outline
 * button style), in the given [shape]. A tap calls [onClick].
 */
@Composable
fun MDButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    shape: ButtonShape = ButtonShape.SQUARE,
    colors: ButtonStyle,
) {
    val corner = if (shape == ButtonShape.ROUND) RoundedCornerShape(50) else RoundedCornerShape(4.dp)
    val background = colors.background
    val backgroundColor = if (background is ColorBackground && background.backgroundColorResId != null) {
        colorResource(background.backgroundColorResId).copy(alpha = background.opacity)
    } else {
        Color.Transparent
    }
    val textColorResId = when (colors) {
        is FillButtonStyle -> colors.textColorResId
        is TextButtonStyle -> colors.textColorResId
        is OutlineButtonStyle -> colors.textColorResId
        else -> null
    }
    var boxModifier = modifier.defaultMinSize(minHeight = 44.dp).clip(corner).background(backgroundColor, corner)
    val border = colors.border
    if (border is BorderStyle) {
        boxModifier = boxModifier.border(border.borderWidth.dp, colorResource(border.borderColorResId).copy(alpha = border.opacity), corner)
    }
    Box(
        modifier = boxModifier.clickable(onClick = onClick).padding(horizontal = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = if (textColorResId != null) colorResource(textColorResId) else Color.Unspecified,
            fontSize = 14.sp,
            fontFamily = FontFamily(appFonts())
        )
    }
}
