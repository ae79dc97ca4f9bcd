/*
 * Provides one shared zero-argument Kotlin function that ignores everything and returns Unit.
 */
package beltenix.aboutmodelchange.lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class UnitLambda extends Lambda implements Function0 {
    /**
     * Built with arity 0, matching the no-argument invoke below.
     */
    public static final UnitLambda INSTANCE = new UnitLambda(0);

    @Override // Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public UnitLambda(int arity) {
        super(arity);
    }
}
