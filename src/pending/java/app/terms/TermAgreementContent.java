/*
 * Adapts two composable methods of the term agreement activity to Compose's two-argument form,
 * which takes a composer and changed flags. Kind 0 calls ScreenContent and any other kind calls
 * TermsContent, each with the stored state and the stored changed value. The outer switch and the
 * inner switch both test kind, and both outer branches hold the same inner switch, so the call
 * that is made depends only on kind.
 */
package app.terms;

import androidx.compose.runtime.Composer;

import jp.co.jaldalin.android.beltenix.presentation.termAgreement.TermAgreementActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.MutableState;

public final class TermAgreementContent extends Lambda implements Function2 {
    public final int kind;
    public final TermAgreementActivity activity;
    public final MutableState state;
    /**
     * Flag bits captured when the lambda was built; for example, a stored 6 is sent as 6 | 1 = 7
     * before updateChangedFlags.
     */
    public final int changed;

    /**
     * kind comes last among the parameters, although it is the field that picks the branch in
     * invoke.
     */
    public TermAgreementContent(TermAgreementActivity activity, MutableState state, int changed, int kind) {
        super(2);
        this.kind = kind;
        this.activity = activity;
        this.state = state;
        this.changed = changed;
    }

    // Recomposes the selected content with the caller's changed flags.
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        int changed = this.changed;
        TermAgreementActivity activity = this.activity;
        MutableState state = this.state;
        int kind = this.kind;
        switch (kind) {
            case 0:
                {
                    // composerArg must be a Composer, or this cast throws ClassCastException.
                    Composer composer = (Composer) composerArg;
                    switch (kind) {
                        case 0:
                            // The changedArg passed to invoke is ignored. The stored changed, with
                            // bit 1 set and passed through androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags, is always forwarded.
                            activity.ScreenContent(state, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                            break;
                        default:
                            activity.TermsContent(state, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                            break;
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    switch (kind) {
                        case 0:
                            activity.ScreenContent(state, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                            break;
                        default:
                            activity.TermsContent(state, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                            break;
                    }
                    return unit;
                }
        }
    }
}
