/*
 * Loads purchase history for a group of patients and converts it into PurchasedProducts. The
 * request goes through the shared request helper and uses the same HTTP error translation as the
 * product lookup, but only PATIENT_NOT_FOUND gets a dedicated exception. While each item is
 * mapped, its purchase time is reformatted into display text.
 */
package jp.co.jaldalin.android.beltenix.data.api

import android.content.Context
import apierror.ApiErrorCode.PATIENT_NOT_FOUND
import apierror.ApiErrorCodeException
import apierror.ApiHttpException
import apierror.UnknownApiError
import app.model.Authorization
import app.model.PurchasedItem
import app.model.PurchasedProducts
import api.client.PurchasedProductApi as PurchasedProductsApi
import java.io.Serializable
import com.google.gson.annotations.SerializedName
import io.reactivex.rxjava3.core.Single
import network.ErrorCategory
import network.ErrorCategory.NOT_FOUND_ERROR
import app.core.format
import app.core.parseTokyoDate
import app.date.DateFormat2.COMPLETE
import app.date.DateFormat2.ISO8601

open class PurchasedProductsApiService(private val context: Context) :
    MyDentalBackendApiService(context), PurchasedProductsApi {
    /**
     * nextOffset and products are both nullable; a missing products list stays null in the result
     * and does not become an empty list.
     */
    data class PurchasedProductsResponseEntity(
        val nextOffset: Int?,
        val products: List<PurchasedProductItemsReponseEntity>?
    ) : Serializable

    /**
     * regiTransactionLineId is read from the JSON key "regiTransactionLineID" through its Gson
     * SerializedName annotation.
     */
    data class PurchasedProductItemsReponseEntity(
        val productPrice: Int,
        val patientID: Int,
        val patientName: String,
        val id: Int,
        val name: String,
        val description: String,
        val productImageUrl: String,
        val purchasedAt: String,
        val purchasedCnt: Int,
        @SerializedName("regiTransactionLineID")
        val regiTransactionLineId: Int
    ) : Serializable

    override fun getPurchasedProducts(
        authorization: Authorization,
        patientIds: List<Int>
    ): Single<PurchasedProducts> {
        // Every call asks for offset 0 and limit 20. The nextOffset that comes back is only handed
        // to the caller. Patient IDs are joined with commas, so [3, 7] is sent as "3,7".
        return request(
            client.getPurchasedProducts(
                createHeaders(authorization),
                offset = "0",
                limit = "20",
                patientIds = patientIds.joinToString(",") { "$it" }
            ),
            PurchasedProductsResponseEntity::class.java
        ).onErrorResumeNext { e ->
            if (e !is ApiHttpException)
                return@onErrorResumeNext Single.error(e)

            // Errors with no category for the status code, no body code, or an unrecognised code
            // are rethrown unchanged.
            val m = ErrorCategory.findSettingsById(e.statusCode)
                ?: return@onErrorResumeNext Single.error(e)
            val code = e.errorBody?.code
                ?: return@onErrorResumeNext Single.error(e)
            val errorCode = code.toApiErrorCode()
                ?: return@onErrorResumeNext Single.error(e)

            val apiErrorCode =
                when (Pair(errorCode, m)) {
                    // NOT_FOUND_ERROR combined with PATIENT_NOT_FOUND is the only pair mapped
                    // directly. Every other pair falls back to getGeneralApiError, then to
                    // UnknownApiError.
                    PATIENT_NOT_FOUND to NOT_FOUND_ERROR -> ApiErrorCodeException(errorCode)
                    else -> null
                } ?: errorCode.getGeneralApiError(m) ?: UnknownApiError()

            Single.error(apiErrorCode)
        }.map { r ->
            PurchasedProducts(
                r.nextOffset,
                r.products?.map {
                    // purchasedAt is parsed as ISO8601 with parseTokyoDate and reformatted as
                    // COMPLETE. If parsing yields null, the item gets an empty string, so one bad
                    // timestamp does not fail the whole list.
                    PurchasedItem(
                        it.productPrice, it.patientID, it.patientName, it.id, it.name,
                        it.description, it.productImageUrl, it.purchasedAt.parseTokyoDate(ISO8601)
                            ?.format(COMPLETE) ?: "",
                        it.purchasedCnt, it.regiTransactionLineId
                    )
                })
        }
    }
}
