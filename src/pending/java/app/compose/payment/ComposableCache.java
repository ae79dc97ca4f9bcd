/*
 * Builds subtitleButton once, in the static initializer, from the shared SubtitleButtonContent
 * instance, so every reader gets that one object.
 */
package app.compose.payment;

public abstract class ComposableCache {

    public static final h2.a_2 subtitleButton;

    static {
        SubtitleButtonContent content = SubtitleButtonContent.INSTANCE;
        subtitleButton = new h2.a_2(1210779313, content, false);
    }
}
