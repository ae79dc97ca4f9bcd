/*
 * Pairs a required token string with an auth method. The constructor rejects a null token but
 * accepts a null method; equals compares the token by value and the method by reference.
 */
package app.model;

import app.auth.AuthMethod;
import kotlin.jvm.internal.Intrinsics;

public final class Authorization {

    public final String token;

    public final AuthMethod method;

    public Authorization(final String token, final AuthMethod method) {
        super();

        // Fails fast with an exception naming the parameter when token is null.
        Intrinsics.checkNotNullParameter(token, "token");

        this.token = token;
        this.method = method;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }

        // this == nullの検査を兼ねています。
        if (!(other instanceof Authorization)) {
            return false;
        }
        final Authorization authorization = (Authorization)other;

        if (!Intrinsics.areEqual(this.token, authorization.token)) {
            return false;
        }

        if (!(this.method == authorization.method)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Example: token hash t and method hash m give t * 31 + m.
        int result = this.token.hashCode() * 31;
        // method must be non-null before hashing, since the constructor does not check it.
        result += this.method.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("Authorization(token=");
        sb2.append(this.token);
        sb2.append(", method=");
        sb2.append(this.method);
        sb2.append(")");
        return sb2.toString();
    }
}
