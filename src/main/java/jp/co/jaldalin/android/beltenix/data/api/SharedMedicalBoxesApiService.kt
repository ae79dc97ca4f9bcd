/*
 * Every call goes the same way: headers from the Authorization, then the matching client endpoint,
 * then the response read as one of the nested entity classes, then mapApiError, then a map into
 * app models. The mapping replaces missing strings with "" and unknown enum names with a fixed
 * default, so a message's comment reaches MessageCard as a string, never null. The three read-mark
 * calls stop after mapApiError and carry no data.
 */
package jp.co.jaldalin.android.beltenix.data.api

import android.content.Context
import apierror.ApiErrorCode
import apierror.ApiErrorCodeException
import apierror.ApiHttpException
import apierror.UnknownApiError
import app.model.Authorization
import app.model.BoxStatus
import app.model.CloudFrontCookie
import app.model.ContentType
import app.model.ItemLists
import app.model.MessageSender
import app.model.Messages
import app.model.ReadStatus
import app.model.SharedContentType
import app.model.SharedMedicalBoxesWithNextOffset
import app.model.SharedZaldaVik
import app.model.Unread
import app.model.ZaldaVik
import api.client.ZaldaVikListApi as SharedMedicalBoxesApi
import com.google.gson.annotations.SerializedName
import io.reactivex.rxjava3.core.Single
import network.ErrorCategory
import java.io.Serializable

/**
 * Medical boxes the clinic shared with the patient: the list, one box's files and messages, the
 * CloudFront cookie that opens the files, unread counts and read marks.
 */
class SharedMedicalBoxesApiService(private val context: Context) : MyDentalBackendApiService(context), SharedMedicalBoxesApi {

    /**
     * The three CloudFront fields are copied in order into CloudFrontCookie; CookieMapper writes
     * the same three into preferences per office, after two copies of a time.
     */
    override fun getCookie(authorization: Authorization): Single<CloudFrontCookie> =
        client.getCookie(createHeaders(authorization))
            .request(GetCookieResponseEntity::class.java)
            .mapApiError()
            .map {
                CloudFrontCookie(
                    it.cookie.cloudFrontKeyPairId,
                    it.cookie.cloudFrontPolicy,
                    it.cookie.cloudFrontSignature
                )
            }

    /**
     * A null family patient id lists the patient's own boxes; pages hold
     * [MyDentalBackendApiInterface.RESPONSE_ITEM_LIMIT] boxes from the given offset.
     */
    override fun getZaldaVikList(
        authorization: Authorization,
        familyPatientId: Int?,
        offset: Int
    ): Single<SharedMedicalBoxesWithNextOffset> =
        client.getZaldaVikList(
            headers = createHeaders(authorization),
            offset = offset,
            familyPatientId = familyPatientId
        ).request(GetZaldaVikListResponseEntity::class.java)
            .mapApiError()
            .map { entity ->
                SharedMedicalBoxesWithNextOffset(
                    entity.nextOffset,
                    ArrayList(entity.sharedMedicalBoxes.map {
                        // Defaults per box are IMAGE for contentType, UNREAD for receivedStatus
                        // and COMPLETED for status, and "" for a null thumbnailUrl, contentUrl,
                        // fileName, ext or comment. Enum matching is by exact constant name, case
                        // included, so any other spelling also takes the default. clinicName and
                        // patientName stay nullable.
                        SharedZaldaVik(
                            it.id,
                            it.zaldaVikId,
                            it.clinicName,
                            it.patientName,
                            SharedContentType.entries.firstOrNull { type -> type.name == it.contentType }
                                ?: SharedContentType.IMAGE,
                            it.thumbnailUrl ?: "",
                            it.contentUrl ?: "",
                            it.zaldaVikCount,
                            it.fileName ?: "",
                            it.ext ?: "",
                            it.comment ?: "",
                            it.createdAt,
                            ReadStatus.entries.firstOrNull { status -> status.name == it.receivedStatus }
                                ?: ReadStatus.UNREAD,
                            BoxStatus.entries.firstOrNull { status -> status.name == it.status }
                                ?: BoxStatus.COMPLETED
                        )
                    })
                )
            }

    /**
     * One box as two lists: its files (items) and its messages (values).
     */
    override fun getSharedZaldaVikDetail(authorization: Authorization, sharedZaldaVikId: Int): Single<ItemLists> =
        client.getZaldaVikDetail(createHeaders(authorization), sharedZaldaVikId)
            .request(GetSharedZaldaVikDetailResponseEntity::class.java)
            .mapApiError()
            .map { entity ->
                ItemLists(
                    ArrayList(entity.sharedMedicalBox.zaldaViks.map {
                        // A file's type falls back to IMAGE; its contentUrl is non-null in the
                        // entity and passed as is, while a missing thumbnail becomes "".
                        ZaldaVik(
                            ContentType.entries.firstOrNull { type -> type.name == it.contentType } ?: ContentType.IMAGE,
                            it.contentUrl,
                            it.thumbnailUrl ?: ""
                        )
                    }),
                    ArrayList(entity.sharedMedicalBox.messages.map {
                        // Names stay nullable here; ContentHeader and ContentActions turn a null
                        // into an empty label. A null comment becomes "", and an unknown createdBy
                        // counts as CLINIC, so ContentActions then shows clinicName.
                        Messages(
                            it.clinicName,
                            it.patientName,
                            it.comment ?: "",
                            it.createdAt,
                            MessageSender.entries.firstOrNull { sender -> sender.name == it.createdBy }
                                ?: MessageSender.CLINIC
                        )
                    })
                )
            }

    /**
     * Example: patientIds [3, 7] go as "3,7", and each returned entry becomes an Unread with that
     * patient's count.
     */
    override fun getUnreadCount(authorization: Authorization, patientIds: List<*>): Single<List<Unread>> =
        client.getUnreadSharedZaldaVikCount(createHeaders(authorization), patientIds.joinToString(","))
            .request(GetUnreadResponseEntity::class.java)
            .mapApiError()
            .map { entity -> entity.unreadCounts.map { Unread(it.patientId, it.unreadCount) } }

    /**
     * familyPatientId is passed to the client as given, null included.
     */
    override fun readAllZaldaVik(authorization: Authorization, familyPatientId: Int?): Single<Unit> =
        client.readAllZaldaVik(createHeaders(authorization), familyPatientId)
            .request()
            .mapApiError()

    /**
     * Marks one box read; familyPatientId is passed as given, null included.
     */
    override fun readOneZaldaVik(authorization: Authorization, sharedZaldaVikId: Int, familyPatientId: Int?): Single<Unit> =
        client.readOneZaldaVik(createHeaders(authorization), sharedZaldaVikId, familyPatientId)
            .request()
            .mapApiError()

    /**
     * Response wraps a cookie object whose three CloudFront values are non-null strings.
     */
    data class GetCookieResponseEntity(
        val cookie: CookieEntity
    ) : Serializable

    data class CookieEntity(
        val cloudFrontKeyPairId: String,
        val cloudFrontPolicy: String,
        val cloudFrontSignature: String
    ) : Serializable

    /**
     * nextOffset is nullable and reaches SharedMedicalBoxesWithNextOffset unchanged.
     */
    data class GetZaldaVikListResponseEntity(
        val nextOffset: Int?,
        val sharedMedicalBoxes: List<SharedMedicalBoxEntity>
    ) : Serializable

    /**
     * JSON keys match the field names except zaldaVikId, which is read from "zaldaVikID";
     * zaldaVikId is a string, while id is an int.
     */
    data class SharedMedicalBoxEntity(
        val id: Int,
        @SerializedName("zaldaVikID")
        val zaldaVikId: String,
        val clinicName: String?,
        val patientName: String?,
        val contentType: String?,
        val thumbnailUrl: String?,
        val contentUrl: String?,
        val zaldaVikCount: Int,
        val fileName: String?,
        val ext: String?,
        val comment: String?,
        val createdAt: String,
        val receivedStatus: String?,
        val status: String?
    ) : Serializable

    /**
     * The detail response nests the box under sharedMedicalBox; getSharedZaldaVikDetail reads its
     * file and message lists.
     */
    data class GetSharedZaldaVikDetailResponseEntity(
        val sharedMedicalBox: SharedMedicalBoxDetailEntity
    ) : Serializable

    data class SharedMedicalBoxDetailEntity(
        val id: Int,
        val zaldaViks: List<ZaldaVikEntity>,
        val messages: List<MessageEntity>
    ) : Serializable

    /**
     * One file of a box; only contentType and thumbnailUrl may be null.
     */
    data class ZaldaVikEntity(
        val contentType: String?,
        val contentUrl: String,
        val thumbnailUrl: String?
    ) : Serializable

    /**
     * One message of a box; both names, comment and createdBy may be null, but createdAt may not.
     */
    data class MessageEntity(
        val clinicName: String?,
        val patientName: String?,
        val comment: String?,
        val createdAt: String,
        val createdBy: String?
    ) : Serializable

    /**
     * Same unread-count shape as the other services: a list of patientID and unreadCount pairs.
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
