/*
 * Constant one-argument predicate: each call casts its argument to SheetValue, fails through
 * checkNotNullParameter if it is null, and otherwise returns the boxed result fixed at
 * construction, whatever the value.
 */
package ui.bottomsheet;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import androidx.compose.material3.SheetValue;

import kotlin.jvm.internal.Intrinsics;

public final class SheetPredicate extends Lambda implements Function1 {
    public final boolean result;

    public SheetPredicate(boolean result) {
        this.result = result;
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        Intrinsics.checkNotNullParameter((SheetValue) value, "it");
        return Boolean.valueOf(this.result);
    }
}
