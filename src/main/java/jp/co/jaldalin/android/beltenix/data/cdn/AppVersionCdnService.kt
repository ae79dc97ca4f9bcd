/*
 * Fetches the app version document and turns it into an AppVersion holding one Version for iOS and
 * one for Android. Error handling does no code-specific mapping. Any HTTP error with a known
 * status category and an error code becomes UnknownApiError, and all other errors pass through.
 * The success mapping tolerates a missing platform entry by substituting empty strings.
 */
package jp.co.jaldalin.android.beltenix.data.cdn

import android.content.Context
import apierror.ApiHttpException
import apierror.UnknownApiError
import jp.co.jaldalin.android.beltenix.data.api.MyDentalBackendApiService
import network.ErrorCategory
import app.model.AppVersion
import app.model.Version
import api.client.AppVersionApi
import io.reactivex.rxjava3.core.Single
import java.io.Serializable

class AppVersionCdnService(private val context: Context) : MyDentalBackendApiService(context), AppVersionApi {

    override fun getAppVersion(): Single<AppVersion> {
        return request(
                client.getAppVersion(),
                AppVersionResponseEntity::class.java
        )
                // HTTP errors that carry an error code become an unknown API error
                .onErrorResumeNext {
                    when (val cause = it) {
                        is ApiHttpException -> {
                            val settings = ErrorCategory.findSettingsById(cause.statusCode)
                            val errorCode = cause.errorBody?.code

                            // Both the category and the code must be present. The code's value is
                            // never inspected, so every such error becomes the same
                            // UnknownApiError.
                            if (settings != null && errorCode != null) {
                                UnknownApiError()
                            } else {
                                return@onErrorResumeNext Single.error(it)
                            }
                        }
                        else -> return@onErrorResumeNext Single.error(it)
                    }.let { apiError ->
                        Single.error(apiError)
                    }
                }.map {
                    // A null iOS entry yields Version("", ""), with the minimum OS version passed
                    // first and the latest app version second.
                    val iosVersion = it.iOS.let { iOSResponse ->
                        Version(
                                iOSResponse?.minimumOSVersion ?: "",
                                iOSResponse?.latestAppVersion ?: ""
                        )
                    }
                    // The Android entry follows the same null fallback and argument order as the
                    // iOS entry.
                    val androidVersion = it.android.let { iOSResponse ->
                        Version(
                                iOSResponse?.minimumOSVersion ?: "",
                                iOSResponse?.latestAppVersion ?: ""
                        )
                    }
                    // AppVersion is created with no arguments and filled through its properties
                    // afterwards.
                    AppVersion().also { appVersion ->
                        appVersion.iosVersion = iosVersion
                        appVersion.androidVersion = androidVersion
                    }
                }
    }

    /**
     * Either platform entry may be null; the mapping above turns a null entry into empty version
     * strings instead of failing.
     */
    data class AppVersionResponseEntity(
            var iOS: VersionResponseEntity?,
            var android: VersionResponseEntity?
    ) : Serializable

    data class VersionResponseEntity(
            var minimumOSVersion: String,
            var latestAppVersion: String
    ) : Serializable

}
