// Stand-in for AndroidPicker (cn.qqtheme.framework), a library the package registry does not serve.
// Written from the app's callers (util/Common.kt): only the members it calls.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.Arrays;
import java.util.List;

/** A dialog listing options; reports the highlighted (wheeled) and the picked one. */
public class SinglePicker<T> {
    public interface OnWheelListener<T> {
        void onWheeled(int index, T item);
    }

    public interface OnItemPickListener<T> {
        void onItemPicked(int index, T item);
    }

    protected final Activity activity;
    protected final List<T> items;
    private boolean canceledOnTouchOutside = true;
    private float dividerRatio;
    private int shadowColor;
    private int shadowAlpha;
    private int selectedIndex;
    private boolean cycleDisable;
    private int textSize = 16;
    private OnWheelListener<T> onWheelListener;
    private OnItemPickListener<T> onItemPickListener;
    private AlertDialog dialog;

    public SinglePicker(Activity activity, T[] items) {
        this(activity, Arrays.asList(items));
    }

    public SinglePicker(Activity activity, List<T> items) {
        this.activity = activity;
        this.items = items;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        this.canceledOnTouchOutside = cancel;
        if (dialog != null) dialog.setCanceledOnTouchOutside(cancel);
    }

    public void setDividerRatio(float ratio) {
        this.dividerRatio = ratio;
    }

    public void setShadowColor(int color, int alpha) {
        this.shadowColor = color;
        this.shadowAlpha = alpha;
    }

    public void setSelectedIndex(int index) {
        if (index >= 0 && index < items.size()) this.selectedIndex = index;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * The stub keeps cycleDisable and textSize but never reads them, while the library's wheel
     * picker uses them for looping and for the item text size.
     */
    public void setCycleDisable(boolean disable) {
        this.cycleDisable = disable;
    }

    public void setTextSize(int size) {
        this.textSize = size;
    }

    public void setOnWheelListener(OnWheelListener<T> listener) {
        this.onWheelListener = listener;
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        this.onItemPickListener = listener;
    }

    /** Shows the options; tapping one highlights it (wheel), OK picks the highlighted one. */
    public void show() {
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) labels[i] = String.valueOf(items.get(i));
        dialog = new AlertDialog.Builder(activity)
                .setSingleChoiceItems(labels, selectedIndex, (d, which) -> {
                    // Here the wheel callback fires only when an option in this list dialog is
                    // tapped, not while a wheel is scrolled as in the library.
                    selectedIndex = which;
                    if (onWheelListener != null) onWheelListener.onWheeled(which, items.get(which));
                })
                .setPositiveButton(android.R.string.ok, (d, which) -> onSubmit())
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
        ListView list = dialog.getListView();
        if (list != null && dividerRatio == 0f) {
            list.setDivider(new ColorDrawable(shadowColor));
            list.setDividerHeight(0);
        }
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    protected void onSubmit() {
        if (onItemPickListener != null && !items.isEmpty()) {
            onItemPickListener.onItemPicked(selectedIndex, items.get(selectedIndex));
        }
    }
}
