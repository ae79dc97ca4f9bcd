/*
 * Shared ValueEncoder that, on class load, builds three descriptors: "inferenceCommonLogEvent" tag
 * 1, "params" tag 2 and "imageInfo" tag 3. encode checks its first argument and casts the second
 * to EncoderContext, then throws NullPointerException, so it never writes output.
 */
package app.core;

import common.StringBuilderUtils;
import descriptors.DescriptorBuilder;
import encoding.EncoderContext;
import encoding.ValueEncoder;
import helpers.DescriptorChain;
import holders.TagHolder;

public final class ImageInferenceEncoder implements ValueEncoder {
    public static final ImageInferenceEncoder INSTANCE = new ImageInferenceEncoder();

    // Field descriptors, tagged in declaration order.
    static {
        DescriptorBuilder inferenceCommonLogEvent = new DescriptorBuilder("inferenceCommonLogEvent");
        TagHolder inferenceCommonLogEventTag = new TagHolder(6);
        inferenceCommonLogEventTag.value = 1;
        // Each next call takes the previous field's filled tag and builder and returns the builder
        // for the named field.
        DescriptorBuilder params = DescriptorChain.next(inferenceCommonLogEventTag, inferenceCommonLogEvent, "params");
        TagHolder paramsTag = new TagHolder(6);
        paramsTag.value = 2;
        DescriptorBuilder imageInfo = DescriptorChain.next(paramsTag, params, "imageInfo");
        TagHolder imageInfoTag = new TagHolder(6);
        imageInfoTag.value = 3;
        // The last pair goes to finish rather than next, since no field follows imageInfo.
        DescriptorChain.finish(imageInfoTag, imageInfo);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        StringBuilderUtils.checkInstance(obj);
        EncoderContext eVar = (EncoderContext) obj2;
        // Encoding this type is not supported.
        throw null;
    }
}
