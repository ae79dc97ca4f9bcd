/*
 * Holds a display name paired with its full license text.
 */
package jp.co.jaldalin.android.beltenix.data.entity.api

data class License(
    val name: String,
    val licenseContent: String
)
