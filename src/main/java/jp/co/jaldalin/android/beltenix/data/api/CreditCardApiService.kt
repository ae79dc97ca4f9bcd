/*
 * Wraps four credit-card calls of the backend client as RxJava Singles. Each call sends headers
 * built from the Authorization and hands a response class to request, then reduces the result to a
 * plain value. All four share one error path. An ApiHttpException whose status maps to an
 * ErrorCategory, and whose body carries a code that converts to an ApiErrorCode, becomes either an
 * ApiErrorCodeException for the listed code/category pairs or the base service's general error,
 * with UnknownApiError as the fallback. Any other failure is passed on unchanged.
 */
package jp.co.jaldalin.android.beltenix.data.api

import android.content.Context

import apierror.ApiErrorCode
import apierror.ApiErrorCodeException
import apierror.ApiHttpException
import apierror.UnknownApiError

import app.model.Authorization
import app.model.CreditCard

import api.client.CreditCardFamilyApi as CompositeRecord

import io.reactivex.rxjava3.core.Single

import java.io.Serializable
import java.util.Optional

import network.ErrorCategory

/**
 * Implements the client interface imported under the alias CompositeRecord, on top of the shared
 * request and header helpers of MyDentalBackendApiService.
 */
class CreditCardApiService(private val context: Context) : MyDentalBackendApiService(context), CompositeRecord {

    override fun setCreditCard(
        authorization: Authorization
    ): Single<String> {
        // Emits only the custCode nested under creditCard in the decoded CustCodeResponseEntity.
        return request(
            client.setCreditCard(createHeaders(authorization)),
            CustCodeResponseEntity::class.java
        ).onErrorResumeNext { throwable ->
            (throwable as? ApiHttpException)?.let {
                // If the status has no category or the body has no code, the let block does
                // nothing and control reaches the final Single.error, which re-emits the original
                // exception.
                val category = ErrorCategory.findSettingsById(it.statusCode)
                val errorCode = it.body?.code
                if (category != null && errorCode != null) {
                    // An unrecognized code string re-emits the original throwable, not
                    // UnknownApiError; return@onErrorResumeNext leaves the whole lambda.
                    val apiErrorCode = errorCode.toApiErrorCode() ?: run {
                        return@onErrorResumeNext Single.error(throwable)
                    }

                    // Matching on the pair means the code alone is not enough:
                    // REGI_SBPS_CONFIG_NOT_FOUND under any category other than NOT_FOUND_ERROR
                    // goes to getGeneralApiError instead.
                    val apiError = when (apiErrorCode to category) {
                        ApiErrorCode.REGI_SBPS_CONFIG_NOT_FOUND to ErrorCategory.NOT_FOUND_ERROR ->
                            ApiErrorCodeException(apiErrorCode)
                        else ->
                            getGeneralApiError(apiErrorCode, category) ?: UnknownApiError()
                    }
                    return@onErrorResumeNext Single.error(apiError)
                }
            }
            Single.error(throwable)
        }.flatMap {
            // Single.just inside flatMap acts as a plain map of the success value.
            Single.just(it.creditCard.custCode)
        }
    }

    override fun initForm(
        authorization: Authorization,
        action: String
    ): Single<String> {
        return request(
            client.initCreditCardForm(createHeaders(authorization), action),
            InitFormResponseEntity::class.java
        ).onErrorResumeNext { throwable ->
            (throwable as? ApiHttpException)?.let {
                val category = ErrorCategory.findSettingsById(it.statusCode)
                val errorCode = it.body?.code
                if (category != null && errorCode != null) {
                    val apiErrorCode = errorCode.toApiErrorCode() ?: run {
                        return@onErrorResumeNext Single.error(throwable)
                    }

                    val apiError = when (apiErrorCode to category) {
                        ApiErrorCode.REGI_SBPS_CONFIG_NOT_FOUND to ErrorCategory.NOT_FOUND_ERROR ->
                            ApiErrorCodeException(apiErrorCode)
                        else ->
                            getGeneralApiError(apiErrorCode, category) ?: UnknownApiError()
                    }
                    return@onErrorResumeNext Single.error(apiError)
                }
            }
            Single.error(throwable)
        }.flatMap {
            // Emits the registrationURL nested under creditCard in the decoded
            // InitFormResponseEntity.
            Single.just(it.creditCard.registrationURL)
        }
    }

    override fun confirmCreditCardFamilyUpdate(
        authorization: Authorization,
        custCode: String
    ): Single<Optional<CreditCard>> {
        return request(
            client.postCreditCardConfirm(
                createHeaders(authorization),
                hashMapOf("creditCard" to hashMapOf("custCode" to custCode))
            ),
            CreditCardResponseEntity::class.java
        ).onErrorResumeNext { throwable ->
            (throwable as? ApiHttpException)?.let {
                val category = ErrorCategory.findSettingsById(it.statusCode)
                val errorCode = it.body?.code
                if (category != null && errorCode != null) {
                    val apiErrorCode = errorCode.toApiErrorCode() ?: run {
                        return@onErrorResumeNext Single.error(throwable)
                    }

                    // No code is singled out here, so every recognized code goes through the
                    // general mapping.
                    val apiError = getGeneralApiError(apiErrorCode, category)
                    return@onErrorResumeNext Single.error(apiError ?: UnknownApiError())
                }
            }
            Single.error(throwable)
        }.flatMap {
            // Builds the card from the custCode that was sent plus the brand, no, expiry and
            // confirmedAt from the response, any of which may be null. The first and sixth
            // arguments are fixed at 0 and true, and the Optional is never empty.
            Single.just(
                Optional.of(
                    CreditCard(
                        0,
                        custCode,
                        it.creditCard.brand,
                        it.creditCard.no,
                        it.creditCard.expiry,
                        true,
                        it.creditCard.confirmedAt
                    )
                )
            )
        }
    }

    override fun putCreditCardFamilyUpdate(
        authorization: Authorization,
        patientId: Int,
        paymentTarget: Boolean
    ): Single<Unit> {
        // No response class is passed, so the body is ignored and success emits Unit.
        return request(
            client.putCreditCardFamilyUpdate(
                createHeaders(authorization),
                patientId,
                paymentTarget
            )
        ).onErrorResumeNext { throwable ->
            (throwable as? ApiHttpException)?.let {
                val category = ErrorCategory.findSettingsById(it.statusCode)
                val errorCode = it.body?.code
                if (category != null && errorCode != null) {
                    val apiErrorCode = errorCode.toApiErrorCode() ?: run {
                        return@onErrorResumeNext Single.error(throwable)
                    }

                    // A missing patient or a missing card under NOT_FOUND_ERROR is surfaced as an
                    // ApiErrorCodeException that carries that code.
                    val apiError = when (apiErrorCode to category) {
                        ApiErrorCode.PATIENT_NOT_FOUND to ErrorCategory.NOT_FOUND_ERROR,
                        ApiErrorCode.REGI_CARD_NOT_FOUND to ErrorCategory.NOT_FOUND_ERROR ->
                            ApiErrorCodeException(apiErrorCode)
                        else ->
                            getGeneralApiError(apiErrorCode, category) ?: UnknownApiError()
                    }
                    return@onErrorResumeNext Single.error(apiError)
                }
            }
            Single.error(throwable)
        }.flatMap {
            Single.just(Unit)
        }
    }

    data class CustCodeResponseEntity(val creditCard: ResponseCustCode) : Serializable {
        data class ResponseCustCode(val custCode: String) : Serializable
    }

    data class CreditCardResponseEntity(val creditCard: ResponseCreditCard) : Serializable

    /**
     * All four fields are nullable and are copied unchanged into CreditCard by
     * confirmCreditCardFamilyUpdate.
     */
    data class ResponseCreditCard(
        val brand: String?,
        val no: String?,
        val expiry: String?,
        val confirmedAt: String?
    ) : Serializable

    /**
     * The nested CreditCardResponseEntity is a different type from the outer one of the same name.
     * Inside InitFormResponseEntity the name resolves to the nested class, which holds only
     * registrationURL.
     */
    data class InitFormResponseEntity(val creditCard: CreditCardResponseEntity) : Serializable {
        data class CreditCardResponseEntity(val registrationURL: String) : Serializable
    }
}
