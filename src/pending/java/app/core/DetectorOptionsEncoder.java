/*
 * Declares a singleton ObjectEncoder whose static initializer chains two named field descriptors,
 * detectorOptions with tag 1 and errorCode with tag 2, each paired with its own AtProtobufBuilder.
 */
package app.core;

import descriptors.FieldDescriptorBuilder;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import encodinghelpers.FieldDescriptors;
import protobuf.AtProtobufBuilder;
import textutil.StringBuilderUtils;

public final class DetectorOptionsEncoder implements ObjectEncoder {
    /**
     * Single shared instance; the class has no per-instance fields.
     */
    public static final DetectorOptionsEncoder INSTANCE = new DetectorOptionsEncoder();

    // Builds the field descriptors together with their protobuf tags.
    static {
        FieldDescriptorBuilder detectorOptionsField = new FieldDescriptorBuilder("detectorOptions");
        AtProtobufBuilder detectorOptionsTag = new AtProtobufBuilder(6);
        detectorOptionsTag.tag = 1;
        // next receives the previous field's tag and descriptor along with the name of the field
        // that follows, so the chain runs in tag order, and finish takes the last tag and field.
        FieldDescriptorBuilder errorCodeField = FieldDescriptors.next(detectorOptionsTag, detectorOptionsField, "errorCode");
        AtProtobufBuilder errorCodeTag = new AtProtobufBuilder(6);
        errorCodeTag.tag = 2;
        FieldDescriptors.finish(errorCodeTag, errorCodeField);
    }

    @Override
    public final void encode(Object obj, Object context) {
        StringBuilderUtils.requireInstance(obj);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
