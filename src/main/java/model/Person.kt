package model

/**
 * A person to choose when a code of the face-recognition machine was read: patient [id],
 * [registrationNumber] (empty when the check-ins don't carry it), [name], and whether they can
 * check in now ([checkinAvailable]).
 */
data class Person(
    val id: Int,
    val registrationNumber: String,
    val name: String,
    val checkinAvailable: Boolean,
)
