/*
 * Two-argument composable callback that renders one section of a credit card setting activity,
 * chosen by kind. Cases 0 to 3 select Content, CardBrandsSection, CardBrandIcons and
 * AvailableBrandsText, and any other value selects TopBar. The changed flags stored at
 * construction, not the ones passed at call time, are what reach the activity's method.
 */
package app.creditcard.setting;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import jp.co.jaldalin.android.beltenix.presentation.creditcardsetting.CreditCardSettingActivity;

public final class ActivityContent extends Lambda implements Function2 {

    // selects which composable of the activity is rendered
    public final int kind;

    /**
     * The changed value is captured once here and replayed on every render, so a later call cannot
     * alter it.
     */
    public ActivityContent(CreditCardSettingActivity creditCardSettingActivity, int changed, int kind) {
        super(2);
        this.kind = kind;
        this.activity = creditCardSettingActivity;
        this.changed = changed;
    }

    public final CreditCardSettingActivity activity;

    public final int changed;

    /**
     * The changedFlags argument is never read. Each branch ORs bit 0 into the stored flags and
     * passes the result through updateChangedFlags. For example, a stored value of 4 becomes 5
     * before conversion.
     */
    public final void render(Composer composer, int changedFlags) {
        int kind = this.kind;
        CreditCardSettingActivity activity = this.activity;
        int changed = this.changed;
        switch (kind) {
            case 0:
                activity.Content(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return;
            case 1:
                activity.CardBrandsSection(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return;
            case 2:
                activity.CardBrandIcons(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return;
            case 3:
                activity.AvailableBrandsText(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return;
            default:
                activity.TopBar(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return;
        }
    }

    /**
     * Every case does the same work: it casts the arguments to a Composer and an int, calls
     * render, and returns Unit. The kind switch that matters happens inside render.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                render((Composer) obj, ((Number) obj2).intValue());
                return unit;
            case 1:
                render((Composer) obj, ((Number) obj2).intValue());
                return unit;
            case 2:
                render((Composer) obj, ((Number) obj2).intValue());
                return unit;
            case 3:
                render((Composer) obj, ((Number) obj2).intValue());
                return unit;
            default:
                render((Composer) obj, ((Number) obj2).intValue());
                return unit;
        }
    }
}
