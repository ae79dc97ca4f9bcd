package network

import apierror.NetworkException

/** Which failed requests are worth retrying: those that did not reach the backend. */
object RetryPredicate : (Throwable) -> Boolean {
    /**
     * Any other error type gives false and is not retried.
     */
    override fun invoke(error: Throwable): Boolean = error is NetworkException
}
