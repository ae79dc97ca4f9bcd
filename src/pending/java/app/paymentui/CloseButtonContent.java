/*
 * Composable content for a close control, wrapped as a two-argument function over a composer and
 * the changed flags. Ids 0 and 1 draw a text button labelled with the close string resource, and
 * pressing it runs onClose. Any other id draws a close top bar that calls onClose and uses the
 * shared close button from DialogButtonCache. invoke only unpacks its arguments and passes them to
 * renderContent.
 */
package app.paymentui;

import androidx.compose.runtime.Composer;

import core.ButtonComposablesKt;

import jp.co.jaldalin.android.beltenix.R;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import resources.StringResources;

import app.compose.top.DialogButtonCache;

import topbar.WindowSizeUtils;

public final class CloseButtonContent extends Lambda implements Function2 {
    /**
     * Click handler used by every variant. It is captured at construction and never replaced.
     */
    public final Function0<Unit> $onClose;
    public final int $r8$classId;

    public CloseButtonContent(Function0 function0, int i) {
        this.$r8$classId = i;
        this.$onClose = function0;
        super(2);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.$r8$classId) {
            case 0:
                renderContent((Composer) p0, ((Number) p1).intValue());
                break;
            case 1:
                renderContent((Composer) p0, ((Number) p1).intValue());
                break;
            default:
                renderContent((Composer) p0, ((Number) p1).intValue());
                break;
        }
        return Unit.INSTANCE;
    }

    public final void renderContent(Composer composer, int changed) {
        switch ($r8$classId) {
            case 0:
                // Content is emitted unless (changed & 0xb) is 2 and the composer is skipping. So
                // a call with changed 2 during a skipping pass keeps the previous output.
                if ((changed & 0xb) != 2 || !composer.getSkipping()) {
                    String buttonTitle = StringResources.stringResource(R.string.close, composer);
                    // The label and the handler are passed together as one Pair in the fourth
                    // argument.
                    ButtonComposablesKt.TextButton(null, null, null, new Pair(buttonTitle, this.$onClose), composer, 0, 7);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 1:
                if ((changed & 0xb) != 2 || !composer.getSkipping()) {
                    String buttonTitle = StringResources.stringResource(R.string.close, composer);
                    ButtonComposablesKt.TextButton(null, null, null, new Pair(buttonTitle, this.$onClose), composer, 0, 7);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            default:
                if ((changed & 0xb) != 2 || !composer.getSkipping()) {
                    WindowSizeUtils.CloseTopBar(this.$onClose, null, false, null, null, null, null, null, null, DialogButtonCache.closeButton, composer, 805306368, 510);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
        }
    }
}
