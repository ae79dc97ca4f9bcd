/*
 * Shared ValueEncoder that, on class load, builds descriptors for "errorCode" (tag 1) and
 * "durationMs" (tag 2); encode checks its first argument and casts the second to EncoderContext,
 * then throws NullPointerException, so nothing is written.
 */
package app.core;

import common.StringBuilderUtils;
import descriptors.DescriptorBuilder;
import encoding.EncoderContext;
import encoding.ValueEncoder;
import helpers.DescriptorChain;
import holders.TagHolder;

public final class ErrorDurationEncoder implements ValueEncoder {
    public static final ErrorDurationEncoder INSTANCE = new ErrorDurationEncoder();

    // Field descriptors, tagged in declaration order.
    static {
        DescriptorBuilder errorCode = new DescriptorBuilder("errorCode");
        TagHolder errorCodeTag = new TagHolder(6);
        errorCodeTag.value = 1;
        // The tag is filled in before next receives it with the errorCode builder; next returns
        // the builder for durationMs.
        DescriptorBuilder durationMs = DescriptorChain.next(errorCodeTag, errorCode, "durationMs");
        TagHolder durationMsTag = new TagHolder(6);
        durationMsTag.value = 2;
        // finish closes the chain with the last tag and builder.
        DescriptorChain.finish(durationMsTag, durationMs);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        StringBuilderUtils.checkInstance(obj);
        EncoderContext eVar = (EncoderContext) obj2;
        // Encoding this type is not supported.
        throw null;
    }
}
