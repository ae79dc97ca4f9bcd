package app.repository;

import android.content.Context;
import android.os.Build;

import api.client.InitializeApi;

import kotlin.jvm.internal.Intrinsics;

import mappers.ResultMapper;


import io.reactivex.rxjava3.core.SingleEmitter;

import kotlin.jvm.internal.Ref.ObjectRef;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.text.StringsKt;

/**
 * Runs once the FCM token task finishes and sends device details to the initialization API.
 */
public final class TokenRegistrationListener implements OnCompleteListener {

    public final ObjectRef tokenRef;
    public final AccountActionRepository repository;
    public final int firstNumber;
    public final int secondNumber;
    public final String registrationToken;
    public final boolean notificationsEnabled;
    public final SingleEmitter emitter;

    public TokenRegistrationListener(ObjectRef tokenRef, AccountActionRepository accountRepository, int i, int i2, String str, boolean z, SingleEmitter emitter) {
        this.tokenRef = tokenRef;
        this.repository = accountRepository;
        this.firstNumber = i;
        this.secondNumber = i2;
        this.registrationToken = str;
        this.notificationsEnabled = z;
        this.emitter = emitter;
    }

    @Override
    public final void onComplete(Task task) {
        try {
            boolean z = this.notificationsEnabled;
            ObjectRef tokenRef = this.tokenRef;
            Intrinsics.checkNotNullParameter(tokenRef, "$token");
            AccountActionRepository accountRepository = this.repository;
            Intrinsics.checkNotNullParameter(accountRepository, "this$0");
            String str = this.registrationToken;
            Intrinsics.checkNotNullParameter(str, "$registrationToken");
            SingleEmitter emitter = this.emitter;
            Intrinsics.checkNotNullParameter(emitter, "$single");
            Intrinsics.checkNotNullParameter(task, "task");
            // A failed task leaves the token null; the device is still registered without it.
            if (task.isSuccessful()) {
                tokenRef.element = task.getResult();
            }
            InitializeApi initializationApi = (InitializeApi) accountRepository.secondaryService;
            Context context = (Context) accountRepository.dependency;
            // Throws a checked NameNotFoundException if the package lookup fails; it is rethrown
            // unchanged below.
            String str2 = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // Two-digit pair such as "09-30" style, built from the two numbers with padStart to
            // width 2.
            String str3 = StringsKt.padStart(String.valueOf(this.firstNumber), 2, '0') + "-" + StringsKt.padStart(String.valueOf(this.secondNumber), 2, '0');
            String str4 = (String) tokenRef.element;
            // Device description as "manufacturer__model__sdk__release".
            StringBuilder sb = new StringBuilder();
            sb.append(Build.MANUFACTURER);
            sb.append("__");
            sb.append(Build.MODEL);
            sb.append("__");
            sb.append(Build.VERSION.SDK_INT);
            sb.append("__");
            sb.append(Build.VERSION.RELEASE);
            String str5 = sb.toString();
            Intrinsics.checkNotNull(str2);
            // The result is passed on via RxObserver kind 0, which emits Unit to the waiting
            // Single.
            initializationApi.initialize(str, str3, 1, z, str5, str2, str4).flatMap(new ResultMapper(17, accountRepository)).subscribe(new RxObserver(emitter, 0));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows a checked exception, such as a missing package, without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
