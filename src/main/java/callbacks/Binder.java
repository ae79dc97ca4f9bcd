package callbacks;

import android.content.Context;
import android.os.Build;

import androidx.core.content.ContextCompat;

import app.model.Authorization;
import app.repository.AccountActionRepository;
import app.repository.DeviceRegistrationListener;

import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

import kotlin.jvm.internal.Ref;

/**
 * Device update of AccountActionRepository.executeAccountAction: resolves the Firebase messaging
 * token, then DeviceRegistrationListener sends it with the push permission state (same steps as
 * FcmTokenRegistrar does for the office registration).
 */
public final class Binder implements SingleOnSubscribe {
    public final AccountActionRepository repository;
    public final Authorization authorization;

    public Binder(AccountActionRepository repository, int kind, Authorization authorization) {
        this.repository = repository;
        this.authorization = authorization;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        // This holder starts out empty and is handed to the listener along with the emitter.
        Ref.ObjectRef fcmTokenRef = new Ref.ObjectRef();
        // The cast expects the repository's dependency to be a Context; any other type throws
        // ClassCastException.
        Context context = (Context) this.repository.dependency;
        // Notifications are allowed below Android 13 or once POST_NOTIFICATIONS is granted.
        boolean enabled = Build.VERSION.SDK_INT < 33 || ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0;
        // The Single finishes only when the listener signals the emitter, because nothing in this
        // method does.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new DeviceRegistrationListener(fcmTokenRef, this.repository, this.authorization, enabled, emitter));
    }
}
