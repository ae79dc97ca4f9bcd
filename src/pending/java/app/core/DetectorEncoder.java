/*
 * Singleton object encoder whose static initializer registers errorCode, imageInfo, isColdCall and
 * detectorOptions with tags 1 to 4 in that order.
 */
package app.core;

public final class DetectorEncoder implements ve.ObjectEncoder {
    public static final DetectorEncoder INSTANCE = new DetectorEncoder();

    static {
        bb.FieldBuilder errorCode = new bb.FieldBuilder("errorCode");
        app.media2.ArrayBuffer errorCodeTag = new app.media2.ArrayBuffer(6);
        errorCodeTag.tag = 1;
        // Each addPropertyAndNext call attaches the tag just built to the previous field and opens
        // the next one; the final field is closed with addProperty instead, which starts no
        // further builder.
        bb.FieldBuilder imageInfo = app.state2.ComposeHelper.addPropertyAndNext(errorCodeTag, errorCode, "imageInfo");
        app.media2.ArrayBuffer imageInfoTag = new app.media2.ArrayBuffer(6);
        imageInfoTag.tag = 2;
        bb.FieldBuilder isColdCall = app.state2.ComposeHelper.addPropertyAndNext(imageInfoTag, imageInfo, "isColdCall");
        app.media2.ArrayBuffer isColdCallTag = new app.media2.ArrayBuffer(6);
        isColdCallTag.tag = 3;
        bb.FieldBuilder detectorOptions = app.state2.ComposeHelper.addPropertyAndNext(isColdCallTag, isColdCall, "detectorOptions");
        app.media2.ArrayBuffer detectorOptionsTag = new app.media2.ArrayBuffer(6);
        detectorOptionsTag.tag = 4;
        app.state2.ComposeHelper.addProperty(detectorOptionsTag, detectorOptions);
    }

    @Override
    public final void encode(Object value, Object context) {
        a0.Checks.checkUnreachable(value);
        ve.EncoderContext encoderContext = (ve.EncoderContext) context;
        throw null;
    }
}
