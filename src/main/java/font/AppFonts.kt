package font

import androidx.compose.ui.text.font.DeviceFontFamilyName
import androidx.compose.ui.text.font.Font

/**
 * The fonts the app's texts are set in (`FontFamily(appFonts())`). No font files are bundled, so
 * this is the device's sans-serif family.
 */
fun appFonts(): List<Font> = listOf(Font(DeviceFontFamilyName("sans-serif")))
