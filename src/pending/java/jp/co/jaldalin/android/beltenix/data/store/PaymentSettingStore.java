package jp.co.jaldalin.android.beltenix.data.store;

import jp.co.jaldalin.android.beltenix.data.entity.api.PaymentSetting;

import p9.h_2;

/**
 * PaymentSettingStore
 */

public final class PaymentSettingStore {
    private PaymentSetting paymentSetting;

    /**
     * Null is rejected, yet the getter may still return null until the first call.
     */
    public final void setPaymentSetting(PaymentSetting paymentSetting) {
        if (paymentSetting == null) {
            h_2.f("paymentSetting");
            throw null;
        } else {
            //NOP
        }

        this.paymentSetting = paymentSetting;
    }

    public final PaymentSetting getPaymentSetting() {
        return this.paymentSetting;
    }
}
