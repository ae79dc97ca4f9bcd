package app.media

import java.util.Locale

/**
 * Price text of the product screens: yen sign and thousands separators, e.g. 1200 -> "¥1,200".
 */
object PriceFormat {
    /**
     * Locale.JAPAN fixes comma grouping, so 1200 gives "¥1,200" and -1200 gives "¥-1,200".
     */
    @JvmStatic
    fun formatPrice(price: Int): String = "¥" + String.format(Locale.JAPAN, "%,d", price)
}
