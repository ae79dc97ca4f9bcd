package app.task2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Scroll connection without extra handling: scroll and fling are passed straight
 * to the supplied actions. Implemented as a singleton since no state is captured.
 */
public final class TopScrollConnection implements ScrollConnection {

    public static final TopScrollConnection INSTANCE = new TopScrollConnection();

    @Override
    public final long onPreScroll(long offset, int source, ScrollAction scrollAction) {
        // The offset is wrapped in q2.c_2, and field a of whatever scrollAction returns is passed
        // back unchanged.
        return ((q2.c_2) scrollAction.invoke(new q2.c_2(offset))).a;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final Modifier createModifier() {
        return androidx.compose.ui.Modifier.Companion;
    }

    @Override
    public final Object onPreFling(long velocity, h1.n2_2 fling, Continuation continuation) {
        Object result = fling.j(new a4.p_2(velocity), continuation);
        // COROUTINE_SUSPENDED is passed through so the caller suspends; any other result from j
        // becomes Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
