package buttontype

/**
 * Kind of the app's text button: NORMAL (primary colour), CANCEL (grey), CLOSE (with a close mark),
 * DELETE (error colour) and DELETE_FILL (white on the error colour).
 */
enum class ButtonType {
    /**
     * Entries are listed in the order of the kinds described above, NORMAL first.
     */
    NORMAL,
    CANCEL,
    CLOSE,
    DELETE,
    DELETE_FILL,
}
