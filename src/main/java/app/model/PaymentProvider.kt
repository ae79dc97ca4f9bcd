package app.model

/**
 * The office's card payment service provider. The order is the one the screens switch on by
 * ordinal (PaymentErrorActions, CheckInsObserver, WithdrawViewModel): 0 = GMO (the hosted form in
 * CreditCardWebViewActivity), 1 = SBPS (the form posted by CreditCardSettingActivity), 2 = none.
 */
enum class PaymentProvider {
    /**
     * Inserting or moving a constant shifts the ordinals the screens above switch on.
     */
    GMO,
    SBPS,
    UNKNOWN,
}
