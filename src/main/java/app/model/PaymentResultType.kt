package app.model

/** Result of paying an invoice; value is the API code. */
enum class PaymentResultType(val value: Int) {
    /**
     * Codes start at 1, so value is always one more than ordinal (for example, PAYED is 4 and
     * ordinal 3).
     */
    SUCCESS(1),
    ERROR(2),
    PAYING(3),
    PAYED(4),
}
