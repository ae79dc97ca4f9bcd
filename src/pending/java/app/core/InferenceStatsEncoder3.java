/*
 * A singleton ObjectEncoder for an inference statistics record. Its static initializer chains
 * three field descriptors, logEventKey, eventCount and inferenceDurationStats, through
 * ComposeHelper. encode writes nothing to the target and gives the value to
 * StringBuilderUtils.fail.
 */
package app.core;

import app.state2.ComposeHelper;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import fields.FieldDescriptor;
import protobuf.TagHolder;
import util.StringBuilderUtils;

public final class InferenceStatsEncoder3 implements ObjectEncoder {
    public static final InferenceStatsEncoder3 INSTANCE = new InferenceStatsEncoder3();

    // field descriptors, tags 1 to 3
    static {
        FieldDescriptor logEventKey = new FieldDescriptor("logEventKey");
        TagHolder tag1 = new TagHolder(6);
        tag1.tag = 1;
        // The tag must be set on its holder before chainField uses it with the current descriptor
        // to produce the next one.
        FieldDescriptor eventCount = ComposeHelper.chainField(tag1, logEventKey, "eventCount");
        TagHolder tag2 = new TagHolder(6);
        tag2.tag = 2;
        FieldDescriptor inferenceDurationStats = ComposeHelper.chainField(tag2, eventCount, "inferenceDurationStats");
        TagHolder tag3 = new TagHolder(6);
        tag3.tag = 3;
        ComposeHelper.finishField(tag3, inferenceDurationStats);
    }

    @Override
    public final void encode(Object value, Object target) {
        // The target is cast but not used.
        StringBuilderUtils.fail(value);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) target;
        // fail(...) does not return
        throw null;
    }
}
