/*
 * A one-argument callback that records a new Pair in one shared reference, then recomputes two Dp
 * values from all three references and two states. Each call writes the pair into the offsetX
 * reference. It then calls LoginActivity.computeMaxOffset and computeHeaderOffset with the three
 * references in a kind-specific order and stores the results in widthState and heightState. invoke
 * forwards every kind to onPositionChanged and returns Unit.
 */
package login.ui;

import a4.Dp;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import kotlin.jvm.internal.Intrinsics;

import jp.co.jaldalin.android.beltenix.presentation.login.LoginActivity;

import kotlin.Unit;
import kotlin.Pair;

import androidx.compose.runtime.MutableState;

public final class LoginPositionHandler extends Lambda implements Function1 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Ref.ObjectRef offsetX;
    public final /* synthetic */ Ref.ObjectRef offsetY;
    public final /* synthetic */ Ref.ObjectRef scrollState;
    public final /* synthetic */ MutableState alphaX;
    public final /* synthetic */ MutableState alphaY;
    public final /* synthetic */ MutableState widthState;
    public final /* synthetic */ MutableState heightState;

    public LoginPositionHandler(Ref.ObjectRef objectRef, Ref.ObjectRef objectRef2, Ref.ObjectRef objectRef3, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, int i) {
        super(1);
        this.kind = i;
        this.offsetX = objectRef;
        this.offsetY = objectRef2;
        this.scrollState = objectRef3;
        this.alphaX = mutableState;
        this.alphaY = mutableState2;
        this.widthState = mutableState3;
        this.heightState = mutableState4;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                onPositionChanged((Pair) obj);
                return unit;
            case 1:
                onPositionChanged((Pair) obj);
                return unit;
            default:
                onPositionChanged((Pair) obj);
                return unit;
        }
    }

    /**
     * LoginScreenContent builds three handlers from references A, B and C: kind 1 gets (A, B, C),
     * kind 2 gets (C, B, A) and kind 0 gets (B, A, C). Tracing each case, kind 1 writes A, kind 2
     * writes C and kind 0 writes B. Yet all three call the compute methods with (B, A, C), so each
     * handler updates its own slot while the calculation always sees one fixed order.
     */
    public final void onPositionChanged(Pair pair) {
        int i = this.kind;
        MutableState mutableState = this.heightState;
        MutableState mutableState2 = this.widthState;
        MutableState mutableState3 = this.alphaY;
        MutableState mutableState4 = this.alphaX;
        Ref.ObjectRef objectRef = this.scrollState;
        Ref.ObjectRef objectRef2 = this.offsetY;
        Ref.ObjectRef objectRef3 = this.offsetX;
        switch (i) {
            case 0:
                // A null pair throws here, before any reference or state changes.
                Intrinsics.checkNotNullParameter(pair, "it");
                objectRef3.element = pair;
                float maxOffset = LoginActivity.computeMaxOffset(objectRef3, objectRef2, objectRef, mutableState4, mutableState3);
                // computeMaxOffset runs before computeHeaderOffset, and each result is wrapped in
                // a new Dp before it is stored.
                mutableState2.setValue(new Dp(maxOffset));
                float headerOffset = LoginActivity.computeHeaderOffset(objectRef3, objectRef2, objectRef, mutableState4, mutableState3);
                mutableState.setValue(new Dp(headerOffset));
                return;
            case 1:
                Intrinsics.checkNotNullParameter(pair, "it");
                objectRef3.element = pair;
                // Here the first two references swap places relative to kind 0, so the freshly
                // written pair becomes the second argument.
                float maxOffset2 = LoginActivity.computeMaxOffset(objectRef2, objectRef3, objectRef, mutableState4, mutableState3);
                mutableState2.setValue(new Dp(maxOffset2));
                float headerOffset2 = LoginActivity.computeHeaderOffset(objectRef2, objectRef3, objectRef, mutableState4, mutableState3);
                mutableState.setValue(new Dp(headerOffset2));
                return;
            default:
                Intrinsics.checkNotNullParameter(pair, "it");
                objectRef3.element = pair;
                // The written reference moves to the third argument, with offsetY first and
                // scrollState second.
                float maxOffset3 = LoginActivity.computeMaxOffset(objectRef2, objectRef, objectRef3, mutableState4, mutableState3);
                mutableState2.setValue(new Dp(maxOffset3));
                float headerOffset3 = LoginActivity.computeHeaderOffset(objectRef2, objectRef, objectRef3, mutableState4, mutableState3);
                mutableState.setValue(new Dp(headerOffset3));
                return;
        }
    }
}
