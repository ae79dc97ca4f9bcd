package network

/** HTTP status of an error response, as a category; code is the status code. */
enum class ErrorCategory(val code: Int) {
    /**
     * Codes are unique, so fromStatusCode finds at most one entry; an unlisted code such as 403
     * gives null.
     */
    NO_CONTENT(204),
    BAD_REQUEST_ERROR(400),
    UNAUTHORIZED_ERROR(401),
    NOT_FOUND_ERROR(404),
    CONFLICT(409),
    GONE(410),
    LOCKED(423),
    INTERNAL_SERVER_ERROR(500);

    companion object {
        /** The category of an HTTP status code, or null when there is none. */
        @JvmStatic
        fun fromStatusCode(statusCode: Int): ErrorCategory? = entries.find { it.code == statusCode }

        /**
         * Gives the same result as fromStatusCode.
         */
        @JvmStatic
        fun findSettingsById(id: Int): ErrorCategory? = fromStatusCode(id)
    }
}
