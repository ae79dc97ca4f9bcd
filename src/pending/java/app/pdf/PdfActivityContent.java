/*
 * A composable lambda bound to a PdfActivity. Variant 0 calls the static PdfContent with the
 * activity, and any other variant calls the activity's PdfScreen. Each call receives the captured
 * changed flags with the low bit set, passed through updateChangedFlags. The outer and inner
 * switches test the same field, so both outer branches run identical code. The int argument is
 * unboxed but not used, though a non-Number still throws ClassCastException.
 */
package app.pdf;

import androidx.compose.runtime.Composer;

import jp.co.jaldalin.android.beltenix.presentation.pdf.PdfActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;


public final class PdfActivityContent extends Lambda implements Function2 {
    public final int variant;
    public final PdfActivity activity;
    public final int changed;

    /**
     * The variant is the last argument, coming after the changed flags i.
     */
    public PdfActivityContent(PdfActivity pdfActivity, int i, int variant) {
        super(2);
        this.variant = variant;
        this.activity = pdfActivity;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unit is returned on every path.
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                switch (this.variant) {
                    case 0:
                        // PdfContent is static and receives the activity explicitly as its first
                        // argument.
                        PdfActivity.PdfContent(this.activity, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                        break;
                    default:
                        this.activity.PdfScreen(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                        break;
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                switch (this.variant) {
                    case 0:
                        PdfActivity.PdfContent(this.activity, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                        break;
                    default:
                        this.activity.PdfScreen(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                        break;
                }
                return unit;
            }
        }
    }
}
