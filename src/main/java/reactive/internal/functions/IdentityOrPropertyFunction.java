/*
 * Acts as one of two functions chosen by the type code: 0 returns the input unchanged, and any
 * other code treats the input as a key and returns that system property.
 */
package reactive.internal.functions;

import app.functional.Function;

public final class IdentityOrPropertyFunction implements Function {
    public final int type;

    public IdentityOrPropertyFunction(int type) {
        this.type = type;
    }

    @Override
    public final Object apply(Object t) {
        switch (type) {
            case 0: // IDENTITY_FUNCTION
                return t;
            default: // SYSTEM_PROPERTY_FUNCTION
                // A non-String input fails this cast with ClassCastException.
                return System.getProperty((String) t);
        }
    }

    @Override
    public final String toString() {
        switch (type) {
            case 0:
                return "IdentityFunction";
            default:
                return super.toString();
        }
    }
}
