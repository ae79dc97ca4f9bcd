@file:JvmName("PriceText")

package common

import java.util.Locale

/** An amount with thousands separators and no currency sign (1200 -> "1,200"); null gives "". */
fun formatPrice(price: Int?): String = if (price == null) "" else String.format(Locale.JAPAN, "%,d", price)
