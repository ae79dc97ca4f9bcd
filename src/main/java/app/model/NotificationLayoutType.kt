package app.model

/** How a notification is laid out in the list (layoutType from the API). */
enum class NotificationLayoutType {
    /**
     * Declaration order sets ordinal(): TEXT is 0 and IMAGE is 1.
     */
    TEXT,
    IMAGE,
}
