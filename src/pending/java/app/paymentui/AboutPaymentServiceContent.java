/*
 * Composable content for a payment service information page, shown as a web view of a fixed page
 * with the navigator modifier applied. invoke unpacks the composer and the changed flags and
 * passes them to renderContent. Both id branches do the same work in invoke and in renderContent.
 */
package app.paymentui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import ui.Modifier2;

import util.Helpers;

public final class AboutPaymentServiceContent extends Lambda implements Function2 {
    public final Modifier2 $navigator;
    public final int $r8$classId;

    public AboutPaymentServiceContent(Modifier2 modifier2, int i) {
        this.$r8$classId = i;
        this.$navigator = modifier2;
        super(2);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.$r8$classId) {
            case 0:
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
                // The content is skipped only when the masked changed bits equal 2 and the
                // composer allows skipping. For example, changed 2 while skipping jumps to the
                // group end, but changed 3 gives 3 & 0xb = 3 and renders.
                if ((changed & 0xb) != 2 || !composer.getSkipping()) {
                    Helpers.UrlWebView(48, composer, this.$navigator, "https://cdn.provider.example/public/mydental/about_payment_service");
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            default:
                if ((changed & 0xb) != 2 || !composer.getSkipping()) {
                    Helpers.UrlWebView(48, composer, this.$navigator, "https://cdn.provider.example/public/mydental/about_payment_service");
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
        }
    }
}
