/*
 * Renders one entry of a lazy list by position. invoke unboxes the scope, index, composer and
 * flags and calls renderItem. renderItem first decides whether it may skip, then reads items at
 * the index. Variant 0 expects String elements and draws them with DetailLabel. Variants 1 and 2
 * expect Number elements, pass their int value to DrawableLabel and behave identically. Every
 * label is sized to a tenth of the parent's width.
 */
package officeinfo.ui;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import app.core.BelteNixComposablesKt;

import java.util.List;

public final class ListItemContent extends Lambda implements Function4 {

    public final int variant;

    public final List items;

    /**
     * variant fixes the element type items must hold. Variant 0 needs Strings and the other
     * variants need Numbers; a mismatch fails with a ClassCastException only when that entry is
     * rendered.
     */
    public ListItemContent(int i, List list) {
        super(4);
        this.variant = i;
        this.items = list;
    }

    /**
     * i2 carries the incoming change flags. When its low three bits are zero, the scope's state is
     * unknown and is asked from the composer, which adds 4 if the scope changed and 2 if not. The
     * index is handled the same way with bits 112, adding 32 or 16.
     */
    public final void renderItem(androidx.compose.foundation.lazy.LazyItemScope scope, int i, Composer composer, int i2) {
        androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
        switch (this.variant) {
            case 0: {
                int i3;
                if ((i2 & 14) == 0) {
                    i3 = i2 | (composer.changed(scope) ? 4 : 2);
                } else {
                    i3 = i2;
                }
                // Skip when nothing changed and the composer allows skipping.
                if ((((i2 & 112) == 0 ? i3 | (composer.changed(i) ? 32 : 16) : i3) & 731) == 146) {
                    // Worked example: i2 = 128 with the scope and index unchanged gives 128|2|16 =
                    // 146, which keeps 146 under the 731 mask, so the entry is skipped if the
                    // composer allows it. With i2 = 0 the bit worth 128 is never set, so the entry
                    // is never skipped.
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return;
                    }
                }
                // The index comes from the lazy list, and the cast assumes String elements.
                String text = (String) this.items.get(i);
                BelteNixComposablesKt.DetailLabel(scope.fillParentMaxWidth(modifier, 0.1f), text,
                        composer, 0);
                return;
            }
            case 1: {
                int i4;
                if ((i2 & 14) == 0) {
                    i4 = i2 | (composer.changed(scope) ? 4 : 2);
                } else {
                    i4 = i2;
                }
                // Same flag computation and skip test as variant 0.
                if ((((i2 & 112) == 0 ? i4 | (composer.changed(i) ? 32 : 16) : i4) & 731) == 146) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return;
                    }
                }
                // intValue narrows any Number element, so a Long or Short entry also works.
                BelteNixComposablesKt.DrawableLabel(((Number) this.items.get(i)).intValue(), scope.fillParentMaxWidth(modifier, 0.1f),
                        composer, 0);
                return;
            }
            // Any variant other than 0 or 1 takes this path, which matches variant 1.
            default: {
                int i5;
                if ((i2 & 14) == 0) {
                    i5 = i2 | (composer.changed(scope) ? 4 : 2);
                } else {
                    i5 = i2;
                }
                if ((((i2 & 112) == 0 ? i5 | (composer.changed(i) ? 32 : 16) : i5) & 731) == 146) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return;
                    }
                }
                BelteNixComposablesKt.DrawableLabel(((Number) this.items.get(i)).intValue(), scope.fillParentMaxWidth(modifier, 0.1f),
                        composer, 0);
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        // Every branch casts the same way and returns Unit.
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                renderItem((androidx.compose.foundation.lazy.LazyItemScope) o, ((Number) o1).intValue(), (Composer) o2,
                        ((Number) o3).intValue());
                return unit;
            case 1:
                renderItem((androidx.compose.foundation.lazy.LazyItemScope) o, ((Number) o1).intValue(), (Composer) o2,
                        ((Number) o3).intValue());
                return unit;
            default:
                renderItem((androidx.compose.foundation.lazy.LazyItemScope) o, ((Number) o1).intValue(), (Composer) o2,
                        ((Number) o3).intValue());
                return unit;
        }
    }
}
