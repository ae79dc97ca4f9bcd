/*
 * Looks up a family member by registration number and birthday, and sets whether a family member
 * is used in the app, through the backend client inherited from MyDentalBackendApiService. Each
 * call builds headers from the Authorization, runs the request, rewrites HTTP failures into API
 * error types, and then maps the result: the lookup into a Family model, the update into Unit.
 * Both error handlers work in the same order. A failure is translated only if it is an
 * ApiHttpException with a known status category, a body code and a recognised ApiErrorCode;
 * anything else is re-emitted unchanged.
 */
package jp.co.jaldalin.android.beltenix.data.api

import android.content.Context
import apierror.ApiErrorCode
import apierror.ApiErrorCodeException
import apierror.ApiHttpException
import apierror.UnknownApiError
import network.ErrorCategory
import api.client.FamilyMemberApi as FamilySettingApi
import java.io.Serializable
import app.model.Authorization
import app.model.Family
import io.reactivex.rxjava3.core.Single

class FamilySettingApiService(private val context: Context) : MyDentalBackendApiService(context), FamilySettingApi {

    /**
     * When patient is null, every Family field produced by the lookup's map step is null as well.
     */
    data class FamilySettingResponseEntity(val patient: DataEntity?): Serializable

    /**
     * Fields are copied by position into the Family constructor in getSearchFamilyMember, so
     * reordering them here or in Family silently swaps values.
     */
    data class DataEntity(
        val familyPatientID: Int?,
        val patientName: String?,
        val registrationNumber: String?,
        val birthday: String?,
        val useInMdApp: Boolean?
    ): Serializable

    override fun getSearchFamilyMember(
        authorization: Authorization,
        registrationNumber: String,
        birthday: String
    ): Single<Family> {
        return client.getSearchFamilyMember(
            headers = createHeaders(authorization = authorization),
            registrationNumber = registrationNumber,
            birthday = birthday
        ).request(
            FamilySettingResponseEntity::class.java
        ).onErrorResumeNext { throwable ->
            // Map backend error responses to API errors; anything unrecognized is passed through
            val httpException = throwable as? ApiHttpException ?: return@onErrorResumeNext Single.error(throwable)
            val category = ErrorCategory.fromStatusCode(httpException.statusCode)
            val code = httpException.errorBody?.code
            // A status with no category, or an error body without a code, cannot be classified, so
            // the original throwable is passed on.
            if (category == null || code == null) {
                return@onErrorResumeNext Single.error(throwable)
            }
            val apiErrorCode = toApiErrorCode(code) ?: return@onErrorResumeNext Single.error(throwable)
            // Matching on the (code, category) pair means a code is special only under its
            // expected status. For example, PATIENT_NOT_FOUND with a category other than
            // NOT_FOUND_ERROR falls to else, goes to getGeneralApiError, and ends as
            // UnknownApiError if that returns null.
            val error = when (apiErrorCode to category) {
                ApiErrorCode.PATIENT_NOT_FOUND to ErrorCategory.NOT_FOUND_ERROR,
                ApiErrorCode.PATIENT_FAMILY_NOT_FOUND to ErrorCategory.NOT_FOUND_ERROR -> {
                    ApiErrorCodeException(apiErrorCode)
                }
                else -> null
            } ?: getGeneralApiError(apiErrorCode, category) ?: UnknownApiError()
            // Emitting an error here skips the map below, so a failed lookup never yields a
            // Family.
            Single.error(error)
        }.map { responseEntity ->
            Family(
                responseEntity.patient?.familyPatientID,
                responseEntity.patient?.patientName,
                responseEntity.patient?.registrationNumber,
                responseEntity.patient?.birthday,
                responseEntity.patient?.useInMdApp
            )
        }
    }

    override fun putFamilyMembers(
        authorization: Authorization,
        familyPatientId: Int,
        useInMdApp: Boolean
    ): Single<Unit> {
        // No entity class is passed to request(), and the trailing map { } turns whatever succeeds
        // into Unit, so callers learn only success or the mapped error.
        return client.putFamilyMembers(
            headers = createHeaders(authorization),
            familyPatientId = familyPatientId,
            useInMdApp = useInMdApp
        ).request().onErrorResumeNext { throwable ->
            val httpException = throwable as? ApiHttpException ?: return@onErrorResumeNext Single.error(throwable)
            val category = ErrorCategory.fromStatusCode(httpException.statusCode)
            val code = httpException.errorBody?.code
            if (category == null || code == null) {
                return@onErrorResumeNext Single.error(throwable)
            }
            val apiErrorCode = toApiErrorCode(code) ?: return@onErrorResumeNext Single.error(throwable)
            val error = when (apiErrorCode to category) {
                ApiErrorCode.PATIENT_NOT_FOUND to ErrorCategory.NOT_FOUND_ERROR,
                ApiErrorCode.PATIENT_FAMILY_NOT_FOUND to ErrorCategory.NOT_FOUND_ERROR,
                ApiErrorCode.NO_CONTENT to ErrorCategory.NO_CONTENT -> {
                    ApiErrorCodeException(apiErrorCode)
                }
                else -> null
            } ?: getGeneralApiError(apiErrorCode, category) ?: UnknownApiError()
            Single.error(error)
        }.map { }
    }

}
