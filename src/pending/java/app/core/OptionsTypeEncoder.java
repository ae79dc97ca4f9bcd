/*
 * Provides one shared ObjectEncoder whose static block starts a TaggedHolder named optionsType and
 * finishes it at once; encode casts its second argument to ObjectEncoderContext.
 */
package app.core;

import app.text.StringBuilderUtils;
import app.tagged.TaggedHolder;
import app.media2.ArrayBuffer;
import app.state2.ComposeHelper;
import ve.ObjectEncoder;
import ve.ObjectEncoderContext;

public final class OptionsTypeEncoder implements ObjectEncoder {
    public static final OptionsTypeEncoder INSTANCE = new OptionsTypeEncoder();

    @Override // ve.ObjectEncoder
    public final void encode(Object obj, Object obj2) {
        StringBuilderUtils.requireNonNull(obj);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }

    static {
        // With no addField step, the starting holder goes straight to finishFields along with a
        // single buffer numbered 1.
        TaggedHolder builder = new TaggedHolder("optionsType");
        ArrayBuffer arrayBuffer = new ArrayBuffer(6);
        arrayBuffer.arrayOfCallableSubTypeList = 1;
        ComposeHelper.finishFields(arrayBuffer, builder);
    }
}
