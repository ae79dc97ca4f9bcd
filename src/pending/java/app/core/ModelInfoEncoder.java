/*
 * Builds, once at class load, the ordered list of the four field names of a model info record, and
 * exposes one shared encoder instance. Its encode method passes the record to
 * StringBuilderUtils.checkNotNull and casts the second argument to an encoder context.
 */
package app.core;

/**
 * Encoder for model info records; callers share the single INSTANCE.
 */
public final class ModelInfoEncoder implements ve.ObjectEncoder {
    public static final ModelInfoEncoder INSTANCE = new ModelInfoEncoder();

    static {
        // Each step passes the holder from the step before to addField, along with a fresh buffer
        // whose size is the field's position. So name, type, version and featureLevel get 1 to 4,
        // and finish then closes the chain with the last holder.
        app.tagged.TaggedHolder addField = new app.tagged.TaggedHolder("name");
        app.media2.ArrayBuffer arrayBuffer = new app.media2.ArrayBuffer(6);
        arrayBuffer.size = 1;
        app.tagged.TaggedHolder addField2 = app.state2.ComposeHelper.addField(arrayBuffer, addField, "type");
        app.media2.ArrayBuffer arrayBuffer2 = new app.media2.ArrayBuffer(6);
        arrayBuffer2.size = 2;
        app.tagged.TaggedHolder addField3 = app.state2.ComposeHelper.addField(arrayBuffer2, addField2, "version");
        app.media2.ArrayBuffer arrayBuffer3 = new app.media2.ArrayBuffer(6);
        arrayBuffer3.size = 3;
        app.tagged.TaggedHolder addField4 = app.state2.ComposeHelper.addField(arrayBuffer3, addField3, "featureLevel");
        app.media2.ArrayBuffer arrayBuffer4 = new app.media2.ArrayBuffer(6);
        arrayBuffer4.size = 4;
        app.state2.ComposeHelper.finish(arrayBuffer4, addField4);
    }

    @Override // ve.Encoder
    public final void encode(Object obj, Object obj2) {
        app.text.StringBuilderUtils.checkNotNull(obj);
        ve.ObjectEncoderContext objectEncoderContext = (ve.ObjectEncoderContext) obj2;
        throw null;
    }
}
