/*
 * Singleton ObjectEncoder that ProtoConfigurator registers for StabilityLog. Its static
 * initializer declares errorCode, imageInfo and isColdCall with tags 1, 2 and 3, chaining each
 * builder through BuilderSupport.nextField and closing the last with finishField.
 */
package app.core;

import checks.ValueChecks;
import descriptors.FieldDescriptorBuilder;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import helpers.BuilderSupport;
import tags.ProtoTag;

public final class ErrorEventEncoder implements ObjectEncoder
{
    public static final ErrorEventEncoder INSTANCE = new ErrorEventEncoder();

    // Builds the field descriptors together with their proto tags.
    static {
        FieldDescriptorBuilder errorCodeField = new FieldDescriptorBuilder("errorCode");
        ProtoTag errorCodeTag = new ProtoTag(6);
        errorCodeTag.tag = 1;
        // Each tag is numbered before nextField takes it with the current builder and returns the
        // builder for the next name.
        FieldDescriptorBuilder imageInfoField = BuilderSupport.nextField(errorCodeTag, errorCodeField, "imageInfo");
        ProtoTag imageInfoTag = new ProtoTag(6);
        imageInfoTag.tag = 2;
        FieldDescriptorBuilder isColdCallField = BuilderSupport.nextField(imageInfoTag, imageInfoField, "isColdCall");
        ProtoTag isColdCallTag = new ProtoTag(6);
        isColdCallTag.tag = 3;
        BuilderSupport.finishField(isColdCallTag, isColdCallField);
    }

    @Override
    public final void encode(Object value, Object context) {
        ValueChecks.verify(value);
        // A context that is not an ObjectEncoderContext throws ClassCastException here.
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // Always throws a NullPointerException.
        throw null;
    }
}
