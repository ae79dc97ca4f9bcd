package app.zaldavik.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.dispatch.f0_2;
import app.dispatch.j_2;
import app.dispatch.v_2;
import app.dispatch.w_2;

import tm.t_2;

/**
 * Reports whether the list has scrolled to its final item.
 */
public final class LastPageChecker extends Lambda implements Function0 {
    public final int kind;
    public final f0_2 listState;

    public LastPageChecker(f0_2 listState, int kind) {
        super(0);
        this.kind = kind;
        this.listState = listState;
    }

    @Override
    public final Object invoke() {
        int dispatchCode = this.kind;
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
        f0_2 itemsProvider = this.listState;
        switch (effectiveKind) {
            case 0: {
                j_2 lastVisibleObj = (j_2) t_2.P0(((v_2) itemsProvider.g()).g);
                w_2 lastVisibleItem = (w_2) lastVisibleObj;
                // Index 0 never counts, so a one-item list or an empty visible list gives false.
                if (lastVisibleItem != null && lastVisibleItem.a != 0) {
                    int expectedLastIndex = ((v_2) itemsProvider.g()).j;
                    // For 10 items the check passes only when the last visible index is 9.
                    int maximumIndex = expectedLastIndex - 1;
                    condition = lastVisibleItem.a == maximumIndex;
                } else {
                    condition = false;
                }
                return condition;
            }
            default: {
                j_2 lastVisibleObj = (j_2) t_2.P0(((v_2) itemsProvider.g()).g);
                w_2 lastVisibleItem = (w_2) lastVisibleObj;
                if (lastVisibleItem != null && lastVisibleItem.a != 0) {
                    int expectedLastIndex = ((v_2) itemsProvider.g()).j;
                    int maximumIndex = expectedLastIndex - 1;
                    condition = lastVisibleItem.a == maximumIndex;
                } else {
                    condition = false;
                }
                return condition;
            }
        }
    }
}
