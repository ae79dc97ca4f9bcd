/*
 * Renders one cell of a lazy grid of menu items when Compose calls it with the grid item scope,
 * the cell index, the composer and change flags. For the item at that index it builds a clickable
 * modifier whose MenuItemAction hands the item to onItemClick. It maps the item's MenuType ordinal
 * to a title string and an icon drawable and passes them, with the item's notification count, to
 * ComposeUtilsKt.notificationHeader. A ScaleValueUpdater, remembered per cell, is the size
 * callback and writes a scaled Dp into the shared state. Each rendered item must be a
 * NotificationInfo whose session ordinal is 0 to 7.
 */
package ok;

import android.content.Context;

import exceptions.UnmatchedBranchException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import app.auth.NotificationInfo;

import kotlin.jvm.internal.Lambda;

import hj.MenuType;

import java.util.List;

import jp.co.jaldalin.android.beltenix.R;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import app.ui3.ComposeUtilsKt;

import app.core.CommonUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class MenuItemGridItem extends Lambda implements Function4 {

    // region Dependencies

    public final List items;
    public final Context context;
    /**
     * Called with items.get(index) when the cell is clicked, through MenuItemAction label 0.
     */
    public final Function1 onItemClick;
    /**
     * Not used as a list index here; it becomes the multiplier of the remembered
     * ScaleValueUpdater.
     */
    public final int selectedIndex;
    /**
     * Becomes the ScaleValueUpdater offset, which is added after the multiplication.
     */
    public final float density;
    /**
     * Written by the size callback; every cell built from this lambda shares this one state.
     */
    public final MutableState state;

    // endregion

    // region Lifecycle

    public MenuItemGridItem(
        final List items,
        final Context context,
        final Function1 onItemClick,
        final int selectedIndex,
        final float density,
        final MutableState state
    ) {
        this.items = items;
        this.context = context;
        this.onItemClick = onItemClick;
        this.selectedIndex = selectedIndex;
        this.density = density;
        this.state = state;
        super(4);
    }

    // endregion

    // region Public Functions

    @Override
    public final Object invoke(final Object o, final Object o1, final Object o2, final Object o3) {

        final androidx.compose.foundation.lazy.grid.LazyGridItemScope lazyGridItem = (androidx.compose.foundation.lazy.grid.LazyGridItemScope) o;
        // The cell position in items; items.get(index) throws IndexOutOfBoundsException if it is
        // outside the list.
        final int index = ((Number) o1).intValue();
        final Composer composer = (Composer) o2;
        final int flags = ((Number) o3).intValue();
        // Throws if Compose passes a null scope.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lazyGridItem, "$this$items");
        // 144 is 128 + 16: the index is reported unchanged (16, or computed from changed(index)
        // when flags carry no index bits) and of the other masked bits only 128 is set.
        // Skips the item when its index is unchanged and the composer allows skipping
        if ((((flags & 0x70) == 0 ? flags | (composer.changed(index) ? 32 : 16) : flags) & 0x2d1) == 144
                && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            final Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            final Function1 onItemClick = this.onItemClick;
            final List items = this.items;
            // The action reads items.get(index) only when the cell is clicked, so it sends
            // whatever the list holds at that position at that time.
            final Modifier modifier = CommonUtils.clickableWithDefaults(modifierCompanion, false, new MenuItemAction(onItemClick, items, index, 0), composer, 6, 31);
            final MenuType session = ((NotificationInfo) items.get(index)).session;
            // Throws NullPointerException here if the item has no session, before any resource is
            // read.
            session.getClass();
            final Context context = this.context;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            String s2;
            // The title switch and the icon switch test the same ordinal, so they stay paired:
            // ordinal 2 gives R.string.medical_box and R.drawable.menu_medical_box. Any ordinal
            // past 7 throws UnmatchedBranchException, so a new MenuType constant needs a case in
            // both switches.
            switch (session.ordinal()) {
                case 0:
                    s2 = context.getResources().getString(R.string.family_registration);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(s2, "getString(...)");
                    break;
                case 1:
                    s2 = context.getResources().getString(R.string.care_goods);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(s2, "getString(...)");
                    break;
                case 2:
                    s2 = context.getResources().getString(R.string.medical_box);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(s2, "getString(...)");
                    break;
                case 3:
                    s2 = context.getResources().getString(R.string.notification);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(s2, "getString(...)");
                    break;
                case 4:
                    s2 = context.getResources().getString(R.string.information_of_office);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(s2, "getString(...)");
                    break;
                case 5:
                    s2 = context.getResources().getString(R.string.payment);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(s2, "getString(...)");
                    break;
                case 6:
                    s2 = context.getResources().getString(R.string.telephone);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(s2, "getString(...)");
                    break;
                case 7:
                    s2 = context.getResources().getString(R.string.reservation_and_history);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(s2, "getString(...)");
                    break;
                default:
                    throw new UnmatchedBranchException(12);
            }
            // Reads the item at the same position again to pick the icon.
            final MenuType session2 = ((NotificationInfo) items.get(index)).session;
            session2.getClass();
            int n2;
            switch (session2.ordinal()) {
                case 0:
                    n2 = R.drawable.menu_family_register;
                    break;
                case 1:
                    n2 = R.drawable.menu_care_goods;
                    break;
                case 2:
                    n2 = R.drawable.menu_medical_box;
                    break;
                case 3:
                    n2 = R.drawable.menu_notification;
                    break;
                case 4:
                    n2 = R.drawable.menu_office_information;
                    break;
                case 5:
                    n2 = R.drawable.menu_payment;
                    break;
                case 6:
                    n2 = R.drawable.menu_phone;
                    break;
                case 7:
                    n2 = R.drawable.menu_plan;
                    break;
                default:
                    throw new UnmatchedBranchException(12);
            }
            final String notificationCount = ((NotificationInfo) items.get(index)).notificationCount;
            // Must be closed by endReplaceGroup before notificationHeader runs, so the remembered
            // slot keeps a stable place in this group.
            composer.startReplaceableGroup(-1521873867);
            Object function1 = composer.rememberedValue();
            // The Empty sentinel is seen only on this cell's first composition. Later
            // recompositions reuse the stored callback, which keeps the selectedIndex, density and
            // state it captured then.
            if (function1 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                final MutableState state = this.state;
                final int selectedIndex = this.selectedIndex;
                final float density = this.density;
                // The multiplier is selectedIndex and the offset is density. With 2 and 32, a
                // callback value of 100dp stores 100 × 2 + 32 = 232dp in state.
                function1 = new ScaleValueUpdater(selectedIndex, density, state);
                composer.updateRememberedValue(function1);
            }
            final Function1 sizeCallback = (Function1) function1;
            composer.endReplaceGroup();
            ComposeUtilsKt.notificationHeader(modifier, s2, n2, notificationCount, sizeCallback, composer, 24576);
        }
        // Unit is returned on both the skip path and the render path.
        return Unit.INSTANCE;
    }

    // endregion
}
