package jp.co.jaldalin.android.beltenix.data.api

import android.content.Context
import bj.ApiErrorCode.PATIENT_NOT_FOUND
import bj.ApiErrorCodeException
import bj.ApiHttpException
import bj.UnknownApiError
import app.model.Authorization
import app.model.PurchasedItem
import app.model.PurchasedProducts
import ij.PurchasedProductsApi
import java.io.Serializable
import qf.b_2
import wh.y_2
import xi.ErrorCategory
import xi.ErrorCategory.NOT_FOUND_ERROR
import app.core.format
import app.core.parseTokyoDate
import zi.DateFormat2.COMPLETE
import zi.DateFormat2.ISO8601

open class PurchasedProductsApiService(private val context: Context) :
    MyDentalBackendApiService(context), PurchasedProductsApi {
    data class PurchasedProductsResponseEntity(
        val nextOffset: Int?,
        val products: List<PurchasedProductItemsReponseEntity>?
    ) : Serializable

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
        @b_2("regiTransactionLineID")
        val regiTransactionLineId: Int
    ) : Serializable

    override fun getPurchasedProducts(
        authorization: Authorization,
        patientIds: List<Int>
    ): y_2<PurchasedProducts> {
        // Only the first page is requested: offset 0 with 20 items. The response's nextOffset is
        // passed through for the caller.
        return request(
            client.getPurchasedProducts(
                createHeaders(authorization),
                offset = "0",
                pageSize = "20",
                patientIds = patientIds.joinToString(",") { "$it" }
            ),
            PurchasedProductsResponseEntity::class.java
        ).g { e ->
            if (e !is ApiHttpException)
                return@g y_2.b(e)

            val m = ErrorCategory.findSettingsById(e.statusCode)
                ?: return@g y_2.b(e)
            val code = e.errorBody?.code
                ?: return@g y_2.b(e)
            val errorCode = code.toApiErrorCode()
                ?: return@g y_2.b(e)

            val apiErrorCode =
                when (Pair(errorCode, m)) {
                    // Here only PATIENT_NOT_FOUND with a not-found status stays specific. Other
                    // codes go through the general category mapping.
                    PATIENT_NOT_FOUND to NOT_FOUND_ERROR -> ApiErrorCodeException(errorCode)
                    else -> null
                } ?: errorCode.getGeneralApiError(m) ?: UnknownApiError()

            y_2.b(apiErrorCode)
        }.e { r ->
            PurchasedProducts(
                r.nextOffset,
                r.products?.map {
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
