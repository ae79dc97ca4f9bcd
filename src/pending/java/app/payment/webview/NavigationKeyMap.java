/*
 * Lookup table indexed by NavigationAction ordinal: BACK maps to case 1 and every other action
 * stays 0.
 */
package app.payment.webview;

import navigation.NavigationAction;

public abstract class NavigationKeyMap {
    public static final int[] $SwitchMap$navigation$NavigationAction;

    static {
        // Sized from the runtime enum, so any action added later still has a slot.
        int[] map = new int[NavigationAction.values().length];
        try {
            map[NavigationAction.BACK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // Constant missing at runtime: leave it unmapped.
        }
        $SwitchMap$navigation$NavigationAction = map;
    }
}
