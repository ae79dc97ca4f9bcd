package app.repository;

import android.content.Context;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessaging;

import compat.ContextCompat;

import firebase.FirebaseApp;

import kotlin.jvm.internal.Intrinsics;

import operators.CreateEmitter;

import reactive.OnSubscribeCallback;

import refs.ObjectRef;

import runners.MessagingRunnable;

import tasks.TaskSource;

/**
 * Resolves the Firebase messaging token, then registers the device through
 * TokenRegistrationListener.
 */
public final class FcmTokenRegistrar implements OnSubscribeCallback {

    public final AccountActionRepository repository;
    /**
     * Padded to two characters and joined with secondNumber, e.g. 9 and 30 give " 9-30" if padding
     * uses spaces.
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
    public final void registerToken(CreateEmitter emitter) {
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
            firebaseMessaging = FirebaseMessaging.getInstance(FirebaseApp.getInstance());
        }
        firebaseMessaging.getClass();
        TaskSource taskSource = new TaskSource();
        // The token fetch runs on the messaging executor; completion is reported through
        // taskSource.
        firebaseMessaging.f.execute(new MessagingRunnable(firebaseMessaging, 6, taskSource));
        taskSource.task.addOnCompleteListener(new TokenRegistrationListener(tokenRef, accountRepository, i, i2, str, z, emitter));
    }
}
