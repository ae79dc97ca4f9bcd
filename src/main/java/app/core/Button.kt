/*
 * Draws the app's button in Compose from a ButtonStyle and a ButtonState. The main MDButton picks
 * the background, border, text and icon colours from the style's enabled or disabled slots. It
 * stacks them on the caller's modifier and lays out an optional icon and the label in a row. The
 * two shorter overloads forward to it, passing only a text style or dropping their size argument,
 * so both draw a NORMAL button with no icon.
 */
package app.core

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.button.style.BorderStyle
import app.button.style.ButtonImageConfig
import app.button.style.ButtonShape
import app.button.style.ButtonStyle
import app.button.style.ButtonTextStyle
import app.button.style.ColorBackground
import app.button.style.FillButtonStyle
import app.button.style.OutlineButtonStyle
import app.button.style.TextButtonStyle
import button.ButtonSize
import button.ButtonState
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
    state: ButtonState = ButtonState.NORMAL,
    image: ButtonImageConfig? = null,
    imagePadding: Int = 0,
    textStyle: ButtonTextStyle? = null,
) {
    // Any state other than NORMAL selects the disabled colours and also turns off clicks.
    val enabled = state == ButtonState.NORMAL
    // RoundedCornerShape(50) is a percentage, so ROUND gives half-height corners, a pill shape.
    // Every other shape gets 4 dp corners.
    val corner = if (shape == ButtonShape.ROUND) RoundedCornerShape(50) else RoundedCornerShape(4.dp)
    val background = if (enabled) colors.background else colors.disabledBackground
    // A null resource id, or a background that is not a ColorBackground, draws nothing. Otherwise
    // the colour's alpha is replaced by the style's opacity.
    val backgroundColor = if (background is ColorBackground && background.backgroundColorResId != null) {
        colorResource(background.backgroundColorResId).copy(alpha = background.opacity)
    } else {
        Color.Transparent
    }
    // Outline buttons keep the same text colour in both states. A style of any other type yields
    // null, and the label then uses Color.Unspecified.
    val textColorResId = when (colors) {
        is FillButtonStyle -> if (enabled) colors.textColorResId else colors.disabledTextColorResId
        is TextButtonStyle -> if (enabled) colors.textColorResId else colors.disabledTextColorResId
        is OutlineButtonStyle -> colors.textColorResId
        else -> null
    }
    // Clipping before the background and the click keeps the fill and the press ripple inside the
    // rounded corners. The 44 dp minimum height holds even for small text.
    var boxModifier = modifier.defaultMinSize(minHeight = 44.dp).clip(corner).background(backgroundColor, corner)
    val border = if (enabled) colors.border else colors.disabledBorder
    // A border that is null or not a BorderStyle draws no outline.
    if (border is BorderStyle) {
        boxModifier = boxModifier.border(border.borderWidth.dp, colorResource(border.borderColorResId).copy(alpha = border.opacity), corner)
    }
    // Padding comes after clickable, so the 16 dp side margins are tappable too.
    Box(
        modifier = boxModifier.clickable(enabled = enabled, onClick = onClick).padding(horizontal = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
        if (image != null) {
            // A null tint leaves the icon in its own colours.
            val tint = if (enabled) image.imageColorResId else image.disabledImageColorResId
            Image(
                painter = painterResource(image.imageResId),
                contentDescription = null,
                colorFilter = tint?.let { ColorFilter.tint(colorResource(it)) }
            )
            Spacer(Modifier.width(imagePadding.dp))
        }
        // Without a text style, the label is 14 sp in the app font at the default weight.
        Text(
            text = text,
            color = if (textColorResId != null) colorResource(textColorResId) else Color.Unspecified,
            fontSize = (textStyle?.fontSize ?: 14).sp,
            fontWeight = textStyle?.fontWeight,
            fontFamily = textStyle?.fontFamily ?: FontFamily(appFonts())
        )
        }
    }
}

/** [MDButton] whose label is set in [textStyle] (size, weight and font): AppButton/OutlinedButton callers. */
@Composable
fun MDButton(
    modifier: Modifier = Modifier,
    text: String,
    textStyle: ButtonTextStyle,
    onClick: () -> Unit,
    shape: ButtonShape = ButtonShape.SQUARE,
    colors: ButtonStyle,
) {
    MDButton(modifier, text, onClick, shape, colors, textStyle = textStyle)
}

/** [MDButton] of a [size] (NORMAL is the one size, 44 dp high): IconSetting's AppButton(text, onClick, shape, size, colors). */
@Composable
fun MDButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    shape: ButtonShape = ButtonShape.SQUARE,
    size: ButtonSize,
    colors: ButtonStyle,
) {
    // size is never read, so every size draws the same 44 dp button.
    MDButton(modifier, text, onClick, shape, colors)
}
