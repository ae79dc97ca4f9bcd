/*
 * Immutable value holder for one non-null request form string; equality, hashing and the text form
 * are all derived from that single field.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;

import app.state2.ComposeHelper;

public final class ExternalLink {
    public final String requestForm;

    public ExternalLink(String requestForm) {
        Intrinsics.checkNotNullParameter(requestForm, "requestForm");
        this.requestForm = requestForm;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExternalLink)) {
            return false;
        }
        // Two links are equal exactly when their requestForm strings are equal, which keeps equals
        // consistent with hashCode below.
        if (Intrinsics.areEqual(this.requestForm, ((ExternalLink) obj).requestForm)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.requestForm.hashCode();
    }

    @Override
    public final String toString() {
        return ComposeHelper.appendValue(new StringBuilder("ExternalLink(requestForm="), this.requestForm, ')');
    }
}
