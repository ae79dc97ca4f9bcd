package beltenix.aboutmodelchange.lambda;

import kotlin.Unit;

import functions.ClickAction;

import kotlin.jvm.internal.Lambda;

/**
 * A click action that does nothing and returns Unit. INSTANCE is the shared zero-arity instance.
 */
public final class UnitLambda extends Lambda implements ClickAction {
    public static final UnitLambda INSTANCE = new UnitLambda(0);

    @Override // functions.ClickAction
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public UnitLambda(int arity) {
        super(arity);
    }
}
