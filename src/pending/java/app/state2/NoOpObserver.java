/*
 * A text-layout callback that accepts a LaidOutText and does nothing. The shared INSTANCE, with
 * arity 1, can be passed wherever such a callback is required.
 */
package app.state2;

import app.text.LaidOutText;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpObserver extends Lambda implements Function1 {
    public static final NoOpObserver INSTANCE = new NoOpObserver(1);

    public NoOpObserver(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        LaidOutText layout = (LaidOutText) obj;
        return Unit.INSTANCE;
    }
}
