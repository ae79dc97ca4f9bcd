/*
 * Re-invokes a DateFormatter composable that shows a SuggestionItem together with a
 * ReceivedStatus: variant 0 calls receivedStatusBadge and any other value calls
 * receivedStatusLabel. Item and status are fixed at construction, so each invoke redraws with the
 * same pair.
 */
package beltenix.presentation.lists;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

import app.model.ReceivedStatus;
import app.model.SuggestionItem;

import kotlin.Unit;

import ui.DateFormatter;

import androidx.compose.runtime.Composer;

public final class ItemStateContent extends Lambda implements Function2 {
    public final int variant;
    public final SuggestionItem item;
    /**
     * Passed along with item on every call; this class never reads or alters it.
     */
    public final ReceivedStatus receivedStatus;
    public final int changedFlags;

    public ItemStateContent(SuggestionItem item, ReceivedStatus receivedStatus, int changedFlags, int variant) {
        super(2);
        this.variant = variant;
        this.item = item;
        this.receivedStatus = receivedStatus;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) changed).intValue();
                // changedFlags | 1 sets the low bit before updateChangedFlags; flags 4 go in as 5.
                DateFormatter.receivedStatusBadge(this.item, this.receivedStatus, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Number) changed).intValue();
                DateFormatter.receivedStatusLabel(this.item, this.receivedStatus, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
