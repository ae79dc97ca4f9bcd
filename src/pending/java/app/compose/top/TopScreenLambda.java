/*
 * Composes parts of the top screen for recomposition. invoke casts its arguments to a composer and
 * change flags and calls renderContent. There, kind 1 delegates to activity.Screen, and every
 * other kind builds a column node inline and fills it with the toolbar, center and bottom content
 * from TopHelper. Both branches skip their work when the change flags and composer allow it.
 */
package app.compose.top;

import kotlin.jvm.functions.Function0;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Applier;

import androidx.compose.runtime.Composer;

import android.content.Intent;
import android.net.Uri;

import constant.IntentKey;

import androidx.compose.ui.layout.MeasurePolicy;

import jp.co.jaldalin.android.beltenix.R;
import jp.co.jaldalin.android.beltenix.presentation.iconsetting.IconSettingActivity;
import jp.co.jaldalin.android.beltenix.presentation.top.TopActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import r2.i0_2;

import app.state2.z0_2;

import ui.TopHelper;

import xb.z_2;

import z1.i2_2;
import androidx.compose.runtime.CompositionLocalMap;


/** Kind 0 opens icon settings for a picked image; other kinds compose parts of the top screen. */
public final class TopScreenLambda extends Lambda implements Function2 {

    public final int kind;
    public final TopActivity activity;

    /**
     * The kind fixed here decides the branch for every later call; renderContent has no kind 0
     * case, so 0 builds the column like any other value except 1.
     */
    public TopScreenLambda(TopActivity activity, int kind) {
        super(2);
        this.kind = kind;
        this.activity = activity;
    }

    public final void renderContent(Composer composer, int changed) {
        int kind = this.kind;
        TopActivity activity = this.activity;
        switch (kind) {
            case 1 :
                // The body is skipped only when the masked change bits equal 2 and the composer is
                // skipping.
                if ((changed & 11) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                activity.Screen(composer, 8);
                return;
            default :
                if ((changed & 11) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // Scrollable full-size column on the background colour
                l2.l_2 companion = androidx.compose.ui.Modifier.Companion;
                Modifier modifier = androidx.compose.foundation.a_2.e(androidx.compose.foundation.a_2.n(companion,
                        androidx.compose.foundation.a_2.l(composer)).d(androidx.compose.foundation.layout.c_2.c),
                        z_2.j(R.color.mdBackground4, composer), i0_2.a);
                l2.e_2 alignment = l2.a_2.A0;
                Composer composerImpl = (Composer) composer;
                // The replace groups and node opened from here are closed by the four calls at the
                // end of this branch; a return placed between them would leave groups open.
                composerImpl.startReplaceGroup(-483455358);
                MeasurePolicy measurePolicy = k1.u_2.a(k1.i_2.c, alignment, composerImpl);
                composerImpl.startReplaceGroup(-1323940314);
                int keyHash = composerImpl.getCompoundKeyHash();
                CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                Function0 nodeConstructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                h2.a_2 skippableContent = androidx.compose.ui.layout.LayoutKt.materializerOf(modifier);
                // invalidApplier throws, so the throw null after it is not reached; the branch
                // continues only when the composer's applier is an Applier.
                if (!(composerImpl.getApplier() instanceof Applier)) {
                    androidx.compose.runtime.ComposablesKt.invalidApplier();
                    throw null;
                }
                composerImpl.startReusableNode();
                // When the composer is inserting, a new node is created from the ComposeUiNode
                // constructor; on later passes the existing node is reused instead.
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeConstructor);
                } else {
                    composerImpl.useNode();
                }
                // The measure policy and the composition local map are passed with their
                // ComposeUiNode setters before any child content.
                e0.s_2.F(composerImpl, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                e0.s_2.F(composerImpl, localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                // The key hash step runs on first insertion or when the remembered value differs
                // from the current compound key hash; otherwise it is skipped.
                if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                    z0_2.s(keyHash, composerImpl, keyHash, setKeyHash);
                }
                z0_2.r(0, skippableContent, new i2_2(composerImpl), composerImpl, 2058660585);
                // Children are added in this order: toolBar, then centerContent, then
                // bottomContent, with calls carrying 24 and 14 placed between them; reordering
                // these lines reorders the column.
                TopHelper.toolBar(activity, composerImpl, 8);
                androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.c_2.e(companion, 24), composerImpl);
                TopHelper.centerContent(composerImpl, 0);
                androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.c_2.e(companion, 14), composerImpl);
                TopHelper.bottomContent(activity, composerImpl, 8);
                composerImpl.endReplaceGroup();
                composerImpl.endNode();
                composerImpl.endReplaceGroup();
                composerImpl.endReplaceGroup();
        }
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Unit result = Unit.INSTANCE;
        switch (kind) {
            case 1 :
                // Both branches make the same call; the kind test happens inside renderContent.
                renderContent((Composer) first, ((Number) second).intValue());
                return result;

            default :
                renderContent((Composer) first, ((Number) second).intValue());
                return result;
        }
    }
}
