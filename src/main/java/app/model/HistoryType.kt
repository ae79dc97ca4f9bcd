package app.model

/** Kind of a visit-history entry; code is the API value. */
enum class HistoryType(val code: Int) {
    RESERVATION(0),
    PAYMENT(1),
    /**
     * Code 2 covers one entry that has both a reservation and a payment.
     */
    RESERVATION_AND_PAYMENT(2),
}
