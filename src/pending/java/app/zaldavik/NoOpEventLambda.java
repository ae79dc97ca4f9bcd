/*
 * A shared one-argument function that accepts an Event and does nothing but return Unit.
 */
package app.zaldavik;

import kotlin.jvm.internal.Intrinsics;
import events.Event;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NoOpEventLambda extends Lambda implements Function1 {
    public static final NoOpEventLambda INSTANCE = new NoOpEventLambda(1);

    @Override
    public final Object invoke(Object p1) {
        // A null argument throws through Kotlin's parameter check, and a non-Event throws on the
        // cast.
        Intrinsics.checkNotNullParameter((Event) p1, "it");
        return Unit.INSTANCE;
    }

    public NoOpEventLambda(int arity) {
        super(arity);
    }
}
