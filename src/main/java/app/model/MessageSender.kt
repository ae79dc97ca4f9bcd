/*
 * Which side sent a message: PATIENT (ordinal 0) or CLINIC.
 */
package app.model

enum class MessageSender {
    PATIENT,
    CLINIC,
}
