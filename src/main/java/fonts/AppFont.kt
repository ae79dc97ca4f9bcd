package fonts

import androidx.compose.ui.text.font.Font
import font.appFonts

/** The app's fonts under the name PaymentSettingActivity calls them by: [font.appFonts]. */
object AppFont {
    /**
     * This builds a new list on each call, with the same fonts as appFonts.
     */
    fun typeface(): List<Font> = appFonts()
}
