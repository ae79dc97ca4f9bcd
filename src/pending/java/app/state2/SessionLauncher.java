/*
 * A coroutine body that, once started in a scope, launches two child coroutines in that same
 * scope: StartAction, then StopAction, both built from the same SessionRepository and
 * DragObserver. The body has no suspension point of its own. Both launches are issued one after
 * the other, and the result of the second launch is returned.
 */
package app.state2;

import app.core.BelteNixComposablesKt;
import app.core.UiHelpers2;
import app.pointer.SessionRepository;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SessionLauncher extends SuspendLambda implements Function2 {
    /**
     * Holds the CoroutineScope receiver. create sets it on the fresh copy before invokeSuspend
     * reads it, so it stays null on an instance built only through the constructor.
     */
    public Object value;
    public final SessionRepository repository;
    public final DragObserver viewModel;

    public SessionLauncher(SessionRepository sessionRepository, DragObserver observer, Continuation continuation) {
        super(2, continuation);
        this.repository = sessionRepository;
        this.viewModel = observer;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SessionLauncher sessionLauncher = new SessionLauncher(this.repository, this.viewModel, continuation);
        sessionLauncher.value = obj;
        return sessionLauncher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        UiHelpers2.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.value;
        SessionRepository sessionRepository = this.repository;
        DragObserver viewModel = this.viewModel;
        BelteNixComposablesKt.launchCoroutineWithMode(coroutineScope, null, 4, new StartAction(sessionRepository, viewModel, null), 1);
        return BelteNixComposablesKt.launchCoroutineWithMode(coroutineScope, null, 4, new StopAction(sessionRepository, viewModel, null), 1);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance through create, so repeated invocations never share the
        // scope stored in value.
        return ((SessionLauncher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
