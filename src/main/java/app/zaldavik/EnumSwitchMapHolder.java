package app.zaldavik;

import apierror.ApiErrorCode;

/**
 * Maps ApiErrorCode ordinals to switch cases. Every slot left at 0 goes to the default branch.
 */
public abstract class EnumSwitchMapHolder {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ApiErrorCode.values().length];
        try {
            ApiErrorCode registry = ApiErrorCode.PATIENT_FAMILY_NOT_FOUND;
            // The error code at ordinal 18 is handled as case 1 in ZaldaVikObserver.onError
            mapping[18] = 1;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
