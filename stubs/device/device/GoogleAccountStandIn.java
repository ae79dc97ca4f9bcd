// Stand-in for the phone's Google account sign-in (Google Play services' Credential Manager
// provider, which the Robolectric host lacks and whose library is not served). It registers itself
// the way credentials-play-services-auth does, as a service of the app whose meta-data
// androidx.credentials.CREDENTIAL_PROVIDER_KEY names the provider class, so the real
// androidx.credentials CredentialManager finds and calls it. getCredential answers with a Google ID
// token credential for the account the run chose in install(): an unsigned JWT carrying its sub and
// email (the app only decodes it; the stand-in backend reads the sub). Installed by tests only.
package device;

import android.content.Context;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.CancellationSignal;

import androidx.credentials.ClearCredentialStateRequest;
import androidx.credentials.CreateCredentialRequest;
import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CredentialProvider;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.ClearCredentialException;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.CreateCredentialUnsupportedException;
import androidx.credentials.exceptions.GetCredentialException;

import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.Executor;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowServiceManager;

public final class GoogleAccountStandIn implements CredentialProvider {
    private static String subject;
    private static String email;

    public GoogleAccountStandIn(Context context) {
    }

    /** Makes [sub]/[mail] the Google account the phone signs in with. */
    public static void install(Context context, String sub, String mail) {
        subject = sub;
        email = mail;
        ServiceInfo service = new ServiceInfo();
        service.packageName = context.getPackageName();
        service.name = GoogleAccountStandIn.class.getName() + "Service";
        service.metaData = new Bundle();
        service.metaData.putString("androidx.credentials.CREDENTIAL_PROVIDER_KEY", GoogleAccountStandIn.class.getName());
        Shadows.shadowOf(context.getPackageManager()).addOrUpdateService(service);
        // Robolectric's framework credential service (API 34+) is a proxy that never answers, and the
        // library prefers it to the provider above: the phone here has none, as before Android 14.
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false);
    }

    /** The ID token the account picker hands back: header.payload.signature, base64url. */
    public static String idToken() {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String header = b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String payload = b64.encodeToString(("{\"iss\":\"https://accounts.google.com\",\"sub\":\"" + subject
                + "\",\"email\":\"" + email + "\"}").getBytes(StandardCharsets.UTF_8));
        return header + "." + payload + ".stand-in";
    }

    @Override
    public boolean isAvailableOnDevice() {
        // True once install has chosen an account, without checking for Google Play services.
        return subject != null;
    }

    @Override
    public void onGetCredential(Context context, GetCredentialRequest request, CancellationSignal cancellationSignal,
            Executor executor, CredentialManagerCallback<GetCredentialResponse, GetCredentialException> callback) {
        // The request and cancellation signal are ignored: no picker shows, and a requested nonce
        // or audience never reaches the token, unlike Google's.
        GoogleIdTokenCredential credential = new GoogleIdTokenCredential.Builder().setId(email).setIdToken(idToken()).build();
        executor.execute(() -> callback.onResult(new GetCredentialResponse(credential)));
    }

    @Override
    public void onCreateCredential(Context context, CreateCredentialRequest request, CancellationSignal cancellationSignal,
            Executor executor, CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException> callback) {
        executor.execute(() -> callback.onError(new CreateCredentialUnsupportedException("stand-in")));
    }

    @Override
    public void onClearCredential(ClearCredentialStateRequest request, CancellationSignal cancellationSignal,
            Executor executor, CredentialManagerCallback<Void, ClearCredentialException> callback) {
        executor.execute(() -> callback.onResult(null));
    }
}
