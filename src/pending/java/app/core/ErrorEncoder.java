/*
 * Singleton object encoder whose static initializer registers deviceInfos with tag 1 and errorInfo
 * with tag 2.
 */
package app.core;

public final class ErrorEncoder implements ve.ObjectEncoder {
    public static final ErrorEncoder INSTANCE = new ErrorEncoder();

    static {
        bb.FieldBuilder deviceInfos = new bb.FieldBuilder("deviceInfos");
        app.media2.ArrayBuffer deviceInfosTag = new app.media2.ArrayBuffer(6);
        deviceInfosTag.tag = 1;
        bb.FieldBuilder errorInfo = app.state2.ComposeHelper.addPropertyAndNext(deviceInfosTag, deviceInfos, "errorInfo");
        app.media2.ArrayBuffer errorInfoTag = new app.media2.ArrayBuffer(6);
        errorInfoTag.tag = 2;
        // addProperty closes the chain on its last field without opening another, so errorInfo
        // ends the list.
        app.state2.ComposeHelper.addProperty(errorInfoTag, errorInfo);
    }

    @Override
    public final void encode(Object value, Object context) {
        a0.Checks.checkUnreachable(value);
        ve.EncoderContext encoderContext = (ve.EncoderContext) context;
        throw null;
    }
}
