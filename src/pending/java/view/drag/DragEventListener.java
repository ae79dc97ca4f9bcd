/*
 * Declares an interface that adds no members to ValueException.
 */
package view.drag;

import common.ValueException;

public interface DragEventListener extends ValueException {
}
