/*
 * A composable lambda that, when invoked with a Composer and an int, draws one of eight
 * ButtonVariants buttons chosen by the captured variant code. It passes along the captured text,
 * shape and click handler. invoke unboxes its two arguments and delegates to render. Every branch
 * of the switch in invoke does the same thing, so the button is chosen only in render. Before each
 * call, the captured changed flags get their low bit set and are passed through
 * updateChangedFlags.
 */
package app.pdf.preview;

import androidx.compose.runtime.Composer;

import buttons.ButtonVariants;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.button.style.ButtonShape;


public final class PdfPreviewContent extends Lambda implements Function2 {
    /**
     * The variant selects the button: 0 primary, 1 secondary, 2 outlined, 3 text, 4 elevated, 5
     * tonal and 6 link; any other value, including negatives, draws DefaultButton.
     */
    public final int variant;
    public final String text;
    public final ButtonShape shape;
    public final Function0 onClick;
    /**
     * These are the changed-flag bits captured from the caller; render ORs in 1 on every call, so
     * 0 becomes 1 and 4 becomes 5 before updateChangedFlags.
     */
    public final int changed;

    /**
     * The parameter order differs from the field order: i is the changed flags, and the variant
     * code comes last.
     */
    public PdfPreviewContent(String str, ButtonShape buttonShape, Function0 onClick, int i, int variant) {
        super(2);
        this.variant = variant;
        this.text = str;
        this.shape = buttonShape;
        this.onClick = onClick;
        this.changed = i;
    }

    /**
     * The incoming int i is ignored; the button receives flags derived only from the captured
     * changed value.
     */
    public final void render(Composer composer, int i) {
        switch (this.variant) {
            case 0:
                ButtonVariants.PrimaryButton(this.text, this.shape, this.onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return;
            case 1:
                ButtonVariants.SecondaryButton(this.text, this.shape, this.onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return;
            case 2:
                ButtonVariants.OutlinedButton(this.text, this.shape, this.onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return;
            case 3:
                ButtonVariants.TextButton(this.text, this.shape, this.onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return;
            case 4:
                ButtonVariants.ElevatedButton(this.text, this.shape, this.onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return;
            case 5:
                ButtonVariants.TonalButton(this.text, this.shape, this.onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return;
            case 6:
                ButtonVariants.LinkButton(this.text, this.shape, this.onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return;
            // Values outside 0 to 6, such as 7 or -1, land here rather than failing.
            default:
                ButtonVariants.DefaultButton(this.text, this.shape, this.onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return;
        }
    }

    /**
     * obj must be a Composer and obj2 a Number, or the casts throw ClassCastException; the result
     * is always Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                render((Composer) obj, ((Number) obj2).intValue());
                return unit;
            case 1:
                render((Composer) obj, ((Number) obj2).intValue());
                return unit;
            case 2:
                render((Composer) obj, ((Number) obj2).intValue());
                return unit;
            case 3:
                render((Composer) obj, ((Number) obj2).intValue());
                return unit;
            case 4:
                render((Composer) obj, ((Number) obj2).intValue());
                return unit;
            case 5:
                render((Composer) obj, ((Number) obj2).intValue());
                return unit;
            case 6:
                render((Composer) obj, ((Number) obj2).intValue());
                return unit;
            default:
                render((Composer) obj, ((Number) obj2).intValue());
                return unit;
        }
    }
}
