// Stand-in for AndroidPicker (cn.qqtheme.framework), a library the package registry does not serve.
// Written from the app's callers (util/Common.kt): only the members it calls.
package cn.qqtheme.framework.picker;

import android.app.Activity;

/** A picker of plain strings; reports the picked option to an OnOptionPickListener. */
public class OptionPicker extends SinglePicker<String> {
    public static abstract class OnOptionPickListener implements OnItemPickListener<String> {
        public abstract void onOptionPicked(int index, String item);

        @Override
        public final void onItemPicked(int index, String item) {
            onOptionPicked(index, item);
        }
    }

    public OptionPicker(Activity activity, String[] items) {
        super(activity, items);
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        super.setOnItemPickListener(listener);
    }
}
