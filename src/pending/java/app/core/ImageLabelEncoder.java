/*
 * A singleton ObjectEncoder for an image labeling record. Its static initializer chains five field
 * descriptors through ComposeHelper, from inferenceCommonLogEvent through options, imageInfo and
 * labelCount to highestConfidence. encode passes the value to StringBuilderUtils.fail and writes
 * nothing to the target.
 */
package app.core;

import app.state2.ComposeHelper;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import fields.FieldDescriptor;
import protobuf.TagHolder;
import util.StringBuilderUtils;

public final class ImageLabelEncoder implements ObjectEncoder {
    public static final ImageLabelEncoder INSTANCE = new ImageLabelEncoder();

    // field descriptors, tags 1 to 5
    static {
        FieldDescriptor inferenceCommonLogEvent = new FieldDescriptor("inferenceCommonLogEvent");
        TagHolder tag1 = new TagHolder(6);
        tag1.tag = 1;
        // Each chainField call takes the current descriptor with its freshly tagged holder and
        // returns the next one, so reordering these steps would shift which name gets which tag.
        FieldDescriptor options = ComposeHelper.chainField(tag1, inferenceCommonLogEvent, "options");
        TagHolder tag2 = new TagHolder(6);
        tag2.tag = 2;
        FieldDescriptor imageInfo = ComposeHelper.chainField(tag2, options, "imageInfo");
        TagHolder tag3 = new TagHolder(6);
        tag3.tag = 3;
        FieldDescriptor labelCount = ComposeHelper.chainField(tag3, imageInfo, "labelCount");
        TagHolder tag4 = new TagHolder(6);
        tag4.tag = 4;
        FieldDescriptor highestConfidence = ComposeHelper.chainField(tag4, labelCount, "highestConfidence");
        TagHolder tag5 = new TagHolder(6);
        tag5.tag = 5;
        // finishField takes the last descriptor, which has no successor.
        ComposeHelper.finishField(tag5, highestConfidence);
    }

    @Override
    public final void encode(Object value, Object target) {
        // The target cast is never used.
        StringBuilderUtils.fail(value);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) target;
        // fail(...) does not return
        throw null;
    }
}
