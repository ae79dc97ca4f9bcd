/*
 * Holds the three string values of a CloudFront signed-cookie set as an immutable value object.
 * The constructor rejects null for each of them. equals, hashCode and toString all cover the same
 * three fields in the same order, so two instances with equal strings are interchangeable as map
 * keys or in sets.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import app.state2.ComposeHelper;

public final class CloudFrontCookie {
    public final String cloudFrontKeyPairId;
    public final String cloudFrontPolicy;
    public final String cloudFrontSignature;

    /**
     * Each argument goes through Kotlin's null check, which throws on null. Every field is
     * therefore non-null afterward, and hashCode can call hashCode on them directly.
     */
    public CloudFrontCookie(String cloudFrontKeyPairId, String cloudFrontPolicy, String cloudFrontSignature) {
        Intrinsics.checkNotNullParameter(cloudFrontKeyPairId, "cloudFrontKeyPairId");
        Intrinsics.checkNotNullParameter(cloudFrontPolicy, "cloudFrontPolicy");
        Intrinsics.checkNotNullParameter(cloudFrontSignature, "cloudFrontSignature");
        this.cloudFrontKeyPairId = cloudFrontKeyPairId;
        this.cloudFrontPolicy = cloudFrontPolicy;
        this.cloudFrontSignature = cloudFrontSignature;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CloudFrontCookie)) {
            return false;
        }
        CloudFrontCookie cloudFrontCookie = (CloudFrontCookie) obj;
        return Intrinsics.areEqual(this.cloudFrontKeyPairId, cloudFrontCookie.cloudFrontKeyPairId) && Intrinsics.areEqual(this.cloudFrontPolicy, cloudFrontCookie.cloudFrontPolicy) && Intrinsics.areEqual(this.cloudFrontSignature, cloudFrontCookie.cloudFrontSignature);
    }

    @Override
    public final int hashCode() {
        // Folds key pair id, then policy, then signature with a multiplier of 31. The fields are
        // not interchangeable here: their position in the chain affects the result.
        return this.cloudFrontSignature.hashCode() + ComposeHelper.hashStringStep(this.cloudFrontPolicy, this.cloudFrontKeyPairId.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CloudFrontCookie(cloudFrontKeyPairId=");
        sb.append(this.cloudFrontKeyPairId);
        sb.append(", cloudFrontPolicy=");
        sb.append(this.cloudFrontPolicy);
        sb.append(", cloudFrontSignature=");
        return ComposeHelper.appendStringAndClose(sb, this.cloudFrontSignature, ')');
    }
}
