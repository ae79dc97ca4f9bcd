package app.repository;

import android.content.Context;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessaging;

import androidx.core.content.ContextCompat;


import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.SingleEmitter;

import io.reactivex.rxjava3.core.SingleOnSubscribe;

import kotlin.jvm.internal.Ref.ObjectRef;



/**
 * Resolves the Firebase messaging token, then registers the device through
 * TokenRegistrationListener.
 */
public final class FcmTokenRegistrar implements SingleOnSubscribe {

    public final AccountActionRepository repository;
    /**
     * Padded with zeros to two characters and joined with secondNumber, e.g. 9 and 30 give "09-30"
     * (month and day of the birthday).
     */
    public final int firstNumber;
    public final int secondNumber;
    public final String registrationToken;

    public FcmTokenRegistrar(AccountActionRepository accountRepository, int i, int i2, String str) {
        this.repository = accountRepository;
        this.firstNumber = i;
        this.secondNumber = i2;
        this.registrationToken = str;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        int i = this.firstNumber;
        int i2 = this.secondNumber;
        AccountActionRepository accountRepository = this.repository;
        Intrinsics.checkNotNullParameter(accountRepository, "this$0");
        String str = this.registrationToken;
        Intrinsics.checkNotNullParameter(str, "$registrationToken");
        // Filled in the completion callback; stays null if token retrieval fails, and registration
        // still proceeds.
        ObjectRef tokenRef = new ObjectRef();
        Context context = (Context) accountRepository.dependency;
        // Notifications are allowed below Android 13 or once POST_NOTIFICATIONS is granted.
        boolean z = false;
        if (Build.VERSION.SDK_INT < 33 || ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0) {
            z = true;
        }
        FirebaseMessaging firebaseMessaging;
        // Obtains the messaging instance under a class lock so concurrent callers share one
        // instance.
        synchronized (FirebaseMessaging.class) {
            firebaseMessaging = FirebaseMessaging.getInstance();
        }
        firebaseMessaging.getClass();
        // The token fetch runs on the messaging executor; completion is reported to the listener.
        firebaseMessaging.getToken().addOnCompleteListener(new TokenRegistrationListener(tokenRef, accountRepository, i, i2, str, z, emitter));
    }
}
