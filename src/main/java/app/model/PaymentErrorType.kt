package app.model

/** Why a payment failed; value is the API code. */
enum class PaymentErrorType(val value: Int) {
    /**
     * Here value equals ordinal: PAYMENTERROR is 0 and INSTALLMENTERROR is 1.
     */
    PAYMENTERROR(0),
    INSTALLMENTERROR(1),
}
