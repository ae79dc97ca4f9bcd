/*
 * Draws the header cell of a lazy row. After the skip check, renderHeader calls ClampedText at 0.3
 * of the parent's width with periodText, the value f0_2.D gives for a string resource, and a flag
 * from computeLinesFlag. Variant 0 uses R.string.morning and calls computeLinesFlag(periodText,
 * first, otherPeriodText, 1). Variant 1 uses R.string.afternoon, swaps the two strings and passes
 * 2. The two constructors differ only in argument order, and that order sets variant.
 */
package officeinfo.ui;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import jp.co.jaldalin.android.beltenix.R;
import nn.f0_2;
import kotlin.Unit;
import app.core.BelteNixComposablesKt;
import androidx.compose.runtime.Composer;

public final class DayPeriodHeader extends Lambda implements Function3 {
    public final int variant;
    public final String periodText;
    public final int first;
    public final String otherPeriodText;

    /**
     * The order (String, int, String) selects variant 0.
     */
    public DayPeriodHeader(String str, int i, String str2) {
        super(3);
        this.variant = 0;
        this.periodText = str;
        this.first = i;
        this.otherPeriodText = str2;
    }

    public final void renderHeader(androidx.compose.foundation.lazy.a_2 scope, Composer composer, int i) {
        // Local copies let each branch pass the strings to computeLinesFlag in its own order.
        String str = this.periodText;
        int i5 = this.first;
        String str2 = this.otherPeriodText;
        l2.l_2 modifier = androidx.compose.ui.Modifier.Companion;
        switch (this.variant) {
            case 0: {
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                // Skip when nothing changed and the composer allows skipping.
                if ((((i & 14) == 0 ? i | (((Composer) composer).changed(scope) ? 4 : 2) : i) & 91) == 18) {
                    // Example: i = 16 with the scope unchanged gives 16|2 = 18, and 18 & 91 = 18,
                    // so the header is skipped if the composer allows it.
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                Modifier fillWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f);
                // ClampedText always gets periodText as its text argument; only computeLinesFlag
                // sees the strings in a branch-specific order.
                BelteNixComposablesKt.ClampedText(((androidx.compose.foundation.lazy.b_2) scope).b(fillWidth, 0.3f),
                        this.periodText, f0_2.D(R.string.morning, composer),
                        BelteNixComposablesKt.computeLinesFlag(str, i5, str2, 1, composer), composer, 0);
                return;
            }
            // Any variant other than 0 takes this path.
            default: {
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                // Same test as variant 0 with the condition written inverted (not changed gives 2,
                // changed gives 4), which yields identical flags.
                if ((((i & 14) == 0 ? i | (!((Composer) composer).changed(scope) ? 2 : 4) : i) & 91) == 18) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                Modifier fillWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f);
                // Here computeLinesFlag receives otherPeriodText first and periodText third, with
                // 2 as its fourth argument.
                BelteNixComposablesKt.ClampedText(((androidx.compose.foundation.lazy.b_2) scope).b(fillWidth, 0.3f),
                        this.periodText, f0_2.D(R.string.afternoon, composer),
                        BelteNixComposablesKt.computeLinesFlag(str2, i5, str, 2, composer), composer, 0);
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        // Both branches unbox the same way; renderHeader does the variant split.
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                renderHeader((androidx.compose.foundation.lazy.a_2) o, (Composer) o1, ((Number) o2).intValue());
                return unit;
            default:
                renderHeader((androidx.compose.foundation.lazy.a_2) o, (Composer) o1, ((Number) o2).intValue());
                return unit;
        }
    }

    /**
     * The order (String, String, int) selects variant 1.
     */
    public DayPeriodHeader(String str, String str2, int i) {
        super(3);
        this.variant = 1;
        this.periodText = str;
        this.otherPeriodText = str2;
        this.first = i;
    }
}
