package observers;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * LiveData observer that hands every new value to a function (SharedLiveStates registers the
 * office and patient trackers with it).
 */
public final class ObserverAdapter implements Observer {
    public final int id;
    public final Function1 block;

    public ObserverAdapter(int id, Function1 block) {
        this.id = id;
        this.block = block;
    }

    @Override
    public final void onChanged(Object value) {
        // Each value, null included, is passed to block unchanged.
        this.block.invoke(value);
    }
}
