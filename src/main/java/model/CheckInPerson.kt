package model

/**
 * A person of the check-in list (GET check-ins, QR check-in at the reception device): patient
 * [id], [name], and whether they can check in now ([checkinAvailable]: a reservation today).
 */
data class CheckInPerson(
    val id: Int,
    val name: String,
    val checkinAvailable: Boolean,
)
