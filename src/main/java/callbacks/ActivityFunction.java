package callbacks;

import android.app.Activity;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * One-argument lambdas over an activity, merged into one class; kind selects the body. Only the
 * program's kind 24 is called (ConfirmPhoneNumberBackHandler): it starts the screen of the intent
 * it is handed (the card page CheckInsObserver chose).
 */
public final class ActivityFunction extends Lambda implements Function1 {
    public final int kind;
    public final Activity activity;

    public ActivityFunction(int kind, Activity activity) {
        // Arity 1 makes this a one-argument function for the Kotlin lambda base.
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object intent) {
        // The argument must be an Intent; any other type fails the cast with ClassCastException.
        activity.startActivity((Intent) intent);
        return Unit.INSTANCE;
    }
}
