/*
 * Singleton object encoder whose static initializer pairs field names with numbered tags:
 * languageOption 3, isUsingLegacyApi 4 and sdkVersion 5.
 */
package app.core;

public final class ConfigEncoder implements ve.ObjectEncoder {
    public static final ConfigEncoder INSTANCE = new ConfigEncoder();

    static {
        bb.FieldBuilder languageOption = new bb.FieldBuilder("languageOption");
        app.media2.ArrayBuffer languageOptionTag = new app.media2.ArrayBuffer(6);
        languageOptionTag.tag = 3;
        // Attaches the tag to the current builder and returns a builder for the next name, so each
        // tag goes to the field created just before it; reordering the chain shifts which name
        // gets which number.
        bb.FieldBuilder isUsingLegacyApi = app.state2.ComposeHelper.addPropertyAndNext(languageOptionTag, languageOption, "isUsingLegacyApi");
        app.media2.ArrayBuffer isUsingLegacyApiTag = new app.media2.ArrayBuffer(6);
        isUsingLegacyApiTag.tag = 4;
        bb.FieldBuilder sdkVersion = app.state2.ComposeHelper.addPropertyAndNext(isUsingLegacyApiTag, isUsingLegacyApi, "sdkVersion");
        app.media2.ArrayBuffer sdkVersionTag = new app.media2.ArrayBuffer(6);
        sdkVersionTag.tag = 5;
        app.state2.ComposeHelper.addProperty(sdkVersionTag, sdkVersion);
    }

    @Override
    public final void encode(Object value, Object context) {
        a0.Checks.checkUnreachable(value);
        ve.EncoderContext encoderContext = (ve.EncoderContext) context;
        throw null;
    }
}
