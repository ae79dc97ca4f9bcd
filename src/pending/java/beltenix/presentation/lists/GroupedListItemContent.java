/*
 * Renders one row of a Compose lazy list for an item index and picks the row layout by variant.
 * Variant 0 treats source as a Map.Entry whose value lists SuggestionItem objects. It draws a
 * suggestion row whose select action also receives the CareGoodsActivity, the SortedMap in extra
 * and the entry. Any other variant draws a ZaldaVik box row from a list and keeps a read state for
 * each slot in the composer. Both paths first settle the index change flag and may skip the whole
 * body when the composer allows it.
 */
package beltenix.presentation.lists;

import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.lazy.LazyItemScope;

import kotlin.jvm.functions.Function4;

import handlers.ItemSelectAction;

import java.util.List;
import java.util.Map;
import java.util.SortedMap;

import jp.co.jaldalin.android.beltenix.presentation.caregoods.CareGoodsActivity;
import jp.co.jaldalin.android.beltenix.presentation.medicalboxlist.ZaldaVikListActivity;

import app.zaldavik.ui.ZaldaVikOpenDetailAction;

import app.model.CloudFrontCookie;
import app.model.ReadStatus;
import app.model.SharedZaldaVik;
import app.model.SuggestionItem;

import kotlin.Unit;

import ui.DateFormatter;
import ui.ZaldaVikComposables;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

public final class GroupedListItemContent extends Lambda implements Function4 {
    public final int variant;
    /**
     * Its type is checked only at render time: Map.Entry for variant 0 and List for the rest; a
     * mismatch throws ClassCastException.
     */
    public final Object source;
    public final Object context;
    public final Object extra;

    public GroupedListItemContent(Object source, Object context, Object extra, int variant) {
        super(4);
        this.variant = variant;
        this.source = source;
        this.context = context;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                renderItem((LazyItemScope) scope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            default:
                renderItem((LazyItemScope) scope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
        }
    }

    public final void renderItem(LazyItemScope items, int index, Composer composer, int changed) {
        int variant = this.variant;
        Object extra = this.extra;
        Object context = this.context;
        Object source = this.source;
        switch (variant) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(items, "$this$items");
                // Bits 0x70 carry the index's change state. When they are zero, the composer is
                // asked, which adds 32 if index differs from the last composition or 16 if it is
                // equal. Example: changed 128 with an unchanged index becomes 144, and 144 & 0x2d1
                // is 144, so the row may be skipped. With the force bit set, 145 & 0x2d1 is 145,
                // so the row renders.
                if ((changed & 0x70) == 0) {
                    changed |= ((Composer) composer).changed(index) ? 32 : 16;
                }
                // Skip recomposition when nothing changed and the composer allows skipping
                if ((changed & 0x2d1) == 144) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                Map.Entry entry = (Map.Entry) source;
                // get(index) throws IndexOutOfBoundsException if index is outside the entry's
                // list.
                SuggestionItem suggestionItem = (SuggestionItem) ((List) entry.getValue()).get(index);
                DateFormatter.suggestionItemRow(suggestionItem, new ItemSelectAction((CareGoodsActivity) context, suggestionItem, (SortedMap) extra, entry, 5), composer, 8);
                return;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(items, "$this$items");
                // This is the same index flag step as variant 0. When the composer adds 32 for a
                // changed index, bit 16 stays clear and the skip test below fails.
                if ((changed & 0x70) == 0) {
                    changed |= ((Composer) composer).changed(index) ? 32 : 16;
                }
                // Skip recomposition when nothing changed and the composer allows skipping
                if ((changed & 0x2d1) == 144) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // Other variants expect source to be the List of SharedZaldaVik, context a
                // CloudFrontCookie and extra a ZaldaVikListActivity.
                List list = (List) source;
                SharedZaldaVik sharedZaldaVik = (SharedZaldaVik) list.get(index);
                Composer composerImpl = (Composer) composer;
                composerImpl.startReplaceGroup(1069834832);
                Object remembered = composerImpl.rememberedValue();
                // The read state is created once per item slot from the box's readStatus and then
                // reused, so later changes to sharedZaldaVik.readStatus do not reset it.
                if (remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    remembered = ag.a_2.z(sharedZaldaVik.readStatus, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                    composerImpl.updateRememberedValue(remembered);
                }
                MutableState readState = (MutableState) remembered;
                // Closes the group opened above before the row is emitted, so the remembered slot
                // stays inside its own group.
                composerImpl.endReplaceGroup();
                // The shared flag is true only when original is null and shared is not; for
                // example, a null original with shared set gives true, while any non-null original
                // gives false. The row shows readState's current value, and the open action
                // receives the same readState, list and index.
                ZaldaVikComposables.zaldaVikRow(sharedZaldaVik.title, sharedZaldaVik.dateText, (CloudFrontCookie) context, sharedZaldaVik.contentType, sharedZaldaVik.original == null && sharedZaldaVik.shared != null, (ReadStatus) readState.getValue(), sharedZaldaVik.itemCount, sharedZaldaVik.status, sharedZaldaVik.thumbnailUrl, new ZaldaVikOpenDetailAction(sharedZaldaVik, (ZaldaVikListActivity) extra, list, index, readState), composerImpl, 512);
                return;
            }
        }
    }
}
