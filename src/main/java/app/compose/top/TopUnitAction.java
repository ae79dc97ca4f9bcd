/*
 * No-op zero-argument action that returns Unit; INSTANCE is a shared instance for callers that
 * need an empty callback.
 */
package app.compose.top;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TopUnitAction extends Lambda implements Function0 {
    public static final TopUnitAction INSTANCE = new TopUnitAction(0);

    public TopUnitAction(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
