/*
 * Fetches the authorized user's credit cards from the backend and turns the response into a list
 * of CreditCard models. The call is decoded as CreditCardsResponseEntity, and HTTP failures are
 * translated into API error types. Only a successful response reaches the mapping step.
 */
package jp.co.jaldalin.android.beltenix.data.api

import android.content.Context
import apierror.ApiHttpException
import apierror.UnknownApiError
import network.ErrorCategory
import app.model.Authorization
import app.model.CreditCard
import api.client.CreditCardApi as CreditCardsApi
import java.io.Serializable
import io.reactivex.rxjava3.core.Single

class CreditCardsApiService(private val context: Context) : MyDentalBackendApiService(context),
  CreditCardsApi {

  /**
   * Response wrapper whose creditCards entries are each copied, field by field, into a CreditCard.
   */
  data class CreditCardsResponseEntity(var creditCards: List<ResponseCreditCard>) : Serializable

  data class ResponseCreditCard(
    val id: Int,
    val custCode: String,
    val brand: String?,
    val no: String?,
    val expiry: String?,
    val isMainCard: Boolean,
    val confirmedAt: String?
  ) : Serializable

  override fun getCreditCards(authorization: Authorization): Single<List<CreditCard>> {
    return client.getCreditCards(createHeaders(authorization))
      .request(CreditCardsResponseEntity::class.java)
      .onErrorResumeNext {
        if (it !is ApiHttpException) {
          return@onErrorResumeNext Single.error(it)
        }

        // The error is rewritten only when the status category, the error body code and the
        // ApiErrorCode mapping all resolve. If any of them is missing, the original exception is
        // rethrown unchanged.
        val category = ErrorCategory.findSettingsById(it.statusCode) ?: return@onErrorResumeNext Single.error(
          it
        )
        val errorCode = it.errorBody?.code ?: return@onErrorResumeNext Single.error(it)
        val apiErrorCode =
          errorCode.toApiErrorCode() ?: return@onErrorResumeNext Single.error(it)

        Single.error(getGeneralApiError(apiErrorCode, category) ?: UnknownApiError())
      }
      .flatMap {
        // The CreditCard constructor is called by position, so this argument order must match its
        // parameter order.
        Single.just(it.creditCards.map {
          CreditCard(
            it.id,
            it.custCode,
            it.brand,
            it.no,
            it.expiry,
            it.isMainCard,
            it.confirmedAt
          )
        })
      }
  }
}
