/*
 * Maps client_token and triplabot_code to two nullable strings defaulting to null.
 */
package jp.co.jaldalin.android.beltenix.data.entity.api

import com.google.gson.annotations.SerializedName as b_2

data class ChatbotToken(
        @b_2("client_token")
        var clientToken:String? = null,
        @b_2("triplabot_code")
        var triplabotCode:String? = null
)
