/*
 * Fetches the FAQ list through the inherited request helper and client, rewrites some HTTP errors,
 * and turns the response entities into app Faq models. Both methods send the same full-list
 * request. getFaq returns every entry, while getSpecificFaq picks one by id after the whole list
 * arrives. The nested Serializable classes give the body shape that request parses into.
 */
package jp.co.jaldalin.android.beltenix.data.cdn

import android.content.Context
import apierror.ApiHttpException
import apierror.UnknownApiError
import jp.co.jaldalin.android.beltenix.data.api.MyDentalBackendApiService
import java.io.Serializable
import network.ErrorCategory
import app.model.Faq
import app.faq.FaqRepository as FaqService
import io.reactivex.rxjava3.core.Single

class FaqCdnService(private val context: Context) : MyDentalBackendApiService(context),
    FaqService {
    override fun getFaq(): Single<List<Faq>> {
        // onErrorResumeNext rewrites failures before map runs, so mapping only ever sees a parsed
        // FaqResponseEntity.
        return request(client.getFaq(), FaqResponseEntity::class.java)
            .onErrorResumeNext {
                // A recognised error code that comes with an error body code is reported as UnknownApiError
                return@onErrorResumeNext if (it is ApiHttpException) {
                    // Only error codes that ErrorCategory finds a category for are replaced; all other
                    // errors pass through unchanged.
                    ErrorCategory.findSettingsById(it.statusCode)?.let { _ ->
                        return@onErrorResumeNext if (it.errorBody != null && it.errorBody!!.code != null) {
                            Single.error(UnknownApiError())
                        } else {
                            Single.error(it)
                        }
                    } ?: Single.error(it)
                } else {
                    Single.error(it)
                }
            }
            .map{
                // Fields are copied one to one, keeping the server's order of entries.
                it.faq.map {
                    Faq(it.id, it.question, it.answer)
                }
            }
    }

    override fun getSpecificFaq(id: String): Single<Faq> {
        // The whole list is downloaded and filtered locally, with the same error rewriting as
        // getFaq.
        return request(client.getFaq(), FaqResponseEntity::class.java)
            .onErrorResumeNext {
                return@onErrorResumeNext if (it is ApiHttpException) {
                    ErrorCategory.findSettingsById(it.statusCode)?.let { _ ->
                        return@onErrorResumeNext if (it.errorBody != null && it.errorBody!!.code != null) {
                            Single.error(UnknownApiError())
                        } else {
                            Single.error(it)
                        }
                    } ?: Single.error(it)
                } else {
                    Single.error(it)
                }
            }
            .map{
                // find returns the first matching entry, so later duplicates of an id are ignored.
                val faq = it.faq.find { it.id == id }
                // An id with no match still succeeds, yielding Faq("", "", "") rather than an
                // error.
                Faq(faq?.id ?: "", faq?.question ?: "", faq?.answer ?: "")
            }
    }

    data class FaqResponseEntity(val faq: List<FaqEntity>): Serializable
    data class FaqEntity(
        val id: String,
        val question: String,
        val answer: String
    ): Serializable

}
