/*
 * Abstract base over n_2 that requires an event callback taking a TwelveFieldRecord and a dismiss
 * callback.
 */
package app.presenter;

import wh.n_2;

import app.model.TwelveFieldRecord;

public abstract class ScreenHandler extends n_2 {
    public abstract void onEvent(TwelveFieldRecord record);

    public abstract void onDismiss();
}
