package app.creditcard.setting;

import app.creditcard.CardAction;

/**
 * The when-mapping of CreditCardSettingAction's after-delete choice over CardAction (Kotlin's
 * WhenMappings): BACK maps to its branch 1 (close the screen), every other action to 0.
 */
public final class BackButtonSwitchMap {
    public static final int[] cardActionMap = new int[CardAction.values().length];

    static {
        cardActionMap[CardAction.BACK.ordinal()] = 1;
    }

    private BackButtonSwitchMap() {
    }
}
