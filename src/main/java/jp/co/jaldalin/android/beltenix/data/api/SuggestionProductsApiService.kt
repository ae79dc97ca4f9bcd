/*
 * Follows the same chain as the other backend services: headers from the Authorization, the client
 * endpoint, the response read as a nested entity, mapApiError, then a map into SuggestionItem or
 * Unread. Missing optional strings become "", and an unknown receivedStatus becomes UNOPENED.
 * readOneSuggestionProduct stops after mapApiError and carries no data.
 */
package jp.co.jaldalin.android.beltenix.data.api

import android.content.Context
import apierror.ApiErrorCode
import apierror.ApiErrorCodeException
import apierror.ApiHttpException
import apierror.UnknownApiError
import app.model.Authorization
import app.model.ReceivedStatus
import app.model.SuggestionItem
import app.model.SuggestionProducts
import app.model.Unread
import api.client.SuggestionProductsApi
import com.google.gson.annotations.SerializedName
import io.reactivex.rxjava3.core.Single
import network.ErrorCategory
import java.io.Serializable

/**
 * Products the clinic suggested to the patients, their unread counts and read marks. Patient ids
 * are sent as one comma-joined string.
 */
class SuggestionProductsApiService(private val context: Context) : MyDentalBackendApiService(context), SuggestionProductsApi {

    /**
     * Only the first page is requested: offset 0 with 20 items, as for the purchased products.
     */
    override fun getSuggestionProducts(
        authorization: Authorization,
        patientIds: List<*>
    ): Single<SuggestionProducts> =
        client.getSuggestionProducts(
            headers = createHeaders(authorization),
            offset = "0",
            limit = "20",
            patientIds = patientIds.joinToString(",")
        ).request(SuggestionProductsResponseEntity::class.java)
            .mapApiError()
            .map { entity ->
                SuggestionProducts(
                    entity.nextOffset,
                    ArrayList(entity.suggestions.map {
                        // For each suggestion, a null productImageUrl or productDescription
                        // becomes "", and productPrice passes through as an Int unchanged.
                        // receivedStatus must equal a ReceivedStatus constant name exactly;
                        // otherwise, or when it is null, it becomes UNOPENED.
                        SuggestionItem(
                            it.suggestionLineId,
                            it.suggestedAt,
                            it.patientId,
                            it.patientName,
                            it.productId,
                            it.productName,
                            it.productImageUrl ?: "",
                            it.productDescription ?: "",
                            it.productPrice,
                            ReceivedStatus.entries.firstOrNull { status -> status.name == it.receivedStatus }
                                ?: ReceivedStatus.UNOPENED
                        )
                    })
                )
            }

    /**
     * Example: patientIds [3, 7] go as "3,7", with one Unread per returned entry.
     */
    override fun getUnreadCount(authorization: Authorization, patientIds: List<*>): Single<List<Unread>> =
        client.getUnreadSuggestionProductsCount(createHeaders(authorization), patientIds.joinToString(","))
            .request(GetUnreadResponseEntity::class.java)
            .mapApiError()
            .map { entity -> entity.unreadCounts.map { Unread(it.patientId, it.unreadCount) } }

    /**
     * Marks one suggestion line read by its suggestionLineId.
     */
    override fun readOneSuggestionProduct(authorization: Authorization, suggestionLineId: Int): Single<Unit> =
        client.readOneSuggestionProduct(createHeaders(authorization), suggestionLineId)
            .request()
            .mapApiError()

    /**
     * nextOffset is decoded and handed to SuggestionProducts unchanged, null included;
     * getSuggestionProducts always sends offset "0" itself.
     */
    data class SuggestionProductsResponseEntity(
        val nextOffset: Int?,
        val suggestions: List<SuggestionEntity>
    ) : Serializable

    /**
     * JSON keys equal the field names except the three ids, which are read from
     * "suggestionLineID", "patientID" and "productID". productImageUrl, productDescription and
     * receivedStatus may be null.
     */
    data class SuggestionEntity(
        @SerializedName("suggestionLineID")
        val suggestionLineId: Int,
        val suggestedAt: String,
        @SerializedName("patientID")
        val patientId: Int,
        val patientName: String,
        @SerializedName("productID")
        val productId: Int,
        val productName: String,
        val productImageUrl: String?,
        val productDescription: String?,
        val productPrice: Int,
        val receivedStatus: String?
    ) : Serializable

    /**
     * Unread-count response, with one entry per patient holding patientID and unreadCount.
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
