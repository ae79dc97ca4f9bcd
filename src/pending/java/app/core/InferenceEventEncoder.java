/*
 * Singleton ObjectEncoder that ProtoConfigurator registers for ParcelWriter. Its static
 * initializer declares inferenceCommonLogEvent, options and imageInfo with tags 1, 2 and 3,
 * numbering each tag before BuilderSupport chains to the next name.
 */
package app.core;

import checks.ValueChecks;
import descriptors.FieldDescriptorBuilder;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import helpers.BuilderSupport;
import tags.ProtoTag;

public final class InferenceEventEncoder implements ObjectEncoder
{
    public static final InferenceEventEncoder INSTANCE = new InferenceEventEncoder();

    // Builds the field descriptors together with their proto tags.
    static {
        FieldDescriptorBuilder inferenceCommonLogEventField = new FieldDescriptorBuilder("inferenceCommonLogEvent");
        ProtoTag inferenceCommonLogEventTag = new ProtoTag(6);
        inferenceCommonLogEventTag.tag = 1;
        FieldDescriptorBuilder optionsField = BuilderSupport.nextField(inferenceCommonLogEventTag, inferenceCommonLogEventField, "options");
        ProtoTag optionsTag = new ProtoTag(6);
        optionsTag.tag = 2;
        // The builder the previous nextField returned for options is chained here to reach
        // imageInfo, the field finishField closes.
        FieldDescriptorBuilder imageInfoField = BuilderSupport.nextField(optionsTag, optionsField, "imageInfo");
        ProtoTag imageInfoTag = new ProtoTag(6);
        imageInfoTag.tag = 3;
        BuilderSupport.finishField(imageInfoTag, imageInfoField);
    }

    @Override
    public final void encode(Object value, Object context) {
        ValueChecks.verify(value);
        // The cast throws ClassCastException unless context is an ObjectEncoderContext.
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // Always throws a NullPointerException.
        throw null;
    }
}
