package app.model

/** Receipt kind; code is the API value. */
enum class ReceiptType(val code: Int) {
    /**
     * Here code equals ordinal: NO_RECEIPT is 0, JPEG is 1 and PDF is 2.
     */
    NO_RECEIPT(0),
    JPEG(1),
    PDF(2);

    companion object
}
