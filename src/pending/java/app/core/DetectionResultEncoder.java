/*
 * Encoder for five fields: errorCode, hasResult, isColdCall, imageInfo and detectorOptions,
 * numbered 1 to 5. The static block threads each FieldName through ComposeHelper.withName with a
 * tag whose size is the field number. It then hands tag 5 and the last name to
 * ComposeHelper.register. encode validates the value and casts the context to EncoderContext.
 */
package app.core;

import app.media2.ArrayBuffer;
import checks.Validate;
import encoding.EncoderContext;
import encoding.ValueEncoder;
import fields.FieldName;
import app.state2.ComposeHelper;

public final class DetectionResultEncoder implements ValueEncoder {
    public static final DetectionResultEncoder INSTANCE;

    static {
        DetectionResultEncoder detectionResultEncoder = new DetectionResultEncoder();
        INSTANCE = detectionResultEncoder;
        FieldName errorCode = new FieldName("errorCode");
        // Tag sizes rise by one per field, so the order of these calls fixes each field's number.
        ArrayBuffer tag1 = new ArrayBuffer(6);
        tag1.size = 1;
        FieldName hasResult = ComposeHelper.withName(tag1, errorCode, "hasResult");
        ArrayBuffer tag2 = new ArrayBuffer(6);
        tag2.size = 2;
        FieldName isColdCall = ComposeHelper.withName(tag2, hasResult, "isColdCall");
        ArrayBuffer tag3 = new ArrayBuffer(6);
        tag3.size = 3;
        FieldName imageInfo = ComposeHelper.withName(tag3, isColdCall, "imageInfo");
        ArrayBuffer tag4 = new ArrayBuffer(6);
        tag4.size = 4;
        FieldName detectorOptions = ComposeHelper.withName(tag4, imageInfo, "detectorOptions");
        ArrayBuffer tag5 = new ArrayBuffer(6);
        tag5.size = 5;
        ComposeHelper.register(tag5, detectorOptions);
    }

    @Override // encoding.ValueEncoder
    public final void encode(Object value, Object context) {
        Validate.validate(value);
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
