/*
 * Carries four payment configuration strings: merchantId, serviceId, linkHashKey and sbpsUrl. None
 * of them is null-checked at construction. hashCode calls hashCode on merchantId and sbpsUrl
 * directly and passes the other two to helper steps, so hashing an instance with a null merchantId
 * or sbpsUrl throws.
 */
package app.model;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;
import app.state2.ComposeHelper;

public final class PaymentSetting implements Serializable {
    public final String merchantId;
    public final String serviceId;
    public final String linkHashKey;
    public final String sbpsUrl;

    public PaymentSetting(String merchantId, String serviceId, String linkHashKey, String sbpsUrl) {
        this.merchantId = merchantId;
        this.serviceId = serviceId;
        this.linkHashKey = linkHashKey;
        this.sbpsUrl = sbpsUrl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentSetting)) {
            return false;
        }
        PaymentSetting paymentSetting = (PaymentSetting) obj;
        // Compares all four strings null-safely in declaration order, stopping at the first
        // difference.
        return Intrinsics.areEqual(this.merchantId, paymentSetting.merchantId) && Intrinsics.areEqual(this.serviceId, paymentSetting.serviceId) && Intrinsics.areEqual(this.linkHashKey, paymentSetting.linkHashKey) && Intrinsics.areEqual(this.sbpsUrl, paymentSetting.sbpsUrl);
    }

    @Override
    public final int hashCode() {
        // Folds merchantId, serviceId and linkHashKey with multiplier 31, then adds sbpsUrl's hash
        // with no final multiplication.
        return this.sbpsUrl.hashCode() + ComposeHelper.hashStringStep(this.linkHashKey, ComposeHelper.hashStringStep(this.serviceId, this.merchantId.hashCode() * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PaymentSetting(merchantId=");
        sb.append(this.merchantId);
        sb.append(", serviceId=");
        sb.append(this.serviceId);
        sb.append(", linkHashKey=");
        sb.append(this.linkHashKey);
        sb.append(", sbpsUrl=");
        return ComposeHelper.appendStringAndClose(sb, this.sbpsUrl, ')');
    }
}
