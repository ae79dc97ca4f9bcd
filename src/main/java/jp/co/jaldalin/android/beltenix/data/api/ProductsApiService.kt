/*
 * Fetches one product through the client, decodes the body into GetProductResponseEntity and
 * converts it into the app's Product model. Failures from request first pass through an
 * error-translation step, which turns known backend error codes into specific exceptions.
 * Subscribers therefore receive either a fully built Product or a translated error.
 */
package jp.co.jaldalin.android.beltenix.data.api

import android.content.Context
import apierror.ApiErrorCode.PATIENT_NOT_FOUND
import apierror.ApiErrorCode.PS_PRODUCT_NOT_FOUND
import apierror.ApiErrorCodeException
import apierror.ApiHttpException
import apierror.UnknownApiError
import app.model.Authorization
import app.model.Product
import api.client.ProductApi as ProductsApi
import java.io.Serializable
import io.reactivex.rxjava3.core.Single
import network.ErrorCategory
import network.ErrorCategory.NOT_FOUND_ERROR

class ProductsApiService(private val context: Context) : MyDentalBackendApiService(context),
    ProductsApi {
    /**
     * The payload nests the product inside a product field, so decoding targets this wrapper and
     * the later mapping reads r.product.
     */
    data class GetProductResponseEntity(val product: ProductResponseEntity) : Serializable
    data class ProductResponseEntity(
        val id: Int,
        val name: String,
        val imageUrl: String,
        val price: Int,
        val tags: List<String>,
        val description: String,
        val caution: String,
        val catchCopy: String?
    ) : Serializable

    /**
     * regiTransactionLineId is optional and is passed to the client exactly as given, null
     * included.
     */
    override fun getProduct(
        authorization: Authorization,
        productId: Int,
        regiTransactionLineId: Int?
    ): Single<Product> {
        return request(
            client.getProduct(
                createHeaders(authorization),
                productId,
                regiTransactionLineId
            ),
            GetProductResponseEntity::class.java
        ).onErrorResumeNext { e ->
            if (e !is ApiHttpException) return@onErrorResumeNext Single.error(e)
            // An HTTP error is rethrown unchanged if its status code finds no ErrorCategory, its
            // body carries no code, or toApiErrorCode does not recognise that code. Errors that
            // are not ApiHttpException are rethrown unchanged as well.
            val m = ErrorCategory.findSettingsById(e.statusCode) ?: return@onErrorResumeNext Single.error(e)
            val code = e.errorBody?.code ?: return@onErrorResumeNext Single.error(e)
            val errorCode = code.toApiErrorCode() ?: return@onErrorResumeNext Single.error(e)

            val apiErrorCode =
                when (Pair(errorCode, m)) {
                    // Only PATIENT_NOT_FOUND or PS_PRODUCT_NOT_FOUND paired with NOT_FOUND_ERROR
                    // becomes ApiErrorCodeException. Any other pair goes to getGeneralApiError,
                    // and to UnknownApiError when that returns null.
                    PATIENT_NOT_FOUND to NOT_FOUND_ERROR -> ApiErrorCodeException(errorCode)
                    PS_PRODUCT_NOT_FOUND to NOT_FOUND_ERROR -> ApiErrorCodeException(errorCode)
                    else -> null
                } ?: errorCode.getGeneralApiError(m) ?: UnknownApiError()

            // Emitting an error here skips the mapping below, so it never runs on a failed
            // request.
            Single.error(apiErrorCode)
        }.flatMap { r ->
            Single.just(
                Product(
                    r.product.id,
                    r.product.name,
                    r.product.imageUrl,
                    r.product.price,
                    r.product.tags,
                    r.product.description,
                    r.product.caution,
                    r.product.catchCopy
                )
            )
        }
    }
}
