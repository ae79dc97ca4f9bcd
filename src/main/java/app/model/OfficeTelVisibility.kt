package app.model

/**
 * Which phone number Top's phone cell dials. The order is the program's: its handler
 * (animation.spring.ScreenActionLambda case 6) dials aiPhone for ordinal 0 and tel for ordinal 1.
 */
enum class OfficeTelVisibility {
    AI_PHONE,
    OFFICE,
    /**
     * Ordinal 2 is in neither of the dial branches the handler above lists.
     */
    NONE_PHONE,
}
