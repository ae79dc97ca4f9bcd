/*
 * Deletes the social account tied to the given authorization through the inherited request helper,
 * then rewrites some HTTP failures into API errors before reducing success to Unit. Only an
 * ApiHttpException whose status matches an ErrorCategory and whose body carries an error code is
 * rewritten; every other error reaches the caller unchanged.
 */
package jp.co.jaldalin.android.beltenix.data.api

import android.content.Context
import apierror.ApiErrorCode
import apierror.ApiErrorCodeException
import apierror.ApiHttpException
import apierror.UnknownApiError

import app.model.Authorization
import api.client.SocialAccountApi
import network.ErrorCategory
import io.reactivex.rxjava3.core.Single

open class SocialAccountApiService constructor(private val context: Context) : MyDentalBackendApiService(context), SocialAccountApi {

    override fun deleteSocialAccount(authorization: Authorization): Single<Unit> {
        // The response body is not parsed into an entity; the final map discards whatever the
        // request emits and emits Unit.
        return request(
                client.deleteSocialAccount(createHeaders(authorization)))
                // HTTP errors that carry an error code are mapped to API errors
                .onErrorResumeNext {
                    when (val cause = it) {
                        is ApiHttpException -> {
                            val settings = ErrorCategory.findSettingsById(cause.statusCode)
                            val errorCode = cause.errorBody?.code

                            // If the status has no ErrorCategory or the body has no code, the
                            // original exception is re-emitted as it is.
                            if (settings != null && errorCode != null) {
                                // A code that toApiErrorCode cannot map also leaves the original
                                // exception untouched.
                                val apiErrorCode = toApiErrorCode(errorCode) ?: return@onErrorResumeNext Single.error(it)
                                // Only the pair PATIENT_NOT_FOUND with NOT_FOUND_ERROR gets a
                                // code-specific ApiErrorCodeException. Any other pair goes to
                                // getGeneralApiError, and if that returns null, to
                                // UnknownApiError. For example, the same code under another
                                // category falls through to the general lookup.
                                when (apiErrorCode to settings) {
                                    ApiErrorCode.PATIENT_NOT_FOUND to ErrorCategory.NOT_FOUND_ERROR -> ApiErrorCodeException(apiErrorCode)
                                    else -> null
                                } ?: getGeneralApiError(
                                        apiErrorCode = apiErrorCode,
                                        httpStatusCode = settings)
                                ?: UnknownApiError()
                            } else {
                                return@onErrorResumeNext Single.error(it)
                            }
                        }
                        else -> return@onErrorResumeNext Single.error(it)
                    }.let { apiError ->
                        Single.error(apiError)
                    }
                }
                .map { Unit }
    }

}
