/*
 * Re-invokes one ViewModelHelper composable for a stored PurchasedItem, chosen by variant: 0 name,
 * 1 price, 2 date, 3 status, and any other value, including negatives, the image. Each call draws
 * into the Composer passed as the first argument and returns Unit.
 */
package beltenix.presentation.lists;

import kotlin.jvm.internal.Lambda;

import components.ViewModelHelper;

import kotlin.jvm.functions.Function2;

import app.model.PurchasedItem;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

public final class ResultStatusContent extends Lambda implements Function2 {
    public final int variant;
    public final PurchasedItem purchasedItem;
    /**
     * Holds the flags given to the original call. invoke forwards changedFlags | 1 through
     * updateChangedFlags, so 2 is forwarded as 3 before conversion.
     */
    public final int changedFlags;

    public ResultStatusContent(PurchasedItem purchasedItem, int changedFlags, int variant) {
        super(2);
        this.variant = variant;
        this.purchasedItem = purchasedItem;
        this.changedFlags = changedFlags;
    }

    /**
     * Both arguments are cast without checks: a first argument that is not a Composer, or a second
     * that is not a Number, throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object changed) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) changed).intValue();
                ViewModelHelper.purchasedItemName(this.purchasedItem, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Number) changed).intValue();
                ViewModelHelper.purchasedItemPrice(this.purchasedItem, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Number) changed).intValue();
                ViewModelHelper.purchasedItemDate(this.purchasedItem, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                ((Number) changed).intValue();
                ViewModelHelper.purchasedItemStatus(this.purchasedItem, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            // Catches every variant outside 0 to 3, so an out-of-range value still renders the
            // image rather than failing.
            default: {
                Composer composer = (Composer) obj;
                ((Number) changed).intValue();
                ViewModelHelper.purchasedItemImage(this.purchasedItem, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
