/*
 * Singleton ObjectEncoder that ProtoConfigurator registers for MessageNanoDemoA, though
 * MessageNanoDemoB gets its own encoder; its static initializer declares maxResults with tag 1 and
 * modelType with tag 2.
 */
package app.core;

import checks.ValueChecks;
import descriptors.FieldDescriptorBuilder;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import helpers.BuilderSupport;
import tags.ProtoTag;

public final class ModelTypeEncoder implements ObjectEncoder
{
    public static final ModelTypeEncoder INSTANCE = new ModelTypeEncoder();

    // Builds the field descriptors together with their proto tags.
    static {
        FieldDescriptorBuilder maxResultsField = new FieldDescriptorBuilder("maxResults");
        ProtoTag maxResultsTag = new ProtoTag(6);
        maxResultsTag.tag = 1;
        // The maxResults tag is numbered first, then nextField chains to modelType, the field
        // finishField closes.
        FieldDescriptorBuilder modelTypeField = BuilderSupport.nextField(maxResultsTag, maxResultsField, "modelType");
        ProtoTag modelTypeTag = new ProtoTag(6);
        modelTypeTag.tag = 2;
        BuilderSupport.finishField(modelTypeTag, modelTypeField);
    }

    @Override
    public final void encode(Object value, Object context) {
        ValueChecks.verify(value);
        // Throws ClassCastException for any context that is not an ObjectEncoderContext.
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // Always throws a NullPointerException.
        throw null;
    }
}
