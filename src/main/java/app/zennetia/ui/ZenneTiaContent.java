/*
 * Wraps one of six composable sections of the list activity in a two-argument Compose lambda, so
 * the section can be drawn later with a composer. Kinds 0 to 4 pick the content scaffold, search
 * box, member list, top bar and register header, and any other kind draws the register dialog.
 * invoke only unpacks its arguments and delegates to renderContent.
 */
package app.zennetia.ui;

import kotlin.jvm.functions.Function2;

import jp.co.jaldalin.android.beltenix.presentation.zennetia.ZenneTiaListActivity;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class ZenneTiaContent extends Lambda implements Function2 {

    public final int kind;
    public final ZenneTiaListActivity activity;
    /**
     * Changed flags captured at creation. renderContent reuses them instead of the flags passed at
     * call time.
     */
    public final int changedFlags;

    public ZenneTiaContent(ZenneTiaListActivity activity, int changedFlags, int kind) {
        super(2);
        this.kind = kind;
        this.activity = activity;
        this.changedFlags = changedFlags;
    }

    /**
     * The second parameter is ignored. Every branch derives its flags from the captured
     * changedFlags with the lowest bit set, passed through updateChangedFlags; for example,
     * captured flags 6 become 7 before normalising.
     */
    public final void renderContent(Composer $composer, int i) {
        switch (kind) {
            case 0:
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                activity.ContentScaffold($composer, $changed);
                break;
            case 1:
                activity.SearchBoxContent($composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            case 2:
                activity.MemberList($composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            case 3:
                $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                activity.TopBar($composer, $changed);
                break;
            case 4:
                $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                activity.RegisterHeader($composer, $changed);
                break;
            default:
                $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                activity.showRegisterDialog($composer, $changed);
        }
    }

    /**
     * Every branch makes the same call, so the argument types are the same for all kinds: a
     * Composer and a Number.
     */
    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0:
                renderContent((Composer) o, ((Number) o1).intValue());
                break;
            case 1:
                renderContent((Composer) o, ((Number) o1).intValue());
                break;
            case 2:
                renderContent((Composer) o, ((Number) o1).intValue());
                break;
            case 3:
                renderContent((Composer) o, ((Number) o1).intValue());
                break;
            case 4:
                renderContent((Composer) o, ((Number) o1).intValue());
                break;
            default:
                renderContent((Composer) o, ((Number) o1).intValue());
        }
        return Unit.INSTANCE;
    }
}
