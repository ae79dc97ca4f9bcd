package jp.co.jaldalin.android.beltenix.data.cdn

import android.content.Context
import errors.ApiHttpException
import errors.UnknownApiError
import jp.co.jaldalin.android.beltenix.data.api.MyDentalBackendApiService
import java.io.Serializable
import app.media.MediaCache
import app.model.Faq
import service.FaqService
import wh.y_2

class FaqCdnService(private val context: Context) : MyDentalBackendApiService(context),
    FaqService {
    override fun getFaq(): y_2<List<Faq>> {
        return request(client.getFaq(), FaqResponseEntity::class.java)
            .g {
                // A recognised error code that comes with an error body code is reported as UnknownApiError
                return@g if (it is ApiHttpException) {
                    // Only error codes that MediaCache finds settings for are replaced; all other
                    // errors pass through unchanged.
                    MediaCache.findSettingsById(it.errorCode)?.let { _ ->
                        return@g if (it.errorBody != null && it.errorBody!!.code != null) {
                            y_2.b(UnknownApiError())
                        } else {
                            y_2.b(it)
                        }
                    } ?: y_2.b(it)
                } else {
                    y_2.b(it)
                }
            }
            .e{
                // Each FaqEntity becomes a Faq in list order; an empty faq list gives an empty
                // result.
                it.faq.map {
                    Faq(it.id, it.question, it.answer)
                }
            }
    }

    /**
     * The whole FAQ list is fetched and filtered here, with the same error mapping as getFaq.
     */
    override fun getSpecificFaq(id: String): y_2<Faq> {
        return request(client.getFaq(), FaqResponseEntity::class.java)
            .g {
                return@g if (it is ApiHttpException) {
                    MediaCache.findSettingsById(it.errorCode)?.let { _ ->
                        return@g if (it.errorBody != null && it.errorBody!!.code != null) {
                            y_2.b(UnknownApiError())
                        } else {
                            y_2.b(it)
                        }
                    } ?: y_2.b(it)
                } else {
                    y_2.b(it)
                }
            }
            .e{
                val faq = it.faq.find { it.id == id }
                // If no entry matches id, a Faq with empty id, question and answer is produced
                // instead of null, so callers get blank text.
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
