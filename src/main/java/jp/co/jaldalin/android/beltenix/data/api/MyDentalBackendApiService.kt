/*
 * Builds one Retrofit client on OkHttp for the dental backend and wraps its RxJava Singles so that
 * every call fails with app-level errors. A call passes through request, which runs it on the io
 * scheduler, delivers on the main thread (or trampoline in test mode) and unwraps the Response. It
 * then passes through chainErrorHandling, which turns socket failures into NetworkException and
 * HTTP failures into ApiHttpException, then retries once. Subclasses can add mapApiError, which
 * uses toApiErrorCode and getGeneralApiError to turn a status plus code into
 * ApiErrorCodeException. setupForUnitTest swaps the client and scheduler and must run before the
 * requests it should affect are built.
 */
package jp.co.jaldalin.android.beltenix.data.api

import android.content.Context
import android.util.Base64
import app.model.Authorization
import apierror.ApiError
import apierror.ApiErrorCode
import apierror.ApiErrorCodeException
import apierror.UnknownApiError
import apierror.ApiHttpException
import apierror.EmptyResponseBodyException
import apierror.NetworkException
import apierror.NetworkErrorType
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.exceptions.UndeliverableException
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import jp.co.jaldalin.android.beltenix.common.dataclass.ErrorBody
import app.auth.AuthMethod
import network.ErrorCategory
import network.AuthInterceptor
import network.RetryPredicate
import network.RetryWithDelay
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import prefs.EncryptedPrefs
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

/**
 * Open, so service subclasses share this client, the auth headers and the request and
 * error-mapping helpers below.
 */
open class MyDentalBackendApiService(
    private val context: Context
) {
    companion object {
        /**
         * Installs a process-wide handler, replacing any earlier one. Each undeliverable error is
         * logged and passed to onError first. After that, IO and interrupt errors are dropped, and
         * NPE, IllegalArgumentException and IllegalStateException go to the current thread's
         * uncaught handler. Any other type just returns.
         */
        fun setErrorHandling(onError: (Throwable) -> Unit) {
            // Handles errors that RxJava could not deliver to any subscriber
            RxJavaPlugins.setErrorHandler { throwable ->
                FirebaseCrashlytics.getInstance().log("Undeliverable exception received, not sure what to do: $throwable")
                onError(throwable)
                var e = throwable
                if (e is UndeliverableException) {
                    // Rx wraps errors that arrive after disposal, so the wrapped cause is what
                    // gets classified.
                    e = e.cause!!
                }
                if (e is IOException || e is SocketException) {
                    return@setErrorHandler
                }
                if (e is InterruptedException) {
                    return@setErrorHandler
                }
                if (e is NullPointerException || e is IllegalArgumentException) {
                    // With no uncaught handler set on the thread, the safe call does nothing and
                    // the error is only logged.
                    Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), e)
                    return@setErrorHandler
                }
                if (e is IllegalStateException) {
                    Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), e)
                    return@setErrorHandler
                }
            }
        }
    }

    /**
     * Replaced by setupForUnitTest, so a subclass that read it earlier keeps the old interface.
     */
    internal var client: MyDentalBackendApiInterface
    private var httpClient: OkHttpClient
    private val gson: Gson = Gson()
    /**
     * Matches an error body shaped as a JSON object whose "error" field holds the ErrorBody.
     */
    data class ErrorResponseEntity(val error: ErrorBody)
    /**
     * Checked on every request call to pick the delivery scheduler, so it affects only calls built
     * after it changes.
     */
    private var isTestMode: Boolean = false
    /**
     * The same instance feeds AuthInterceptor and RetryWithDelay.
     */
    var encryptedSharedPreferenceService: EncryptedPrefs? = EncryptedPrefs(context)

    init {
        // A connect or read that exceeds these limits surfaces as SocketTimeoutException and
        // becomes NetworkErrorType.TIMEOUT in chainErrorHandling.
        val okHttpClient = OkHttpClient.Builder().apply {
            connectTimeout(5, TimeUnit.SECONDS)
            readTimeout(10, TimeUnit.SECONDS)
            writeTimeout(10, TimeUnit.SECONDS)
            // Added before the host rewrite, so it sees the request with its original host.
            addInterceptor(AuthInterceptor(encryptedSharedPreferenceService))
            // Points the app at the replacement backend in stubs/: with -Dbeltenix.backend=http://127.0.0.1:PORT
            // the backend and CDN hosts go to that base instead; unset, the hosts named here stay.
            System.getProperty("beltenix.backend")?.toHttpUrl()?.let { base ->
                addInterceptor { chain ->
                    val url = chain.request().url
                    chain.proceed(if (url.host != "backend.dental.example" && url.host != "cdn.dental.example") chain.request()
                        else chain.request().newBuilder().url(url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()).build())
                }
            }
        }.build()

        httpClient = okHttpClient

        // Scalars is registered before Gson so that String and primitive types are converted as
        // plain text, and Gson handles the rest.
        client = Retrofit.Builder()
            .baseUrl("https://backend.dental.example")
            .client(httpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
            .create(MyDentalBackendApiInterface::class.java)
    }

    /**
     * The error mapping runs before the retry, so RetryPredicate sees NetworkException or
     * ApiHttpException rather than raw socket or HTTP errors.
     */
    private fun <T : Any> chainErrorHandling(requestSingle: Single<T>): Single<T> =
            requestSingle
                    .onErrorResumeNext { e ->
                        Single.error<T>(
                                when (e) {
                                    is SocketTimeoutException -> {
                                        NetworkException(NetworkErrorType.TIMEOUT)
                                    }
                                    is UnknownHostException -> {
                                        NetworkException(NetworkErrorType.NOT_FOUND_HOST)
                                    }
                                    is ConnectException -> {
                                        // The three specific cases above are all IOException
                                        // subtypes, so they must stay ahead of the general branch
                                        // or they would all become LOST_CONNECTION.
                                        NetworkException(NetworkErrorType.UNKNOWN)
                                    }
                                    is IOException -> {
                                        NetworkException(NetworkErrorType.LOST_CONNECTION)
                                    }
                                    else -> {
                                        e
                                    }
                                }
                        )
                    }
                    .onErrorResumeNext { e ->
                        if (e is HttpException) {
                            // A failure that carries no response, or a response with no error
                            // body, falls through to the final pass-through unchanged.
                            e.response()?.let { response ->
                                try {
                                    if (response.errorBody() != null) {
                                        val responseBodyString = response.errorBody()?.charStream()
                                        // Reads the error body as JSON. For example, a 401 whose
                                        // body is {"error":{...}} gives ApiHttpException(thatBody,
                                        // 401), and a body that parses to nothing gives a null
                                        // body with the status kept.
                                        val res: ErrorResponseEntity? = gson.fromJson(
                                                responseBodyString,
                                                ErrorResponseEntity::class.java
                                        )

                                        return@onErrorResumeNext Single.error<T>(
                                                ApiHttpException(
                                                        res?.error,
                                                        e.code()
                                                )
                                        )
                                    }
                                } catch (parseError: JsonSyntaxException) {
                                    // A body that is not valid JSON keeps only the status code.
                                    return@onErrorResumeNext Single.error<T>(
                                            ApiHttpException(
                                                    null,
                                                    e.code()
                                            )
                                    )
                                }
                            }
                        }

                        // Errors other than HTTP ones, and the network errors mapped above, are
                        // re-emitted as they are.
                        Single.error<T>(e)
                    }
                    .toObservable()
                    .let {
                        // Converted to Observable to use retryWhen. Per its arguments it retries
                        // at most once, after 2000 ms, when RetryPredicate accepts the error. A
                        // retry resubscribes the whole upstream, so the HTTP call runs again;
                        // firstOrError turns the result back into a Single.
                        it.retryWhen(
                                RetryWithDelay(
                                        retryPredicate = RetryPredicate,
                                        sharedPref = encryptedSharedPreferenceService,
                                        millisecond = 2000,
                                        maxRetryCount = 1
                                )
                        )
                    }
                    .firstOrError()

    /**
     * Base64-encodes the token's bytes on one line. For example, "abc" gives "Bearer YWJj".
     */
    private fun toBearerToken(fromValue: String): String =
        "Bearer " + fromValue.toByteArray().let {
            Base64.encodeToString(it, Base64.NO_WRAP)
        }

    /**
     * An office token is Base64-encoded first, and an account token is sent as is. The second
     * header names which scheme was used. Both when expressions have no else, so each AuthMethod
     * constant needs a branch in each.
     */
    fun createHeaders(authorization: Authorization): Map<String, String> {
        val authValue = when (authorization.method) {
            AuthMethod.OFFICE_TOKEN -> {
                toBearerToken(authorization.token)
            }
            AuthMethod.BEARER_TOKEN_AUTH -> {
                "Bearer ${authorization.token}"
            }
        }

        val authMethod = when (authorization.method) {
            AuthMethod.OFFICE_TOKEN -> {
                "OfficeToken"
            }
            AuthMethod.BEARER_TOKEN_AUTH -> {
                "AccountToken"
            }
        }

        return mapOf(
            "Authorization" to authValue,
            "x-Mydental-Auth-Method" to authMethod
        )
    }

    /**
     * エラーコードとステータスコードから汎用クラスを返す
     *
     * @param apiErrorCode エラーコード
     * @param httpStatusCode ステータスコード
     * @return 自作例外クラス、該当しない場合は null
     */
    fun getGeneralApiError(
        apiErrorCode: ApiErrorCode,
        httpStatusCode: ErrorCategory
    ): ApiError? =
        when (Pair(apiErrorCode, httpStatusCode)) {
            // Matches the exact pair only, so a known code under another category, such as
            // INVALID_TOKEN with BAD_REQUEST_ERROR, gives null.
            Pair(ApiErrorCode.INVALID_PARAMETER, ErrorCategory.BAD_REQUEST_ERROR) -> {
                ApiErrorCodeException(apiErrorCode)
            }
            Pair(ApiErrorCode.INVALID_TOKEN, ErrorCategory.UNAUTHORIZED_ERROR) -> {
                ApiErrorCodeException(apiErrorCode)
            }
            Pair(ApiErrorCode.INVALID_MD_DEVICE, ErrorCategory.UNAUTHORIZED_ERROR) -> {
                ApiErrorCodeException(apiErrorCode)
            }
            Pair(ApiErrorCode.INVALID_MD_PATIENT, ErrorCategory.UNAUTHORIZED_ERROR) -> {
                ApiErrorCodeException(apiErrorCode)
            }
            Pair(ApiErrorCode.INVALID_PATIENT, ErrorCategory.UNAUTHORIZED_ERROR) -> {
                ApiErrorCodeException(apiErrorCode)
            }
            Pair(ApiErrorCode.INVALID_CONTRACT, ErrorCategory.UNAUTHORIZED_ERROR) -> {
                ApiErrorCodeException(apiErrorCode)
            }
            Pair(ApiErrorCode.INVALID_OFFICE, ErrorCategory.UNAUTHORIZED_ERROR) -> {
                ApiErrorCodeException(apiErrorCode)
            }
            Pair(ApiErrorCode.GONE, ErrorCategory.GONE) -> {
                ApiErrorCodeException(apiErrorCode)
            }
            Pair(ApiErrorCode.INTERNAL_SERVER_ERROR, ErrorCategory.INTERNAL_SERVER_ERROR) -> {
                ApiErrorCodeException(apiErrorCode)
            }
            Pair(ApiErrorCode.MD_ACCOUNT_PATIENT_UNBIND, ErrorCategory.UNAUTHORIZED_ERROR) -> {
                ApiErrorCodeException(apiErrorCode)
            }
            else -> {
                null
            }
        }

    /**
     * The new Retrofit uses testClient as given, so neither the auth interceptor nor the host
     * rewrite from init applies to it.
     */
    fun setupForUnitTest(testClient: OkHttpClient) {
        this.httpClient = testClient
        val retrofit = Retrofit.Builder()
            .baseUrl("https://backend.dental.example")
            .client(this.httpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
        // From now on, request delivers results on the trampoline scheduler instead of the Android
        // main thread.
        isTestMode = true
        this.client = retrofit.create(MyDentalBackendApiInterface::class.java)
    }

    fun toApiErrorCode(codeString: String): ApiErrorCode? {
        // Puts an underscore before each capital, uppercases the result, and drops a leading
        // underscore. "invalidToken" and "InvalidToken" both give INVALID_TOKEN. An all-caps
        // "GONE" becomes "G_O_N_E" and matches nothing, so null is returned.
        val regex = Regex("[A-Z]")
        val underscoreSeparatedString = regex.replace(codeString) { letter ->
            "_${letter.value}"
        }.uppercase()

        return ApiErrorCode.values().firstOrNull {
            it.name == underscoreSeparatedString.removePrefix("_")
        }
    }

    fun <T : Any> request(
        requestSingle: Single<Response<T>>,
        type: Class<T>
    ): Single<T> {
        // Thrown synchronously, before any Single exists. Unit calls must use the other overload,
        // which never reads a body.
        if (type == Unit::class.java) {
            throw RuntimeException(
                "You must not specify Unit as the type."
            )
        }

        // Since observeOn comes first, the flatMap and the error mapping run on the main thread,
        // or inline in test mode.
        return chainErrorHandling(
                requestSingle
                        .subscribeOn(Schedulers.io())
                        .observeOn(if (isTestMode) Schedulers.trampoline() else AndroidSchedulers.mainThread())
                        .flatMap { apiResponse ->
                            if (apiResponse.isSuccessful) {
                                val apiBody = apiResponse.body()
                                // A 2xx with no body, such as a 204, fails with
                                // EmptyResponseBodyException, which is not an IOException, so it
                                // passes chainErrorHandling unchanged.
                                if (apiBody != null) {
                                    return@flatMap Single.just<T>(apiBody)
                                }
                                return@flatMap Single.error<T>(EmptyResponseBodyException())
                            }

                            // Wrapping the non-2xx response lets chainErrorHandling parse its
                            // error body.
                            Single.error<T>(HttpException(apiResponse))
                        }
        )
    }

    fun request(requestSingle: Single<Response<Unit>>): Single<Unit> =
            chainErrorHandling(
                    requestSingle
                            .subscribeOn(Schedulers.io())
                            .observeOn(if (isTestMode) Schedulers.trampoline() else AndroidSchedulers.mainThread())
                            .flatMap {
                                // The body is never read, so any 2xx, including an empty one,
                                // succeeds.
                                return@flatMap if (it.isSuccessful) {
                                    Single.just(Unit)
                                } else {
                                    Single.error<Unit>(HttpException(it))
                                }
                            }
            )

    /** Call-site forms of request and toApiErrorCode used by the service subclasses. */
    /**
     * HTTP errors with a known status and code become app errors, as in the other services: a
     * missing patient gets its own exception, other pairs the general mapping or UnknownApiError.
     * Used by the notification, suggestion and medical-box services.
     */
    protected fun <T : Any> Single<T>.mapApiError(): Single<T> =
        onErrorResumeNext {
            // Each guard in turn re-emits the original error unchanged. That happens for an error
            // other than ApiHttpException, a status with no ErrorCategory, a body without a code,
            // or a code that toApiErrorCode cannot match.
            val error = it as? ApiHttpException ?: return@onErrorResumeNext Single.error(it)
            val category = ErrorCategory.findSettingsById(error.statusCode)
                ?: return@onErrorResumeNext Single.error(it)
            val code = error.errorBody?.code ?: return@onErrorResumeNext Single.error(it)
            val errorCode = toApiErrorCode(code) ?: return@onErrorResumeNext Single.error(it)
            Single.error(
                when (errorCode to category) {
                    ApiErrorCode.PATIENT_NOT_FOUND to ErrorCategory.NOT_FOUND_ERROR -> ApiErrorCodeException(errorCode)
                    else -> getGeneralApiError(errorCode, category) ?: UnknownApiError()
                }
            )
        }

    /**
     * The JvmName annotations are needed because each extension compiles to the same JVM signature
     * as the member it forwards to, such as request(Single, Class), and would otherwise clash.
     */
    @JvmName("requestExt")
    fun <T : Any> Single<Response<T>>.request(type: Class<T>): Single<T> = request(this, type)

    @JvmName("requestUnitExt")
    fun Single<Response<Unit>>.request(): Single<Unit> = request(this)

    /**
     * Forwards to the member; the member is picked because members win over extensions with the
     * same signature.
     */
    @JvmName("toApiErrorCodeExt")
    fun String.toApiErrorCode(): ApiErrorCode? = toApiErrorCode(this)

    @JvmName("getGeneralApiErrorExt")
    fun ApiErrorCode.getGeneralApiError(httpStatusCode: ErrorCategory): ApiError? = getGeneralApiError(this, httpStatusCode)

    /** Java-style accessor of [client], as some service subclasses call it. */
    fun getClient(): MyDentalBackendApiInterface = client
}
