/*
 * Shared ValueEncoder that, on class load, builds one descriptor, "identifiedLanguages" with tag
 * value 1; encode checks its first argument and casts the second to EncoderContext, then throws
 * NullPointerException.
 */
package app.core;

import common.StringBuilderUtils;
import descriptors.DescriptorBuilder;
import encoding.EncoderContext;
import encoding.ValueEncoder;
import helpers.DescriptorChain;
import holders.TagHolder;

public final class LanguagesEncoder implements ValueEncoder {
    public static final LanguagesEncoder INSTANCE = new LanguagesEncoder();

    // Field descriptor with its tag.
    static {
        DescriptorBuilder identifiedLanguages = new DescriptorBuilder("identifiedLanguages");
        TagHolder identifiedLanguagesTag = new TagHolder(6);
        identifiedLanguagesTag.value = 1;
        // With a single field, the pair goes straight to finish and no next call is needed.
        DescriptorChain.finish(identifiedLanguagesTag, identifiedLanguages);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        StringBuilderUtils.checkInstance(obj);
        EncoderContext eVar = (EncoderContext) obj2;
        // Encoding this type is not supported.
        throw null;
    }
}
