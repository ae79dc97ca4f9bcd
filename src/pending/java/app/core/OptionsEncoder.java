/*
 * Provides one shared ObjectEncoder. At class load it chains a TaggedHolder named options through
 * ComposeHelper, adding errorCode and then durationMs. encode casts its second argument to
 * ObjectEncoderContext.
 */
package app.core;

import app.text.StringBuilderUtils;
import app.tagged.TaggedHolder;
import app.media2.ArrayBuffer;
import app.state2.ComposeHelper;
import ve.ObjectEncoder;
import ve.ObjectEncoderContext;

public final class OptionsEncoder implements ObjectEncoder {
    /**
     * Single shared instance; the class keeps no per-object state.
     */
    public static final OptionsEncoder INSTANCE = new OptionsEncoder();

    @Override // ve.ObjectEncoder
    public final void encode(Object obj, Object obj2) {
        StringBuilderUtils.requireNonNull(obj);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }

    static {
        // Each addField takes the holder returned by the step before it, so the order of these
        // calls sets the order of the chain.
        TaggedHolder builder = new TaggedHolder("options");
        // Each step uses a fresh ArrayBuffer(6), with arrayOfCallableSubTypeList set to 1, 2 and 3
        // in turn.
        ArrayBuffer arrayBuffer = new ArrayBuffer(6);
        arrayBuffer.arrayOfCallableSubTypeList = 1;
        TaggedHolder addField = ComposeHelper.addField(arrayBuffer, builder, "errorCode");
        ArrayBuffer arrayBuffer2 = new ArrayBuffer(6);
        arrayBuffer2.arrayOfCallableSubTypeList = 2;
        TaggedHolder addField2 = ComposeHelper.addField(arrayBuffer2, addField, "durationMs");
        ArrayBuffer arrayBuffer3 = new ArrayBuffer(6);
        arrayBuffer3.arrayOfCallableSubTypeList = 3;
        ComposeHelper.finishFields(arrayBuffer3, addField2);
    }
}
