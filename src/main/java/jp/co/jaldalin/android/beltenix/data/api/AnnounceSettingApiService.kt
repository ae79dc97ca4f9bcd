/*
 * Fetches the announce setting using the caller's authorization and turns the response into an
 * Optional AnnounceSetting, whose last flag says whether its id differs from the last-read id.
 * Failures pass through a chain of checks. Only HTTP errors with a known status category and a
 * recognised body code are remapped; all other errors are re-emitted unchanged. A missing announce
 * setting becomes an empty Optional, a missing patient becomes a coded exception, and any other
 * pair falls to the shared general error mapping.
 */
package jp.co.jaldalin.android.beltenix.data.api

import android.content.Context
import apierror.ApiErrorCode
import apierror.ApiErrorCodeException
import apierror.ApiHttpException
import apierror.UnknownApiError
import app.model.AnnounceSetting
import app.model.Authorization
import api.client.AnnounceApi as AnnounceSettingApi
import io.reactivex.rxjava3.core.Single
import network.ErrorCategory
import java.io.Serializable
import java.util.Optional

class AnnounceSettingApiService(private val context: Context) : MyDentalBackendApiService(context), AnnounceSettingApi {

    /**
     * Ids are compared as strings, so a last-read id of "5" and an id of 5 give false. A null
     * announceSetting yields id 0 with an empty title and URL, and 0 is compared against "0".
     */
    override fun getAnnounceSetting(
        authorization: Authorization,
        lastReadAnnounceId: String?
    ): Single<Optional<AnnounceSetting>> =
        client.getAnnounceSetting(
            headers = createHeaders(authorization)
        ).request(AnnounceSettingResponseEntity::class.java)
            .map { entity ->
                Optional.ofNullable(
                    AnnounceSetting(
                        entity.announceSetting?.id ?: 0,
                        entity.announceSetting?.title ?: "",
                        entity.announceSetting?.contentUrl.orEmpty(),
                        lastReadAnnounceId !=
                                (entity.announceSetting?.id ?: 0).toString()
                    )
                )
            }
            .onErrorResumeNext {
                val error = it as? ApiHttpException ?: return@onErrorResumeNext Single.error(it)
                val category = ErrorCategory.findSettingsById(error.statusCode)
                    ?: return@onErrorResumeNext Single.error(it)
                val code = error.body?.code ?: return@onErrorResumeNext Single.error(it)
                val errorCode = toApiErrorCode(code) ?: return@onErrorResumeNext Single.error(it)

                when (errorCode to category) {
                    ApiErrorCode.PATIENT_NOT_FOUND to ErrorCategory.NOT_FOUND_ERROR ->
                        Single.error(ApiErrorCodeException(errorCode))

                    // A not-found setting is treated as a normal outcome, so the call completes
                    // with an empty Optional instead of failing.
                    ApiErrorCode.ANNOUNCE_SETTING_NOT_FOUND to ErrorCategory.NOT_FOUND_ERROR ->
                        Single.just(Optional.empty())

                    else ->
                        Single.error(
                            getGeneralApiError(errorCode, category) ?: UnknownApiError()
                        )
                }
            }

    data class AnnounceSettingResponseEntity(
        val announceSetting: AnnounceSettingEntity?
    ) : Serializable

    data class AnnounceSettingEntity(
        val id: Int,
        val title: String,
        val contentUrl: String,
    ) : Serializable
}
