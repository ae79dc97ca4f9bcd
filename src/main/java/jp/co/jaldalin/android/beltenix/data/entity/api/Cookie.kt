/*
 * Holds the three CloudFront cookie values, which Gson maps from keys of the same names, and turns
 * them into one Cookie header for Glide. createCloudFrontCookieString joins the values into a
 * single string. headerWithCloudFrontCookie wraps that string in a lazy header and builds a new
 * Headers object each time it is read.
 */
package jp.co.jaldalin.android.beltenix.data.entity.api

import com.bumptech.glide.load.model.Headers as g_2
import com.bumptech.glide.load.model.LazyHeaderFactory as h_2
import com.bumptech.glide.load.model.LazyHeaders as i_2
import com.google.gson.annotations.SerializedName as b_2

/**
 * CloudFrontおよびCloudFrontAccessポリシーのCookie
 */
data class Cookie(
        @b_2("CloudFront-Policy")
        var cloudFrontPolicy: String? = null,
        @b_2("CloudFront-Signature")
        var cloudFrontSignature: String? = null,
        @b_2("CloudFront-Key-Pair-Id")
        var cloudFrontKeyPairId: String? = null
) {
    /**
     * CloudFrontAccessポリシーのCookieリクエストヘッダを取得する
     *
     * @return [g_2]
     */
    val headerWithCloudFrontCookie: g_2 get() {
        val builder: i_2.Builder = i_2.Builder()
        val cookieString: String = this.createCloudFrontCookieString()
        // The lambda returns the string captured above, so changing a field later does not affect
        // a Headers object that was already built.
        val cookie: h_2 = h_2 { cookieString }
        // Appended after any existing "Cookie" headers, so their order is preserved.
        builder.addHeader("Cookie", cookie)
        return builder.build()
    }

    fun createCloudFrontCookieString(): String {
        val sb = StringBuilder()
        // A null field is written as the text null, for example CloudFront-Policy=null;, and each
        // pair ends with a semicolon.
        sb.append(POLICY_KEY + "=").append(this.cloudFrontPolicy).append(";")
        sb.append(SIGNATURE_KEY + "=").append(this.cloudFrontSignature).append(";")
        sb.append(KEY_PAIR_ID_KEY + "=").append(this.cloudFrontKeyPairId).append(";")
        return sb.toString()
    }

    companion object {
        private val POLICY_KEY = "CloudFront-Policy"
        private val SIGNATURE_KEY = "CloudFront-Signature"
        private val KEY_PAIR_ID_KEY = "CloudFront-Key-Pair-Id"
    }
}
