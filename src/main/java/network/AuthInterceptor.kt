package network

import okhttp3.Interceptor
import okhttp3.Response
import prefs.EncryptedPrefs

/**
 * Interceptor added to every backend call. The auth headers themselves are built per request by
 * MyDentalBackendApiService.createHeaders, so the request is passed on as it is.
 */
class AuthInterceptor(private val encryptedPrefs: EncryptedPrefs?) : Interceptor {
    /**
     * Proceeds with the unchanged request; encryptedPrefs is not read here.
     */
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
