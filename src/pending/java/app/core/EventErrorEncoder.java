/*
 * Singleton ObjectEncoder that ProtoConfigurator registers for UserArtifacts; its static
 * initializer declares eventType with tag 1 and errorCode with tag 2, the same layout
 * EventTypeEncoder declares.
 */
package app.core;

import checks.ValueChecks;
import descriptors.FieldDescriptorBuilder;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import helpers.BuilderSupport;
import tags.ProtoTag;

public final class EventErrorEncoder implements ObjectEncoder
{
    public static final EventErrorEncoder INSTANCE = new EventErrorEncoder();

    // Builds the field descriptors together with their proto tags.
    static {
        FieldDescriptorBuilder eventTypeField = new FieldDescriptorBuilder("eventType");
        ProtoTag eventTypeTag = new ProtoTag(6);
        eventTypeTag.tag = 1;
        FieldDescriptorBuilder errorCodeField = BuilderSupport.nextField(eventTypeTag, eventTypeField, "errorCode");
        ProtoTag errorCodeTag = new ProtoTag(6);
        errorCodeTag.tag = 2;
        // errorCode is the last field, so its tag goes to finishField instead of another nextField
        // call.
        BuilderSupport.finishField(errorCodeTag, errorCodeField);
    }

    @Override
    public final void encode(Object value, Object context) {
        ValueChecks.verify(value);
        // Casting throws ClassCastException if context is not an ObjectEncoderContext.
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // Always throws a NullPointerException.
        throw null;
    }
}
