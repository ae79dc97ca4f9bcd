/*
 * Shared zero-argument lambda that does nothing and returns Unit.
 */
package app.ui.overlay;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class UnitResult extends Lambda implements Function0 {
    /**
     * Arity 0 matches Function0. The single instance can be reused wherever a no-op callback is
     * needed.
     */
    public static final UnitResult INSTANCE = new UnitResult(0);

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public UnitResult(int arity) {
        super(arity);
    }
}
