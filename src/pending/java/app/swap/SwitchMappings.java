/*
 * Maps enum ordinals to switch case numbers that start at 1, so 0 in a slot means no case.
 */
package app.swap;

import selection.SelectionState;

public abstract class SwitchMappings {
    public static final int[] $SwitchMap$swap$ItemKind;

    // Tables are indexed by the enum ordinal
    static {
        int[] kindMapping = new int[ItemKind.values().length];
        // Each slot is filled in its own try block, so a NoSuchFieldError while filling one slot
        // leaves only that slot at 0.
        try {
            kindMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ItemKind kind = ItemKind.ALL;
            kindMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$swap$ItemKind = kindMapping;
        int[] selectionMapping = new int[SelectionState.values().length];
        try {
            selectionMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SelectionState state = SelectionState.UNSELECTED;
            selectionMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
