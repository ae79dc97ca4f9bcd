/*
 * Read state with two values: UNREAD (ordinal 0), then READ.
 */
package app.model

enum class ReadStatus {
    UNREAD,
    READ,
}
