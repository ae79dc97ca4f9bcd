/*
 * Immutable, serializable value holding one account type; equality and hash depend only on that
 * field, so two instances with the same type behave as one key in sets and maps.
 */
package app.model;

import app.auth.AccountType;

import java.io.Serializable;

public final class Account implements Serializable {

    public final AccountType accountType;

    public Account(final AccountType accountType) {
        super();
        this.accountType = accountType;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }

        // this == nullの検査を兼ねています。
        if (!(other instanceof Account)) {
            return false;
        }
        final Account account = (Account)other;

        // The type is compared by reference, not with equals.
        if (!(this.accountType == account.accountType)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // accountType must be non-null before hashing, as its hashCode is called directly and the
        // constructor does not check it.
        final int result = this.accountType.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "Account" + "(accountType=" + this.accountType + ")";
    }
}
