/*
 * Declares a singleton ObjectEncoder whose static initializer builds one field descriptor,
 * errorCode, paired with an AtProtobufBuilder set to tag 1. It is closed directly with finish,
 * with no next call, since there is only one field.
 */
package app.core;

import descriptors.FieldDescriptorBuilder;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import encodinghelpers.FieldDescriptors;
import protobuf.AtProtobufBuilder;
import textutil.StringBuilderUtils;

public final class ErrorCodeEncoder2 implements ObjectEncoder {
    /**
     * Shared instance; the class keeps no per-instance state.
     */
    public static final ErrorCodeEncoder2 INSTANCE = new ErrorCodeEncoder2();

    // Builds the field descriptor together with its protobuf tag.
    static {
        FieldDescriptorBuilder errorCodeField = new FieldDescriptorBuilder("errorCode");
        AtProtobufBuilder errorCodeTag = new AtProtobufBuilder(6);
        errorCodeTag.tag = 1;
        FieldDescriptors.finish(errorCodeTag, errorCodeField);
    }

    @Override
    public final void encode(Object obj, Object context) {
        StringBuilderUtils.requireInstance(obj);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
