/*
 * Holds the JSON "message" value as result, null by default.
 */
package jp.co.jaldalin.android.beltenix.data.entity.api

import com.google.gson.annotations.SerializedName as b_2

data class ChatbotAllRead(
        @b_2("message") var result: String? = null
)
