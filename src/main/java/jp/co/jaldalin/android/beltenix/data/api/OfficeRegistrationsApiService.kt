/*
 * Logs in with an office registration and turns the reply into its auth token string. The
 * registration token, birthday, device details, FCM token and push choice are nested under one
 * "officeRegistration" map and passed to client.login. The reply is read as
 * InitializeResponseEntity, and map keeps only its authToken. Failures go through
 * onErrorResumeNext first, where known code and category pairs become ApiErrorCodeException or
 * PasscodeLockedLoginException and the rest go to getGeneralApiError.
 */
package jp.co.jaldalin.android.beltenix.data.api

import android.content.Context
import apierror.ApiErrorCode
import apierror.ApiErrorCodeException
import apierror.ApiHttpException
import apierror.PasscodeLockedLoginException
import apierror.UnknownApiError
import api.client.InitializeApi as OfficeRegistrationsRepository
import java.io.Serializable
import io.reactivex.rxjava3.core.Single
import network.ErrorCategory

class OfficeRegistrationsApiService(
    private val context: Context,
) : MyDentalBackendApiService(context), OfficeRegistrationsRepository {
    /**
     * The reply body is decoded into this class, and its authToken is the only value the Single
     * emits.
     */
    data class InitializeResponseEntity(
        val authToken: String
    ) : Serializable

    override fun initialize(
        registrationToken: String,
        birthday: String,
        deviceType: Int,
        usePushNotification: Boolean,
        deviceModel: String,
        appVersion: String,
        fcmToken: String?
    ): Single<String> = request(
        client.login(
            hashMapOf(
                "officeRegistration" to hashMapOf(
                    "registrationToken" to registrationToken,
                    "birthday" to birthday,
                    "deviceType" to deviceType,
                    "deviceModel" to deviceModel,
                    "appVersion" to appVersion,
                    "fcmToken" to if (fcmToken != null) fcmToken else "",
                    "acceptPush" to usePushNotification
                )
            )
        ),
        InitializeResponseEntity::class.java
    )
        .onErrorResumeNext {
            // Only ApiHttpException carries a status code and error body, so any other error is
            // passed on unchanged.
            if (it !is ApiHttpException) return@onErrorResumeNext Single.error(it)
            val errorCategory = ErrorCategory.findSettingsById(it.statusCode)
            val errorBody = it.errorBody
            val apiErrorCode = errorBody?.code
            // A status with no ErrorCategory, or a body without a code, also passes the original
            // exception through.
            if (errorCategory == null || apiErrorCode == null) return@onErrorResumeNext Single.error(it)
            val errorCode = apiErrorCode.toApiErrorCode() ?: return@onErrorResumeNext Single.error(it)
            // Pairing the code with its category lets each branch match both at once; for example
            // EXPIRED_TOKEN becomes ApiErrorCodeException only when it arrives with
            // BAD_REQUEST_ERROR, and with any other category it falls to getGeneralApiError.
            val errorPair = errorCode to errorCategory
            val notFoundError = ErrorCategory.NOT_FOUND_ERROR
            val generalApiError = when {
                errorPair == (ApiErrorCode.EXPIRED_TOKEN to ErrorCategory.BAD_REQUEST_ERROR) -> ApiErrorCodeException(errorCode)
                errorPair == (ApiErrorCode.PATIENT_NOT_FOUND to notFoundError) -> ApiErrorCodeException(errorCode)
                errorPair == (ApiErrorCode.PATIENT_APPTOKEN_NOT_FOUND to notFoundError) -> ApiErrorCodeException(errorCode)
                errorPair == (ApiErrorCode.DEVICE_PASSCODE_LOCKED to ErrorCategory.LOCKED) -> {
                    // The lock time comes from the body's detail; when it is absent, the plain
                    // ApiErrorCodeException is used instead.
                    val value = errorBody?.detail?.lockRemainingMinutes
                    if (value != null) {
                        PasscodeLockedLoginException(value)
                    } else {
                        ApiErrorCodeException(errorCode)
                    }
                }
                else -> getGeneralApiError(errorCode, errorCategory)
            }
            // A null from getGeneralApiError becomes UnknownApiError, so every mapped HTTP error
            // still fails the stream.
            Single.error(generalApiError ?: UnknownApiError())
        }.map { it.authToken }
}
