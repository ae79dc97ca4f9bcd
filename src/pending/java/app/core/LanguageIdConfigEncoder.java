/*
 * Shared ValueEncoder that, on class load, builds three descriptors:
 * "identifyLanguageConfidenceThreshold" tag 1, "identifyAllLanguagesConfidenceThreshold" tag 2 and
 * "confidenceThreshold" tag 3. encode checks its first argument and casts the second to
 * EncoderContext, then throws NullPointerException, so it never writes output.
 */
package app.core;

import common.StringBuilderUtils;
import descriptors.DescriptorBuilder;
import encoding.EncoderContext;
import encoding.ValueEncoder;
import helpers.DescriptorChain;
import holders.TagHolder;

public final class LanguageIdConfigEncoder implements ValueEncoder {
    public static final LanguageIdConfigEncoder INSTANCE = new LanguageIdConfigEncoder();

    // Field descriptors, tagged in declaration order.
    static {
        DescriptorBuilder identifyLanguageConfidenceThreshold = new DescriptorBuilder("identifyLanguageConfidenceThreshold");
        TagHolder identifyLanguageConfidenceThresholdTag = new TagHolder(6);
        identifyLanguageConfidenceThresholdTag.value = 1;
        // next links tag 1 to the first threshold's builder and returns the builder for the second
        // threshold.
        DescriptorBuilder identifyAllLanguagesConfidenceThreshold = DescriptorChain.next(identifyLanguageConfidenceThresholdTag, identifyLanguageConfidenceThreshold, "identifyAllLanguagesConfidenceThreshold");
        TagHolder identifyAllLanguagesConfidenceThresholdTag = new TagHolder(6);
        identifyAllLanguagesConfidenceThresholdTag.value = 2;
        // The same step moves on from the second threshold to confidenceThreshold, whose tag gets
        // value 3.
        DescriptorBuilder confidenceThreshold = DescriptorChain.next(identifyAllLanguagesConfidenceThresholdTag, identifyAllLanguagesConfidenceThreshold, "confidenceThreshold");
        TagHolder confidenceThresholdTag = new TagHolder(6);
        confidenceThresholdTag.value = 3;
        // Only the final pair goes to finish; every earlier pair goes through next.
        DescriptorChain.finish(confidenceThresholdTag, confidenceThreshold);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        StringBuilderUtils.checkInstance(obj);
        EncoderContext eVar = (EncoderContext) obj2;
        // Encoding this type is not supported.
        throw null;
    }
}
