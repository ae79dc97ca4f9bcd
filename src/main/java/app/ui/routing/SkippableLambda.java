/*
 * Empty composable body: it emits nothing and, when the changed flags allow it, tells the composer
 * to skip its group.
 */
package app.ui.routing;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;


public final class SkippableLambda extends Lambda implements Function2 {

    public static final SkippableLambda INSTANCE = new SkippableLambda(2);

    public SkippableLambda(int i10) {
        super(i10);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Nothing changed: skip the group when the composer allows it.
        if ((((Number) obj2).intValue() & 11) == 2) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
