/*
 * Captures every argument of a ButtonKt.MDButton call so the button can be composed again later
 * with the same values. Each invocation takes a Composer, forwards the stored arguments unchanged
 * except for the changed flags, and returns Unit.
 */
package app.button.style;

import app.core.ButtonKt;
import androidx.compose.runtime.Composer;
import app.compose.ComposerKt;
import app.function.ClickAction;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.modifier.Modifier2;
import kotlin.Unit;

/**
 * 保持した引数でボタンを再度コンポーズするラムダ。
 */
public final class ButtonContentLambda extends Lambda implements Function2 {
    /**
     * The fields are final and set once, so repeated invocations pass the same references each
     * time.
     */
    public final Modifier2 modifier;
    public final String text;
    public final ButtonTextStyle textStyle;
    public final ClickAction onClick;
    public final ButtonColors colors;
    public final ButtonShape shape;
    public final ButtonStyle style;
    public final ButtonImageConfig imageConfig;
    public final int size;
    public final int changedFlags;
    public final int defaultFlags;

    public ButtonContentLambda(
            Modifier2 modifier,
            String text,
            ButtonTextStyle textStyle,
            ClickAction onClick,
            ButtonColors colors,
            ButtonShape shape,
            ButtonStyle style,
            ButtonImageConfig imageConfig,
            int size,
            int changedFlags,
            int defaultFlags
    ) {
        // The 2 is the lambda's arity, matching invoke's two arguments: the Composer and a changed
        // value.
        super(2);
        this.modifier = modifier;
        this.text = text;
        this.textStyle = textStyle;
        this.onClick = onClick;
        this.colors = colors;
        this.shape = shape;
        this.style = style;
        this.imageConfig = imageConfig;
        this.size = size;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer composerValue = (Composer) composer;
        ((Number) changed).intValue();
        // Bit 1 is always ORed into the stored changedFlags before they go through
        // ComposerKt.updateChangedFlags; defaultFlags pass through as captured.
        ButtonKt.MDButton(
                modifier,
                text,
                textStyle,
                onClick,
                colors,
                shape,
                style,
                imageConfig,
                size,
                composerValue,
                ComposerKt.updateChangedFlags(changedFlags | 1),
                defaultFlags
        );
        // Unit.INSTANCE is returned because Function2 must yield an Object.
        return Unit.INSTANCE;
    }
}
