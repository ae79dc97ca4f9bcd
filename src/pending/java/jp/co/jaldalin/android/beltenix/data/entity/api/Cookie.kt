package jp.co.jaldalin.android.beltenix.data.entity.api

import r1.g_2
import r1.h_2
import r1.i_2
import v6.b_2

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
    fun getHeaderWithCloudFrontCookie(): g_2 {
        val builder: i_2.a_2 = i_2.a_2()
        val cookieString: String = this.createCloudFrontCookieString()
        val cookie: h_2 = i_2.b_2(cookieString)
        builder.a()
        // Reuse an existing "Cookie" list so earlier values are kept, and create it only when
        // absent.
        var headers: MutableList<h_2>? = builder.b["Cookie"]
        if (headers == null) {
            headers = mutableListOf()
            builder.b["Cookie"] = headers
        }
        // Appended after any existing cookie headers, so their order is preserved.
        headers.add(cookie)
        builder.a = true
        return i_2(builder.b)
    }

    /**
     * Always emits all three pairs, each ending in ";". A null field is written as the text
     * "null".
     */
    fun createCloudFrontCookieString(): String {
        val sb = StringBuilder()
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
