/*
 * Encoder for a single field, errorCode, registered through ComposeHelper.register with a tag
 * whose size is 1. encode validates the value and casts the context to EncoderContext.
 */
package app.core;

import app.media2.ArrayBuffer;
import checks.Validate;
import encoding.EncoderContext;
import encoding.ValueEncoder;
import fields.FieldName;
import app.state2.ComposeHelper;

public final class ErrorCodeEncoder3 implements ValueEncoder {
    public static final ErrorCodeEncoder3 INSTANCE;

    static {
        // The singleton is created before registration runs, in the same static block.
        ErrorCodeEncoder3 errorCodeEncoder3 = new ErrorCodeEncoder3();
        INSTANCE = errorCodeEncoder3;
        FieldName errorCode = new FieldName("errorCode");
        ArrayBuffer tag1 = new ArrayBuffer(6);
        tag1.size = 1;
        ComposeHelper.register(tag1, errorCode);
    }

    @Override // encoding.ValueEncoder
    public final void encode(Object value, Object context) {
        Validate.validate(value);
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
