/*
 * Repeats one of ten composable calls that each take a single click callback. The constructor
 * captures the callback, the change bits and a kind, and invoke passes the composer to
 * renderContent. renderContent maps the kind to the composable and sends it
 * updateChangedFlags(changed | 1).
 */
package app.compose.payment;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import screen.PaymentScreen;

import ui.Banners;
import ui.Buttons;
import ui.Cards;
import app.core.BelteNixComposablesKt;
import ui.Rows;


/** Recomposition lambda for composables that take a single click callback. */
public final class PaymentScreenLambda extends Lambda implements Function2 {

    /**
     * kind picks the composable; changed holds the change bits from the original call, which are
     * reused on every recomposition.
     */
    public final int kind, changed;
    public final Function0 arg;

    /**
     * The parameter order is callback, change bits, kind, so new PaymentScreenLambda(onClick, 0,
     * 8) recomposes PaymentScreen.CloseButton.
     */
    public PaymentScreenLambda(Function0 onClick, int changed, int kind) {
        super(2);
        this.kind = kind;
        arg = onClick;
        this.changed = changed;
    }

    /**
     * changedFlags is not read; only the captured bits are forwarded. Kinds 0 to 8 each have their
     * own branch.
     */
    public final void renderContent(Composer composer, int changedFlags) {
        int kind = this.kind;
        Function0 onClick = arg;
        int changed = this.changed;
        switch (kind) {
            // 0 is ActionButton, 1 ClickableCard, 2 OutlinedCard, 3 ClickableRow, 4
            // ClickableBanner, 5 PrimaryButton, 6 SecondaryButton, 7 TextButton and 8 CloseButton.
            case 0 :
                // With changed captured as 4, the composable receives updateChangedFlags(5); the
                // same pattern applies in every branch.
                BelteNixComposablesKt.ActionButton(onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return;
            case 1 :
                Cards.ClickableCard(onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return;
            case 2 :
                Cards.OutlinedCard(onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return;
            case 3 :
                Rows.ClickableRow(onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return;
            case 4 :
                Banners.ClickableBanner(onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return;
            case 5 :
                Buttons.PrimaryButton(onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return;
            case 6 :
                Buttons.SecondaryButton(onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return;
            case 7 :
                Buttons.TextButton(onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return;
            case 8 :
                PaymentScreen.CloseButton(onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return;
            // Every kind outside 0 to 8, including 9 and negative values, reaches BackButton, so
            // an unexpected kind still draws a back button rather than failing.
            default :
                PaymentScreen.BackButton(onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        }
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Unit result;
        switch (kind) {
            case 0 :
                renderContent(composer, ((Number) changedArg).intValue());
                result = Unit.INSTANCE;
                return result;

            case 1 :
                renderContent(composer, ((Number) changedArg).intValue());
                result = Unit.INSTANCE;
                return result;

            case 2 :
                renderContent(composer, ((Number) changedArg).intValue());
                result = Unit.INSTANCE;
                return result;

            case 3 :
                renderContent(composer, ((Number) changedArg).intValue());
                result = Unit.INSTANCE;
                return result;

            case 4 :
                renderContent(composer, ((Number) changedArg).intValue());
                result = Unit.INSTANCE;
                return result;

            case 5 :
                renderContent(composer, ((Number) changedArg).intValue());
                result = Unit.INSTANCE;
                return result;

            case 6 :
                renderContent(composer, ((Number) changedArg).intValue());
                result = Unit.INSTANCE;
                return result;

            case 7 :
                renderContent(composer, ((Number) changedArg).intValue());
                result = Unit.INSTANCE;
                return result;

            case 8 :
                renderContent(composer, ((Number) changedArg).intValue());
                result = Unit.INSTANCE;
                return result;

            default :
                renderContent(composer, ((Number) changedArg).intValue());
                result = Unit.INSTANCE;
        }
        return result;
    }
}
