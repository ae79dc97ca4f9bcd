/*
 * Re-invokes one of three DateFormatter item composables for a stored SuggestionItem when called
 * with a Composer: variant 0 draws the image, 1 the name, and any other value the price.
 */
package beltenix.presentation.lists;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

import app.model.SuggestionItem;

import kotlin.Unit;

import ui.DateFormatter;

import androidx.compose.runtime.Composer;

public final class ItemContent extends Lambda implements Function2 {
    public final int variant;
    public final SuggestionItem item;
    /**
     * Holds the flags from the original call. Each invoke passes changedFlags | 1 through
     * updateChangedFlags, so 8 goes in as 9 before that conversion.
     */
    public final int changedFlags;

    /**
     * Arity 2 in super matches Function2, which takes a Composer and a boxed int.
     */
    public ItemContent(SuggestionItem item, int changedFlags, int variant) {
        super(2);
        this.variant = variant;
        this.item = item;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) changed).intValue();
                DateFormatter.itemImage(this.item, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Number) changed).intValue();
                DateFormatter.itemName(this.item, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Number) changed).intValue();
                DateFormatter.itemPrice(this.item, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
