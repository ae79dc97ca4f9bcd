package app.status

/** State of a long-running request that blocks the screen; BaseActivity shows a progress dialog while it is in progress. */
sealed class PaymentStatus

/** Nothing is running. */
object PaymentIdle : PaymentStatus()

/** A request is running; the screen shows a progress dialog that cannot be dismissed. */
object PaymentInProgress : PaymentStatus()
