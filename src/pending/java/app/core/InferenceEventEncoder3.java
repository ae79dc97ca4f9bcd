/*
 * Shared ValueEncoder that, on class load, builds five descriptors: "errorCode" 1, "isColdCall" 2,
 * "inputsFormats" 3, "outputFormats" 4 and "options" 5. encode checks its first argument and casts
 * the second to EncoderContext, then throws NullPointerException, so it never writes output.
 */
package app.core;

import common.StringBuilderUtils;
import descriptors.DescriptorBuilder;
import encoding.EncoderContext;
import encoding.ValueEncoder;
import helpers.DescriptorChain;
import holders.TagHolder;

public final class InferenceEventEncoder3 implements ValueEncoder {
    public static final InferenceEventEncoder3 INSTANCE = new InferenceEventEncoder3();

    // Field descriptors, tagged in declaration order.
    static {
        DescriptorBuilder errorCode = new DescriptorBuilder("errorCode");
        TagHolder errorCodeTag = new TagHolder(6);
        errorCodeTag.value = 1;
        // next links the filled errorCode tag with its builder and yields the builder for
        // isColdCall; the same step repeats for each later field.
        DescriptorBuilder isColdCall = DescriptorChain.next(errorCodeTag, errorCode, "isColdCall");
        TagHolder isColdCallTag = new TagHolder(6);
        isColdCallTag.value = 2;
        DescriptorBuilder inputsFormats = DescriptorChain.next(isColdCallTag, isColdCall, "inputsFormats");
        TagHolder inputsFormatsTag = new TagHolder(6);
        inputsFormatsTag.value = 3;
        DescriptorBuilder outputFormats = DescriptorChain.next(inputsFormatsTag, inputsFormats, "outputFormats");
        TagHolder outputFormatsTag = new TagHolder(6);
        outputFormatsTag.value = 4;
        // Adding a field means giving it the next tag value, 6, and moving the finish call to the
        // new last pair.
        DescriptorBuilder options = DescriptorChain.next(outputFormatsTag, outputFormats, "options");
        TagHolder optionsTag = new TagHolder(6);
        optionsTag.value = 5;
        // finish receives the pair for options, the last of the five fields.
        DescriptorChain.finish(optionsTag, options);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        StringBuilderUtils.checkInstance(obj);
        EncoderContext eVar = (EncoderContext) obj2;
        // Encoding this type is not supported.
        throw null;
    }
}
