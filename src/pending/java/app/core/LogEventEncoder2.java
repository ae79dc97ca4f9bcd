/*
 * Shared ValueEncoder that, on class load, builds descriptors "logEventKey" tag 1, "eventCount"
 * tag 2 and "inferenceDurationStats" tag 3; encode checks its first argument and casts the second
 * to EncoderContext, then throws NullPointerException.
 */
package app.core;

import common.StringBuilderUtils;
import descriptors.DescriptorBuilder;
import encoding.EncoderContext;
import encoding.ValueEncoder;
import helpers.DescriptorChain;
import holders.TagHolder;

public final class LogEventEncoder2 implements ValueEncoder {
    public static final LogEventEncoder2 INSTANCE = new LogEventEncoder2();

    // Field descriptors, tagged in declaration order.
    static {
        DescriptorBuilder logEventKey = new DescriptorBuilder("logEventKey");
        TagHolder logEventKeyTag = new TagHolder(6);
        logEventKeyTag.value = 1;
        // next takes the filled logEventKey tag and builder and returns the builder for
        // eventCount.
        DescriptorBuilder eventCount = DescriptorChain.next(logEventKeyTag, logEventKey, "eventCount");
        TagHolder eventCountTag = new TagHolder(6);
        eventCountTag.value = 2;
        DescriptorBuilder inferenceDurationStats = DescriptorChain.next(eventCountTag, eventCount, "inferenceDurationStats");
        TagHolder inferenceDurationStatsTag = new TagHolder(6);
        inferenceDurationStatsTag.value = 3;
        // The last field's pair is closed with finish instead of next.
        DescriptorChain.finish(inferenceDurationStatsTag, inferenceDurationStats);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        StringBuilderUtils.checkInstance(obj);
        EncoderContext eVar = (EncoderContext) obj2;
        // Encoding this type is not supported.
        throw null;
    }
}
