package jp.co.jaldalin.android.beltenix.data.entity.api

import v6.b_2

/**
 * result defaults to null when no value is supplied.
 */
data class ChatbotAllRead(
        @b_2("message") var result: String? = null
)
