/*
 * Open state of a notification: UNOPENED (ordinal 0), then OPENED.
 */
package app.model

enum class NotificationReceivedStatus {
    UNOPENED,
    OPENED,
}
