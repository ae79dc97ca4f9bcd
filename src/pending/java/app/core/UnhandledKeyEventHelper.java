/*
 * Routes a key event, on Android versions below API 28, to the view that earlier captured its key
 * code, using bookkeeping stored in view tags. A manager kept under the
 * unhandled-key-event-manager tag records the last event it saw and maps key codes to weak
 * references of the capturing views. On API 28 and above nothing is done and false is returned.
 */
package app.core;

import android.os.Build;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import jp.co.jaldalin.android.beltenix.R;

public abstract class UnhandledKeyEventHelper {
    public static boolean keyHandlingEnabled;
    public static Method cachedMethod;

    public static boolean dispatchUnhandledKeyEvent(View view, KeyEvent event) {
        Field field = viewcompat.ViewReflection.cachedField;
        int sdkInt = Build.VERSION.SDK_INT;
        boolean handled = false;
        // From API 28 the platform dispatches unhandled key events through its own listeners, so
        // only older versions take this path.
        if (sdkInt < 28) {
            ArrayList pending = viewcompat.UnhandledKeyEventManager.viewsWithListeners;
            // The manager is created lazily and stored back on the view, so later calls for the
            // same view share one manager and its captured keys.
            viewcompat.UnhandledKeyEventManager tag = (viewcompat.UnhandledKeyEventManager) view.getTag(R.id.tag_unhandled_key_event_manager);
            if (tag == null) {
                tag = new viewcompat.UnhandledKeyEventManager();
                tag.viewsContainingListeners = null;
                tag.capturedKeys = null;
                tag.lastDispatchedEvent = null;
                view.setTag(R.id.tag_unhandled_key_event_manager, tag);
            }
            Reference last = tag.lastDispatchedEvent;
            // The same event object can arrive more than once. Comparing it by identity with the
            // last one makes a repeat return false without touching the map.
            if (last == null || last.get() != event) {
                tag.lastDispatchedEvent = new WeakReference<>(event);
                if (tag.capturedKeys == null) {
                    tag.capturedKeys = new SparseArray<>();
                }
                SparseArray pendingKeys = tag.capturedKeys;
                int indexOfKey;
                Reference reference;
                // Action 1 is ACTION_UP. A key release consumes its capture and removes the entry,
                // while a press leaves the entry in place and falls through to the plain lookup.
                if (event.getAction() == 1 && (indexOfKey = pendingKeys.indexOfKey(event.getKeyCode())) >= 0) {
                    reference = (WeakReference) pendingKeys.valueAt(indexOfKey);
                    pendingKeys.removeAt(indexOfKey);
                } else {
                    reference = null;
                }
                if (reference == null) {
                    reference = (WeakReference) pendingKeys.get(event.getKeyCode());
                }
                if (reference != null) {
                    View target = (View) reference.get();
                    if (target != null && target.isAttachedToWindow()) {
                        ArrayList listeners = (ArrayList) target.getTag(R.id.tag_unhandled_key_listeners);
                        if (listeners != null) {
                            int index = listeners.size() - 1;
                            if (index >= 0) {
                                util.StringBuilderUtils.dispatch(listeners.get(index));
                                throw null;
                            }
                        }
                    }
                    // Any capture entry makes the method return true, even when the captured view
                    // has been collected or detached.
                    handled = true;
                }
            }
        }
        return handled;
    }
}
