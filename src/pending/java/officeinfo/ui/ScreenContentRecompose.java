/*
 * Redraws one section of OfficeInformationActivity, chosen by variant. Variants 0 to 8 map to
 * drawLocationRow, drawContent, drawStatusToggle, drawSectionGap, drawDetailText, drawWebsiteRow,
 * drawTopBar, drawHoursRow and drawInfoCards; any other value calls drawTitle. Every call passes
 * the given composer and updateChangedFlags(first | 1). The int that invoke receives is never
 * used.
 */
package officeinfo.ui;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import jp.co.jaldalin.android.beltenix.presentation.officeinformation.OfficeInformationActivity;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class ScreenContentRecompose extends Lambda implements Function2 {
    public final int variant;
    public final OfficeInformationActivity activity;
    /**
     * Holds the flags captured when this lambda was built.
     */
    public final int first;

    /**
     * The argument order is activity, flags, then variant.
     */
    public ScreenContentRecompose(OfficeInformationActivity officeInformationActivity, int i, int i2) {
        super(2);
        this.variant = i2;
        this.activity = officeInformationActivity;
        this.first = i;
    }

    /**
     * Every branch is identical; the dispatch by variant happens in renderScreen.
     */
    @Override
    public final Object invoke(Object o, Object o1) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                renderScreen((Composer) o, ((Number) o1).intValue());
                return unit;
            case 1:
                renderScreen((Composer) o, ((Number) o1).intValue());
                return unit;
            case 2:
                renderScreen((Composer) o, ((Number) o1).intValue());
                return unit;
            case 3:
                renderScreen((Composer) o, ((Number) o1).intValue());
                return unit;
            case 4:
                renderScreen((Composer) o, ((Number) o1).intValue());
                return unit;
            case 5:
                renderScreen((Composer) o, ((Number) o1).intValue());
                return unit;
            case 6:
                renderScreen((Composer) o, ((Number) o1).intValue());
                return unit;
            case 7:
                renderScreen((Composer) o, ((Number) o1).intValue());
                return unit;
            case 8:
                renderScreen((Composer) o, ((Number) o1).intValue());
                return unit;
            default:
                renderScreen((Composer) o, ((Number) o1).intValue());
                return unit;
        }
    }

    /**
     * i is ignored, and the flags come from first instead.
     */
    public final void renderScreen(Composer composer, int i) {
        switch (this.variant) {
            case 0:
                // Setting the low bit changes first = 0 to 1 and first = 6 to 7, while an odd
                // value stays the same.
                this.activity.drawLocationRow(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.first | 1));
                return;
            case 1:
                this.activity.drawContent(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.first | 1));
                return;
            case 2:
                this.activity.drawStatusToggle(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.first | 1));
                return;
            case 3:
                this.activity.drawSectionGap(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.first | 1));
                return;
            case 4:
                this.activity.drawDetailText(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.first | 1));
                return;
            case 5:
                this.activity.drawWebsiteRow(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.first | 1));
                return;
            case 6:
                this.activity.drawTopBar(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.first | 1));
                return;
            case 7:
                this.activity.drawHoursRow(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.first | 1));
                return;
            case 8:
                this.activity.drawInfoCards(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.first | 1));
                return;
            // Variant 9 and any other unexpected value, negative ones included, draw the title.
            default:
                this.activity.drawTitle(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.first | 1));
                return;
        }
    }
}
