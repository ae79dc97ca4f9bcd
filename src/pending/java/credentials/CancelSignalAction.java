/*
 * Provides one shared two-argument Kotlin function that takes a CancellationSignal and a
 * no-argument callback, passes both to SignalSupport.register and returns Unit.
 */
package credentials;

import android.os.CancellationSignal;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import signals.SignalSupport;

public final class CancelSignalAction extends Lambda implements Function2 {
    /**
     * The 2 given to Lambda is the arity, matching the two parameters of invoke.
     */
    public static final CancelSignalAction INSTANCE = new CancelSignalAction(2);

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        CancellationSignal cancellationSignal = (CancellationSignal) obj;
        Function0 clickAction = (Function0) obj2;
        // Only the callback is null-checked; the signal is passed on without a check.
        Intrinsics.checkNotNullParameter(clickAction, "f");
        SignalSupport.register(cancellationSignal, clickAction);
        return Unit.INSTANCE;
    }

    public CancelSignalAction(int i) {
        super(i);
    }
}
