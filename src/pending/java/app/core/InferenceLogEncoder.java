/*
 * Builds, once at class load, the ordered list of field names for an inference log record, and
 * exposes one shared encoder instance. Its encode method passes the record to
 * StringBuilderUtils.checkNotNull and casts the second argument to an encoder context.
 */
package app.core;

/**
 * Encoder for inference log records; callers share the single INSTANCE.
 */
public final class InferenceLogEncoder implements ve.ObjectEncoder {
    public static final InferenceLogEncoder INSTANCE = new InferenceLogEncoder();

    static {
        // Fields are chained in order. Each addField call takes the holder returned by the step
        // before it, and each new buffer's size is that field's position, here 1 to 3.
        app.tagged.TaggedHolder addField = new app.tagged.TaggedHolder("inferenceCommonLogEvent");
        app.media2.ArrayBuffer arrayBuffer = new app.media2.ArrayBuffer(6);
        arrayBuffer.size = 1;
        app.tagged.TaggedHolder addField2 = app.state2.ComposeHelper.addField(arrayBuffer, addField, "imageInfo");
        app.media2.ArrayBuffer arrayBuffer2 = new app.media2.ArrayBuffer(6);
        arrayBuffer2.size = 2;
        app.tagged.TaggedHolder addField3 = app.state2.ComposeHelper.addField(arrayBuffer2, addField2, "recognizerOptions");
        app.media2.ArrayBuffer arrayBuffer3 = new app.media2.ArrayBuffer(6);
        arrayBuffer3.size = 3;
        app.state2.ComposeHelper.finish(arrayBuffer3, addField3);
    }

    @Override // ve.Encoder
    public final void encode(Object obj, Object obj2) {
        app.text.StringBuilderUtils.checkNotNull(obj);
        ve.ObjectEncoderContext objectEncoderContext = (ve.ObjectEncoderContext) obj2;
        throw null;
    }
}
