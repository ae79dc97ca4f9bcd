/*
 * Singleton ObjectEncoder that ProtoConfigurator registers for LiteProtoLimit. Its static
 * initializer declares logEventKey, eventCount and inferenceDurationStats with tags 1, 2 and 3,
 * each tag set through its public tag field before the chaining call uses it.
 */
package app.core;

import checks.ValueChecks;
import descriptors.FieldDescriptorBuilder;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import helpers.BuilderSupport;
import tags.ProtoTag;

public final class InferenceStatsEncoder implements ObjectEncoder
{
    public static final InferenceStatsEncoder INSTANCE = new InferenceStatsEncoder();

    // Builds the field descriptors together with their proto tags.
    static {
        FieldDescriptorBuilder logEventKeyField = new FieldDescriptorBuilder("logEventKey");
        ProtoTag logEventKeyTag = new ProtoTag(6);
        logEventKeyTag.tag = 1;
        FieldDescriptorBuilder eventCountField = BuilderSupport.nextField(logEventKeyTag, logEventKeyField, "eventCount");
        ProtoTag eventCountTag = new ProtoTag(6);
        eventCountTag.tag = 2;
        // Each nextField call takes the builder the previous one returned, threading the three
        // fields in declaration order.
        FieldDescriptorBuilder inferenceDurationStatsField = BuilderSupport.nextField(eventCountTag, eventCountField, "inferenceDurationStats");
        ProtoTag inferenceDurationStatsTag = new ProtoTag(6);
        inferenceDurationStatsTag.tag = 3;
        BuilderSupport.finishField(inferenceDurationStatsTag, inferenceDurationStatsField);
    }

    @Override
    public final void encode(Object value, Object context) {
        ValueChecks.verify(value);
        // Fails with ClassCastException if context is not an ObjectEncoderContext.
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // Always throws a NullPointerException.
        throw null;
    }
}
