package jp.co.jaldalin.android.beltenix.util

import java.security.MessageDigest

/**
 * ハッシュ値の計算 (決済画面の sps_hashcode)
 */
object HashUtils {
    /** UTF-8 の SHA-1 を小文字16進で返す */
    fun sha1(input: String): String =
        MessageDigest.getInstance("SHA-1").digest(input.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
