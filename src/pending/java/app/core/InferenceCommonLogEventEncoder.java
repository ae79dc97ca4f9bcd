/*
 * Declares a singleton ObjectEncoder whose static initializer chains three field descriptors,
 * inferenceCommonLogEvent, options and imageInfo, tagged 1, 2 and 3. Each FieldDescriptors.next
 * call takes the previous field's tag and descriptor together with the next field's name, and
 * finish takes the last pair.
 */
package app.core;

import descriptors.FieldDescriptorBuilder;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import encodinghelpers.FieldDescriptors;
import protobuf.AtProtobufBuilder;
import textutil.StringBuilderUtils;

public final class InferenceCommonLogEventEncoder implements ObjectEncoder {
    public static final InferenceCommonLogEventEncoder INSTANCE = new InferenceCommonLogEventEncoder();

    // Builds the field descriptors together with their protobuf tags.
    static {
        FieldDescriptorBuilder eventField = new FieldDescriptorBuilder("inferenceCommonLogEvent");
        AtProtobufBuilder eventTag = new AtProtobufBuilder(6);
        eventTag.tag = 1;
        FieldDescriptorBuilder optionsField = FieldDescriptors.next(eventTag, eventField, "options");
        AtProtobufBuilder optionsTag = new AtProtobufBuilder(6);
        optionsTag.tag = 2;
        // imageInfo is the final field, so its tag goes to finish instead of to another next call.
        FieldDescriptorBuilder imageInfoField = FieldDescriptors.next(optionsTag, optionsField, "imageInfo");
        AtProtobufBuilder imageInfoTag = new AtProtobufBuilder(6);
        imageInfoTag.tag = 3;
        FieldDescriptors.finish(imageInfoTag, imageInfoField);
    }

    @Override
    public final void encode(Object obj, Object context) {
        StringBuilderUtils.requireInstance(obj);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
