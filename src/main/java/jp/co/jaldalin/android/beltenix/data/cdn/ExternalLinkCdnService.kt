/*
 * Fetches the external link document and wraps its requestForm value in an ExternalLink. There is
 * no error mapping, so failures from request reach the caller unchanged.
 */
package jp.co.jaldalin.android.beltenix.data.cdn

import android.content.Context
import cdn.ExternalLinkApi
import jp.co.jaldalin.android.beltenix.data.api.MyDentalBackendApiService
import app.auth.ExternalLink
import io.reactivex.rxjava3.core.Single

class ExternalLinkCdnService(private val context: Context) : MyDentalBackendApiService(context), ExternalLinkApi {

    override fun getExternalLink(): Single<ExternalLink> {
        return request(
                client.getExternalLink(),
                ExternalLinkResponseEntity::class.java
        ).map {
            ExternalLink(
                    it.requestForm
            )
        }
    }

    /**
     * Only requestForm is read from the response; it is passed straight through as the
     * ExternalLink value.
     */
    data class ExternalLinkResponseEntity(
            val requestForm: String
    )
}
