/*
 * Status with two values, PROCESSING and COMPLETED, ordinals 0 and 1.
 */
package app.model

enum class BoxStatus {
    PROCESSING,
    COMPLETED,
}
