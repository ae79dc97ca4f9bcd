/*
 * Supplies the LazyColumn contents built from a WeeklyHours value. invoke passes each weekday to
 * getOperationIcons, which returns a pair of ints. It gathers the first and second ints into two
 * seven-element lists ordered Monday to Saturday, then Sunday, and stores them into firstColumn.X
 * and topPadding.X. It then passes five composables to x_2.b in a fixed order: the tab content,
 * dividerItem, an ActionButtonRow holding firstColumn, footerItem, and an ActionButtonRow holding
 * topPadding. Those rows hand the refs on to TimeSlotRow, which reads the lists later when it
 * builds.
 */
package officeinfo.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import app.dispatch.x_2;
import model.WeeklyHours;
import app.navigation2.TabContentLambda;
import kotlin.Pair;
import kotlin.Unit;
import app.core.BelteNixComposablesKt;

import java.util.List;

public final class OfficeInfoLazyList extends Lambda implements Function1 {
    /**
     * May be null; every weekday lookup then passes null instead.
     */
    public final WeeklyHours header;
    public final Ref.ObjectRef firstColumn;
    public final Ref.ObjectRef topPadding;
    public final float first;
    public final List items;
    public final float spacing;
    public final String secondColumn;
    public final String third;

    public OfficeInfoLazyList(WeeklyHours weeklyHours, Ref.ObjectRef firstColumnRef, Ref.ObjectRef topPaddingRef, float f, List list,
            float f1, String str, String str2) {
        super(1);
        this.header = weeklyHours;
        this.firstColumn = firstColumnRef;
        this.topPadding = topPaddingRef;
        this.first = f;
        this.items = list;
        this.spacing = f1;
        this.secondColumn = str;
        this.third = str2;
    }

    @Override
    public final Object invoke(Object o) {
        x_2 scope = (x_2) o;
        Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
        WeeklyHours weeklyHours = this.header;
        // With a null header, each getOperationIcons call receives null, and the lists are still
        // built with seven entries.
        Pair operationIcons = BelteNixComposablesKt.getOperationIcons(weeklyHours != null ? weeklyHours.sunday : null);
        int intValue = ((Number) operationIcons.first).intValue();
        int intValue2 = ((Number) operationIcons.second).intValue();
        Pair operationIcons2 = BelteNixComposablesKt.getOperationIcons(weeklyHours != null ? weeklyHours.monday : null);
        int intValue3 = ((Number) operationIcons2.first).intValue();
        int intValue4 = ((Number) operationIcons2.second).intValue();
        Pair operationIcons3 = BelteNixComposablesKt.getOperationIcons(weeklyHours != null ? weeklyHours.tuesday : null);
        int intValue5 = ((Number) operationIcons3.first).intValue();
        int intValue6 = ((Number) operationIcons3.second).intValue();
        Pair operationIcons4 = BelteNixComposablesKt.getOperationIcons(weeklyHours != null ? weeklyHours.wednesday : null);
        int intValue7 = ((Number) operationIcons4.first).intValue();
        int intValue8 = ((Number) operationIcons4.second).intValue();
        Pair operationIcons5 = BelteNixComposablesKt.getOperationIcons(weeklyHours != null ? weeklyHours.thursday : null);
        int intValue9 = ((Number) operationIcons5.first).intValue();
        int intValue10 = ((Number) operationIcons5.second).intValue();
        Pair operationIcons6 = BelteNixComposablesKt.getOperationIcons(weeklyHours != null ? weeklyHours.friday : null);
        int intValue11 = ((Number) operationIcons6.first).intValue();
        int intValue12 = ((Number) operationIcons6.second).intValue();
        Pair operationIcons7 = BelteNixComposablesKt.getOperationIcons(weeklyHours != null ? weeklyHours.saturday : null);
        int intValue13 = ((Number) operationIcons7.first).intValue();
        int intValue14 = ((Number) operationIcons7.second).intValue();
        // Sunday's values are appended last, so index 0 is Monday and index 6 is Sunday.
        List firstIcons = qj.g_2.e0(new Integer[]{intValue3, intValue5, intValue7, intValue9, intValue11, intValue13,
                intValue});
        // The rows below get this ref object rather than the list itself, so whatever X holds when
        // TimeSlotRow builds is what gets shown.
        this.firstColumn.X = firstIcons;
        List secondIcons = qj.g_2.e0(new Integer[]{intValue4, intValue6, intValue8, intValue10, intValue12, intValue14,
                intValue2});
        this.topPadding.X = secondIcons;
        // Tab content is built from first and items, with 1 as its middle argument.
        TabContentLambda tabContent = new TabContentLambda(this.first, 1, this.items);
        x_2.b(scope, new h2.a_2(-34673926, tabContent, true));
        x_2.b(scope, LazyItemComposables.dividerItem);
        // Uses the variant 0 constructor: secondColumn becomes periodText, 11 becomes offset, and
        // third becomes otherPeriodText.
        ActionButtonRow firstRow = new ActionButtonRow(this.spacing, this.firstColumn, this.secondColumn, 11, this.third);
        x_2.b(scope, new h2.a_2(-1793792830, firstRow, true));
        x_2.b(scope, LazyItemComposables.footerItem);
        // Uses the variant 1 constructor with the strings swapped: third becomes periodText and
        // secondColumn becomes otherPeriodText, with the same offset of 11.
        ActionButtonRow secondRow = new ActionButtonRow(this.spacing, this.topPadding, this.third, this.secondColumn, 11);
        x_2.b(scope, new h2.a_2(897715584, secondRow, true));
        return Unit.INSTANCE;
    }
}
