/*
 * Sends the device type, model, app version and push settings to the backend, then maps any
 * failure to an API error. The body nests its fields under a "device" key. The error handler
 * checks two not-found cases for this endpoint before it falls back to the general mapping.
 */
package jp.co.jaldalin.android.beltenix.data.api

import android.content.Context
import apierror.ApiErrorCode
import apierror.ApiErrorCodeException
import apierror.ApiHttpException
import apierror.UnknownApiError

import app.model.Authorization
import api.client.DeviceApi
import io.reactivex.rxjava3.core.Single
import network.ErrorCategory

class DeviceApiService(private val context: Context) : MyDentalBackendApiService(context),
  DeviceApi {

  /**
   * If push is disabled or there is no token, fcmToken is sent as an empty string. So the server
   * receives a real token only when acceptPush is true.
   */
  override fun updateDevice(
    authorization: Authorization,
    deviceType: Int,
    deviceModel: String,
    appVersion: String,
    fcmToken: String?,
    usePushNotification: Boolean
  ): Single<Unit> =
    client.updateDevice(
      createHeaders(authorization), hashMapOf(
        "device" to hashMapOf(
          "deviceType" to deviceType,
          "deviceModel" to deviceModel,
          "appVersion" to appVersion,
          "fcmToken" to if (usePushNotification && fcmToken != null) fcmToken else "",
          "acceptPush" to usePushNotification
        )
      )
    )
      .request()
      .onErrorResumeNext {
        if (it !is ApiHttpException) {
          return@onErrorResumeNext Single.error(it)
        }

        val category = ErrorCategory.findSettingsById(it.statusCode) ?: return@onErrorResumeNext Single.error(
          it
        )
        val errorCode = it.errorBody?.code ?: return@onErrorResumeNext Single.error(it)
        val apiErrorCode =
          errorCode.toApiErrorCode() ?: return@onErrorResumeNext Single.error(it)
        val pair = apiErrorCode to category

        // A patient or device not found under NOT_FOUND_ERROR becomes an ApiErrorCodeException.
        // Every other pair falls through to getGeneralApiError, and then to UnknownApiError.
        val apiError = when (pair) {
          (ApiErrorCode.MD_PATIENT_NOT_FOUND to ErrorCategory.NOT_FOUND_ERROR) -> ApiErrorCodeException(apiErrorCode)
          (ApiErrorCode.MD_DEVICE_NOT_FOUND to ErrorCategory.NOT_FOUND_ERROR) -> ApiErrorCodeException(apiErrorCode)
          else -> null
        } ?: getGeneralApiError(apiErrorCode, category) ?: UnknownApiError()

        Single.error(apiError)
      }
}
