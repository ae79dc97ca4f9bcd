package app.model

enum class PaymentProvider {
    SBPS,
    GMO,
    UNKNOWN,
}
