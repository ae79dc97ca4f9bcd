package app.ui.routing;

import h2.a_2;

/**
 * Holds content built once so callers can reuse it instead of creating it again.
 */
public abstract class ComposableCache {

    /**
     * Wraps SkippableLambda, which draws nothing, under a fixed key.
     */
    public static final a_2 emptyContent = new a_2(-1587436403, SkippableLambda.INSTANCE, false);
}
