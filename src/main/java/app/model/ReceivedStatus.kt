/*
 * Open state with two values: UNOPENED (ordinal 0), then OPENED.
 */
package app.model

enum class ReceivedStatus {
    UNOPENED,
    OPENED,
}
