/*
 * Calls CommonUtils.renderImageCard with the eight values captured at construction each time it is
 * invoked with a composer.
 */
package app.ui.compose2;

import app.core.CommonUtils;
import app.model.RegistrationCard;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PaymentSectionContent extends Lambda implements Function2 {
    public final Function1 payments;
    public final RegistrationCard state;
    public final int count;
    public final int level;
    public final double ratio;
    public final boolean visible;
    public final Function0 callbacks;
    public final Function2 onClick;
    /**
     * Holds the caller's change flags at capture time. invoke sets their lowest bit and passes the
     * result through updateChangedFlags instead of using the incoming flags.
     */
    public final int changed;

    public PaymentSectionContent(Function1 payments, RegistrationCard state, int count, int level, double ratio, boolean visible, Function0 callbacks, Function2 onClick, int changed) {
        super(2);
        this.payments = payments;
        this.state = state;
        this.count = count;
        this.level = level;
        this.ratio = ratio;
        this.visible = visible;
        this.callbacks = callbacks;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Number) p2).intValue();
        // The second argument is only cast to Number and then discarded; a non-Number throws
        // ClassCastException.
        CommonUtils.renderImageCard(this.payments, this.state, this.count, this.level, this.ratio, this.visible, this.callbacks, this.onClick, $composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
