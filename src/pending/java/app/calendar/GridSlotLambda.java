/*
 * Provides two shared two-argument lambdas chosen by kind. ITEM_CREATOR ignores both inputs and
 * returns a component built with 1. KEYS_CREATOR saves a ParcelableList's scroll position as a
 * list.
 */
package app.calendar;

import app.photo.ScreenComposablesKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import saveable.SaverScope;

public final class GridSlotLambda extends Lambda implements Function2 {
    public static final GridSlotLambda ITEM_CREATOR = new GridSlotLambda(0);
    public static final GridSlotLambda KEYS_CREATOR = new GridSlotLambda(1);
    public final int kind;

    public GridSlotLambda(int kind) {
        super(2);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                ItemSpanScope spanScope = (ItemSpanScope) first;
                ((Number) second).intValue();
                return new AboutAccountRegistrationComponent(1);
            default:
                SaverScope saverScope = (SaverScope) first;
                ParcelableList pair = (ParcelableList) second;
                // The index comes first and the scroll offset second, so any restore must read
                // them in that order.
                return ScreenComposablesKt.listOfElements(new Integer[]{
                    pair.scrollPosition.index.getIntValue(), pair.scrollPosition.scrollOffset.getIntValue()});
        }
    }
}
