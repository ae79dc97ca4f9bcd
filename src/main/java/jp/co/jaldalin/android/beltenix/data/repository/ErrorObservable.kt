package jp.co.jaldalin.android.beltenix.data.repository

import rx.Observable

/** The request's Observable when the Retrofit service is not set up: fails with the message. */
fun <T> errorObservable(message: String): Observable<T> = Observable.error(IllegalStateException(message))
