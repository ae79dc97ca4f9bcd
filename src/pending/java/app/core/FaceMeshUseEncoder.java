/*
 * Singleton ObjectEncoder that ProtoConfigurator registers for StabilityBaseline; its static
 * initializer declares isFaceMeshEnabled with tag 1 and useCase with tag 2.
 */
package app.core;

import checks.ValueChecks;
import descriptors.FieldDescriptorBuilder;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import helpers.BuilderSupport;
import tags.ProtoTag;

public final class FaceMeshUseEncoder implements ObjectEncoder
{
    public static final FaceMeshUseEncoder INSTANCE = new FaceMeshUseEncoder();

    // Builds the field descriptors together with their proto tags.
    static {
        FieldDescriptorBuilder isFaceMeshEnabledField = new FieldDescriptorBuilder("isFaceMeshEnabled");
        ProtoTag isFaceMeshEnabledTag = new ProtoTag(6);
        isFaceMeshEnabledTag.tag = 1;
        // nextField takes the numbered isFaceMeshEnabled tag and builder and returns the builder
        // for useCase, which finishField then closes with tag 2.
        FieldDescriptorBuilder useCaseField = BuilderSupport.nextField(isFaceMeshEnabledTag, isFaceMeshEnabledField, "useCase");
        ProtoTag useCaseTag = new ProtoTag(6);
        useCaseTag.tag = 2;
        BuilderSupport.finishField(useCaseTag, useCaseField);
    }

    @Override
    public final void encode(Object value, Object context) {
        ValueChecks.verify(value);
        // A context of any other type fails this cast with ClassCastException.
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // Always throws a NullPointerException.
        throw null;
    }
}
