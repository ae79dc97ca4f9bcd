package app.creditcard

/**
 * Where the credit card screens go after the card was deleted, sent as the
 * "SUCCESS_DELETE_CREDIT_CARDACTION" Intent extra: BACK returns to the screen that opened them
 * (withdrawal), STARTPAYMENTAGREEMENTVIEW starts the payment agreement again (payment settings).
 * One enum for app.creditcard.CardAction, app.navigation.CreditCardAction and yi.CardActionType.
 */
enum class CardAction {
    BACK,
    STARTPAYMENTAGREEMENTVIEW,
}
