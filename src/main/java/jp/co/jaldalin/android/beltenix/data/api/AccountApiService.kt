/*
 * Wraps the account endpoints of the backend client as RxJava Singles, one per call: sign in with
 * a social provider, fetch the account, create it and delete it. Each method builds headers from
 * an Authorization through createHeaders, sends a map body where needed, and decodes the reply
 * with request into one of the nested response entities. Failures then pass through a chain of
 * guards: anything that is not an ApiHttpException with a known status category and a known error
 * code is re-emitted unchanged. Errors that pass the guards are mapped to typed errors, and raw
 * account type strings become AccountType values, of which only GOOGLE and APPLE are accepted.
 */
package jp.co.jaldalin.android.beltenix.data.api

import android.content.Context
import apierror.ApiErrorCode
import apierror.ApiErrorCodeException
import apierror.ApiHttpException
import apierror.UnknownAccountTypeError
import apierror.UnknownApiError
import app.auth.AccountType
import network.ErrorCategory
import io.reactivex.rxjava3.core.Single
import java.util.Optional
import app.auth.SocialLoginResult
import app.model.Account
import app.model.Authorization
import api.client.AccountApi

class AccountApiService(
    private val context: Context
) : MyDentalBackendApiService(context), AccountApi {

    /**
     * Sends the provider code and token to the backend and turns the reply into a
     * SocialLoginResult. Authorization is optional here, unlike the other methods. code may be
     * null and is still put into the nested "data" map.
     */
    override fun socialLogin(
        authorization: Authorization?,
        accountType: AccountType,
        deviceType: Int,
        code: String?,
        token: String
    ): Single<SocialLoginResult> {
        val body = hashMapOf<String, Any>(
            "accountType" to accountType.apiValue(),
            "deviceType" to deviceType,
            "data" to hashMapOf(
                "code" to code,
                "token" to token,
            ),
        )
        // With no authorization the request carries an empty header map rather than the ones
        // createHeaders would add.
        val headers = authorization?.let { createHeaders(it) } ?: HashMap()
        return client.socialLogin(headers, body).request(SocialLoginResponseEntity::class.java)
            .onErrorResumeNext {
                // Each guard below returns the original throwable, so network errors, unknown
                // status codes, bodies without a code and codes that toApiErrorCode cannot map
                // reach the caller unchanged.
                val httpException = it as? ApiHttpException ?: return@onErrorResumeNext Single.error(
                    it
                )
                val errorCategory = ErrorCategory.fromStatusCode(
                    httpException.statusCode
                ) ?: return@onErrorResumeNext Single.error(it)
                val errorCode = httpException.errorBody?.code ?: return@onErrorResumeNext Single.error(
                    it
                )
                val internalErrorCode = errorCode.toApiErrorCode()
                    ?: return@onErrorResumeNext Single.error(it)
                // The code and the category must match as an exact pair. For example,
                // INVALID_TOKEN with UNAUTHORIZED_ERROR becomes
                // ApiErrorCodeException(INVALID_TOKEN), but INVALID_TOKEN with BAD_REQUEST_ERROR
                // falls to UnknownApiError.
                when (internalErrorCode to errorCategory) {
                    ApiErrorCode.INVALID_PARAMETER to ErrorCategory.BAD_REQUEST_ERROR,
                    ApiErrorCode.INVALID_TOKEN to ErrorCategory.UNAUTHORIZED_ERROR,
                    ApiErrorCode.GONE to ErrorCategory.GONE,
                    ApiErrorCode.INTERNAL_SERVER_ERROR to ErrorCategory.INTERNAL_SERVER_ERROR -> Single.error(
                        ApiErrorCodeException(internalErrorCode)
                    )

                    else -> Single.error(
                        UnknownApiError()
                    )
                }
            }.flatMap { result ->
                val accountType = when (result.account.accountType) {
                    // The flatMap comes after onErrorResumeNext, so an UnknownAccountTypeError
                    // raised here is not passed through the error mapping above.
                    AccountType.GOOGLE.apiValue() -> AccountType.GOOGLE
                    AccountType.APPLE.apiValue() -> AccountType.APPLE
                    else -> null
                } ?: return@flatMap Single.error(UnknownAccountTypeError())
                Single.just(
                    SocialLoginResult(
                        result.account.mdAccountCreated,
                        result.account.isDifferentMdPatient,
                        result.account.accountToken,
                        result.account.officeToken,
                        accountType
                    )
                )
            }
    }

    /**
     * Returns the account when it exists and an empty Optional when the backend reports it
     * missing, so callers can tell "no account" apart from a failure.
     */
    override fun getAccount(authorization: Authorization): Single<Optional<Account>> =
        client.getAccount(
            createHeaders(authorization)
        ).request(GetAccountResponseEntity::class.java)
            .flatMap { result ->
                val accountType = when (result.account.accountType) {
                    // This mapping sits before onErrorResumeNext, so UnknownAccountTypeError also
                    // enters the error handler. There it is re-emitted unchanged unless it is an
                    // ApiHttpException.
                    AccountType.GOOGLE.apiValue() -> AccountType.GOOGLE
                    AccountType.APPLE.apiValue() -> AccountType.APPLE
                    else -> null
                } ?: return@flatMap Single.error(UnknownAccountTypeError())
                Single.just(
                    Optional.ofNullable(
                        Account(
                            accountType
                        )
                    )
                )
            }
            .onErrorResumeNext {
                val httpException = it as? ApiHttpException ?: return@onErrorResumeNext Single.error(
                    it
                )
                val errorCategory = ErrorCategory.fromStatusCode(
                    httpException.statusCode
                ) ?: return@onErrorResumeNext Single.error(it)
                val errorCode = httpException.errorBody?.code ?: return@onErrorResumeNext Single.error(
                    it
                )
                val internalErrorCode = errorCode.toApiErrorCode()
                    ?: return@onErrorResumeNext Single.error(it)
                when (internalErrorCode to errorCategory) {
                    // A 404-category response with either not-found code becomes Optional.empty().
                    // Any other pair is first offered to getGeneralApiError, and UnknownApiError
                    // is used when that returns null.
                    ApiErrorCode.MD_ACCOUNT_PATIENT_NOT_FOUND to ErrorCategory.NOT_FOUND_ERROR,
                    ApiErrorCode.MD_ACCOUNT_NOT_FOUND to ErrorCategory.NOT_FOUND_ERROR -> Single.just(
                        Optional.empty()
                    )
                    else -> Single.error(
                        getGeneralApiError(internalErrorCode, errorCategory) ?: UnknownApiError()
                    )
                }
            }

    /**
     * Creates an account and emits the accountToken from the reply. The body nests
     * identificationUsername and the account type under "account", with forceCreate beside it.
     */
    override fun postAccount(
        authorization: Authorization,
        identificationUsername: String,
        forceCreate: Boolean,
        accountType: AccountType
    ): Single<String> {
        val headers = createHeaders(authorization)
        val accountData = hashMapOf(
            "identificationUsername" to identificationUsername,
            "accountType" to accountType.apiValue()
        )
        val body = hashMapOf<String, Any>(
            "account" to accountData,
            "forceCreate" to forceCreate,
        )
        return client.postAccount(headers, body).request(PostAccountResponseEntity::class.java)
            .onErrorResumeNext {
                val httpException = it as? ApiHttpException ?: return@onErrorResumeNext Single.error(
                    it
                )
                val errorCategory = ErrorCategory.fromStatusCode(
                    httpException.statusCode
                ) ?: return@onErrorResumeNext Single.error(it)
                val errorCode = httpException.errorBody?.code ?: return@onErrorResumeNext Single.error(
                    it
                )
                val internalErrorCode = errorCode.toApiErrorCode()
                    ?: return@onErrorResumeNext Single.error(it)
                val error = when (internalErrorCode to errorCategory) {
                    // Only the ACCOUNT_CONFLICT code with the CONFLICT category is surfaced as its
                    // own ApiErrorCodeException, so callers can react to an existing account, for
                    // example by retrying with forceCreate set.
                    ApiErrorCode.ACCOUNT_CONFLICT to ErrorCategory.CONFLICT -> ApiErrorCodeException(
                        internalErrorCode
                    )
                    else -> getGeneralApiError(internalErrorCode, errorCategory) ?: UnknownApiError()
                }
                // map runs after this, so the token is taken only from a successful reply.
                Single.error(error)
            }.map { it.accountToken }
    }

    /**
     * Uses request() without an entity class, so success carries no payload. The mapped error
     * cases match those of socialLogin, plus the not-found pairs.
     */
    override fun deleteAccount(authorization: Authorization): Single<Unit> {
        return client.deleteAccount(
            createHeaders(authorization)
        ).request().onErrorResumeNext {
            val httpException = it as? ApiHttpException ?: return@onErrorResumeNext Single.error(
                it
            )
            val errorCategory = ErrorCategory.fromStatusCode(
                httpException.statusCode
            ) ?: return@onErrorResumeNext Single.error(it)
            val errorCode = httpException.errorBody?.code ?: return@onErrorResumeNext Single.error(
                it
            )
            val internalErrorCode = errorCode.toApiErrorCode()
                ?: return@onErrorResumeNext Single.error(it)
            when (internalErrorCode to errorCategory) {
                ApiErrorCode.INVALID_PARAMETER to ErrorCategory.BAD_REQUEST_ERROR,
                ApiErrorCode.INVALID_TOKEN to ErrorCategory.UNAUTHORIZED_ERROR,
                ApiErrorCode.GONE to ErrorCategory.GONE,
                ApiErrorCode.INTERNAL_SERVER_ERROR to ErrorCategory.INTERNAL_SERVER_ERROR -> Single.error(
                    ApiErrorCodeException(internalErrorCode)
                )
                // An account that is already gone counts as deleted
                ApiErrorCode.MD_ACCOUNT_NOT_FOUND to ErrorCategory.NOT_FOUND_ERROR,
                ApiErrorCode.MD_ACCOUNT_PATIENT_NOT_FOUND to ErrorCategory.NOT_FOUND_ERROR -> Single.just(Unit)
                else -> Single.error(UnknownApiError())
            }
        }
    }

    /**
     * Reply shape decoded by request for socialLogin. accountType stays a raw string until it is
     * matched against AccountType.apiValue().
     */
    data class SocialLoginResponseEntity(
        val account: AccountResponseEntity
    ) {
        data class AccountResponseEntity(
            val mdAccountCreated: Boolean,
            val isDifferentMdPatient: Boolean,
            val accountToken: String,
            val officeToken: String,
            val accountType: String,
        )
    }

    /**
     * Reply shape for getAccount. Only the account type is read, and Account is built from that
     * alone.
     */
    data class GetAccountResponseEntity(
        val account: AccountResponseEntity
    ) {
        data class AccountResponseEntity(
            val accountType: String
        )
    }

    /**
     * Reply shape for postAccount. Its token is the only value postAccount emits.
     */
    data class PostAccountResponseEntity(
        val accountToken: String
    )
}
