package payment

/** Whose row a payment-settings patient is: the signed-in user or a registered family member. */
enum class PaymentUserType {
    /**
     * Declaration order fixes the ordinals: SELFUSER 0, FAMILY 1.
     */
    SELFUSER,
    FAMILY
}
