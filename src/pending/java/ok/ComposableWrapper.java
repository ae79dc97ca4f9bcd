/*
 * Re-runs a composable with the stored items and callback when Compose invokes it with a composer
 * and an int. Mode 0 calls MathUtils.menuGrid and any other mode calls ik.c_2.o. The outer and
 * inner switches both test mode and the two outer branches are identical, so only the inner switch
 * decides the target.
 */
package ok;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.Unit;

import app.core.MathUtils;

import androidx.compose.runtime.Composer;

public final class ComposableWrapper extends Lambda implements Function2 {

    // region Dependencies

    public final int mode;
    public final List items;
    public final Function1 callback;
    /**
     * The caller's change flags; each call sets their lowest bit and passes them through
     * updateChangedFlags.
     */
    public final int changedFlags;

    //endregion

    // region Lifecycle

    public ComposableWrapper(
        final int changedFlags,
        final int mode,
        final List items,
        final Function1 callback
    ) {
        // The argument order differs from the field order: changedFlags is the first constructor
        // argument.
        this.mode = mode;
        this.items = items;
        this.callback = callback;
        this.changedFlags = changedFlags;
        super(2);
    }

    // endregion

    // region Public Functions

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Unit a = Unit.INSTANCE;
        final int changedFlags = this.changedFlags;
        final List items = this.items;
        final Function1 callback = this.callback;
        final int mode = this.mode;
        switch (mode) {
            case 0: {
                // The second argument must be a Number; its value is read but does not affect the
                // call.
                final Composer composer = (Composer) o;
                ((Number) o2).intValue();
                switch (mode) {
                    case 0:
                        // Each invocation passes the same items and callback this lambda was built
                        // with; only the flags are recomputed.
                        MathUtils.menuGrid(items, callback, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                        break;
                    default:
                        ik.c_2.o(items, callback, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                        break;
                }
                return a;
            }
            default: {
                final Composer composer = (Composer) o;
                ((Number) o2).intValue();
                switch (mode) {
                    case 0:
                        MathUtils.menuGrid(items, callback, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                        break;
                    default:
                        ik.c_2.o(items, callback, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                        break;
                }
                return a;
            }
        }
    }

    // endregion
}
