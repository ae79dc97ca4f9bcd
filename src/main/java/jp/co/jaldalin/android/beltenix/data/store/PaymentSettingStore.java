/*
 * Holds the last payment setting set; the setter rejects null with a NullPointerException, yet
 * getPaymentSetting returns null before the first set.
 */
package jp.co.jaldalin.android.beltenix.data.store;

import jp.co.jaldalin.android.beltenix.data.entity.api.PaymentSetting;

import kotlin.jvm.internal.Intrinsics;

/**
 * PaymentSettingStore
 */

public final class PaymentSettingStore {
    private PaymentSetting paymentSetting;

    public final void setPaymentSetting(PaymentSetting paymentSetting) {
        if (paymentSetting == null) {
            Intrinsics.checkNotNullParameter(null, "paymentSetting");
            throw null;
        } else {
            //NOP
        }

        // Each call replaces the stored reference.
        this.paymentSetting = paymentSetting;
    }

    public final PaymentSetting getPaymentSetting() {
        return this.paymentSetting;
    }
}
