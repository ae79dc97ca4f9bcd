/*
 * Relays the androidx context-available event to InjectableActivity.injectActivity, so an
 * activity's injection runs once it first has a context.
 */
package app.beltenix.ui;

import android.content.Context;

import app.base.BaseActivity;

public final class ContextAvailableCallback implements androidx.activity.contextaware.OnContextAvailableListener {
    // Selects which activity subclass the callback belongs to.
    public final int variant;
    /**
     * This is held as a BaseActivity but cast to InjectableActivity on every event, so any other
     * BaseActivity subclass throws ClassCastException.
     */
    public final BaseActivity activity;

    public ContextAvailableCallback(BaseActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    /**
     * Every branch does the same cast and call, and the context argument is unused, so variant
     * changes nothing here. The activity's own variant, read inside injectActivity, decides which
     * component is looked up.
     */
    @Override
    public final void onContextAvailable(Context context) {
        BaseActivity activity = this.activity;
        switch (variant) {
            case 0:
                InjectableActivity this_ = (InjectableActivity) activity;
                this_.injectActivity();
                break;
            case 1:
                InjectableActivity this_2 = (InjectableActivity) activity;
                this_2.injectActivity();
                break;
            case 2:
                InjectableActivity this_3 = (InjectableActivity) activity;
                this_3.injectActivity();
                break;
            case 3:
                InjectableActivity this_4 = (InjectableActivity) activity;
                this_4.injectActivity();
                break;
            case 4:
                InjectableActivity this_5 = (InjectableActivity) activity;
                this_5.injectActivity();
                break;
            case 5:
                InjectableActivity this_6 = (InjectableActivity) activity;
                this_6.injectActivity();
                break;
            default:
                InjectableActivity this_7 = (InjectableActivity) activity;
                this_7.injectActivity();
                break;
        }
    }
}
