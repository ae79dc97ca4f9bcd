package jp.co.jaldalin.android.beltenix.data.entity.api

import com.google.gson.annotations.SerializedName

/**
 * Class for JSON data: 未読数
 */
data class UnreadCount(@SerializedName("unread_count") var unreadCount: Int = 0)
