package app.state;

import kotlin.jvm.functions.Function0;
import refresh.ProgressSource;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

/**
 * Progress runs from 0 up to maxValue, which is 100, and starts at 0 with the state inactive.
 */
public final class AnimatedProgressState implements ProgressSource {
    public final Function0 callback;
    public final float maxValue;
    public final MutableFloatState progress$delegate;
    public final MutableState isActive$delegate;
    public final StateHolder helper;

    public AnimatedProgressState(Function0 clickAction) {
        this.callback = clickAction;
        this.maxValue = 100.0f;
        this.progress$delegate = androidx.compose.runtime.PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
        this.isActive$delegate = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        // The helper is handed this object, so every field it may read must already be set above.
        this.helper = new StateHolder(this);
    }

    public final boolean isActive() {
        return ((Boolean) this.isActive$delegate.getValue()).booleanValue();
    }

    public final void setActive(boolean z) {
        this.isActive$delegate.setValue(Boolean.valueOf(z));
    }

    /** How far the list is pulled, 0 up to maxValue (held at maxValue while refreshing). */
    public final float getProgress() {
        return this.progress$delegate.getFloatValue();
    }

    public final void setProgress(float f) {
        this.progress$delegate.setFloatValue(f);
    }

    /** The list's nested scroll connection that turns a pull into progress and a release into a refresh. */
    public final NestedScrollConnection getNestedScrollConnection() {
        return this.helper;
    }

    /** Marks a refresh as running or, with false, ended: an ended refresh takes the indicator back up. */
    public final void setRefreshing(boolean refreshing) {
        if (isActive() && !refreshing) {
            setProgress(0.0f);
        }
        setActive(refreshing);
    }
}
