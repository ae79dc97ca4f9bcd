/*
 * Compose content for the login screen, called with a padding scope, a Composer and a changed
 * mask. When the scope is unchanged and the composer is skipping, it returns at once. Otherwise it
 * emits one layout node holding the background, animated panel, family image and login form. The
 * action button follows only while visibleState is true, and the selection dialog only while
 * alphaState is true. The three references are shared with the LoginPositionHandler instances
 * built here, which write reported pairs into them and push new Dp values back into offsetX and
 * offsetY.
 */
package login.ui;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Applier;

import app.camera.util.s_2;

import androidx.compose.ui.layout.MeasurePolicy;

import f1.ResizeLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import app.zennetia.ui.SelectionUpdater;

import kotlin.jvm.internal.Intrinsics;

import je.ComponentRegistry;

import jp.co.jaldalin.android.beltenix.presentation.login.LoginActivity;

import compose.layout.n_2;
import compose.layout.s0_2;

import app.state2.z0_2;

import kotlin.Unit;

import u3.z_2;

import app.handlers.LaunchAction;

import wp.a0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import z1.SkippableUpdater;
import androidx.compose.runtime.CompositionLocalMap;

import zb.xa_2;

public final class LoginScreenContent extends Lambda implements Function3 {
    public final /* synthetic */ LoginActivity activity;
    public final /* synthetic */ MutableState offsetX;
    public final /* synthetic */ MutableState offsetY;
    public final /* synthetic */ MutableState alphaState;
    public final /* synthetic */ MutableState visibleState;
    public final /* synthetic */ Ref.ObjectRef paddingA;
    public final /* synthetic */ Ref.ObjectRef paddingB;
    public final /* synthetic */ Ref.ObjectRef paddingC;
    public final /* synthetic */ a0_2 scrollController;
    public final /* synthetic */ MutableState sizeState;
    public final /* synthetic */ MutableState widthState;
    public final /* synthetic */ MutableState heightState;

    public LoginScreenContent(LoginActivity loginActivity, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, Ref.ObjectRef objectRef, Ref.ObjectRef objectRef2, Ref.ObjectRef objectRef3, a0_2 scrollController, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7) {
        super(3);
        this.activity = loginActivity;
        this.offsetX = mutableState;
        this.offsetY = mutableState2;
        this.alphaState = mutableState3;
        this.visibleState = mutableState4;
        this.paddingA = objectRef;
        this.paddingB = objectRef2;
        this.paddingC = objectRef3;
        this.scrollController = scrollController;
        this.sizeState = mutableState5;
        this.widthState = mutableState6;
        this.heightState = mutableState7;
    }

    @Override // Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Object rememberedValue;
        s0_2 insetsPaddingScope = (s0_2) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(insetsPaddingScope, "insetsPadding");
        // Bits 1 to 3 (mask 14) describe the scope argument. When the caller left them at 0, the
        // composer is asked, and 4 records a changed scope while 2 records an unchanged one.
        if ((changed & 14) == 0) {
            changed |= ((Composer) composer).changed(insetsPaddingScope) ? 4 : 2;
        }
        // Only 18 means nothing is forced and the scope is known to be unchanged. For example, an
        // incoming 16 with an unchanged scope becomes 18 above and is skipped if the composer is
        // skipping, while 20 masks to 16 and recomposes.
        if ((changed & 91) == 18) {
            Composer composer2 = (Composer) composer;
            if (composer2.getSkipping()) {
                composer2.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        MutableState mutableState = this.visibleState;
        Ref.ObjectRef objectRef = this.paddingA;
        Ref.ObjectRef objectRef2 = this.paddingB;
        Ref.ObjectRef objectRef3 = this.paddingC;
        Composer composer3 = (Composer) composer;
        // Each recomposition must open the same group structure, which is why the later
        // conditional sections open their groups whether or not their content is shown.
        composer3.startReplaceableGroup(733328855);
        l2.l_2 modifierCompanion = androidx.compose.ui.Modifier.Companion;
        MeasurePolicy measurePolicy = n_2.c(l2.a_2.X, false, composer3);
        composer3.startReplaceableGroup(-1323940314);
        int i = composer3.getCompoundKeyHash();
        CompositionLocalMap currentLocalMap = composer3.getCurrentCompositionLocalMap();
        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
        Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
        h2.a_2 materializerOf = androidx.compose.ui.layout.LayoutKt.materializerOf(modifierCompanion);
        // The layout node can only be emitted into a composer whose applier is an Applier;
        // otherwise invalidApplier reports the error and nothing is built.
        if (!(composer3.getApplier() instanceof Applier)) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
            throw null;
        }
        composer3.startReusableNode();
        if (composer3.getInserting()) {
            composer3.createNode(constructor);
        } else {
            composer3.useNode();
        }
        s_2.F(composer3, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
        s_2.F(composer3, currentLocalMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        Function2 updateBlock = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The compound key hash is written only when inserting or when the remembered value
        // differs from it, which avoids redundant node updates.
        if (composer3.getInserting() || !Intrinsics.areEqual(composer3.rememberedValue(), i)) {
            z0_2.s(i, composer3, i, updateBlock);
        }
        z0_2.r(0, materializerOf, new SkippableUpdater(composer3), composer3, 2058660585);
        LoginActivity.drawLoginBackground(this.activity, composer3, 8);
        MutableState mutableState2 = this.offsetX;
        // Reading these states during composition makes this lambda recompose whenever a position
        // handler stores new Dp values into them.
        float f2 = ((a4.Dp) mutableState2.getValue()).value;
        MutableState mutableState3 = this.offsetY;
        float f3 = ((a4.Dp) mutableState3.getValue()).value;
        MutableState mutableState4 = this.alphaState;
        // The panel is shown when either the dialog flag or the action-button flag is set.
        LoginActivity.drawAnimatedPanel(this.activity, f2, f3, ((Boolean) mutableState4.getValue()).booleanValue() || ((Boolean) mutableState.getValue()).booleanValue(), composer3, 4096);
        // The family image takes the offsetY value first and the offsetX value second, the reverse
        // of the panel call above.
        LoginActivity.drawFamilyImage(this.activity, ((a4.Dp) mutableState3.getValue()).value, ((a4.Dp) mutableState2.getValue()).value, composer3, 512);
        LoginActivity loginActivity = this.activity;
        Modifier windowInsetsPadding = androidx.compose.foundation.layout.b_2.k(modifierCompanion, insetsPaddingScope);
        composer3.startReplaceableGroup(699941225);
        // The empty sentinel marks a slot with nothing remembered yet; only then is a new click
        // action requested from ComponentRegistry, and otherwise the stored one is reused.
        Object rememberedValue1 = composer3.rememberedValue();
        xa_2 composerCompanion = androidx.compose.runtime.Composer.Companion.getEmpty();
        Function0 clickAction2 = (Function0) (rememberedValue1 == composerCompanion ? ComponentRegistry.rememberClickAction(mutableState4, 8, composer3) : rememberedValue1);
        Object rememberedValue2 = z0_2.f(composer3, false, 699941313);
        Function0 clickAction3 = (Function0) (rememberedValue2 == composerCompanion ? ComponentRegistry.rememberClickAction(mutableState, 9, composer3) : rememberedValue2);
        composer3.endReplaceGroup();
        // Handler kind 1 receives references A, B and C in that order and writes the form's
        // reported pair into paddingA.
        LoginActivity.showLoginForm(loginActivity, windowInsetsPadding, clickAction2, clickAction3, new LoginPositionHandler(objectRef, objectRef2, objectRef3, mutableState4, mutableState, mutableState3, mutableState2, 1), composer3, 33200, 0);
        composer3.startReplaceableGroup(699941557);
        // The action button and its remembered close action exist only while visibleState is true,
        // so that slot is removed from the composition when the flag turns false.
        if (((Boolean) mutableState.getValue()).booleanValue()) {
            composer3.startReplaceableGroup(699941645);
            rememberedValue = composer3.rememberedValue();
            if (rememberedValue == composerCompanion) {
                rememberedValue = ComponentRegistry.rememberClickAction(mutableState, 10, composer3);
            }
            composer3.endReplaceGroup();
            LaunchAction launchAction = new LaunchAction(this.scrollController, 13, loginActivity);
            // The two navigation callbacks open Apple sign-in (kind 0) and the
            // account-registration explanation (kind 1), and handler kind 2 writes into paddingC.
            LoginActivity.drawActionButton(loginActivity, (Function0) rememberedValue, launchAction, new LoginNavigationAction(loginActivity, 0), new LoginNavigationAction(loginActivity, 1), new LoginPositionHandler(objectRef3, objectRef2, objectRef, mutableState4, mutableState, mutableState3, mutableState2, 2), composer3, 262150, 0);
        }
        composer3.endReplaceGroup();
        composer3.startReplaceableGroup(-93360714);
        // The selection dialog appears only while alphaState is true, the same state its close
        // action is remembered against.
        if (((Boolean) mutableState4.getValue()).booleanValue()) {
            composer3.startReplaceableGroup(699942598);
            rememberedValue = composer3.rememberedValue();
            if (rememberedValue == composerCompanion) {
                rememberedValue = ComponentRegistry.rememberClickAction(mutableState4, 11, composer3);
            }
            Function0 closeAction = (Function0) rememberedValue;
            composer3.endReplaceGroup();
            // The current size, width and height are read here, so a change to any of them
            // recomposes the dialog with the new selection.
            z_2 sizeValue = (z_2) this.sizeState.getValue();
            Integer widthValue = (Integer) this.widthState.getValue();
            Integer heightValue = (Integer) this.heightState.getValue();
            composer3.startReplaceableGroup(699942883);
            Object rememberedValue3 = composer3.rememberedValue();
            // Unlike the click actions, the SelectionUpdater is stored explicitly with
            // updateRememberedValue, so it is built once for this slot and then reused.
            if (rememberedValue3 == composerCompanion) {
                rememberedValue3 = new SelectionUpdater(this.sizeState, this.heightState, this.widthState, 1);
                composer3.updateRememberedValue(rememberedValue3);
            }
            Function3 selectionUpdater = (Function3) rememberedValue3;
            composer3.endReplaceGroup();
            // Handler kind 0 writes the dialog's reported pair into paddingB, and the ResizeLambda
            // receives the width, height and size states directly.
            LoginActivity.showSelectionDialog(loginActivity, closeAction, sizeValue, widthValue, heightValue, selectionUpdater, new ResizeLambda(loginActivity, this.widthState, this.heightState, this.sizeState, 5), new LoginPositionHandler(objectRef2, objectRef, objectRef3, mutableState4, mutableState, mutableState3, mutableState2, 0), composer3, 16801798, 0);
        }
        z0_2.x(composer3, false, false, true, false);
        composer3.endReplaceGroup();
        return Unit.INSTANCE;
    }
}
