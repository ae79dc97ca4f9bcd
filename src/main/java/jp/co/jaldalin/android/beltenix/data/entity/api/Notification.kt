/*
 * Gson-mapped, Serializable notice whose fields all sit under the MdNotification key. Its property
 * names match the JSON keys directly.
 */
package jp.co.jaldalin.android.beltenix.data.entity.api

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Class for JSON data: お知らせ
 */
data class Notification(
    @SerializedName("MdNotification") var mdNotification: MdNotification? = null
) : Serializable {
    data class MdNotification(
        var id: String? = null,
        var notification_title: String? = null,
        var notification_contents: String? = null,
        var layout_type: String? = null,
        var thumbnail_url: String? = null,
        var pushed_at: String? = null,
        /** "0" unread, "1" read (NotificationListActivity marks an opened item "1"). */
        var received_status: String? = null
    ) : Serializable {
        /**
         * Only the exact string "1" counts as read; null, "0" or any other value is unread.
         */
        val isAlreadyRead: Boolean get() = received_status == "1"
    }
}
