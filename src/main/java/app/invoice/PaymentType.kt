package app.invoice

/**
 * Outcome the invoice screen moves on with (InvoiceViewModel.invoiceDetail): NONE no unpaid
 * payment is left (back to Top), COMPLETED paid and nothing else unpaid (payment complete),
 * OTHER_PAYMENT paid with others still unpaid, ERROR the payment failed (payment error).
 */
enum class PaymentType {
    NONE,
    COMPLETED,
    OTHER_PAYMENT,
    ERROR,
}
