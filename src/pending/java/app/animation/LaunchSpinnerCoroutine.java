/*
 * A three-argument suspend lambda whose second argument is a float velocity. Invoking it builds a
 * fresh copy holding that velocity and runs its body at once. The body starts a
 * SpinnerAnimationCoroutine in the captured scope through hc_2.c0 and returns without waiting for
 * it. The captured animatable, state, onUpdate callback and bound pass straight through to the
 * animation.
 */
package app.animation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

import app.core.hc_2;

import androidx.compose.runtime.MutableState;

public final class LaunchSpinnerCoroutine extends SuspendLambda implements Function3 {
    /**
     * The constructor leaves this unset; invoke assigns it on the copy before invokeSuspend reads
     * it.
     */
    public float velocity;
    public final CoroutineScope scope;
    public final f1.d_2 animatable;
    public final MutableState state;
    public final Function1 onUpdate;
    public final float bound;

    public LaunchSpinnerCoroutine(CoroutineScope scope, f1.d_2 animatable, MutableState state, Function1 onUpdate, float f, Continuation continuation) {
        super(3, continuation);
        this.scope = scope;
        this.animatable = animatable;
        this.state = state;
        this.onUpdate = onUpdate;
        this.bound = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The first argument is ignored, and obj2 must be a Number.
        float floatValue = ((Number) obj2).floatValue();
        Continuation continuation = (Continuation) obj3;
        LaunchSpinnerCoroutine launchSpinnerCoroutine = new LaunchSpinnerCoroutine(this.scope, this.animatable, this.state, this.onUpdate, this.bound, continuation);
        launchSpinnerCoroutine.velocity = floatValue;
        Unit unit = Unit.INSTANCE;
        // invokeSuspend is called directly, so the launch happens during this call and nothing
        // suspends here.
        launchSpinnerCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the resumed value is a failure result, this rethrows its exception before anything is
        // launched.
        ResultKt.throwOnFailure(obj);
        SpinnerAnimationCoroutine animation = new SpinnerAnimationCoroutine(this.animatable, this.velocity, this.state, this.onUpdate, this.bound, null);
        hc_2.c0(this.scope, null, 0, animation, 3);
        return Unit.INSTANCE;
    }
}
