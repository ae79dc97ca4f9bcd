/*
 * Singleton ObjectEncoder that ProtoConfigurator registers for FrameContentProxy. Its static
 * initializer declares options, eventType and errorCode with tags 1, 2 and 3, so eventType and
 * errorCode sit one tag higher than in EventErrorEncoder.
 */
package app.core;

import checks.ValueChecks;
import descriptors.FieldDescriptorBuilder;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import helpers.BuilderSupport;
import tags.ProtoTag;

public final class OptionsEventEncoder implements ObjectEncoder
{
    public static final OptionsEventEncoder INSTANCE = new OptionsEventEncoder();

    // Builds the field descriptors together with their proto tags.
    static {
        FieldDescriptorBuilder optionsField = new FieldDescriptorBuilder("options");
        ProtoTag optionsTag = new ProtoTag(6);
        optionsTag.tag = 1;
        FieldDescriptorBuilder eventTypeField = BuilderSupport.nextField(optionsTag, optionsField, "eventType");
        ProtoTag eventTypeTag = new ProtoTag(6);
        eventTypeTag.tag = 2;
        // Two nextField calls link the three fields, and the last builder goes to finishField with
        // tag 3.
        FieldDescriptorBuilder errorCodeField = BuilderSupport.nextField(eventTypeTag, eventTypeField, "errorCode");
        ProtoTag errorCodeTag = new ProtoTag(6);
        errorCodeTag.tag = 3;
        BuilderSupport.finishField(errorCodeTag, errorCodeField);
    }

    @Override
    public final void encode(Object value, Object context) {
        ValueChecks.verify(value);
        // A context of another type makes this cast throw ClassCastException.
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // Always throws a NullPointerException.
        throw null;
    }
}
