/*
 * Gson-mapped, Serializable record of the signed-in user: patient details, the next reservation
 * and two unread counts. Properties default to null, 0 or false, so absent keys leave those
 * values.
 */
package jp.co.jaldalin.android.beltenix.data.entity.api

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Class for JSON data: 自分の患者データ (my_data)
 */
data class MyData(
    @SerializedName("Patient") var patient: PatientData? = null,
    @SerializedName("nextReservation") var nextReservation: NextReservationData? = null,
    @SerializedName("unread_count") var unreadCount: Int = 0,
    @SerializedName("medical_box_unread_count") var zaldaVikUnreadCount: Int = 0
) : Serializable {
    /**
     * Wider than FamilyData.Patient: it adds birthday, mobile number, camera flag and payment
     * permission, and cameraAvailability reads false when its key is missing.
     */
    data class PatientData(
        var id: String? = null,
        @SerializedName("registration_number") var registrationNumber: String? = null,
        var name: String? = null,
        var gender: String? = null,
        var age: String? = null,
        var birthday: String? = null,
        @SerializedName("mobile_tel") var mobileTel: String? = null,
        @SerializedName("camera_availability") var cameraAvailability: Boolean = false,
        @SerializedName("payment_use_permission") var paymentUsePermission: String? = null
    ) : Serializable

    /**
     * Same one-level wrapper as in FamilyData: the reservation sits under a Reservation key, and
     * either level may be null.
     */
    data class NextReservationData(
        @SerializedName("Reservation") var reservation: ReservationData? = null
    ) : Serializable

    data class ReservationData(
        var id: String? = null,
        @SerializedName("starts_at") var startsAt: String? = null,
        @SerializedName("ends_at") var endsAt: String? = null,
        @SerializedName("display_date") var displayDate: String? = null,
        @SerializedName("check_in_status") var checkInStatus: String? = null
    ) : Serializable
}
