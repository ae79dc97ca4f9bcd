/*
 * Function object that recomposes part of a NotificationDetailActivity: kind 0 calls Content and
 * any other kind calls TopBar, each with the composer and the flags stored at creation.
 */
package ui.detail;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import jp.co.jaldalin.android.beltenix.presentation.notificationDetail.NotificationDetailActivity;

import kotlin.Unit;


public final class ActivityContentLambda extends Lambda implements Function2 {
    public final int kind;
    public final NotificationDetailActivity activity;
    public final int flags;

    /**
     * Parameter order is activity, flags, kind; swapping the two ints would select the wrong
     * composable or pass the wrong flags.
     */
    public ActivityContentLambda(NotificationDetailActivity notificationDetailActivity, int i, int i2) {
        super(2);
        this.kind = i2;
        this.activity = notificationDetailActivity;
        this.flags = i;
    }

    private final void invoke$lambda$0(Composer composer, int i) {
        switch (this.kind) {
            case 0:
                NotificationDetailActivity contentActivity = this.activity;
                // The runtime's incoming int is not forwarded; the stored flags, with bit 0 set,
                // go through updateChangedFlags and the result becomes the changed value.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                contentActivity.Content(composer, changed);
                return;
            default:
                NotificationDetailActivity topBarActivity = this.activity;
                int topBarChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                topBarActivity.TopBar(composer, topBarChanged);
                return;
        }
    }

    @Override // Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Unit unit = Unit.INSTANCE;
        // Both branches call the same helper, which does the kind dispatch itself.
        switch (this.kind) {
            case 0:
                invoke$lambda$0((Composer) composerObj, ((Number) changedObj).intValue());
                return unit;
            default:
                invoke$lambda$0((Composer) composerObj, ((Number) changedObj).intValue());
                return unit;
        }
    }
}
