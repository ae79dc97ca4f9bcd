package app.repository;

import android.content.Context;
import android.os.Build;

import api.client.DeviceApi;

import kotlin.jvm.internal.Intrinsics;

import app.model.Authorization;


import io.reactivex.rxjava3.core.SingleEmitter;

import kotlin.jvm.internal.Ref.ObjectRef;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Runs once the FCM token task finishes and updates the device record for an authorized user.
 */
public final class DeviceRegistrationListener implements OnCompleteListener {

    public final ObjectRef fcmTokenRef;
    public final AccountActionRepository repository;
    public final Authorization authorization;
    public final boolean notificationsEnabled;
    public final SingleEmitter emitter;

    public DeviceRegistrationListener(ObjectRef fcmTokenRef, AccountActionRepository accountRepository, Authorization authorization, boolean z, SingleEmitter emitter) {
        this.fcmTokenRef = fcmTokenRef;
        this.repository = accountRepository;
        this.authorization = authorization;
        this.notificationsEnabled = z;
        this.emitter = emitter;
    }

    @Override
    public final void onComplete(Task task) {
        try {
            boolean z = this.notificationsEnabled;
            ObjectRef fcmTokenRef = this.fcmTokenRef;
            Intrinsics.checkNotNullParameter(fcmTokenRef, "$fcmToken");
            AccountActionRepository accountRepository = this.repository;
            Intrinsics.checkNotNullParameter(accountRepository, "this$0");
            Authorization authorization = this.authorization;
            Intrinsics.checkNotNullParameter(authorization, "$authorization");
            SingleEmitter emitter = this.emitter;
            Intrinsics.checkNotNullParameter(emitter, "$single");
            Intrinsics.checkNotNullParameter(task, "task");
            // A failed task leaves fcmToken null; the update is still sent.
            if (task.isSuccessful()) {
                fcmTokenRef.element = task.getResult();
            }
            DeviceApi deviceApi = (DeviceApi) accountRepository.secondaryService;
            Context context = (Context) accountRepository.dependency;
            // A missing package throws a checked exception, rethrown undeclared via sneakyThrow.
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            Intrinsics.checkNotNull(versionName);
            // Device string uses "manufacturer__model__sdk__release"; the outcome goes to
            // RxObserver kind 1.
            deviceApi.updateDevice(authorization, 1, Build.MANUFACTURER + "__" + Build.MODEL + "__" + Build.VERSION.SDK_INT + "__" + Build.VERSION.RELEASE, versionName, (String) fcmTokenRef.element, z).subscribe(new RxObserver(emitter, 1));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows a checked exception, such as a missing package, without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
