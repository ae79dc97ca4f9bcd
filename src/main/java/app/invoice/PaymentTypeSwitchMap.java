/*
 * Translates PaymentType ordinals into the branch numbers tested in InvoiceActivityLambda: ordinal
 * 2 gives 1, ordinal 1 gives 2, ordinal 0 gives 3 and ordinal 3 gives 4.
 */
package app.invoice;

public abstract class PaymentTypeSwitchMap {
    public static final int[] $SwitchMap$app$invoice$PaymentType;

    static {
        // Slots left unset stay 0, which matches no branch.
        int[] iArr = new int[PaymentType.values().length];
        try {
            iArr[2] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[0] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[3] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $SwitchMap$app$invoice$PaymentType = iArr;
    }
}
