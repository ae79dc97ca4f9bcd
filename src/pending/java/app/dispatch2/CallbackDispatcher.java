/*
 * Adapts a Kotlin Function1 to the gc.TwelveFieldRecord result interface: onResult forwards each
 * received value to the stored callback, and kind picks the branch. Kind 0 hands the callback and
 * value to a CredentialProviderPlayServicesImpl helper. Kinds 1 to 4 first read HiddenActivity.Z,
 * then null-check the callback and invoke it with the value, and every other kind does the same
 * without that read.
 */
package app.dispatch2;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.HiddenActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class CallbackDispatcher implements gc.TwelveFieldRecord {
    // 决定执行哪一个回调分支
    public final int kind;
    // 我们的回调在此中有保存
    public final Function1 callback;

    public CallbackDispatcher(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    /**
     * Outside kind 0, a null callback fails the Kotlin parameter check before invoke runs; kind 0
     * leaves that to the helper.
     */
    @Override
    public void onResult(Object param) {
        switch (kind) {
            case 0:
                CredentialProviderPlayServicesImpl.$r8$lambda$QP_bkjbuO_L1dWc5QbUCpZdvOMc(callback, param);
                break;
            case 1: {
                int ignored = HiddenActivity.Z;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(param);
                break;
            }
            case 2: {
                int ignored = HiddenActivity.Z;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(param);
                break;
            }
            case 3: {
                int ignored = HiddenActivity.Z;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(param);
                break;
            }
            case 4: {
                int ignored = HiddenActivity.Z;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(param);
                break;
            }
            default:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(param);
        }
    }
}
