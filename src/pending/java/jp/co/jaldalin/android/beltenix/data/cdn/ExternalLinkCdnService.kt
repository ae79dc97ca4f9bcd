package jp.co.jaldalin.android.beltenix.data.cdn

import android.content.Context
import cdn.ExternalLinkApi
import jp.co.jaldalin.android.beltenix.data.api.MyDentalBackendApiService
import link.ExternalLink
import wh.y_2

class ExternalLinkCdnService(private val context: Context) : MyDentalBackendApiService(context), ExternalLinkApi {

    override fun getExternalLink(): y_2<ExternalLink> {
        return request(
                client.getExternalLink(),
                ExternalLinkResponseEntity::class.java
        ).e {
            // Only requestForm is copied; errors are not remapped here, so failures pass through
            // as request reports them.
            ExternalLink(
                    requestForm = it.requestForm
            )
        }
    }

    data class ExternalLinkResponseEntity(
            val requestForm: String
    )
}
