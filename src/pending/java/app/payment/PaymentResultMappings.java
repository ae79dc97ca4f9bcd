/*
 * Fills int tables during class initialization, indexed by enum ordinal, that map each listed
 * ordinal to a small case number.
 */
package app.payment;

import app.model.PaymentResult;
import app.model.PaymentState;

// Ordinal lookup tables for switches over the payment enums.
public abstract class PaymentResultMappings {

    public static final int[] $SwitchMap$app$model$PaymentState;

    static {
        // Slots for ordinals not set below stay 0, and ordinal 1 maps to case 1.
        int[] stateMap = new int[PaymentState.values().length];
        try {
            stateMap[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$model$PaymentState = stateMap;
        // Here ordinal 3 gets 1, ordinal 2 gets 2 and ordinal 4 gets 3.
        int[] resultMap = new int[PaymentResult.values().length];
        try {
            resultMap[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            PaymentResult result = PaymentResult.SUCCESS;
            resultMap[2] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            PaymentResult result = PaymentResult.SUCCESS;
            resultMap[4] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
