package app.model

/**
 * The clinic's page data (GET office): texts of the opening-hours calendar and the rest type of
 * each weekday (restTypeW0 = Sunday ... restTypeW6 = Saturday).
 */
data class Office(
    val name: String,
    val address: String,
    val hpUrl: String,
    val msgOpens: String,
    val msgClosed: String,
    val msgHeader: String,
    val calFlg: Boolean,
    val calAmTm: String,
    val calPmTm: String,
    val restTypeW0: String,
    val restTypeW1: String,
    val restTypeW2: String,
    val restTypeW3: String,
    val restTypeW4: String,
    val restTypeW5: String,
    val restTypeW6: String,
    val imageUrl: String
)
