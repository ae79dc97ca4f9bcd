/*
 * Wraps three backend calls for a patient's next reservations, the latest office check-ins and one
 * patient's history, and turns each response into app model objects. Each method passes headers
 * built from the Authorization, plus the class of the expected response entity, to request(). It
 * then maps HTTP failures to app errors in onErrorResumeNext and converts the nested Serializable
 * entities below into model types in map. The three error handlers are the same apart from their
 * type parameter, so a change to error mapping must be made in all three.
 */
package jp.co.jaldalin.android.beltenix.data.api

import android.content.Context
import app.model.Authorization
import app.model.Histories
import app.model.HistoryType
import app.model.NextReservations
import app.model.OfficeHistories
import app.model.BelleRen
import app.model.OfficeHistoryConsentForm
import app.model.OfficeHistoryPatient
import app.model.OfficeHistoryPayment
import app.model.OfficeHistoryReservation
import app.model.PatientNextReservations
import app.model.ReceiptType
import apierror.ApiErrorCode
import apierror.ApiErrorCodeException
import apierror.ApiHttpException
import apierror.UnknownApiError
import api.client.OfficeHistoryApi as ReservationsApi
import java.io.Serializable
import com.google.gson.annotations.SerializedName
import io.reactivex.rxjava3.core.Single
import network.ErrorCategory

/**
 * The context goes to the base service as well as being kept here; getClient, request and
 * createHeaders all come from that base class.
 */
class ReservationsApiService(private val context: Context) : MyDentalBackendApiService(context), ReservationsApi {

    override fun getReservations(authorization: Authorization): Single<List<PatientNextReservations>> {
        return request(
                getClient().getReservations(createHeaders(authorization)),
                RegistrationResponseEntity::class.java)
                .onErrorResumeNext {
                    // Failures that are not HTTP errors, such as connection failures, are passed
                    // on unchanged.
                    if (it !is ApiHttpException) {
                        return@onErrorResumeNext Single.error<RegistrationResponseEntity>(it)
                    }

                    // Each of these three lookups can fail: the status code has no category, the
                    // body has no code, or the code is not a known ApiErrorCode. In any of those
                    // cases the original ApiHttpException is rethrown rather than replaced.
                    val category = ErrorCategory.findSettingsById(it.statusCode) ?: return@onErrorResumeNext Single.error<RegistrationResponseEntity>(it)
                    val code = it.body?.code ?: return@onErrorResumeNext Single.error<RegistrationResponseEntity>(it)
                    val errorCode = code.toApiErrorCode() ?: return@onErrorResumeNext Single.error<RegistrationResponseEntity>(it)

                    // Matching on the (code, category) pair means only PATIENT_NOT_FOUND with
                    // NOT_FOUND_ERROR becomes an ApiErrorCodeException. PATIENT_NOT_FOUND under
                    // any other category goes the general route, where getGeneralApiError
                    // returning null yields UnknownApiError.
                    val error = when (errorCode to category) {
                        ApiErrorCode.PATIENT_NOT_FOUND to ErrorCategory.NOT_FOUND_ERROR -> ApiErrorCodeException(errorCode)
                        else -> errorCode.getGeneralApiError(category) ?: UnknownApiError()
                    }
                    // The replacement error still fails the Single, so map below never runs on an
                    // error path.
                    return@onErrorResumeNext Single.error<RegistrationResponseEntity>(error)
                }
                .map {
                    // Each entity becomes one PatientNextReservations, and its nested reservations
                    // keep only id and startsAt. startsAt stays the raw string, and an empty
                    // reservations list gives an empty result.
                    it.reservations.map { r ->
                        PatientNextReservations(
                                r.patientID,
                                r.patientName,
                                r.registrationNumber,
                                r.nextReservations.map { nr -> NextReservations(nr.id, nr.startsAt) })
                    }
                }
    }

    data class RegistrationResponseEntity(
            val reservations: List<ReservationEntity>
    ) : Serializable {
        data class ReservationEntity(
                val patientID: Int,
                val patientName: String,
                val registrationNumber: String,
                val nextReservations: List<NextReservationEntity>
        ) : Serializable {
            data class NextReservationEntity(
                    val id: Int,
                    val startsAt: String
            ) : Serializable
        }
    }

    override fun getOfficeHistoriesLatest(authorization: Authorization): Single<List<OfficeHistories>> {
        return request(
                getClient().getOfficeHistoriesLatest(createHeaders(authorization)),
                OfficeHistoriesLatestResponseEntity::class.java)
            .onErrorResumeNext {
                if (it !is ApiHttpException) {
                    return@onErrorResumeNext Single.error<OfficeHistoriesLatestResponseEntity>(it)
                }

                // Same fallback chain as in getReservations: a missing category, code or known
                // error code rethrows the original exception.
                val category = ErrorCategory.findSettingsById(it.statusCode) ?: return@onErrorResumeNext Single.error<OfficeHistoriesLatestResponseEntity>(it)
                val code = it.body?.code ?: return@onErrorResumeNext Single.error<OfficeHistoriesLatestResponseEntity>(it)
                val errorCode = code.toApiErrorCode() ?: return@onErrorResumeNext Single.error<OfficeHistoriesLatestResponseEntity>(it)

                val error = when (errorCode to category) {
                    // Only this pair gets a code-specific exception; all others use the general
                    // mapping.
                    ApiErrorCode.PATIENT_NOT_FOUND to ErrorCategory.NOT_FOUND_ERROR -> ApiErrorCodeException(errorCode)
                    else -> errorCode.getGeneralApiError(category) ?: UnknownApiError()
                }
                return@onErrorResumeNext Single.error<OfficeHistoriesLatestResponseEntity>(error)
            }
            .map {
                // checkedInAt is nullable and passed through as is, so a patient without a
                // check-in time still appears in the list.
                it.histories.map { r ->
                    OfficeHistories(
                        r.patientId,
                        r.patientName,
                        r.registrationNumber,
                        r.checkedInAt
                    )
                }
            }
    }

    data class OfficeHistoriesLatestResponseEntity(
        val histories: List<OfficeHistoriesEntity>
    ) : Serializable {
        data class OfficeHistoriesEntity(
            @SerializedName("patientID") val patientId: Int,
            val patientName: String,
            val registrationNumber: String,
            val checkedInAt : String?
        ) : Serializable
    }

    /**
     * The Int patientId is sent to the client as a String.
     */
    override fun getBelleRen(authorization: Authorization, patientId: Int): Single<BelleRen> {
        return request(
            getClient().getBelleRen(
                headers = createHeaders(authorization),
                patientId = patientId.toString()
            ),
            BelleRenResponseEntity::class.java
        )
            .onErrorResumeNext {
                // Error handling matches the other two methods; only the entity type differs.
                if (it !is ApiHttpException) {
                    return@onErrorResumeNext Single.error<BelleRenResponseEntity>(it)
                }

                val category = ErrorCategory.findSettingsById(it.statusCode) ?: return@onErrorResumeNext Single.error<BelleRenResponseEntity>(it)
                val code = it.body?.code ?: return@onErrorResumeNext Single.error<BelleRenResponseEntity>(it)
                val errorCode = code.toApiErrorCode() ?: return@onErrorResumeNext Single.error<BelleRenResponseEntity>(it)

                val error = when (errorCode to category) {
                    // PATIENT_NOT_FOUND with NOT_FOUND_ERROR again becomes ApiErrorCodeException,
                    // which lets callers tell a missing patient apart from other failures.
                    ApiErrorCode.PATIENT_NOT_FOUND to ErrorCategory.NOT_FOUND_ERROR -> ApiErrorCodeException(errorCode)
                    else -> errorCode.getGeneralApiError(category) ?: UnknownApiError()
                }
                return@onErrorResumeNext Single.error<BelleRenResponseEntity>(error)
            }
            .map { result ->
                BelleRen(
                    OfficeHistoryPatient(
                        result.patient.id,
                        result.patient.name,
                        result.patient.registrationNumber
                    ),
                    result.histories.map {
                        // An unknown historyType code falls back to HistoryType.RESERVATION, and
                        // an unknown receiptType falls back to ReceiptType.NO_RECEIPT, so
                        // unexpected codes never fail the mapping. The reservation, payment and
                        // consent-form parts are each built only when their entity is non-null;
                        // otherwise they stay null in Histories.
                        Histories(
                            it.regiTransactionID,
                            HistoryType.values().firstOrNull { value -> value.code == it.historyType } ?: HistoryType.RESERVATION,
                            it.historyDate,
                            it.reservation?.let { entity ->
                                OfficeHistoryReservation(
                                    entity.id,
                                    entity.menuName,
                                    entity.staffName
                                )
                            },
                            it.payment?.let { entity ->
                                OfficeHistoryPayment(
                                    entity.paymentAmount,
                                    ReceiptType.values().firstOrNull { r -> r.code == entity.receiptType } ?: ReceiptType.NO_RECEIPT,
                                    entity.receiptUrl
                                )
                            },
                            it.consentForm?.let { entity ->
                                OfficeHistoryConsentForm(
                                    entity.signedAt,
                                    entity.consentFormName,
                                    entity.consentFormUrl
                                )
                            }
                        )
                    }
                )
            }
    }

    /**
     * Response shape for getBelleRen: one patient plus a list of history entries.
     */
    data class BelleRenResponseEntity(
        val patient: PatientEntity,
        val histories: List<HistoriesEntity>
    ) : Serializable {
        data class PatientEntity(
            val id: Int,
            val name: String,
            val registrationNumber: String
        ) : Serializable

        /**
         * historyType and the three nullable sections are independent fields; nothing here checks
         * that the sections present fit the type.
         */
        data class HistoriesEntity(
            val regiTransactionID: Int,
            val historyType: Int,
            val historyDate: String,
            val reservation: ReservationEntity?,
            val payment: PaymentEntity?,
            val consentForm: ConsentFormEntity?
        ) : Serializable {
            /**
             * menuName and staffName are nullable and copied into OfficeHistoryReservation without
             * defaults.
             */
            data class ReservationEntity(
                val id: Int,
                val menuName: String?,
                val staffName: String?
            ) : Serializable

            /**
             * receiptType is a raw code resolved against ReceiptType.values() during mapping.
             */
            data class PaymentEntity(
                val paymentAmount: Int,
                val receiptType: Int,
                val receiptUrl: String
            ) : Serializable

            /**
             * All three fields are non-null, unlike the optional ConsentFormEntity itself.
             */
            data class ConsentFormEntity(
                val signedAt: String,
                val consentFormName: String,
                val consentFormUrl: String
            ) : Serializable
        }
    }

}
