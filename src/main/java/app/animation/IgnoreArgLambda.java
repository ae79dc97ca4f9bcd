/*
 * A shared one-argument function that unboxes its numeric argument, discards the value and returns
 * Unit, so it can stand in as a no-op callback.
 */
package app.animation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IgnoreArgLambda extends Lambda implements Function1 {

    public static final IgnoreArgLambda INSTANCE = new IgnoreArgLambda(1);

    public IgnoreArgLambda(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        ((Number) obj).intValue();
        return Unit.INSTANCE;
    }
}
