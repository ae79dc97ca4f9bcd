/*
 * Encoder whose static block registers four field names, supportedFormats, durationMs, errorCode
 * and allowManualInput, numbered 1 to 4 through tag sizes. Each ComposeHelper.withName call takes
 * a tag and the previous FieldName and returns the next one. ComposeHelper.register receives the
 * last tag and name. encode passes the value to Validate.validate and casts the context to
 * EncoderContext.
 */
package app.core;

import app.media2.ArrayBuffer;
import checks.Validate;
import encoding.EncoderContext;
import encoding.ValueEncoder;
import fields.FieldName;
import app.state2.ComposeHelper;

public final class ConfigEncoder2 implements ValueEncoder {
    public static final ConfigEncoder2 INSTANCE;

    static {
        // INSTANCE is assigned before the field registration below runs, within the same class
        // initialization.
        ConfigEncoder2 configEncoder2 = new ConfigEncoder2();
        INSTANCE = configEncoder2;
        FieldName supportedFormats = new FieldName("supportedFormats");
        ArrayBuffer tag1 = new ArrayBuffer(6);
        tag1.size = 1;
        FieldName durationMs = ComposeHelper.withName(tag1, supportedFormats, "durationMs");
        ArrayBuffer tag2 = new ArrayBuffer(6);
        tag2.size = 2;
        FieldName errorCode = ComposeHelper.withName(tag2, durationMs, "errorCode");
        ArrayBuffer tag3 = new ArrayBuffer(6);
        tag3.size = 3;
        FieldName allowManualInput = ComposeHelper.withName(tag3, errorCode, "allowManualInput");
        ArrayBuffer tag4 = new ArrayBuffer(6);
        tag4.size = 4;
        ComposeHelper.register(tag4, allowManualInput);
    }

    @Override // encoding.ValueEncoder
    public final void encode(Object value, Object context) {
        Validate.validate(value);
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
