/*
 * Singleton object encoder whose static initializer registers inferenceCommonLogEvent, options and
 * imageInfo with tags 1, 2 and 3.
 */
package app.core;

public final class InferenceEventEncoder2 implements ve.ObjectEncoder {
    public static final InferenceEventEncoder2 INSTANCE = new InferenceEventEncoder2();

    static {
        bb.FieldBuilder inferenceCommonLogEvent = new bb.FieldBuilder("inferenceCommonLogEvent");
        app.media2.ArrayBuffer inferenceCommonLogEventTag = new app.media2.ArrayBuffer(6);
        inferenceCommonLogEventTag.tag = 1;
        // The tag built just above is attached to inferenceCommonLogEvent, and the returned
        // builder stands for options; each later step repeats this, so the chain order decides the
        // numbering.
        bb.FieldBuilder options = app.state2.ComposeHelper.addPropertyAndNext(inferenceCommonLogEventTag, inferenceCommonLogEvent, "options");
        app.media2.ArrayBuffer optionsTag = new app.media2.ArrayBuffer(6);
        optionsTag.tag = 2;
        bb.FieldBuilder imageInfo = app.state2.ComposeHelper.addPropertyAndNext(optionsTag, options, "imageInfo");
        app.media2.ArrayBuffer imageInfoTag = new app.media2.ArrayBuffer(6);
        imageInfoTag.tag = 3;
        app.state2.ComposeHelper.addProperty(imageInfoTag, imageInfo);
    }

    @Override
    public final void encode(Object value, Object context) {
        a0.Checks.checkUnreachable(value);
        ve.EncoderContext encoderContext = (ve.EncoderContext) context;
        throw null;
    }
}
