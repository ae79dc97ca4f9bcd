package app.belleren.lambda;

import app.model.ReceiptType;

public abstract class ReceiptTypeWhenMappings {
    // Maps a receipt type ordinal to a branch; only ordinal 2 opens the receipt.
    public static final int[] receiptTypeCases;

    static {
        // Sized by the enum so every ordinal indexes safely; unmapped ordinals stay 0 and take no
        // branch.
        int[] is = new int[ReceiptType.values().length];
        try {
            ReceiptType.Companion companion = ReceiptType.Companion;
            // Setting the entry can fail at load time with NoSuchFieldError, which is swallowed so
            // the table simply stays all zero.
            is[2] = 1;
        } catch (NoSuchFieldError e) {}
        receiptTypeCases = is;
    }
}
