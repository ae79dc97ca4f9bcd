/*
 * Holds a platform DragEvent in a single public final field that only the constructor sets.
 */
package view.drag;

import android.view.DragEvent;

public final class DragEventWrapper {
    public final DragEvent event;

    public DragEventWrapper(DragEvent dragEvent) {
        this.event = dragEvent;
    }
}
