/*
 * Posts a patient ID and a face-recognition machine ID to the backend, and completes with Unit or
 * a translated API error. HTTP errors whose code and category both resolve become specific
 * exceptions. All other errors propagate unchanged.
 */
package jp.co.jaldalin.android.beltenix.data.api

import android.content.Context
import apierror.ApiErrorCode
import apierror.ApiErrorCodeException
import apierror.ApiHttpException
import apierror.UnknownApiError

import app.model.Authorization
import api.client.PatientInfoApi as FaceRecognitionApi
import io.reactivex.rxjava3.core.Single
import network.ErrorCategory

class FaceRecognitionApiService(private val context: Context) : MyDentalBackendApiService(context),
  FaceRecognitionApi {

  override fun postPatientInfo(
    authorization: Authorization,
    patientId: Int,
    frMachineId: Int
  ): Single<Unit> =
    client.postFaceRecognitionPatientInfo(createHeaders(authorization), hashMapOf(
      "patientID" to patientId, "frMachineID" to frMachineId
    )).request()
      .onErrorResumeNext {
        // Failures that are not ApiHttpException skip translation and are re-emitted as they are.
        if (it !is ApiHttpException) {
          return@onErrorResumeNext Single.error(it)
        }

        val category =
          ErrorCategory.findSettingsById(it.statusCode) ?: return@onErrorResumeNext Single.error(
            it
          )
        val errorCode = it.errorBody?.code ?: return@onErrorResumeNext Single.error(it)
        val apiErrorCode =
          errorCode.toApiErrorCode() ?: return@onErrorResumeNext Single.error(it)
        val pair = apiErrorCode to category

        // Only PATIENT_NOT_FOUND under NOT_FOUND_ERROR gets its own ApiErrorCodeException here.
        // For example, that same code under any other category goes to getGeneralApiError.
        val apiError = when (pair) {
          (ApiErrorCode.PATIENT_NOT_FOUND to ErrorCategory.NOT_FOUND_ERROR) -> ApiErrorCodeException(apiErrorCode)
          else -> null
        } ?: getGeneralApiError(apiErrorCode, category) ?: UnknownApiError()

        Single.error(apiError)
      }
      .map { Unit }
}
