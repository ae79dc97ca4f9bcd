/*
 * Fills the grid scope with one interval that covers all of items. Each cell is drawn by a
 * MenuItemGridItem built with this lambda's list, context, click callback, dp and state.
 */
package ok;

import android.content.Context;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.Collection;
import java.util.List;

import app.calendar.d0_2;
import app.calendar.i_2;
import app.calendar.j_2;
import app.calendar.x_2;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

public final class MenuItemGridContent extends Lambda implements Function1 {

    // region Dependencies

    public final List items;
    public final Context context;
    public final Function1 onItemClick;
    public final float dp;
    public final MutableState state;

    // endregion

    // region Lifecycle

    public MenuItemGridContent(
        final List items,
        final Context context,
        final Function1 onItemClick,
        final float dp,
        final MutableState state
    ) {
        this.items = items;
        this.context = context;
        this.onItemClick = onItemClick;
        this.dp = dp;
        this.state = state;
        super(1);
    }

    // endregion

    // region Public Functions

    @Override
    public final Object invoke(final Object o) {
        final d0_2 gridScope = (d0_2) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gridScope, "$this$LazyVerticalGrid");
        // An empty list adds an interval of size 0.
        final int size = ((Collection) this.items).size();
        MenuItemGridItem menuItemGridItem =
            new MenuItemGridItem(this.items, this.context, this.onItemClick, 2, this.dp, this.state);
        final h2.a_2 itemContent = new h2.a_2(1243564755, menuItemGridItem, true);
        final x_2 itemType = x_2.Z;
        // The scope must be an m1.k_2, or this cast throws ClassCastException.
        final m1.k_2 gridContent = (m1.k_2) gridScope;
        // Adds one interval holding all items to the grid
        final i_2 interval = new i_2(null, j_2.Y, itemType, itemContent);
        gridContent.b.a(size, interval);
        return Unit.INSTANCE;
    }

    // endregion
}
