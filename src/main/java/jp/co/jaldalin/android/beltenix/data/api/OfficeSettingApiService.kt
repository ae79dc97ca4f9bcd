/*
 * Fetches an office's settings through the backend client and turns the result into the app's
 * OfficeSetting model. getOfficeSetting sends headers built from the authorization and has the
 * response read as OfficeSettingResponseEntity. It then rewrites HTTP failures into app error
 * types, and maps the entity field by field on success. The nested entity classes mirror the JSON
 * payload, and getOfficeSetting hands callers only OfficeSetting.
 */
package jp.co.jaldalin.android.beltenix.data.api

import android.content.Context

import apierror.ApiErrorCode
import apierror.ApiErrorCodeException
import apierror.ApiHttpException
import apierror.UnknownApiError



import app.model.Authorization
import app.model.OfficeSetting
import app.model.OfficeTelVisibility
import app.model.PaymentInfo
import app.model.PaymentProvider
import app.model.QrcodeVisibility

import api.client.OfficeSettingApi

import java.io.Serializable

import com.google.gson.annotations.SerializedName

import io.reactivex.rxjava3.core.Single

import network.ErrorCategory

class OfficeSettingApiService(
    private val context: Context
) : MyDentalBackendApiService(context), OfficeSettingApi {

    override fun getOfficeSetting(authorization: Authorization): Single<OfficeSetting> {
        return request(client.getOfficeSetting(createHeaders(authorization)), OfficeSettingResponseEntity::class.java)
            .onErrorResumeNext {
                // Errors other than ApiHttpException pass through unchanged.
                val e = it as? ApiHttpException ?: return@onErrorResumeNext Single.error(it)
                val errorCategory = ErrorCategory.findSettingsById(e.statusCode)
                val errorCode = e.body?.code

                // Both a category for the status code and a code in the error body are needed.
                // When either is missing, the original HTTP exception is re-emitted below.
                if (errorCategory != null && errorCode != null) {
                    val apiError = toApiErrorCode(errorCode)
                        ?: return@onErrorResumeNext Single.error(it) // バックエンドがサポートしていないエラーコードだった場合予期できない失敗として扱う

                    // Only PATIENT_NOT_FOUND paired with NOT_FOUND_ERROR becomes
                    // ApiErrorCodeException. Every other pair goes to the shared lookup, and a
                    // pair that the lookup returns null for becomes UnknownApiError.
                    val error = when (apiError to errorCategory) {
                        // どのAPIでも共通に出る患者未発見エラーを救済
                        ApiErrorCode.PATIENT_NOT_FOUND to ErrorCategory.NOT_FOUND_ERROR -> ApiErrorCodeException(apiError)

                        // その他の共通化されたエラーを処理
                        else -> getGeneralApiError(apiError, errorCategory) ?: UnknownApiError()
                    }

                    return@onErrorResumeNext Single.error(error)
                }

                Single.error(it)
            }
            .map { response ->
                // データモデルここに止める
                with(response.officeSetting) {
                    // String flags become enums with fallbacks. For showPatientQrcode, "QRCODE"
                    // gives ONLY_MY_QR_CODE, "CHECKIN" gives ONLY_CHECK_IN, and any other value
                    // gives BOTH. An unrecognized showOfficeTel gives NONE_PHONE, and an
                    // unrecognized provider gives UNKNOWN. A null checkInMessage or aiPhone
                    // becomes "", and a null paymentInfo becomes an empty list, so the model holds
                    // no nulls for these fields.
                    OfficeSetting(
                        officeId,
                        encodedOfficeId,
                        name,
                        cardColor1,
                        cardColor2,
                        showNextReservationCount,
                        when (showPatientQrcode) {
                            "QRCODE" -> QrcodeVisibility.ONLY_MY_QR_CODE
                            "CHECKIN" -> QrcodeVisibility.ONLY_CHECK_IN
                            else -> QrcodeVisibility.BOTH
                        },
                        when (showOfficeTel) {
                            "OFFICE" -> OfficeTelVisibility.OFFICE
                            "AI_PHONE" -> OfficeTelVisibility.AI_PHONE
                            else -> OfficeTelVisibility.NONE_PHONE
                        },
                        showReservationMenu,
                        showStaff,
                        showCheckInMessage,
                        checkInMessage ?: "",
                        tel,
                        aiPhone ?: "",
                        oncallUsable,
                        regiAppValid,
                        paymentAvailable,
                        acceptRepeaterFromWeb,
                        paymentInfo
                            ?.map { PaymentInfo(it.cardBrand, it.divideTimes?.map { it.toInt() }) }
                            ?: emptyList(),
                        when (paymentServiceProvider) {
                            "SBPS" -> PaymentProvider.SBPS
                            "GMO" -> PaymentProvider.GMO
                            else -> PaymentProvider.UNKNOWN
                        },
                        webReservationURL,
                        webReservationInUseRenewal
                    )
                }
            }
    }

    // region Response Entity
    data class OfficeSettingResponseEntity(
        val officeSetting: OfficeSettingEntity,
    ) : Serializable

    /**
     * Property names match the JSON keys, except officeId and encodedOfficeId, which Gson reads
     * from "officeID" and "encodedOfficeID".
     */
    data class OfficeSettingEntity(
        @SerializedName("officeID") val officeId: Int,
        @SerializedName("encodedOfficeID") val encodedOfficeId: String,
        val name: String,
        val cardColor1: String,
        val cardColor2: String,
        val showNextReservationCount: Int,
        val showPatientQrcode: String,
        val showOfficeTel: String,
        val showReservationMenu: Boolean,
        val showStaff: Boolean,
        val showCheckInMessage: Boolean,
        val checkInMessage: String?,
        val tel: String,
        val aiPhone: String?,
        val oncallUsable: Boolean,
        val regiAppValid: Boolean,
        val paymentAvailable: Boolean,
        val acceptRepeaterFromWeb: Boolean,
        val paymentInfo: List<PaymentInfoEntity>?,
        val paymentServiceProvider: String,
        val webReservationURL: String,
        val webReservationInUseRenewal: Boolean,
    ) : Serializable

    /**
     * One card brand with its divideTimes list. A null divideTimes stays null in the mapped
     * PaymentInfo.
     */
    data class PaymentInfoEntity(
        var cardBrand: String = "",
        var divideTimes: List<Int>?
    ) : Serializable
    // endregion
}
