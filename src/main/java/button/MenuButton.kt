package button

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.button.style.BorderStyle
import app.button.style.ButtonImageConfig
import app.button.style.ButtonShape
import app.button.style.ColorBackground
import app.button.style.FillButtonStyle
import app.core.MDButton
import jp.co.jaldalin.android.beltenix.R

/** The sign-in provider whose logo a [MenuButton] shows. */
enum class ButtonIconType(val imageResId: Int) {
    /**
     * Each constant carries the drawable id of its logo.
     */
    GOOGLE(R.drawable.icon_login_google),
    APPLE(R.drawable.icon_login_apple),
}

/**
 * A full-width, rounded sign-in button: the provider's [icon] (if any) before [text]. In the
 * DISABLED [style] it is greyed out and takes no taps.
 */
@Composable
fun MenuButton(text: String, style: ButtonState, icon: ButtonIconType? = null, onClick: () -> Unit) {
    // The colours are fixed for every caller; style only changes the state. A null icon passes no
    // image config.
    MDButton(
        modifier = Modifier.fillMaxWidth(),
        text = text,
        onClick = onClick,
        shape = ButtonShape.ROUND,
        colors = FillButtonStyle(R.color.mdText1, R.color.mdTextDisable, ColorBackground(R.color.mdBackground),
            ColorBackground(R.color.mdDisable), BorderStyle(R.color.mdBorder), BorderStyle(R.color.mdDisable)),
        state = style,
        image = icon?.let { ButtonImageConfig(it.imageResId, null, null) },
        imagePadding = 8,
    )
}
