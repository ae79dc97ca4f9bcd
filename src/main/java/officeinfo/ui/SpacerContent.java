/*
 * Supplies content lambdas for single lazy-list items, chosen by variant. Variant 0 draws an empty
 * Text filling 0.3 of the parent's width. Variants 1 and 2 draw the same HorizontalDivider
 * coloured from R.color.mdBackground2. invoke unboxes the scope, composer and flags and delegates
 * to renderSpacer. The instances hold no state apart from variant, so the three shared statics can
 * be reused anywhere.
 */
package officeinfo.ui;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import jp.co.jaldalin.android.beltenix.R;
import app.compat.ComposeInterop;
import kotlin.Unit;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.runtime.Composer;

public final class SpacerContent extends Lambda implements Function3 {
    public static final SpacerContent spacerSmall = new SpacerContent(0);
    public static final SpacerContent spacerMedium = new SpacerContent(1);
    public static final SpacerContent spacerLarge = new SpacerContent(2);
    public final int variant;

    public SpacerContent(int i) {
        super(3);
        this.variant = i;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        // The third argument arrives boxed and is unwrapped to the int change flags.
        renderSpacer((androidx.compose.foundation.lazy.LazyItemScope) o, (Composer) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }

    public final void renderSpacer(androidx.compose.foundation.lazy.LazyItemScope scope, Composer composer, int i) {
        switch (this.variant) {
            case 0: {
                // Throws at once if the scope is null, before the composer is touched.
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                // Skip when nothing changed and the composer allows skipping.
                if ((((i & 14) == 0 ? i | (composer.changed(scope) ? 4 : 2) : i) & 91) == 18) {
                    // Example: i = 16 with the scope unchanged gives 16|2 = 18, and 18 & 91 = 18,
                    // so this item is skipped when the composer allows it.
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return;
                    }
                }
                androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion;
                ComposeInterop.Text("", scope.fillParentMaxWidth(modifier, 0.3f), 0L, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131068);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                // Unlike variant 0, this never asks composer.changed(scope) and tests the incoming
                // flags directly. i = 16 gives 16 and allows skipping, while i = 17 gives 17 and
                // forces a redraw.
                if ((i & 81) == 16) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return;
                    }
                }
                // The colour is resolved through colorResource during composition rather than
                // stored.
                ComposeInterop.HorizontalDivider(null, 1, ColorResources_androidKt.colorResource(R.color.mdBackground2, composer, 0), composer, 48, 1);
                return;
            }
            // Any variant other than 0 or 1 lands here and draws the same divider as variant 1.
            default: {
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((i & 81) == 16) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return;
                    }
                }
                ComposeInterop.HorizontalDivider(null, 1, ColorResources_androidKt.colorResource(R.color.mdBackground2, composer, 0), composer, 48, 1);
                return;
            }
        }
    }
}
