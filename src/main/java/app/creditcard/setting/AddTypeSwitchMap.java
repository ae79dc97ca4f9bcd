package app.creditcard.setting;

import payment.CrudAction;

/**
 * The when-mapping of CreditCardSettingAction's pagecon_url choice over CrudAction (Kotlin's
 * WhenMappings): DELETE maps to its branch 1 (the delete callback), every other action to 0.
 */
public final class AddTypeSwitchMap {
    public static final int[] cardCrudMap = new int[CrudAction.values().length];

    static {
        cardCrudMap[CrudAction.DELETE.ordinal()] = 1;
    }

    private AddTypeSwitchMap() {
    }
}
