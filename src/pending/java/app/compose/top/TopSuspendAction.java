/*
 * Coroutine block for the top activity that ends a refresh. It sets isRefreshing to false, the
 * opposite of TopResultHandler id 0, and then asks the view model to fetch everything again. It
 * has no suspension points, so it finishes in one step.
 */
package app.compose.top;

import jp.co.jaldalin.android.beltenix.presentation.top.TopActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class TopSuspendAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TopActivity activity;

    public TopSuspendAction(TopActivity topActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = topActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TopSuspendAction(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create and runs its body at once, returning
        // Unit rather than a suspension marker.
        TopSuspendAction action = (TopSuspendAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any state is touched.
        ResultKt.throwOnFailure(obj);
        this.activity.isRefreshing.setValue(Boolean.FALSE);
        this.activity.getViewModel().fetchAll();
        return Unit.INSTANCE;
    }
}
