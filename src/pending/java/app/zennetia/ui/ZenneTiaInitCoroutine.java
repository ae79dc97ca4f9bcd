/*
 * Runs as a coroutine body that refreshes the list activity's view model once when started. It
 * never suspends: invokeSuspend rethrows any failure carried in the resumed result, then calls
 * refresh and returns Unit. invoke builds a fresh instance through create on each call, so each
 * launch runs independently.
 */
package app.zennetia.ui;

import kotlin.coroutines.Continuation;

import coroutinestate.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import jp.co.jaldalin.android.beltenix.presentation.zennetia.ZenneTiaListActivity;

import results.ResultChecks;

import scope.CoroutineScope;

import kotlin.Unit;

import suspendlambda.SuspendLambda;

public final class ZenneTiaInitCoroutine extends SuspendLambda implements Function2 {

    public final ZenneTiaListActivity activity;

    public ZenneTiaInitCoroutine(ZenneTiaListActivity named, Continuation continuation) {
        super(2, continuation);
        this.activity = named;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ZenneTiaInitCoroutine(activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is thrown here, so refresh is skipped when the coroutine is resumed with
        // an exception.
        ResultChecks.throwOnFailure(obj);
        activity.getViewModel().refresh();

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ZenneTiaInitCoroutine) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }
}
