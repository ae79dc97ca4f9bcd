/*
 * Holds one shared, untracked composable lambda with the given key; it wraps
 * SkippableLambda.INSTANCE and emits nothing.
 */
package app.ui.routing;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableCache {

    public static final ComposableLambdaImpl emptyContent = new ComposableLambdaImpl(-1587436403, false, SkippableLambda.INSTANCE);
}
