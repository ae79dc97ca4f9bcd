/*
 * Media kind with two values, IMAGE then VIDEO (ordinals 0, 1).
 */
package app.model

enum class ContentType {
    IMAGE,
    VIDEO,
}
