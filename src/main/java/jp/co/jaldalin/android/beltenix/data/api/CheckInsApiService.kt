/*
 * Fetches the check-in list for the given authorization and maps each entry to a CheckIn carrying
 * the patient id, the name and whether check-in is allowed. Error handling has no
 * endpoint-specific cases. An HTTP error with a known category and a recognised code becomes the
 * general API error, or UnknownApiError when the general mapping has none.
 */
package jp.co.jaldalin.android.beltenix.data.api

import android.content.Context
import apierror.ApiHttpException
import apierror.UnknownApiError
import app.model.Authorization
import app.model.CheckIn
import api.client.CheckInQueryApi as CheckInsApi
import com.google.gson.annotations.SerializedName
import io.reactivex.rxjava3.core.Single
import network.ErrorCategory
import java.io.Serializable

class CheckInsApiService(private val context: Context) : MyDentalBackendApiService(context), CheckInsApi {

    override fun getCheckIns(authorization: Authorization): Single<List<CheckIn>> =
        client.getCheckIns(
            headers = createHeaders(authorization)
        ).request(CheckInsResponseEntity::class.java)
            .onErrorResumeNext {
                // Non-HTTP failures, unknown statuses and bodies without a recognisable code are
                // passed on unchanged.
                val error = it as? ApiHttpException ?: return@onErrorResumeNext Single.error(it)
                val category = ErrorCategory.findSettingsById(error.statusCode)
                    ?: return@onErrorResumeNext Single.error(it)
                val code = error.body?.code ?: return@onErrorResumeNext Single.error(it)
                val errorCode = toApiErrorCode(code) ?: return@onErrorResumeNext Single.error(it)
                // getGeneralApiError can return null for a code and category it does not cover,
                // which is why UnknownApiError serves as the fallback.
                val throwable = getGeneralApiError(errorCode, category)
                    ?: UnknownApiError()
                Single.error(throwable)
            }
            .flatMap { response ->
                Single.just(
                    response.checkIns.map { result ->
                        CheckIn(
                            result.patientId,
                            result.patientName,
                            result.checkInAvailable
                        )
                    }
                )
            }

    data class CheckInsResponseEntity(
        var checkIns: List<ResponseCheckIns>
    ) : Serializable

    data class ResponseCheckIns(
        @SerializedName("patientID")
        val patientId: Int,
        val patientName: String,
        val checkInAvailable: Boolean
    ) : Serializable
}
