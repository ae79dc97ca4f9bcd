/*
 * Holds the chatbot unread count from JSON "count", defaulting to 0.
 */
package jp.co.jaldalin.android.beltenix.data.entity.api

import com.google.gson.annotations.SerializedName as b_2

data class ChatbotUnreadData (
        @b_2("count") var count: Int = 0
)
