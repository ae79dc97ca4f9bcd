package payment

/**
 * What the credit card screen does with the card, sent as the "CREDIT_CARD_CRUD" Intent extra.
 * One enum for payment.CrudAction, actions.CrudAction, app.creditcard.CreditCardCrud,
 * app.navigation.CreditCardCrud, creditcard.CrudMode / app.creditcard.CrudMode and CardCrudType.
 */
enum class CrudAction {
    /**
     * Declaration order fixes the ordinals: ADD 0, UPDATE 1, DELETE 2.
     */
    ADD,
    UPDATE,
    DELETE,
}
