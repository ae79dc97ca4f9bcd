/*
 * A no-argument callback that sets the shared dialogVisibleState to false and returns Unit.
 */
package app.photo;

import app.tracking.SharedLiveStates;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetFlagLambda extends Lambda implements Function0 {
    /**
     * Holds no state, so this one shared instance serves every caller.
     */
    public static final ResetFlagLambda INSTANCE = new ResetFlagLambda(0);

    public ResetFlagLambda(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        SharedLiveStates.dialogVisibleState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
