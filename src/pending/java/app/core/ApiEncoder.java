/*
 * Shared ValueEncoder that, on class load, builds one descriptor, "api" with tag value 1; encode
 * checks its first argument and casts the second to EncoderContext, then throws
 * NullPointerException, so it never writes output.
 */
package app.core;

import common.StringBuilderUtils;
import descriptors.DescriptorBuilder;
import encoding.EncoderContext;
import encoding.ValueEncoder;
import helpers.DescriptorChain;
import holders.TagHolder;

public final class ApiEncoder implements ValueEncoder {
    public static final ApiEncoder INSTANCE = new ApiEncoder();

    // Field descriptor with its tag.
    static {
        DescriptorBuilder api = new DescriptorBuilder("api");
        TagHolder apiTag = new TagHolder(6);
        apiTag.value = 1;
        DescriptorChain.finish(apiTag, api);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        StringBuilderUtils.checkInstance(obj);
        EncoderContext eVar = (EncoderContext) obj2;
        // Encoding this type is not supported.
        throw null;
    }
}
