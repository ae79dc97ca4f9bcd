package card

import java.io.Serializable

/**
 * A patient of a registration card as handed to the QR code screen (intent extra
 * "MY_QR_CODE_PATIENTS"): id, registration number and name; TopViewModel.buildCardItems sets the
 * flag to true for every card.
 */
data class CardItem(
    val id: Int,
    val registrationNumber: String?,
    val name: String?,
    val enabled: Boolean,
) : Serializable
