/*
 * Singleton ObjectEncoder that ProtoConfigurator registers for FlowItemProxy; its static
 * initializer declares one field, confidence, with tag 1.
 */
package app.core;

import checks.ValueChecks;
import descriptors.FieldDescriptorBuilder;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import helpers.BuilderSupport;
import tags.ProtoTag;

public final class ConfidenceEncoder implements ObjectEncoder
{
    /**
     * Static initializers run in source order, so INSTANCE exists before the descriptor block
     * below runs.
     */
    public static final ConfidenceEncoder INSTANCE = new ConfidenceEncoder();

    // Builds the field descriptor together with its proto tag.
    static {
        FieldDescriptorBuilder confidenceField = new FieldDescriptorBuilder("confidence");
        ProtoTag confidenceTag = new ProtoTag(6);
        confidenceTag.tag = 1;
        BuilderSupport.finishField(confidenceTag, confidenceField);
    }

    @Override
    public final void encode(Object value, Object context) {
        ValueChecks.verify(value);
        // A context that is not an ObjectEncoderContext makes this cast throw ClassCastException.
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // Always throws a NullPointerException.
        throw null;
    }
}
