/*
 * Immutable result of a social login, holding two boolean outcome flags, two required tokens and
 * an optional account type. Equality, hashing and the text form all cover the same five fields.
 * Construction rejects null tokens, while accountType may be null.
 */
package app.auth;

import app.compat.DimenResources;

import app.auth.AccountType;

import kotlin.jvm.internal.Intrinsics;

import app.state2.ComposeHelper;

public final class SocialLoginResult {
    public final boolean isDifferentMdPatient;
    public final boolean mdAccountCreated;
    public final String accountToken;
    public final String officeToken;
    public final AccountType accountType;

    /**
     * The constructor takes mdAccountCreated before isDifferentMdPatient, the reverse of the field
     * declaration order, so callers must pass the flags in parameter order.
     */
    public SocialLoginResult(boolean mdAccountCreated, boolean isDifferentMdPatient, String accountToken, String officeToken, AccountType accountType) {
        Intrinsics.checkNotNullParameter(accountToken, "accountToken");
        Intrinsics.checkNotNullParameter(officeToken, "officeToken");
        this.mdAccountCreated = mdAccountCreated;
        this.isDifferentMdPatient = isDifferentMdPatient;
        this.accountToken = accountToken;
        this.officeToken = officeToken;
        this.accountType = accountType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SocialLoginResult)) {
            return false;
        }
        SocialLoginResult socialLoginResult = (SocialLoginResult) obj;
        // All five fields must match. accountType is compared by identity, so two results with a
        // null accountType compare equal on that field.
        if (this.mdAccountCreated != socialLoginResult.mdAccountCreated ||
                this.isDifferentMdPatient != socialLoginResult.isDifferentMdPatient ||
                !Intrinsics.areEqual(this.accountToken, socialLoginResult.accountToken) ||
                !Intrinsics.areEqual(this.officeToken, socialLoginResult.officeToken) ||
                this.accountType != socialLoginResult.accountType
        ) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields with multiplier 31, in this order: mdAccountCreated, isDifferentMdPatient,
     * accountToken, officeToken, then accountType. A null accountType contributes zero.
     */
    @Override
    public final int hashCode() {
        int mix = DimenResources.mix(this.isDifferentMdPatient, Boolean.hashCode(this.mdAccountCreated) * 31, 31);
        String str = this.accountToken;
        // The accountType hash is added last without a further multiply by 31, so a null type
        // leaves the mixed value from the other four fields unchanged.
        return (this.accountType == null ? 0 : this.accountType.hashCode()) + ComposeHelper.mixString(this.officeToken, ComposeHelper.mixString(str, mix, 31), 31);
    }

    @Override
    public final String toString() {
        // Fields are copied into locals and appended in constructor order, so both tokens appear
        // in plain text in the result.
        boolean created = this.mdAccountCreated;
        boolean differentPatient = this.isDifferentMdPatient;
        String str = this.accountToken;
        String office = this.officeToken;
        AccountType accountType = this.accountType;
        StringBuilder sb = new StringBuilder("SocialLoginResult(mdAccountCreated=");
        sb.append(created);
        sb.append(", isDifferentMdPatient=");
        sb.append(differentPatient);
        sb.append(", accountToken=");
        sb.append(str);
        sb.append(", officeToken=");
        sb.append(office);
        sb.append(", accountType=");
        sb.append(accountType);
        sb.append(")");
        return sb.toString();
    }
}
