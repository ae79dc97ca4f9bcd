package signin

import android.app.Activity
import android.content.Intent
import android.webkit.JavascriptInterface
import org.json.JSONObject

/**
 * The bridge the "Sign in with Apple" page calls (as AndroidMessageHandler) once Apple has
 * answered: [postMessage] gets the answer as JSON ({"code": ..., "id_token": ...}), hands the
 * code and ID token back to the screen that started [activity] as its result, and closes it.
 * An answer without an ID token cancels the sign-in.
 */
class AppleMessageHandler(private val activity: Activity) {

    @JavascriptInterface
    fun postMessage(message: String) {
        // Malformed JSON throws JSONException here, on the bridge thread, before any result is
        // set, so the screen stays open.
        val answer = JSONObject(message)
        // optString gives "" for a missing key; ifEmpty turns that into null, so a missing and an
        // empty token are treated alike.
        val idToken = answer.optString(EXTRA_ID_TOKEN).ifEmpty { null }
        // A missing code is passed on as a null extra; only the token decides success.
        val code = answer.optString(EXTRA_CODE).ifEmpty { null }
        // The page calls this on the WebView's JavaBridge thread; the result is set on the main one.
        activity.runOnUiThread {
            if (idToken != null) {
                activity.setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_CODE, code).putExtra(EXTRA_ID_TOKEN, idToken))
            } else {
                activity.setResult(Activity.RESULT_CANCELED)
            }
            activity.finish()
        }
    }

    companion object {
        /** Result extra: Apple's authorization code. */
        const val EXTRA_CODE = "code"
        /** Result extra: Apple's ID token (a JWT whose sub claim is the user's id). */
        const val EXTRA_ID_TOKEN = "id_token"
    }
}
