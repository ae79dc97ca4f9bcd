/*
 * Gson-mapped, Serializable record of one family member: the patient, the next reservation and an
 * unread count. Every property has a default, so keys absent from the JSON leave null or 0.
 */
package jp.co.jaldalin.android.beltenix.data.entity.api

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Class for JSON data: 家族の患者データ (family_data)
 */
data class FamilyData(
    @SerializedName("Patient") var patient: Patient? = null,
    @SerializedName("nextReservation") var nextReservation: NextReservation? = null,
    @SerializedName("medical_box_unread_count") var zaldaVikUnreadCount: Int = 0
) : Serializable {
    data class Patient(
        var id: String? = null,
        var name: String? = null,
        @SerializedName("registration_number") var registrationNumber: String? = null,
        var gender: String? = null,
        var age: String? = null
    ) : Serializable

    /**
     * Mirrors the JSON nesting nextReservation → Reservation, so a missing reservation can be null
     * at either level.
     */
    data class NextReservation(
        @SerializedName("Reservation") var reservation: Reservation? = null
    ) : Serializable

    data class Reservation(
        var id: String? = null,
        @SerializedName("display_date") var displayDate: String? = null,
        @SerializedName("check_in_status") var checkInStatus: String? = null
    ) : Serializable
}
