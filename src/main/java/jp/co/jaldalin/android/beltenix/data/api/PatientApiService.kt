/*
 * Fetches the signed-in patient's profile and maps it into the app's Patient model. getPatients
 * builds headers from the Authorization, sends them through client.getPatients, and reads the
 * reply as PatientResponseEntity, which wraps one PatientEntity holding a list of FamiliesEntity.
 * Errors are reshaped before mapping. Non-HTTP errors, unknown status categories and unconvertible
 * body codes pass through unchanged. PATIENT_NOT_FOUND with NOT_FOUND_ERROR becomes
 * ApiErrorCodeException, and anything else goes to getGeneralApiError, falling back to
 * UnknownApiError.
 */
package jp.co.jaldalin.android.beltenix.data.api

import android.content.Context
import apierror.ApiErrorCode
import apierror.ApiErrorCodeException
import apierror.ApiHttpException
import apierror.UnknownApiError
import app.model.Authorization
import app.model.Families
import app.model.Patient
import api.client.PatientApi as PatientRepository
import java.io.Serializable
import io.reactivex.rxjava3.core.Single
import network.ErrorCategory

class PatientApiService(
    private val context: Context,
) : MyDentalBackendApiService(context), PatientRepository {
    data class PatientResponseEntity(val patient: PatientEntity) : Serializable

    /**
     * mobileTel, paymentUsePermission and cardBrand are declared nullable and are copied into
     * Patient as they are, null included.
     */
    data class PatientEntity(
        val id: Int,
        val name: String,
        val registrationNumber: String,
        val mobileTel: String?,
        val paymentUsePermission: Boolean?,
        val paymentUsable: Boolean,
        val cardBrand: String?,
        val cameraAvailability: Boolean,
        val families: List<FamiliesEntity>
    ) : Serializable

    /**
     * Each entry becomes one Families object, copied field by field in declaration order, so an
     * empty list yields no families.
     */
    data class FamiliesEntity(
        val id: Int,
        val name: String,
        val registrationNumber: String,
        val paymentTarget: Boolean,
        val paymentUsable: Boolean
    ) : Serializable

    override fun getPatients(authorization: Authorization): Single<Patient> {
        return request(
            client.getPatients(
                headers = createHeaders(authorization = authorization)
            ),
            PatientResponseEntity::class.java
        )
            .onErrorResumeNext {
                if (it !is ApiHttpException) return@onErrorResumeNext Single.error(it)
                val errorCategory = ErrorCategory.findSettingsById(it.statusCode)
                val errorBody = it.errorBody
                val apiErrorCode = errorBody?.code
                if (errorCategory == null || apiErrorCode == null) return@onErrorResumeNext Single.error(it)
                // A code that toApiErrorCode cannot convert leaves the original HTTP exception in
                // place.
                val errorCode = apiErrorCode.toApiErrorCode() ?: return@onErrorResumeNext Single.error(it)
                val errorPair = errorCode to errorCategory
                val generalApiError = when {
                    // Only a missing patient reported as not found gets its own exception here;
                    // every other pair is left to getGeneralApiError.
                    errorPair == (ApiErrorCode.PATIENT_NOT_FOUND to ErrorCategory.NOT_FOUND_ERROR) -> ApiErrorCodeException(errorCode)
                    else -> getGeneralApiError(errorCode, errorCategory)
                }
                Single.error(generalApiError ?: UnknownApiError())
            }
            .map {
                // Patient is built from positional arguments, so this order must follow its
                // parameter order; swapping two same-typed values such as name and
                // registrationNumber would still compile but store them in the wrong fields.
                Patient(
                    it.patient.id,
                    it.patient.name,
                    it.patient.registrationNumber,
                    it.patient.mobileTel,
                    it.patient.paymentUsePermission,
                    it.patient.paymentUsable,
                    it.patient.cardBrand,
                    it.patient.cameraAvailability,
                    it.patient.families.map { fEntity ->
                        Families(
                            fEntity.id,
                            fEntity.name,
                            fEntity.registrationNumber,
                            fEntity.paymentTarget,
                            fEntity.paymentUsable
                        )
                    }
                )
            }
    }
}
