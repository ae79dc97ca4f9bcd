/*
 * Fetches a patient's registration cards from the backend and turns the JSON-shaped entity classes
 * nested here into the app's domain models. getRegistrationCard runs a request against the
 * response entity type and then replaces HTTP failures with typed API errors where it can. Only
 * after that does it map each card's patient, reservations, on-call record and last check-in into
 * RegistrationCard. Every failure goes through the error step before the mapping runs, and mapping
 * only sees successful responses.
 */
package jp.co.jaldalin.android.beltenix.data.api

import android.content.Context
import apierror.ApiErrorCode
import apierror.ApiErrorCodeException
import apierror.ApiHttpException
import apierror.UnknownApiError

import app.model.Authorization
import app.model.OnCall
import app.model.OnCallType
import app.model.RegistrationCard
import app.model.RegistrationPatient
import app.model.Reservation
import api.client.RegistrationCardRepository
import java.io.Serializable
import io.reactivex.rxjava3.core.Single
import network.ErrorCategory

class RegistrationCardApiService(private val context: Context) : MyDentalBackendApiService(context),
    RegistrationCardRepository {

    /**
     * Top-level response body; an empty registrationCards list yields an empty result list rather
     * than an error.
     */
    data class RegistrationCardResponseEntity(
        val registrationCards: List<RegistrationCardEntity>
    ) : Serializable

    /**
     * oncallReservation and lastCheckedInReservation may be absent, and the mapping then passes
     * null through to the domain card.
     */
    data class RegistrationCardEntity(
        val patient: RegistrationPatientEntity,

        val reservations: List<ReservationEntity>,

        val oncallReservation: OnCallEntity?,

        val lastCheckedInReservation: LastCheckedInReservation?
    ) : Serializable

    /**
     * paymentAvailable is nullable here but becomes false in the domain model when missing.
     */
    data class RegistrationPatientEntity(
        val id: Int,
        val name: String,
        val registrationNumber: String,
        val paymentAvailable: Boolean?,
        val isFamily: Boolean,
    ) : Serializable

    data class ReservationEntity(
        val id: Int,
        val startsAt: String,
        val checkedInAt: String?,
    ) : Serializable

    /**
     * Every field is nullable, and oncallType arrives as a raw string that is translated into
     * OnCallType during mapping.
     */
    data class OnCallEntity(
        val id: Int?,
        val ticketNo: Int?,
        val oncallType: String?,
        val chairName: String?,
        val accountingName: String?,
        val checkInNoticedAt: String?,
        val examineNoticedAt: String?,
        val accountingNoticedAt: String?,
        val waitingRoomName: String?,
    ) : Serializable

    data class LastCheckedInReservation(
        val id: Int,
        val startsAt: String
    ) : Serializable

    override fun getRegistrationCard(
        authorization: Authorization
    ): Single<List<RegistrationCard>> {
        return request(
            getClient().getRegistrationCard(createHeaders(authorization)),
            RegistrationCardResponseEntity::class.java
        )
            .onErrorResumeNext g@{
                // Failures that are not HTTP errors, such as parse or I/O errors, are re-emitted
                // unchanged.
                val e = it as? ApiHttpException ?: return@g Single.error(it)
                // A status code with no matching ErrorCategory keeps the original exception.
                val category =
                    ErrorCategory.findSettingsById(e.statusCode) ?: return@g Single.error(
                        it
                    )
                // Both a missing body code and a code that toApiErrorCode cannot recognise fall
                // back to the original error.
                val code = e.body?.code ?: return@g Single.error(it)
                val errorCode = code.toApiErrorCode() ?: return@g Single.error(it)
                // This is a three-step fallback. PATIENT_NOT_FOUND under NOT_FOUND_ERROR becomes
                // ApiErrorCodeException. Any other pair, including PATIENT_NOT_FOUND under a
                // different category, goes to getGeneralApiError, and UnknownApiError is used only
                // if that also returns null.
                val apiError = when (errorCode to category) {
                    Pair(
                        ApiErrorCode.PATIENT_NOT_FOUND,
                        ErrorCategory.NOT_FOUND_ERROR
                    ) -> ApiErrorCodeException(errorCode)
                    else -> null
                } ?: getGeneralApiError(errorCode, category) ?: UnknownApiError()
                // The mapped error replaces the original, so callers never see the raw
                // ApiHttpException in these cases.
                Single.error(apiError)
            }
            .map { entity ->
                entity.registrationCards.map { card ->

                    RegistrationCard(
                        RegistrationPatient(
                            card.patient.id,
                            card.patient.name,
                            card.patient.registrationNumber,
                            card.patient.paymentAvailable ?: false,
                            card.patient.isFamily
                        ),
                        card.reservations.map {
                            // Timestamps stay as the server's strings; no parsing happens here.
                            Reservation(
                                it.id,
                                it.startsAt,
                                it.checkedInAt
                            )
                        },
                        card.oncallReservation?.let {
                            OnCall(
                                it.id,
                                it.ticketNo,
                                it.oncallType?.let {
                                    // Matching is exact and case-sensitive. "EXAMINE_ONCALLING"
                                    // maps to EXAMINE_ON_CALLING, while "examine" or any unlisted
                                    // value yields a null type instead of an error.
                                    when (it) {
                                        "ACCOUNTING" -> OnCallType.ACCOUNTING
                                        "ACCOUNTING_FINISH" -> OnCallType.ACCOUNTING_FINISH
                                        "ACCOUNTING_BEFORE" -> OnCallType.ACCOUNTING_BEFORE
                                        "EXAMINE" -> OnCallType.EXAMINE
                                        "EXAMINE_ONCALLING" -> OnCallType.EXAMINE_ON_CALLING
                                        "EXAMINE_BEFORE" -> OnCallType.EXAMINE_BEFORE
                                        else -> null
                                    }
                                },
                                it.chairName,
                                it.accountingName,
                                it.checkInNoticedAt,
                                it.examineNoticedAt,
                                it.accountingNoticedAt,
                                it.waitingRoomName
                            )
                        },
                        card.lastCheckedInReservation?.let {
                            // Fully qualified because the nested entity class of the same name
                            // would otherwise shadow the domain model.
                            app.model.LastCheckedInReservation(
                                it.id,
                                it.startsAt
                            )
                        }
                    )
                }
            }
    }
}
