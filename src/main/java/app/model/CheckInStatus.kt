package app.model

/** Check-in status sent by the backend as a string code. */
enum class CheckInStatus(val value: String) {
    /**
     * The codes are strings, so a match must compare "1", not the number 1.
     */
    CANT_NOW("0"),
    READY("1"),
    ALREADY("2"),
    /**
     * CheckInObserver shows this status's text for any status not listed above as well.
     */
    NO_RESERVATION("3"),
}
