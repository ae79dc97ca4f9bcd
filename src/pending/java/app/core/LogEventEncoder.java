/*
 * Encoder for three fields: logEventKey, eventCount and inferenceDurationStats, numbered 1 to 3 by
 * tag size. Each name passes through ComposeHelper.withName to produce the next, and the last tag
 * and name go to ComposeHelper.register. encode validates the value and casts the context.
 */
package app.core;

import app.media2.ArrayBuffer;
import checks.Validate;
import encoding.EncoderContext;
import encoding.ValueEncoder;
import fields.FieldName;
import app.state2.ComposeHelper;

public final class LogEventEncoder implements ValueEncoder {
    public static final LogEventEncoder INSTANCE;

    static {
        LogEventEncoder logEventEncoder = new LogEventEncoder();
        INSTANCE = logEventEncoder;
        FieldName logEventKey = new FieldName("logEventKey");
        // The size set on each tag is the field number, so inserting a field means renumbering the
        // later tags.
        ArrayBuffer tag1 = new ArrayBuffer(6);
        tag1.size = 1;
        FieldName eventCount = ComposeHelper.withName(tag1, logEventKey, "eventCount");
        ArrayBuffer tag2 = new ArrayBuffer(6);
        tag2.size = 2;
        FieldName inferenceDurationStats = ComposeHelper.withName(tag2, eventCount, "inferenceDurationStats");
        ArrayBuffer tag3 = new ArrayBuffer(6);
        tag3.size = 3;
        ComposeHelper.register(tag3, inferenceDurationStats);
    }

    @Override // encoding.ValueEncoder
    public final void encode(Object value, Object context) {
        Validate.validate(value);
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
