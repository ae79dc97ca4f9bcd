/*
 * Compose button variants, each a thin wrapper that passes one fixed style to MDButton. Because of
 * the JvmName annotation, Java callers see them as static methods of ButtonVariants. Every variant
 * except LinkButton stretches to the parent's width. Only the second PrimaryButton forwards a
 * ButtonState; the others pass none.
 */
@file:JvmName("ButtonVariants")

package buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import app.button.style.BorderStyle
import app.button.style.ButtonShape
import app.button.style.ColorBackground
import app.button.style.FillButtonStyle
import app.button.style.OutlineButtonStyle
import app.button.style.TextButtonStyle
import app.core.MDButton
import button.ButtonSize
import button.ButtonState
import jp.co.jaldalin.android.beltenix.R

/** Full-width app buttons with [text] in [shape]; each kind is [MDButton] in one style. */
@Composable
fun PrimaryButton(text: String, shape: ButtonShape, onClick: () -> Unit) {
    // Filled with mdPrimary and inverse text, with both border slots set to null, unlike
    // DefaultButton's bordered fill.
    MDButton(Modifier.fillMaxWidth(), text, onClick, shape,
        FillButtonStyle(R.color.mdInverseText, R.color.mdTextDisable, ColorBackground(R.color.mdPrimary), ColorBackground(R.color.mdDisable), null, null))
}

/** The primary button taking taps only in the NORMAL [state] (the invoice's pay button); [size] NORMAL is the one size. */
@Composable
fun PrimaryButton(text: String, state: ButtonState, size: ButtonSize, onClick: () -> Unit) {
    // The shape is always SQUARE, whatever the caller's other buttons use.
    MDButton(Modifier.fillMaxWidth(), text, onClick, ButtonShape.SQUARE,
        FillButtonStyle(R.color.mdInverseText, R.color.mdTextDisable, ColorBackground(R.color.mdPrimary), ColorBackground(R.color.mdDisable), null, null), state)
}

@Composable
fun SecondaryButton(text: String, shape: ButtonShape, onClick: () -> Unit) {
    // Filled with mdBackground2 and mdText1 text, and with no border.
    MDButton(Modifier.fillMaxWidth(), text, onClick, shape,
        FillButtonStyle(R.color.mdText1, R.color.mdTextDisable, ColorBackground(R.color.mdBackground2), ColorBackground(R.color.mdDisable), null, null))
}

@Composable
fun OutlinedButton(text: String, shape: ButtonShape, onClick: () -> Unit) {
    // The outline style takes no fill, only primary-coloured text and two borders, with mdDisable
    // given second.
    MDButton(Modifier.fillMaxWidth(), text, onClick, shape,
        OutlineButtonStyle(R.color.mdPrimary, BorderStyle(R.color.mdPrimary), BorderStyle(R.color.mdDisable)))
}

@Composable
fun TextButton(text: String, shape: ButtonShape, onClick: () -> Unit) {
    // The text style has no background or border arguments at all.
    MDButton(Modifier.fillMaxWidth(), text, onClick, shape, TextButtonStyle(R.color.mdPrimary, R.color.mdTextDisable))
}

@Composable
fun ElevatedButton(text: String, shape: ButtonShape, onClick: () -> Unit) {
    // The same fill and border as DefaultButton, except the text is mdPrimary instead of mdText1.
    MDButton(Modifier.fillMaxWidth(), text, onClick, shape,
        FillButtonStyle(R.color.mdPrimary, R.color.mdTextDisable, ColorBackground(R.color.mdBackground), ColorBackground(R.color.mdDisable), BorderStyle(R.color.mdBorder), null))
}

@Composable
fun TonalButton(text: String, shape: ButtonShape, onClick: () -> Unit) {
    // ColorBackground gets a second argument, 0.1f, here and nowhere else in this file.
    MDButton(Modifier.fillMaxWidth(), text, onClick, shape,
        FillButtonStyle(R.color.mdPrimary, R.color.mdTextDisable, ColorBackground(R.color.mdPrimary, 0.1f), ColorBackground(R.color.mdDisable), null, null))
}

@Composable
fun LinkButton(text: String, shape: ButtonShape, onClick: () -> Unit) {
    // There is no fillMaxWidth, so unlike every other variant its width is not stretched to the
    // parent's.
    MDButton(Modifier, text, onClick, shape, TextButtonStyle(R.color.mdPrimary, R.color.mdTextDisable))
}

@Composable
fun DefaultButton(text: String, shape: ButtonShape, onClick: () -> Unit) {
    // The same colours as MenuButton's style, but without its disabled border and icon.
    MDButton(Modifier.fillMaxWidth(), text, onClick, shape,
        FillButtonStyle(R.color.mdText1, R.color.mdTextDisable, ColorBackground(R.color.mdBackground), ColorBackground(R.color.mdDisable), BorderStyle(R.color.mdBorder), null))
}
