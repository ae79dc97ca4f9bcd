package model

/** One notification's detail page: [body] is its HTML. */
data class NotificationDetail(
    val body: String
)
