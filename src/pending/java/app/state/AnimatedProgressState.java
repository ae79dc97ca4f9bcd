package app.state;

import kotlin.jvm.functions.Function0;
import refresh.ProgressSource;
import runtime.BooleanState;
import runtime.EqualityPolicy;
import runtime.FloatState;
import states.FontFamilyResolver;
import utils.WindowSizeUtils;

/**
 * Progress runs from 0 up to maxValue, which is 100, and starts at 0 with the state inactive.
 */
public final class AnimatedProgressState implements ProgressSource {
    public final Function0 callback;
    public final float maxValue;
    public final FloatState progress$delegate;
    public final BooleanState isActive$delegate;
    public final StateHolder helper;

    public AnimatedProgressState(Function0 clickAction) {
        this.callback = clickAction;
        this.maxValue = 100.0f;
        this.progress$delegate = FontFamilyResolver.createFloatState(0.0f);
        this.isActive$delegate = WindowSizeUtils.createState(Boolean.FALSE, EqualityPolicy.INSTANCE);
        // The helper is handed this object, so every field it may read must already be set above.
        this.helper = new StateHolder(this);
    }

    public final boolean isActive() {
        return ((Boolean) this.isActive$delegate.getValue()).booleanValue();
    }

    public final void setActive(boolean z) {
        this.isActive$delegate.setValue(Boolean.valueOf(z));
    }
}
