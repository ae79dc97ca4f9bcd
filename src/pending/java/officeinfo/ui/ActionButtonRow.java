/*
 * Supplies lazy-list item content that calls z_2.d with a modifier built from first, a fixed
 * arrangement and alignment, and a TimeSlotRow as its content. The two constructors set variant to
 * 0 or 1 and take the same values in a different order. variant then picks which TimeSlotRow
 * constructor is used, and so which TimeSlotRow variant builds the inner row. A skip check on the
 * incoming flags runs before anything is built.
 */
package officeinfo.ui;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import xb.z_2;
import androidx.compose.runtime.Composer;

public final class ActionButtonRow extends Lambda implements Function3 {
    public final int variant;
    public final float first;
    /**
     * A shared reference that is handed unchanged to TimeSlotRow. TimeSlotRow reads a List from
     * its X slot, so that slot must hold a List by the time the inner row is built.
     */
    public final Ref.ObjectRef third;
    public final String periodText;
    public final int offset;
    public final String otherPeriodText;

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                // Both branches unbox the same way; the variant split happens in
                // renderActionButton.
                renderActionButton((androidx.compose.foundation.lazy.a_2) o, (Composer) o1, ((Number) o2).intValue());
                return unit;
            default:
                renderActionButton((androidx.compose.foundation.lazy.a_2) o, (Composer) o1, ((Number) o2).intValue());
                return unit;
        }
    }

    /**
     * This is the variant 0 constructor, with offset as the fourth argument.
     */
    public ActionButtonRow(float f, Ref.ObjectRef y_2Var, String str, int i, String str2) {
        super(3);
        this.variant = 0;
        this.first = f;
        this.third = y_2Var;
        this.periodText = str;
        this.offset = i;
        this.otherPeriodText = str2;
    }

    /**
     * This is the variant 1 constructor, with offset last. The parameter order (String, String,
     * int) versus (String, int, String) is what lets callers choose between the overloads.
     */
    public ActionButtonRow(float f, Ref.ObjectRef y_2Var, String str, String str2, int i) {
        super(3);
        this.variant = 1;
        this.first = f;
        this.third = y_2Var;
        this.periodText = str;
        this.otherPeriodText = str2;
        this.offset = i;
    }

    public final void renderActionButton(androidx.compose.foundation.lazy.a_2 scope, Composer composer, int i) {
        // alignment and modifier are shared by both branches.
        l2.f_2 alignment = l2.a_2.w0;
        l2.l_2 modifier = androidx.compose.ui.Modifier.Companion;
        switch (this.variant) {
            case 0: {
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                // Skip when nothing changed and the composer allows skipping.
                if ((i & 81) == 16) {
                    // Example: i = 16 passes the 81 mask as 16 and may skip, while i = 17 gives 17
                    // and always rebuilds.
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                k1.d_2 arrangement = k1.i_2.e;
                // TimeSlotRow gets its arguments in variant 0 order (ref, periodText, offset,
                // otherPeriodText), so it becomes TimeSlotRow variant 0.
                z_2.d(androidx.compose.foundation.layout.c_2.e(modifier, this.first), null, null, false, arrangement,
                        alignment, null, false,
                        new TimeSlotRow(this.third, this.periodText, this.offset, this.otherPeriodText), composer,
                        221190, 206);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((i & 81) == 16) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // The constructor call below uses variant 1 order, with offset last, so it yields
                // TimeSlotRow variant 1.
                k1.d_2 arrangement2 = k1.i_2.e;
                z_2.d(androidx.compose.foundation.layout.c_2.e(modifier, this.first), null, null, false, arrangement2,
                        alignment, null, false,
                        new TimeSlotRow(this.third, this.periodText, this.otherPeriodText, this.offset), composer,
                        221190, 206);
                return;
            }
        }
    }
}
