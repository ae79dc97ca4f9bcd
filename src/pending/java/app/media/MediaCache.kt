/*
 * Groups several unrelated interface implementations in one class, and kind chooses which
 * measurement flag value() returns. parseSettings turns a settings JSON object into SettingsData,
 * filling defaults for absent fields and deriving an expiry time when none is given. Other members
 * wrap component registrations with listeners, create KeyPairGenerator instances, fetch a Firebase
 * installation id and token without throwing, and build a sign-in Bundle. The class holds no field
 * but kind, so the members can be called in any order.
 */
package app.media

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log

import androidx.core.content.FileProvider
import androidx.security.crypto.EncryptedFile
import androidx.security.crypto.MasterKeys

import com.google.android.gms.internal.measurement.b8_2
import com.google.android.gms.internal.measurement.d8_2
import com.google.android.gms.internal.measurement.da_2
import com.google.android.gms.internal.measurement.fa_2
import com.google.android.gms.internal.measurement.r9_2
import com.google.android.gms.internal.measurement.t8_2
import com.google.android.gms.internal.measurement.t9_2
import com.google.android.gms.internal.measurement.v8_2
import com.google.android.gms.internal.measurement.va_2
import com.google.android.gms.internal.measurement.xa_2
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.installations.FirebaseInstallationsApi

import app.base.BaseActivity
import components.Listener
import crypto.EngineFactory
import de.a_2
import de.f_2
import network.ErrorCategory
import events.ContentHolder
import features.FeatureFlags
import filters.Condition
import installations.InstallationResult
import kotlinx.coroutines.tasks.await
import logging.Logger
import session.SessionSettings
import settings.Analytics
import settings.SettingsData
import org.json.JSONException
import org.json.JSONObject

import java.io.BufferedInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.security.GeneralSecurityException
import java.security.KeyPairGenerator
import java.security.NoSuchAlgorithmException
import java.security.Provider

/**
 * kind is mutable and exposed to Java as a field, and value() reads it on every call, so changing
 * it changes which flag is returned.
 */
class MediaCache(@JvmField var kind: Int) : Condition, f_2, ContentHolder, EngineFactory, Analytics, ValueSource {

    /**
     * The second argument is discarded.
     */
    constructor(kind: Int, ignored: Int) : this(kind)

    @Throws(JSONException::class)
    override fun parseSettings(timeProvider: TimeProvider, json: JSONObject): SettingsData {
        val expiresAt: Long
        json.optInt("settings_version", 0)
        // The cache duration is in seconds and is used only when expires_at is absent.
        val cacheDurationSeconds: Int = json.optInt("cache_duration", 3600)
        val onDemandUploadRatePerMinute = json.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val onDemandBackoffBase = json.optDouble("on_demand_backoff_base", 1.2)
        val onDemandBackoffStepDurationSeconds = json.optInt("on_demand_backoff_step_duration_seconds", 60)
        // When there is no session object, the lookup runs on an empty JSONObject, so the result
        // is always the default of 8.
        val maxCustomExceptionEvents: Int = if (json.has("session")) {
            json.getJSONObject("session").optInt("max_custom_exception_events", 8)
        } else {
            JSONObject().optInt("max_custom_exception_events", 8)
        }
        val sessionSettings = SessionSettings(maxCustomExceptionEvents, 4, 4)
        // Unlike the other fields, features is required: getJSONObject throws JSONException if it
        // is missing. Absent flags default to collecting reports only.
        val featureFlags = json.getJSONObject("features").let {
            FeatureFlags(
                it.optBoolean("collect_reports", true),
                it.optBoolean("collect_anrs", false),
                it.optBoolean("collect_build_ids", false)
            )
        }
        // An explicit expires_at is taken as given, in milliseconds, with no check against the
        // current time.
        if (json.has("expires_at")) {
            expiresAt = json.optLong("expires_at")
        } else {
            // The 1000L keeps the multiplication in Long. For example, a cache_duration of 3600
            // gives the current time plus 3,600,000 ms.
            expiresAt = cacheDurationSeconds * 1000L + System.currentTimeMillis()
        }

        return SettingsData(
            expiresAt, sessionSettings, featureFlags,
            onDemandUploadRatePerMinute, onDemandBackoffBase, onDemandBackoffStepDurationSeconds
        )
    }

    /**
     * The bundle is ignored, and each call only writes the skip message.
     */
    override fun logEvent(bundle: Bundle?) {
        Logger.instance.log("Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
    }

    /**
     * Accepts every item, null included.
     */
    override fun test(item: Any?): Boolean {
        return true
    }

    // Each kind reads a different measurement flag.
    override fun value(): Any {
        // Kinds 0, 1, 2 and 6 read String flags through the b8_2.Y supplier, and kinds 3, 4 and 5
        // read Boolean flags from their own suppliers. Any other kind, negatives included, falls
        // to r9_2. A flag of the wrong type throws ClassCastException at the cast.
        return when (kind) {
            0 -> b8_2.Y.get().run { d8_2.I.a() as String }
            1 -> b8_2.Y.get().run { d8_2.e0.a() as String }
            2 -> b8_2.Y.get().run { d8_2.f.a() as String }
            3 -> da_2.Y.get().run { fa_2.a.a() as Boolean }
            4 -> va_2.Y.get().run { xa_2.a.a() as Boolean }
            5 -> t8_2.Y.get().run { v8_2.a.a() as Boolean }
            6 -> b8_2.Y.get().run { d8_2.E.a() as String }
            else -> r9_2.Y.get().run { t9_2.a.a() as Boolean }
        }
    }

    /**
     * Keeps the registrar's order. Each component whose a is non-null is rebuilt with a Listener
     * holding the original component and that name in the sixth slot, and a component with a null
     * a is added unchanged.
     */
    override fun b(componentRegistrar: ComponentRegistrar): List<a_2<*>> {
        val mapped = ArrayList<a_2<*>>()
        for (r in componentRegistrar.components) {
            var component = r
            val name = component.a
            if (name != null) {
                component = a_2(
                    name, component.b, component.c, component.d, component.e,
                    Listener(1, component, name), component.g
                )
            }
            mapped.add(component)
        }
        return mapped
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun getInstance(algorithm: String, provider: Provider?): Any {
        return if (provider == null) {
            KeyPairGenerator.getInstance(algorithm)
        } else {
            KeyPairGenerator.getInstance(algorithm, provider)
        }
    }

    /**
     * Fetches the token first, without a forced refresh, then the id. Each step fails on its own:
     * its exception is logged and replaced by an empty string, so the function returns a result
     * rather than throwing.
     */
    suspend fun fetchInstallationId(installations: FirebaseInstallationsApi): InstallationResult {
        val jwt = try {
            installations.getToken(false).await().token
        } catch (e: Exception) {
            Log.w("InstallationId", "Error getting authentication token.", e)
            ""
        }
        val jwt2 = try {
            installations.id.await()
        } catch (e: Exception) {
            Log.w("InstallationId", "Error getting Firebase installation id .", e)
            ""
        }

        // The id is passed first and the token second.
        return InstallationResult(jwt2, jwt)
    }

    companion object {
        @JvmStatic
        fun findSettingsById(id: Int): ErrorCategory? {
            return ErrorCategory.entries.find { it.code == id }
        }

        @JvmStatic
        fun buildSignInBundle(serverClientId: String, hostedDomainFilter: String?, nonce: String?): Bundle {
            return Bundle().apply {
                putString("com.google.android.libraries.identity.googleid.siwg.BUNDLE_KEY_SERVER_CLIENT_ID", serverClientId)
                putString("com.google.android.libraries.identity.googleid.siwg.BUNDLE_KEY_NONCE", nonce)
                putString("com.google.android.libraries.identity.googleid.siwg.BUNDLE_KEY_HOSTED_DOMAIN_FILTER", hostedDomainFilter)
                putBoolean("com.google.android.libraries.identity.googleid.siwg.BUNDLE_KEY_AUTO_SELECT_ENABLED", true)
                putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_GOOGLE_ID_TOKEN_SUBTYPE", "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_SIWG_CREDENTIAL")
            }
        }
    }
}
