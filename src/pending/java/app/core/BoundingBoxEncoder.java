/*
 * Encodes a value as five named fields: xMin, yMin, xMax, yMax and confidenceScore. The static
 * block builds one FieldKey per name, each paired with an ArrayBuffer tag whose size holds the
 * field's number from 1 to 5. encode casts its arguments to EncodedValue and EncoderContext, then
 * adds the five keys to the context in that order, each with a null value.
 */
package app.core;

import app.media2.ArrayBuffer;
import encoding.EncoderContext;
import encoding.FieldKey;
import encoding.ValueEncoder;
import fields.FieldName;
import app.state2.ComposeHelper;

import java.io.IOException;

public final class BoundingBoxEncoder implements ValueEncoder {
    /**
     * One shared instance serves every caller, since all state lives in static final keys.
     */
    public static final BoundingBoxEncoder INSTANCE = new BoundingBoxEncoder();
    public static final FieldKey xMinField;
    public static final FieldKey yMinField;
    public static final FieldKey xMaxField;
    public static final FieldKey yMaxField;
    public static final FieldKey confidenceScoreField;

    static {
        FieldName xMinName = new FieldName("xMin");
        // Only the size of each new ArrayBuffer is set, to the field number, before
        // ComposeHelper.field combines it with the name.
        ArrayBuffer xMinTag = new ArrayBuffer(6);
        xMinTag.size = 1;
        xMinField = ComposeHelper.field(xMinTag, xMinName);
        FieldName yMinName = new FieldName("yMin");
        ArrayBuffer yMinTag = new ArrayBuffer(6);
        yMinTag.size = 2;
        yMinField = ComposeHelper.field(yMinTag, yMinName);
        FieldName xMaxName = new FieldName("xMax");
        ArrayBuffer xMaxTag = new ArrayBuffer(6);
        xMaxTag.size = 3;
        xMaxField = ComposeHelper.field(xMaxTag, xMaxName);
        FieldName yMaxName = new FieldName("yMax");
        ArrayBuffer yMaxTag = new ArrayBuffer(6);
        yMaxTag.size = 4;
        yMaxField = ComposeHelper.field(yMaxTag, yMaxName);
        FieldName confidenceScoreName = new FieldName("confidenceScore");
        ArrayBuffer confidenceScoreTag = new ArrayBuffer(6);
        confidenceScoreTag.size = 5;
        confidenceScoreField = ComposeHelper.field(confidenceScoreTag, confidenceScoreName);
    }

    @Override // encoding.ValueEncoder
    public final void encode(Object value, Object context) throws IOException {
        // Both casts throw ClassCastException when the caller passes other types.
        EncodedValue encodedValue = (EncodedValue) value;
        EncoderContext encoderContext = (EncoderContext) context;
        // getClass() dereferences encodedValue, so a null value throws NullPointerException before
        // anything is added to the context.
        encodedValue.getClass();
        encoderContext.add(xMinField, (Object) null);
        FieldKey yMin = yMinField;
        encodedValue.getClass();
        encoderContext.add(yMin, (Object) null);
        FieldKey xMax = xMaxField;
        encodedValue.getClass();
        encoderContext.add(xMax, (Object) null);
        FieldKey yMax = yMaxField;
        encodedValue.getClass();
        encoderContext.add(yMax, (Object) null);
        FieldKey confidenceScore = confidenceScoreField;
        encodedValue.getClass();
        encoderContext.add(confidenceScore, (Object) null);
    }
}
