/*
 * Declares a singleton ObjectEncoder whose static initializer describes four fields, category,
 * classificationConfidence, trackingId and labelCount, with tags 1 to 4 in that order. Each step
 * hands the previous field's tag and descriptor to FieldDescriptors.next along with the next name.
 * finish closes the chain with the labelCount pair.
 */
package app.core;

import descriptors.FieldDescriptorBuilder;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import encodinghelpers.FieldDescriptors;
import protobuf.AtProtobufBuilder;
import textutil.StringBuilderUtils;

public final class LabelInfoEncoder implements ObjectEncoder {
    public static final LabelInfoEncoder INSTANCE = new LabelInfoEncoder();

    // Builds the field descriptors together with their protobuf tags.
    static {
        FieldDescriptorBuilder categoryField = new FieldDescriptorBuilder("category");
        AtProtobufBuilder categoryTag = new AtProtobufBuilder(6);
        categoryTag.tag = 1;
        // Tag numbers follow the order in which fields are chained, so a field added here takes
        // the next tag and is threaded through next before finish.
        FieldDescriptorBuilder confidenceField = FieldDescriptors.next(categoryTag, categoryField, "classificationConfidence");
        AtProtobufBuilder confidenceTag = new AtProtobufBuilder(6);
        confidenceTag.tag = 2;
        FieldDescriptorBuilder trackingIdField = FieldDescriptors.next(confidenceTag, confidenceField, "trackingId");
        AtProtobufBuilder trackingIdTag = new AtProtobufBuilder(6);
        trackingIdTag.tag = 3;
        FieldDescriptorBuilder labelCountField = FieldDescriptors.next(trackingIdTag, trackingIdField, "labelCount");
        AtProtobufBuilder labelCountTag = new AtProtobufBuilder(6);
        labelCountTag.tag = 4;
        FieldDescriptors.finish(labelCountTag, labelCountField);
    }

    @Override
    public final void encode(Object obj, Object context) {
        StringBuilderUtils.requireInstance(obj);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
