/*
 * Singleton object encoder whose static initializer registers errorCode with tag 1 and durationMs
 * with tag 2.
 */
package app.core;

public final class ErrorCodeEncoder implements ve.ObjectEncoder {
    public static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();

    static {
        bb.FieldBuilder errorCode = new bb.FieldBuilder("errorCode");
        app.media2.ArrayBuffer errorCodeTag = new app.media2.ArrayBuffer(6);
        errorCodeTag.tag = 1;
        // errorCode receives tag 1 here, and the returned builder becomes durationMs, which
        // addProperty finishes with tag 2.
        bb.FieldBuilder durationMs = app.state2.ComposeHelper.addPropertyAndNext(errorCodeTag, errorCode, "durationMs");
        app.media2.ArrayBuffer durationMsTag = new app.media2.ArrayBuffer(6);
        durationMsTag.tag = 2;
        app.state2.ComposeHelper.addProperty(durationMsTag, durationMs);
    }

    @Override
    public final void encode(Object value, Object context) {
        a0.Checks.checkUnreachable(value);
        ve.EncoderContext encoderContext = (ve.EncoderContext) context;
        throw null;
    }
}
