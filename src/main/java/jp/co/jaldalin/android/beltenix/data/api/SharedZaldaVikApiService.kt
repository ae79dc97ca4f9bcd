package jp.co.jaldalin.android.beltenix.data.api

import android.content.Context
import apierror.ApiErrorCode
import apierror.ApiErrorCodeException
import apierror.ApiHttpException
import apierror.UnknownApiError

import app.model.Authorization
import api.client.ZaldaVikApi as SharedMedicalBoxApi
import network.ErrorCategory
import io.reactivex.rxjava3.core.Single

class SharedZaldaVikApiService(private val context: Context) : MyDentalBackendApiService(context), SharedMedicalBoxApi {

    /**
     * Uploads only the file's metadata and comment; on success the result carries the URL returned
     * in the response's zaldaVik object.
     */
    override fun postZaldaVik(authorization: Authorization, patientId: Int, fileName: String, fileSize: Int, comment: String): Single<String> {
        // These keys are the request field names, nested under "zaldaVik" in the body, so
        // renaming one changes what is sent.
        val data = hashMapOf(
                "requestPatientID" to patientId,
                "fileName" to fileName,
                "fileSize" to fileSize,
                "patientComment" to comment
        )
        return request(
                client.postZaldaVik(
                        createHeaders(authorization),
                        hashMapOf("zaldaVik" to data)
                ),
                PostZaldaVikResponseEntity::class.java
        )
                // HTTP errors that carry an error code are mapped to API errors
                .onErrorResumeNext {
                    when (val cause = it) {
                        is ApiHttpException -> {
                            val settings = ErrorCategory.findSettingsById(cause.statusCode)
                            val errorCode = cause.errorBody?.code

                            // A missing status-code setting or error code leaves the original
                            // failure untouched rather than guessing a mapping.
                            if (settings != null && errorCode != null) {
                                // An error code that does not map to an ApiErrorCode also passes
                                // the original failure through unchanged.
                                val apiErrorCode = toApiErrorCode(errorCode) ?: return@onErrorResumeNext Single.error(it)
                                when (apiErrorCode to settings) {
                                    // Only this code and category pair gets a dedicated exception;
                                    // every other pair falls back to the general mapping, then to
                                    // UnknownApiError.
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
                .map { requestEntity ->
                    requestEntity.zaldaVik.url
                }
    }

    /**
     * Shape of the success body; a missing zaldaVik or url fails parsing before the URL is read.
     */
    data class PostZaldaVikResponseEntity(
            val zaldaVik: ZaldaVikResponseEntity
    ) {
        data class ZaldaVikResponseEntity(
                val url: String
        )
    }
}
