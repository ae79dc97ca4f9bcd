// Stand-in for Apple's "Sign in with Apple" pages, which the Robolectric WebView does not load:
// it answers the way the backend's redirect page does once Apple has signed the user in, by
// calling the bridge the app gave the page (AndroidMessageHandler) with a JSON {code, id_token}.
// The ID token is an unsigned JWT carrying the chosen sub (the app only decodes it; the stand-in
// backend reads the sub). Used by tests only.
package device;

import android.app.Activity;
import android.webkit.WebView;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import jp.co.jaldalin.android.beltenix.R;
import signin.AppleMessageHandler;

import org.robolectric.Shadows;

public final class AppleIdStandIn {
    private AppleIdStandIn() {
    }

    /** The Apple ID [sub] signs in on the WebView screen [signInScreen]; its page posts the answer. */
    public static void signIn(Activity signInScreen, String sub, String code) {
        WebView page = signInScreen.findViewById(R.id.webView);
        AppleMessageHandler bridge = (AppleMessageHandler) Shadows.shadowOf(page).getJavascriptInterface("AndroidMessageHandler");
        bridge.postMessage("{\"code\":\"" + code + "\",\"id_token\":\"" + idToken(sub) + "\"}");
    }

    static String idToken(String sub) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String header = b64.encodeToString("{\"alg\":\"none\",\"kid\":\"stand-in\"}".getBytes(StandardCharsets.UTF_8));
        // Apple's tokens also carry aud, exp and iat; this payload has only iss and sub.
        String payload = b64.encodeToString(("{\"iss\":\"https://appleid.apple.com\",\"sub\":\"" + sub + "\"}")
                .getBytes(StandardCharsets.UTF_8));
        return header + "." + payload + ".stand-in";
    }
}
