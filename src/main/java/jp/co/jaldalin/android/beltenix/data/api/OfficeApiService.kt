/*
 * Fetches the office record for an authorization and turns it into an Office model, converting
 * HTTP failures into typed API errors. getOffice passes the client call, with headers built from
 * the authorization, to the inherited request helper, which parses the body as
 * OfficeResponseEntity. Failures go through onErrorResumeNext before success is mapped to Office.
 * The nested entity classes give the shape of the response body.
 */
package jp.co.jaldalin.android.beltenix.data.api

import android.content.Context
import apierror.ApiError
import apierror.ApiErrorCode
import apierror.ApiErrorCodeException
import apierror.ApiHttpException
import apierror.UnknownApiError
import app.model.Authorization
import app.model.Office
import api.client.OfficeApi as ValueException
import java.io.Serializable
import io.reactivex.rxjava3.core.Single
import network.ErrorCategory

class OfficeApiService(
    private val context: Context
) : MyDentalBackendApiService(context), ValueException {
    override fun getOffice(
        authorization: Authorization
    ): Single<Office> {
        return request(
            client.getOffice(
                createHeaders(
                    authorization = authorization
                )
            ),
            OfficeResponseEntity::class.java
        )
            .onErrorResumeNext {
                // Errors that are not ApiHttpException, such as transport failures, are re-emitted
                // unchanged.
                val apiHttpException = it as? ApiHttpException ?: return@onErrorResumeNext Single.error(it)
                val errorCategory = ErrorCategory.fromStatusCode(apiHttpException.statusCode)
                val code = apiHttpException.body?.code
                // Classification needs both a known status category and a code in the body. If
                // either is missing, the original exception is passed on as is.
                if (
                    errorCategory == null
                    || code == null
                ) {
                    return@onErrorResumeNext Single.error(it)
                }
                // A code string that toApiErrorCode cannot resolve also keeps the original error.
                val errorCode = toApiErrorCode(code) ?: return@onErrorResumeNext Single.error(it)
                // Matching on the pair means the two patient codes become ApiErrorCodeException
                // only together with NOT_FOUND_ERROR. For example, PATIENT_NOT_FOUND with any
                // other category falls through to getGeneralApiError. If that also returns null,
                // the result is UnknownApiError.
                val apiError: ApiError = when (errorCode to errorCategory) {
                    ApiErrorCode.PATIENT_NOT_FOUND to ErrorCategory.NOT_FOUND_ERROR,
                    ApiErrorCode.PATIENT_APPTOKEN_NOT_FOUND to ErrorCategory.NOT_FOUND_ERROR -> ApiErrorCodeException(errorCode)
                    else -> null
                }
                    ?: getGeneralApiError(
                        apiErrorCode = errorCode,
                        httpStatusCode = errorCategory
                    )
                    ?: UnknownApiError()
                Single.error(apiError)
            }
            .map {
                // A null office still yields an Office, with every string empty and calFlg false.
                // calAmTm and calPmTm fall back to fixed labels when they are null or empty, so an
                // empty calAmTm becomes 午前.
                Office(
                    name = it.office?.name ?: "",
                    address = it.office?.address ?: "",
                    hpUrl = it.office?.hpUrl ?: "",
                    msgOpens = it.office?.msgOpens ?: "",
                    msgClosed = it.office?.msgClosed ?: "",
                    msgHeader = it.office?.msgHeader ?: "",
                    calFlg = it.office?.calFlg ?: false,
                    calAmTm = it.office?.calAmTm?.takeIf(String::isNotEmpty) ?: "午前",
                    calPmTm = it.office?.calPmTm?.takeIf(String::isNotEmpty) ?: "午後",
                    restTypeW0 = it.office?.restTypeW0 ?: "",
                    restTypeW1 = it.office?.restTypeW1 ?: "",
                    restTypeW2 = it.office?.restTypeW2 ?: "",
                    restTypeW3 = it.office?.restTypeW3 ?: "",
                    restTypeW4 = it.office?.restTypeW4 ?: "",
                    restTypeW5 = it.office?.restTypeW5 ?: "",
                    restTypeW6 = it.office?.restTypeW6 ?: "",
                    imageUrl = it.office?.imageUrl ?: ""
                )
            }
    }

    /**
     * office is nullable, so a response without it is handled by the defaults in getOffice rather
     * than failing.
     */
    data class OfficeResponseEntity(
        val office: ResponseEntityOffice?
    ): Serializable

    data class ResponseEntityOffice(
        val id: Int,
        val name: String,
        val address: String,
        val hpUrl: String,
        val msgOpens: String?,
        val msgClosed: String?,
        val msgHeader: String?,
        val calFlg: Boolean,
        val calAmTm: String?,
        val calPmTm: String?,
        val restTypeW0: String?,
        val restTypeW1: String?,
        val restTypeW2: String?,
        val restTypeW3: String?,
        val restTypeW4: String?,
        val restTypeW5: String?,
        val restTypeW6: String?,
        val imageUrl: String?
    ): Serializable
}
