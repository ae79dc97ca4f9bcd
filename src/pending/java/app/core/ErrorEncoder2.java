/*
 * A singleton ObjectEncoder for an error record. Its static initializer chains two field
 * descriptors, errorSpace and errorCode, through ComposeHelper. encode hands the value to
 * StringBuilderUtils.fail and writes nothing to the target.
 */
package app.core;

import app.state2.ComposeHelper;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import fields.FieldDescriptor;
import protobuf.TagHolder;
import util.StringBuilderUtils;

public final class ErrorEncoder2 implements ObjectEncoder {
    public static final ErrorEncoder2 INSTANCE = new ErrorEncoder2();

    // field descriptors, tags 1 and 2
    static {
        FieldDescriptor errorSpace = new FieldDescriptor("errorSpace");
        TagHolder tag1 = new TagHolder(6);
        // Each TagHolder gets its tag before it is passed to ComposeHelper.
        tag1.tag = 1;
        FieldDescriptor errorCode = ComposeHelper.chainField(tag1, errorSpace, "errorCode");
        TagHolder tag2 = new TagHolder(6);
        tag2.tag = 2;
        ComposeHelper.finishField(tag2, errorCode);
    }

    @Override
    public final void encode(Object value, Object target) {
        // The target cast after this call never runs.
        StringBuilderUtils.fail(value);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) target;
        // fail(...) does not return
        throw null;
    }
}
