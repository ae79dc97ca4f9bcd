/*
 * Fetches a payment list and submits a payment through the backend client, each time passing the
 * call and its expected response entity class to the request helper. Both methods share one error
 * translation. Errors that are not ApiHttpException, or that carry an unmapped status code or a
 * missing or unrecognized error code, pass through unchanged. PATIENT_NOT_FOUND with a not-found
 * category becomes ApiErrorCodeException; anything else goes to getGeneralApiError, falling back
 * to UnknownApiError. Successful responses are then converted from the nested entity classes into
 * app models.
 */
package jp.co.jaldalin.android.beltenix.data.api

import android.content.Context
import apierror.ApiErrorCode
import apierror.ApiErrorCodeException
import apierror.ApiHttpException
import apierror.UnknownApiError
import app.model.Authorization
import app.model.Payment
import app.model.PaymentErrorType
import app.model.PaymentResult
import app.model.PaymentResultType
import app.model.ReceiptType
import api.client.PaymentApi as PaymentsApi
import java.io.Serializable
import io.reactivex.rxjava3.core.Single
import network.ErrorCategory

/**
 * client, request, createHeaders, toApiErrorCode and getGeneralApiError are all used unqualified
 * here and have no definition in this class.
 */
class PaymentsApiService(private val context: Context) : MyDentalBackendApiService(context), PaymentsApi {

    override fun getPayments(
        authorization: Authorization
    ): Single<List<Payment>> {
        // onErrorResumeNext comes before map, so only failures of the request are translated; an
        // exception thrown inside the later map reaches the subscriber as is.
        return request(
            client.getPayments(createHeaders(authorization)),
            PaymentResponseEntity::class.java
        )
            .onErrorResumeNext { error ->
                val apiHttpException = error as? ApiHttpException
                if (apiHttpException == null) {
                    Single.error(error)
                } else {
                    // A status code with no ErrorCategory yields null, and the original error is
                    // re-emitted untouched.
                    val httpStatus = ErrorCategory.findSettingsById(apiHttpException.statusCode)
                    val apiErrorCodeName = apiHttpException.errorBody?.code
                    if (httpStatus == null || apiErrorCodeName == null) {
                        Single.error(error)
                    } else {
                        // An error code name that toApiErrorCode cannot resolve returns null,
                        // which again keeps the original error.
                        val apiErrorCode = toApiErrorCode(apiErrorCodeName)
                        if (apiErrorCode == null) {
                            Single.error(error)
                        } else {
                            // A missing patient gets its own error; anything else uses the general mapping.
                            val exception =
                                (if (
                                    apiErrorCode to httpStatus == ApiErrorCode.PATIENT_NOT_FOUND to ErrorCategory.NOT_FOUND_ERROR
                                ) {
                                    // Pair equality needs both parts to match. PATIENT_NOT_FOUND
                                    // arriving with any category other than NOT_FOUND_ERROR skips
                                    // this branch and goes through getGeneralApiError instead.
                                    ApiErrorCodeException(apiErrorCode)
                                } else {
                                    null
                                }) ?: getGeneralApiError(
                                    apiErrorCode,
                                    httpStatus
                                ) ?: UnknownApiError()
                            // The error is always replaced here: UnknownApiError is used when
                            // getGeneralApiError returns null.
                            Single.error(exception)
                        }
                    }
                }
            }
            .map{ payments->
                payments.payments.map{
                        // Fields are passed by position, so their order must match the Payment
                        // constructor. patientName may be null.
                        Payment(
                            it.paymentID,
                            it.patientName,
                            it.amount,
                            it.status,
                            it.insuranceAmount,
                            it.treatmentAmount,
                            it.productAmount,
                            it.receivableAmount,
                            it.transactionAt
                        )
                    }
                }
    }

    /**
     * divideTimes is nullable and is passed to client.pay as given.
     */
    override fun pay(
        authorization: Authorization,
        paymentId: Int,
        divideTimes: Int?
    ): Single<PaymentResult> {
        // After the same error translation as getPayments, the result, errorType and receiptType
        // codes are matched against enum entries. A result value matching no PaymentResultType
        // gives ERROR, an unmatched errorType gives PAYMENTERROR and an unmatched receiptType
        // gives NO_RECEIPT. receiptUrl is copied through unchanged.
        return request(
            client.pay(createHeaders(authorization),paymentId,divideTimes),
            PaymentResultResponseEntity::class.java
        )
            .onErrorResumeNext { error ->
                val apiHttpException = error as? ApiHttpException
                if (apiHttpException == null) {
                    Single.error(error)
                } else {
                    val httpStatus = ErrorCategory.findSettingsById(apiHttpException.statusCode)
                    val apiErrorCodeName = apiHttpException.errorBody?.code
                    if (httpStatus == null || apiErrorCodeName == null) {
                        Single.error(error)
                    } else {
                        val apiErrorCode = toApiErrorCode(apiErrorCodeName)
                        if (apiErrorCode == null) {
                            Single.error(error)
                        } else {
                            // A missing patient gets its own error; anything else uses the general mapping.
                            val exception =
                                (if (
                                    apiErrorCode to httpStatus == ApiErrorCode.PATIENT_NOT_FOUND to ErrorCategory.NOT_FOUND_ERROR
                                ) {
                                    ApiErrorCodeException(apiErrorCode)
                                } else {
                                    null
                                }) ?: getGeneralApiError(
                                    apiErrorCode,
                                    httpStatus
                                ) ?: UnknownApiError()
                            Single.error(exception)
                        }
                    }
                }
            }.map{ responseEntity ->
                PaymentResult(
                    PaymentResultType.entries.firstOrNull { responseEntity.payment.result == it.value }
                        ?: PaymentResultType.ERROR,
                    PaymentErrorType.entries.firstOrNull { responseEntity.payment.errorType == it.value }
                        ?: PaymentErrorType.PAYMENTERROR,
                    ReceiptType.entries.firstOrNull { responseEntity.payment.receiptType == it.code }
                        ?: ReceiptType.NO_RECEIPT,
                    responseEntity.payment.receiptUrl
                )
            }
    }

    /**
     * Response body for getPayments: a list of entities under payments, which is mapped one to one
     * into Payment.
     */
    data class PaymentResponseEntity(
        val payments : List<PaymentEntity>
    ) : Serializable

    /**
     * transactionAt stays a String here and is not parsed into a date.
     */
    data class PaymentEntity(
        val paymentID: Int,
        val patientName: String?,
        val amount: Int,
        val status: Int,
        val insuranceAmount: Int,
        val treatmentAmount: Int,
        val productAmount: Int,
        val receivableAmount: Int,
        val transactionAt: String
    ): Serializable

    /**
     * Response body for pay, holding a single payment result under payment.
     */
    data class PaymentResultResponseEntity(
        val payment: PaymentResultEntity
    ) : Serializable

    /**
     * errorType and receiptType are nullable, and pay compares them directly with the enum values
     * and codes.
     */
    data class PaymentResultEntity(
        val result: Int,
        val errorType: Int?,
        val receiptType: Int?,
        val receiptUrl: String?
    ) : Serializable
}
