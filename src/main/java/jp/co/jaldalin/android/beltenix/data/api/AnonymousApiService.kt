/*
 * Uploads a local file as the body of a request to a URL the caller supplies, going through the
 * backend client and emitting Unit once the request finishes.
 */
package jp.co.jaldalin.android.beltenix.data.api

import android.content.Context
import api.client.StorageApi as AnonymousApi
import okhttp3.RequestBody.Companion.asRequestBody
import io.reactivex.rxjava3.core.Single
import java.io.File

class AnonymousApiService(private val context: Context) : MyDentalBackendApiService(context), AnonymousApi {

    override fun putToS3(url: String, file: File): Single<Unit> =
        client.putToS3(
            url = url,
            body = file.asRequestBody()
        ).request()
}
