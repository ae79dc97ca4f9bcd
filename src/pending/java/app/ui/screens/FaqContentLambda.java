/*
 * Composable wrapper that redraws one part of a FaqActivity screen with the flags it captured.
 * Variant 0 calls the static FaqScreen with the activity, 1 calls the activity's FaqList, and any
 * other value calls its TopBar. invoke from Compose casts its arguments to a Composer and a
 * number, forwards them to render, then returns Unit.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import jp.co.jaldalin.android.beltenix.presentation.faq.FaqActivity;

import kotlin.Unit;


public final class FaqContentLambda extends Lambda implements Function2 {

    public final int variant;
    public final FaqActivity activity;
    public final int changed;

    public FaqContentLambda(FaqActivity activity, int changed, int variant) {
        super(2);
        this.variant = variant;
        this.activity = activity;
        this.changed = changed;
    }

    public final void render(Composer composer, int i10) {
        FaqActivity faqActivity = this.activity;
        // The captured changed value gets bit 0 set and then goes through updateChangedFlags; for
        // example, 0 becomes 1 and 4 becomes 5 first.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        switch (this.variant) {
            case 0:
                FaqActivity.FaqScreen(faqActivity, composer, flags);
                break;
            case 1:
                faqActivity.FaqList(composer, flags);
                break;
            default:
                faqActivity.TopBar(composer, flags);
                break;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                render((Composer) obj, ((Number) obj2).intValue());
                break;
            case 1:
                render((Composer) obj, ((Number) obj2).intValue());
                break;
            default:
                render((Composer) obj, ((Number) obj2).intValue());
                break;
        }
        return Unit.INSTANCE;
    }
}
