/*
 * Holds shared function, consumer and supplier instances, each built once with a fixed type code,
 * plus two argument checks that throw IllegalArgumentException unless the value is strictly
 * positive.
 */
package reactive.internal.functions;

import app.media.EnumLookup;
import media.MediaAction;
import app.media.MediaCache;
import media.MediaCallback;

import support.IntegerWrapper;

public abstract class Preconditions {
    public static final IdentityOrPropertyFunction IDENTITY_FUNCTION = new IdentityOrPropertyFunction(0);
    public static final IntegerWrapper CHECK_FUNCTION = new IntegerWrapper(3);
    public static final MediaCallback LONG_FUNCTION = new MediaCallback(17);
    /**
     * EMPTY_CONSUMER uses code 0 and drops its input, while ERROR_CONSUMER's nonzero code sends
     * the error to the reporting branch.
     */
    public static final EmptyErrorConsumer EMPTY_CONSUMER = new EmptyErrorConsumer(0);
    public static final EmptyErrorConsumer ERROR_CONSUMER = new EmptyErrorConsumer(3);
    public static final MediaCache COLLECTION_FUNCTION = new MediaCache(17);
    public static final EnumLookup LIST_FUNCTION = new EnumLookup(17);
    /**
     * Code 0 makes this supplier's get return null.
     */
    public static final SourceSupplier SOURCE_SUPPLIER = new SourceSupplier(0);
    public static final MediaAction NOOP_FUNCTION = new MediaAction(18);

    public static void checkPositiveInt(int value, String prefix) {
        // Zero is rejected as well as negatives: value 0 with prefix "count" gives the message
        // "count > 0 required but it was 0".
        if (value <= 0) {
            throw new IllegalArgumentException(prefix + " > 0 required but it was " + value);
        }
    }

    public static void checkPositiveLong(String name, long value) {
        if (value <= 0L) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + value);
        }
    }
}
