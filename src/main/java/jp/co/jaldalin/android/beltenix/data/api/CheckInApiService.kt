/*
 * Sends a check-in for a list of patients, optionally tied to a reception machine, and converts
 * the per-patient results into CheckInResult values. Error handling comes before the mapping step,
 * so the mapping only sees successful responses. HTTP errors with a known category and a
 * recognised code are remapped: a patient not found becomes a coded exception, and any other pair
 * becomes the general error. Anything unrecognised is re-emitted as it is.
 */
package jp.co.jaldalin.android.beltenix.data.api

import android.content.Context
import apierror.ApiErrorCode
import apierror.ApiErrorCodeException
import apierror.ApiHttpException
import apierror.UnknownApiError
import app.model.Authorization
import app.model.CheckInResult
import app.model.CheckInStatus
import api.client.CheckInApi
import com.google.gson.annotations.SerializedName
import io.reactivex.rxjava3.core.Single
import network.ErrorCategory
import java.io.Serializable

class CheckInApiService(private val context: Context) : MyDentalBackendApiService(context), CheckInApi {

    /**
     * Patient ids are sent as one comma-separated value, so [3, 7] becomes "3,7" and an empty list
     * sends an empty string.
     */
    override fun putCheckIn(
        authorization: Authorization,
        patientIds: List<Int>,
        receptionMachineId: Int?
    ): Single<List<CheckInResult>> =
        client.putCheckIn(
            headers = createHeaders(authorization),
            patientIds = patientIds.joinToString(","),
            receptionMachineId = receptionMachineId
        ).request(CheckInResultResponseEntity::class.java)
            .onErrorResumeNext {
                val error = it as? ApiHttpException ?: return@onErrorResumeNext Single.error(it)
                val category = ErrorCategory.findSettingsById(error.statusCode)
                    ?: return@onErrorResumeNext Single.error(it)
                val code = error.body?.code ?: return@onErrorResumeNext Single.error(it)
                val errorCode = toApiErrorCode(code) ?: return@onErrorResumeNext Single.error(it)

                Single.error(
                    when (errorCode to category) {
                        ApiErrorCode.PATIENT_NOT_FOUND to ErrorCategory.NOT_FOUND_ERROR ->
                            ApiErrorCodeException(errorCode)

                        else ->
                            getGeneralApiError(errorCode, category) ?: UnknownApiError()
                    }
                )
            }
            .flatMap { responses ->
                Single.just(
                    responses.patients.map { entity ->
                        CheckInResult(
                            entity.patientId,
                            CheckInStatus.entries.find { it.value == entity.checkInStatus }
                                ?: CheckInStatus.NO_RESERVATION
                        )
                    }
                )
            }

    data class CheckInResultResponseEntity(
        var patients: List<ResponseCheckInResult>
    ) : Serializable

    /**
     * The checkInStatus string is matched to a CheckInStatus by value, and a string that matches
     * no entry becomes NO_RESERVATION. The JSON key patientID fills patientId.
     */
    data class ResponseCheckInResult(
        @SerializedName("patientID")
        val patientId: Int,
        val checkInStatus: String
    ) : Serializable
}
