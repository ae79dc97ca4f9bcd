package app.core

import app.date.DateFormat2
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Parses in the Japanese locale and the Asia/Tokyo zone; text that does not fit gives null. */
fun String.parseTokyoDate(format: DateFormat2): Date? =
    try {
        SimpleDateFormat(format.pattern, Locale.JAPAN).apply { timeZone = TimeZone.getTimeZone("Asia/Tokyo") }.parse(this)
    } catch (e: ParseException) {
        null
    }

/** Formats in the Japanese locale and the Asia/Tokyo zone whatever the device settings are. */
fun Date.format(format: DateFormat2): String =
    SimpleDateFormat(format.pattern, Locale.JAPAN).apply { timeZone = TimeZone.getTimeZone("Asia/Tokyo") }.format(this)
