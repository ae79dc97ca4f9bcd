/*
 * Fetches the payment settings through the backend client and turns the response into a
 * PaymentSetting model. The request carries headers built from the authorization. HTTP failures
 * are mapped to app errors by status category and server error code. Other errors, and unmatched
 * statuses or codes, pass through unchanged. Null response fields become empty strings.
 */
package jp.co.jaldalin.android.beltenix.data.api

import android.content.Context
import apierror.ApiErrorCode
import apierror.ApiErrorCodeException
import apierror.ApiHttpException
import apierror.UnknownApiError
import app.model.Authorization
import app.model.PaymentSetting
import api.client.PaymentSettingApi as PaymentSettingApiServiceInterface
import java.io.Serializable
import com.google.gson.annotations.SerializedName
import io.reactivex.rxjava3.core.Single
import network.ErrorCategory as ApiServerErrorSettings

class PaymentSettingApiService(private val context: Context) : MyDentalBackendApiService(context), PaymentSettingApiServiceInterface {

    data class PaymentSettingResponseEntity(
        val paymentSetting: ResponsePaymentSetting
    ) : Serializable
    /**
     * Gson maps the JSON keys "merchantID" and "serviceID" onto these fields, and any field may be
     * null.
     */
    data class ResponsePaymentSetting(
        @field:SerializedName(value = "merchantID") val merchantId: String?,
        @field:SerializedName(value = "serviceID") val serviceId: String?,
        val linkHashKey: String?,
        val sbpsUrl: String?
    ): Serializable

    override fun getPaymentSetting(authorization: Authorization): Single<PaymentSetting> {
        return request(
            getClient().getPaymentSetting(createHeaders(authorization)),
            PaymentSettingResponseEntity::class.java
        ).onErrorResumeNext {
            // Only HTTP errors are remapped, and any other error propagates as it came.
            if (it !is ApiHttpException) return@onErrorResumeNext Single.error(it)
            // A status code that matches no category keeps the original exception.
            val serverErrorSettings = ApiServerErrorSettings.findSettingsById(it.statusCode)
                ?: return@onErrorResumeNext Single.error(it)
            // A missing error body, or a code that toApiErrorCode does not recognise, also keeps
            // the original exception.
            val serverErrorCode = it.errorBody?.code
                ?.let { code -> toApiErrorCode(code) }
                ?: return@onErrorResumeNext Single.error(it)
            // A missing SBPS configuration gets its own error; everything else uses the general mapping
            val apiError = when (serverErrorCode to serverErrorSettings) {
                // The code and the category must both match, so the SBPS code with a non-NOT_FOUND
                // status goes to the general mapping.
                ApiErrorCode.REGI_SBPS_CONFIG_NOT_FOUND to ApiServerErrorSettings.NOT_FOUND_ERROR ->
                    ApiErrorCodeException(serverErrorCode)
                else -> null
            } ?: getGeneralApiError(serverErrorCode, serverErrorSettings)
            ?: UnknownApiError()
            // When neither mapping yields an error, UnknownApiError is emitted.
            Single.error(apiError)
        }.flatMap { paymentSetting ->
            Single.just(
                PaymentSetting(
                    paymentSetting.paymentSetting.merchantId ?: "",
                    paymentSetting.paymentSetting.serviceId ?: "",
                    paymentSetting.paymentSetting.linkHashKey ?: "",
                    paymentSetting.paymentSetting.sbpsUrl ?: ""
                )
            )
        }
    }

}
