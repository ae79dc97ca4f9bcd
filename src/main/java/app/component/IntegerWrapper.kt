package app.component

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Callback that MDApplication hands to the RxJava undeliverable-error handler: records each error
 * that reached no subscriber.
 */
object IntegerWrapper : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // Only records the error as non-fatal; nothing is rethrown, so the handler returns
        // normally.
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }
}
