/*
 * Fills a LazyRow. buildRows first passes a DayPeriodHeader to x_2.b. It then reads the List held
 * in third.X and passes its size, with an l1.d_2 built from a ListItemAccessor and a
 * ListItemContent over that list, to scopeImpl.a.a. Variant 0 uses KeySelectorNone.second and item
 * variant 1. Variant 1 uses KeySelectorNone.third and item variant 2, which behave the same, so
 * the variants differ only in which DayPeriodHeader they create. The two constructors differ by
 * argument order, and that order sets variant.
 */
package officeinfo.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import app.dispatch.x_2;
import kotlin.Unit;

import java.util.List;

public final class TimeSlotRow extends Lambda implements Function1 {
    public final int variant;
    public final Ref.ObjectRef third;
    public final String periodText;
    /**
     * Passed unchanged as the int of DayPeriodHeader.
     */
    public final int count;
    public final String otherPeriodText;

    /**
     * The order (ref, String, int, String) selects variant 0.
     */
    public TimeSlotRow(Ref.ObjectRef y_2Var, String str, int i, String str2) {
        super(1);
        this.variant = 0;
        this.third = y_2Var;
        this.periodText = str;
        this.count = i;
        this.otherPeriodText = str2;
    }

    public final void buildRows(x_2 scope) {
        switch (this.variant) {
            case 0: {
                Intrinsics.checkNotNullParameter(scope, "$this$LazyRow");
                DayPeriodHeader header = new DayPeriodHeader(this.periodText, this.count, this.otherPeriodText);
                x_2.b(scope, new h2.a_2(-314232860, header, true));
                // The list is read only when buildRows runs. A non-List value fails the cast, and
                // a null fails at size().
                List list = (List) this.third.X;
                KeySelectorNone keySelectorNone = KeySelectorNone.second;
                int size = list.size();
                ListItemAccessor listItemAccessor = new ListItemAccessor(keySelectorNone, list, 1);
                // Item variant 1 casts each element to Number, so the list must hold numbers, such
                // as the Integer lists OfficeInfoLazyList stores.
                ListItemContent listItemContent = new ListItemContent(1, list);
                h2.a_2 itemContent = new h2.a_2(-632812321, listItemContent, true);
                l1.f_2 scopeImpl = (l1.f_2) scope;
                // The key selector returns null for every element, and this null is the first
                // constructor argument.
                l1.d_2 interval = new l1.d_2(null, listItemAccessor, itemContent);
                scopeImpl.a.a(size, interval);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(scope, "$this$LazyRow");
                // The header uses the variant 1 constructor, so its strings are handled as in
                // DayPeriodHeader variant 1.
                DayPeriodHeader header = new DayPeriodHeader(this.periodText, this.otherPeriodText, this.count);
                x_2.b(scope, new h2.a_2(-1917691742, header, true));
                List list2 = (List) this.third.X;
                KeySelectorNone keySelectorNone2 = KeySelectorNone.third;
                int size2 = list2.size();
                // Variant 2 of the accessor and of the content behaves like variant 1.
                ListItemAccessor listItemAccessor2 = new ListItemAccessor(keySelectorNone2, list2, 2);
                ListItemContent listItemContent2 = new ListItemContent(2, list2);
                h2.a_2 itemContent2 = new h2.a_2(-632812321, listItemContent2, true);
                l1.f_2 scopeImpl2 = (l1.f_2) scope;
                l1.d_2 interval2 = new l1.d_2(null, listItemAccessor2, itemContent2);
                scopeImpl2.a.a(size2, interval2);
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object o) {
        // Both branches cast the same way; the variant split happens in buildRows.
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                buildRows((x_2) o);
                return unit;
            default:
                buildRows((x_2) o);
                return unit;
        }
    }

    /**
     * The order (ref, String, String, int) selects variant 1.
     */
    public TimeSlotRow(Ref.ObjectRef y_2Var, String str, String str2, int i) {
        super(1);
        this.variant = 1;
        this.third = y_2Var;
        this.periodText = str;
        this.otherPeriodText = str2;
        this.count = i;
    }
}
