/*
 * Provides one shared ObjectEncoder. At class load it chains a TaggedHolder named
 * inferenceCommonLogEvent through ComposeHelper, adding options, identifyLanguageResult and
 * identifyPossibleLanguagesResult in turn. encode casts its second argument to
 * ObjectEncoderContext.
 */
package app.core;

import app.text.StringBuilderUtils;
import app.tagged.TaggedHolder;
import app.media2.ArrayBuffer;
import app.state2.ComposeHelper;
import ve.ObjectEncoder;
import ve.ObjectEncoderContext;

public final class LanguageIdEncoder implements ObjectEncoder {
    /**
     * Single shared instance; with no instance fields, every caller can use this one object.
     */
    public static final LanguageIdEncoder INSTANCE = new LanguageIdEncoder();

    @Override // ve.ObjectEncoder
    public final void encode(Object obj, Object obj2) {
        StringBuilderUtils.requireNonNull(obj);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }

    static {
        // Each addField takes the holder returned by the step before it, so the three names chain
        // in this order and finishFields gets the last holder.
        TaggedHolder builder = new TaggedHolder("inferenceCommonLogEvent");
        // Each step gets a fresh ArrayBuffer(6) with arrayOfCallableSubTypeList set to its
        // position, counting 1 through 4.
        ArrayBuffer arrayBuffer = new ArrayBuffer(6);
        arrayBuffer.arrayOfCallableSubTypeList = 1;
        TaggedHolder addField = ComposeHelper.addField(arrayBuffer, builder, "options");
        ArrayBuffer arrayBuffer2 = new ArrayBuffer(6);
        arrayBuffer2.arrayOfCallableSubTypeList = 2;
        TaggedHolder addField2 = ComposeHelper.addField(arrayBuffer2, addField, "identifyLanguageResult");
        ArrayBuffer arrayBuffer3 = new ArrayBuffer(6);
        arrayBuffer3.arrayOfCallableSubTypeList = 3;
        TaggedHolder addField3 = ComposeHelper.addField(arrayBuffer3, addField2, "identifyPossibleLanguagesResult");
        ArrayBuffer arrayBuffer4 = new ArrayBuffer(6);
        arrayBuffer4.arrayOfCallableSubTypeList = 4;
        ComposeHelper.finishFields(arrayBuffer4, addField3);
    }
}
