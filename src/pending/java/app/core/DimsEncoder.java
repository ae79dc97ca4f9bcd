/*
 * Shared ValueEncoder that, on class load, builds descriptors for "type" (tag 1) and "dims" (tag
 * 2); encode checks its first argument and casts the second to EncoderContext, then throws
 * NullPointerException, so nothing is written.
 */
package app.core;

import common.StringBuilderUtils;
import descriptors.DescriptorBuilder;
import encoding.EncoderContext;
import encoding.ValueEncoder;
import helpers.DescriptorChain;
import holders.TagHolder;

public final class DimsEncoder implements ValueEncoder {
    public static final DimsEncoder INSTANCE = new DimsEncoder();

    // Field descriptors, tagged in declaration order.
    static {
        DescriptorBuilder type = new DescriptorBuilder("type");
        TagHolder typeTag = new TagHolder(6);
        typeTag.value = 1;
        // next takes the completed type tag and builder and returns the builder for "dims".
        DescriptorBuilder dims = DescriptorChain.next(typeTag, type, "dims");
        TagHolder dimsTag = new TagHolder(6);
        dimsTag.value = 2;
        DescriptorChain.finish(dimsTag, dims);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        StringBuilderUtils.checkInstance(obj);
        EncoderContext eVar = (EncoderContext) obj2;
        // Encoding this type is not supported.
        throw null;
    }
}
