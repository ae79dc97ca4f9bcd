package ui

import io.reactivex.rxjava3.core.Single

/** Runs both requests and emits their two results together as a pair, once both have arrived. */
fun <A : Any, B : Any> zipPair(first: Single<A>, second: Single<B>): Single<Pair<A, B>> =
    Single.zip(first, second) { a, b -> Pair(a, b) }
