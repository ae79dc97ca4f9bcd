package app.dialog;

import app.domain.ErrorHandlingMode;

/**
 * Switch tables over ErrorHandlingMode ordinals; a 0 entry means no branch.
 */
public abstract class SwitchMapHolder {
    // Maps enum ordinals to the branch numbers of a switch over ErrorHandlingMode.
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from the enum so any ordinal indexes safely.
        int[] arr = new int[ErrorHandlingMode.values().length];
        try {
            arr[4] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            arr[5] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            arr[0] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = arr;
    }
}
