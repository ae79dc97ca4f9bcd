/*
 * Holds a chatbot status code, which defaults to 0.
 */
package jp.co.jaldalin.android.beltenix.data.entity.api

data class ChatbotInfo(
        var status: Int? = 0
)
