/*
 * A singleton ObjectEncoder for an image inference record. Its static initializer chains three
 * field descriptors, inferenceCommonLogEvent, options and imageInfo, through ComposeHelper. encode
 * does not write to the target; it passes the value to StringBuilderUtils.fail.
 */
package app.core;

import app.state2.ComposeHelper;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import fields.FieldDescriptor;
import protobuf.TagHolder;
import util.StringBuilderUtils;

public final class ImageInferenceEncoder2 implements ObjectEncoder {
    public static final ImageInferenceEncoder2 INSTANCE = new ImageInferenceEncoder2();

    // field descriptors, tags 1 to 3
    static {
        FieldDescriptor inferenceCommonLogEvent = new FieldDescriptor("inferenceCommonLogEvent");
        TagHolder tag1 = new TagHolder(6);
        tag1.tag = 1;
        // chainField takes the tag for the descriptor it is given and returns the next named
        // descriptor, so the order of calls fixes the numbering.
        FieldDescriptor options = ComposeHelper.chainField(tag1, inferenceCommonLogEvent, "options");
        TagHolder tag2 = new TagHolder(6);
        tag2.tag = 2;
        FieldDescriptor imageInfo = ComposeHelper.chainField(tag2, options, "imageInfo");
        TagHolder tag3 = new TagHolder(6);
        tag3.tag = 3;
        ComposeHelper.finishField(tag3, imageInfo);
    }

    @Override
    public final void encode(Object value, Object target) {
        // The target is cast but never used.
        StringBuilderUtils.fail(value);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) target;
        // fail(...) does not return
        throw null;
    }
}
