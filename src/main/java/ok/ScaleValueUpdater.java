package ok;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

/**
 * Writes a scaled size into state; as MenuItemGridItem builds it, multiplier is 2 and offset is
 * 32.
 */
public final class ScaleValueUpdater extends Lambda implements Function1 {

    // region Dependencies

    public final int multiplier;
    public final float offset;
    public final MutableState state;

    // endregion

    // region Lifecycle

    public ScaleValueUpdater(
        final int multiplier,
        final float offset,
        final MutableState state
    ) {
        this.multiplier = multiplier;
        this.offset = offset;
        this.state = state;
        super(1);
    }

    // endregion

    // region Public Functions

    @Override
    public final Object invoke(final Object o) {
        // Stores the received value times the multiplier plus the offset
        float x = ((androidx.compose.ui.unit.Dp) o).getValue() * this.multiplier + this.offset;
        // Example: 100 * 2 + 32 stores 232.
        androidx.compose.ui.unit.Dp scaled = app.compat.ComposeInterop.Dp(x);
        this.state.setValue(scaled);
        return Unit.INSTANCE;
    }

    // endregion
}
