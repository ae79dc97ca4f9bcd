/*
 * Wraps one of five message-box composables as a (Composer, int) function, the shape Compose uses
 * to run a composable again. The id fixed at construction picks the header, body, footer, actions
 * or preview, and every call redraws it from the stored Messages and flags.
 */
package app.zaldavik;

import app.model.Messages;
import content.BoxContentComponents;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class BoxContentLambda extends Lambda implements Function2 {
    /**
     * 0 to 3 select header, body, footer and actions; any other value, not only 4, draws the
     * preview.
     */
    public final int id;
    public final Messages messages;
    /**
     * Flags captured once and reused on every redraw, in place of the flags passed to compose.
     */
    public final int changed;

    public BoxContentLambda(Messages messages, int changed, int id) {
        super(2);
        this.id = id;
        this.messages = messages;
        this.changed = changed;
    }

    /**
     * The flags argument is not read, so the output depends only on the three fields.
     */
    public final void compose(Composer composer, int flags) {
        int id = this.id;
        Messages messages = this.messages;
        int changed = this.changed;
        switch (id) {
            case 0:
                // OR-ing 1 sets the lowest flag bit before updateChangedFlags, so the callee is
                // told to run rather than skip; for example stored flags 6 become 7.
                BoxContentComponents.ContentHeader(messages, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return;
            case 1:
                BoxContentComponents.ContentBody(messages, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return;
            case 2:
                BoxContentComponents.ContentFooter(messages, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return;
            case 3:
                BoxContentComponents.ContentActions(messages, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return;
            default:
                BoxContentComponents.ContentPreview(messages, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return;
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        switch (this.id) {
            case 0:
                compose((Composer) p1, ((Number) p2).intValue());
                return unit;
            case 1:
                compose((Composer) p1, ((Number) p2).intValue());
                return unit;
            case 2:
                compose((Composer) p1, ((Number) p2).intValue());
                return unit;
            case 3:
                compose((Composer) p1, ((Number) p2).intValue());
                return unit;
            default:
                compose((Composer) p1, ((Number) p2).intValue());
                return unit;
        }
    }
}
