/*
 * Models a check-in response with the patient, an optional next reservation nested under
 * "Reservation", and two unread counts.
 */
package jp.co.jaldalin.android.beltenix.data.entity.api

import java.io.Serializable

import com.google.gson.annotations.SerializedName as b_2

/**
 * zaldaVikUnreadCount comes from medical_box_unread_count; both counts default to 0, patient and
 * reservation to null.
 */
data class CheckIn(
    @b_2("Patient") val patient: PatientData? = null,
    @b_2("nextReservation") val nextReservation: NextReservationData? = null,
    @b_2("unread_count")  val unreadCount: Int = 0,
    @b_2("medical_box_unread_count")  val zaldaVikUnreadCount: Int = 0,
) {

    /**
     * id, name and cameraAvailability have no defaults; paymentUsePermission is a string, not a
     * boolean.
     */
    data class PatientData(

        val id: String,
        @b_2("registration_number")
        val registrationNumber: String? = null,
        val gender: String? = null,
        val name: String,
        val age: String? = null,
        @b_2("camera_availability")
        val cameraAvailability: Boolean,
        @b_2("payment_use_permission")
        val paymentUsePermission: String?,

    )


    /**
     * Wraps the reservation one level down, so callers read nextReservation?.reservation.
     */
    data class NextReservationData(
        @b_2("Reservation") val reservation: ReservationData? = null
    )


    /**
     * Times and check-in status stay raw strings; only this nested class implements Serializable.
     */
    data class ReservationData(
        var id: String? = null,
        @b_2("starts_at") var startsAt: String? = null,
        @b_2("ends_at") var endsAt: String? = null,
        @b_2("display_date") var displayDate: String? = null,
        @b_2("check_in_status") var checkInStatus: String? = null,
    ) : Serializable

}
