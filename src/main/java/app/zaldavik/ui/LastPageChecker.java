/*
 * Answers, on demand, whether a lazy list is scrolled to its end, using the list's current layout
 * info. The function form lets it be read lazily each time it is called. Every kind value runs the
 * same check, so kind only picks a branch whose result is the same.
 */
package app.zaldavik.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListItemInfo;

import kotlin.collections.CollectionsKt;

public final class LastPageChecker extends Lambda implements Function0 {
    public final int kind;
    public final LazyListState listState;

    public LastPageChecker(LazyListState listState, int kind) {
        super(0);
        this.kind = kind;
        this.listState = listState;
    }

    @Override
    public final Object invoke() {
        int dispatchCode = this.kind;
        // Both arms call isLastItem, so the result does not depend on kind.
        switch (dispatchCode) {
            case 0:
                return isLastItem();
            default:
                return isLastItem();
        }
    }

    // True when the last visible item is the list's last one and not its first.
    public final Boolean isLastItem() {
        boolean condition;
        int effectiveKind = this.kind;
        LazyListState itemsProvider = this.listState;
        switch (effectiveKind) {
            case 0: {
                // lastOrNull yields null when nothing is visible, for example while the list is
                // empty or not yet laid out. In that case the result is false.
                LazyListItemInfo lastVisibleObj = CollectionsKt.lastOrNull(itemsProvider.getLayoutInfo().getVisibleItemsInfo());
                LazyListItemInfo lastVisibleItem = lastVisibleObj;
                // An index of 0 is rejected, so a list whose last visible item is its first item,
                // such as a one-item list, never counts as at its end.
                if (lastVisibleItem != null && lastVisibleItem.getIndex() != 0) {
                    int expectedLastIndex = itemsProvider.getLayoutInfo().getTotalItemsCount();
                    int maximumIndex = expectedLastIndex - 1;
                    // With a total count of 10 the highest index is 9, so the result is true only
                    // when item 9 is the last one visible.
                    condition = lastVisibleItem.getIndex() == maximumIndex;
                } else {
                    condition = false;
                }
                return condition;
            }
            // This arm repeats case 0 exactly.
            default: {
                LazyListItemInfo lastVisibleObj = CollectionsKt.lastOrNull(itemsProvider.getLayoutInfo().getVisibleItemsInfo());
                LazyListItemInfo lastVisibleItem = lastVisibleObj;
                if (lastVisibleItem != null && lastVisibleItem.getIndex() != 0) {
                    int expectedLastIndex = itemsProvider.getLayoutInfo().getTotalItemsCount();
                    int maximumIndex = expectedLastIndex - 1;
                    condition = lastVisibleItem.getIndex() == maximumIndex;
                } else {
                    condition = false;
                }
                return condition;
            }
        }
    }
}
