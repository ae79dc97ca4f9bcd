/*
 * Provides one shared ObjectEncoder. When the class loads, its static block threads a TaggedHolder
 * through ComposeHelper calls for the names logEventKey, eventCount and inferenceDurationStats.
 * encode casts its second argument to ObjectEncoderContext.
 */
package app.core;

import app.text.StringBuilderUtils;
import app.tagged.TaggedHolder;
import app.media2.ArrayBuffer;
import app.state2.ComposeHelper;
import ve.ObjectEncoder;
import ve.ObjectEncoderContext;

public final class InferenceStatsEncoder4 implements ObjectEncoder {
    /**
     * Single shared instance; the class has no instance fields, so one object serves every caller.
     */
    public static final InferenceStatsEncoder4 INSTANCE = new InferenceStatsEncoder4();

    @Override // ve.ObjectEncoder
    public final void encode(Object obj, Object obj2) {
        StringBuilderUtils.requireNonNull(obj);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }

    static {
        // Each addField takes the holder returned by the step before it, so the names chain in
        // this order and finishFields gets the last holder.
        TaggedHolder builder = new TaggedHolder("logEventKey");
        // Each step gets a fresh ArrayBuffer(6) whose arrayOfCallableSubTypeList is set to its
        // position in the chain, here 1, 2 and 3.
        ArrayBuffer arrayBuffer = new ArrayBuffer(6);
        arrayBuffer.arrayOfCallableSubTypeList = 1;
        TaggedHolder addField = ComposeHelper.addField(arrayBuffer, builder, "eventCount");
        ArrayBuffer arrayBuffer2 = new ArrayBuffer(6);
        arrayBuffer2.arrayOfCallableSubTypeList = 2;
        TaggedHolder addField2 = ComposeHelper.addField(arrayBuffer2, addField, "inferenceDurationStats");
        ArrayBuffer arrayBuffer3 = new ArrayBuffer(6);
        arrayBuffer3.arrayOfCallableSubTypeList = 3;
        ComposeHelper.finishFields(arrayBuffer3, addField2);
    }
}
