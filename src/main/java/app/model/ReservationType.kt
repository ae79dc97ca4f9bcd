/*
 * Whether a visit was reserved: RESERVATION (0) or WITHOUT_RESERVATION (1).
 */
package app.model

enum class ReservationType {
    RESERVATION,
    WITHOUT_RESERVATION,
}
