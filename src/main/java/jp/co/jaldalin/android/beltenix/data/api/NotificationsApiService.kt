/*
 * Each call builds headers from the Authorization and calls the matching client endpoint. It reads
 * the response as one of the nested entity classes declared here and passes it through
 * mapApiError. It then maps the entities into app models such as Notification2 and Unread. Calls
 * that only mark something read end at mapApiError and yield a Single<Unit> without a map step.
 */
package jp.co.jaldalin.android.beltenix.data.api

import android.content.Context
import apierror.ApiErrorCode
import apierror.ApiErrorCodeException
import apierror.ApiHttpException
import apierror.UnknownApiError
import app.model.Authorization
import app.model.Notification2
import app.model.NotificationLayoutType
import app.model.NotificationReceivedStatus
import app.model.NotificationsWithOffset
import app.model.Unread
import api.client.NotificationApi as NotificationsApi
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import io.reactivex.rxjava3.core.Single
import model.NotificationDetail
import network.ErrorCategory
import java.io.Serializable

/**
 * Notification list, detail, unread counts and read marks. Patient ids are sent as one
 * comma-joined string; lists are fetched in pages of [PAGE_SIZE] from the given offset.
 */
class NotificationsApiService(private val context: Context) : MyDentalBackendApiService(context), NotificationsApi {

    /**
     * Offset and PAGE_SIZE go out as strings, and patient ids [3, 7] become "3,7". nextOffset is
     * handed on unchanged, null included, and the mapped list is copied into an ArrayList.
     */
    override fun getNotifications(
        authorization: Authorization,
        patientIds: List<*>,
        offset: Int
    ): Single<NotificationsWithOffset> =
        client.getNotifications(
            headers = createHeaders(authorization),
            offset = offset.toString(),
            limit = PAGE_SIZE.toString(),
            patientIds = patientIds.joinToString(",")
        ).request(NotificationResponseEntity::class.java)
            .mapApiError()
            .map { entity ->
                NotificationsWithOffset(
                    entity.nextOffset,
                    ArrayList(entity.notifications.map { it.toNotification() })
                )
            }

    /**
     * The detail arrives as text (the scalars converter takes String bodies); its body is the
     * notification's HTML.
     */
    override fun getNotificationDetail(authorization: Authorization, notificationId: Int): Single<NotificationDetail> =
        client.getNotificationDetail(createHeaders(authorization), notificationId)
            .request(String::class.java)
            .mapApiError()
            .map { text ->
                NotificationDetail(
                    Gson().fromJson(text, NotificationDetailResponseEntity::class.java).notification.body
                )
            }

    /**
     * One Unread per entry in unreadCounts, kept in the server's order.
     */
    override fun getUnreadCount(authorization: Authorization, patientIds: List<*>): Single<List<Unread>> =
        client.getUnreadNotificationCount(createHeaders(authorization), patientIds.joinToString(","))
            .request(GetUnreadResponseEntity::class.java)
            .mapApiError()
            .map { entity -> entity.unreadCounts.map { Unread(it.patientId, it.unreadCount) } }

    /**
     * A null list leaves patient-ids out of the request.
     */
    override fun readAll(authorization: Authorization, patientIds: List<*>?): Single<Unit> =
        client.readAll(createHeaders(authorization), patientIds?.joinToString(","))
            .request()
            .mapApiError()

    /**
     * Marks a single notification read by its id, with the same headers as the other calls.
     */
    override fun readOneNotification(authorization: Authorization, notificationId: Int): Single<Unit> =
        client.readOneNotification(createHeaders(authorization), notificationId)
            .request()
            .mapApiError()

    /**
     * Enum fields are matched by exact constant name, case included. A null or unknown layoutType
     * becomes TEXT, and a null or unknown receivedStatus becomes UNOPENED; for example, a
     * lower-case "opened" matches nothing and becomes UNOPENED. A null thumbnailUrl becomes "".
     */
    private fun NotificationEntity.toNotification() =
        Notification2(
            notificationId,
            patientId,
            patientName,
            NotificationLayoutType.entries.firstOrNull { it.name == layoutType } ?: NotificationLayoutType.TEXT,
            title,
            contents,
            pushedAt,
            NotificationReceivedStatus.entries.firstOrNull { it.name == receivedStatus }
                ?: NotificationReceivedStatus.UNOPENED,
            thumbnailUrl ?: ""
        )

    companion object {
        // Sent as the limit "20" on every getNotifications page.
        const val PAGE_SIZE = 20
    }

    /**
     * Top-level list response; nextOffset may be null.
     */
    data class NotificationResponseEntity(
        val nextOffset: Int?,
        val notifications: List<NotificationEntity>
    ) : Serializable

    data class NotificationEntity(
        @SerializedName("notificationID")
        val notificationId: Int,
        @SerializedName("patientID")
        val patientId: Int,
        val patientName: String,
        val layoutType: String?,
        val title: String,
        val contents: String,
        val pushedAt: String,
        val receivedStatus: String?,
        val thumbnailUrl: String?
    ) : Serializable

    /**
     * Read with a fresh Gson in getNotificationDetail rather than through request; only
     * notification.body is used.
     */
    data class NotificationDetailResponseEntity(
        val notification: NotificationDetailEntity
    ) : Serializable

    data class NotificationDetailEntity(
        val body: String
    ) : Serializable

    /**
     * Unread counts per patient, shaped as a list of patientID and unreadCount pairs.
     */
    data class GetUnreadResponseEntity(
        val unreadCounts: List<UnreadCountEntity>
    ) : Serializable

    data class UnreadCountEntity(
        @SerializedName("patientID")
        val patientId: Int,
        val unreadCount: Int
    ) : Serializable
}
