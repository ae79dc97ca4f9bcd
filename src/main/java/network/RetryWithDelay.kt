package network

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import prefs.EncryptedPrefs
import java.util.concurrent.TimeUnit

/**
 * For retryWhen: an error that retryPredicate accepts is retried after [millisecond] ms, at most
 * [maxRetryCount] times; any other error (or one past the limit) ends the stream with that error.
 */
class RetryWithDelay(
    private val retryPredicate: (Throwable) -> Boolean,
    private val sharedPref: EncryptedPrefs?,
    private val millisecond: Long,
    private val maxRetryCount: Int
) : Function<Observable<Throwable>, ObservableSource<*>> {

    /**
     * Counted per instance and never reset, so subscriptions sharing one instance share the limit.
     */
    private var retryCount = 0

    override fun apply(errors: Observable<Throwable>): ObservableSource<*> =
        errors.flatMap { error ->
            if (retryPredicate(error) && retryCount < maxRetryCount) {
                // With maxRetryCount 3 and 500 ms: three retries 500 ms apart, then the fourth
                // network error is passed on.
                retryCount++
                Observable.timer(millisecond, TimeUnit.MILLISECONDS)
            } else {
                Observable.error<Long>(error)
            }
        }
}
