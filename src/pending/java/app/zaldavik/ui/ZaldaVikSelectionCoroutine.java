/*
 * Coroutine body that reloads the list for the view model's stored selection, but only while a
 * visibility State is true. It reads the State and the selectedIndex once per run and never
 * suspends, so each run finishes in one pass.
 */
package app.zaldavik.ui;

import jp.co.jaldalin.android.beltenix.presentation.medicalboxlist.ZaldaVikListActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.State;

public final class ZaldaVikSelectionCoroutine extends SuspendLambda implements Function2 {
    public final ZaldaVikListActivity activity;
    public final State visibleState;

    public ZaldaVikSelectionCoroutine(ZaldaVikListActivity activity, State visibleState, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.visibleState = visibleState;
    }

    @Override
    public final Continuation create(Object resumeValue, Continuation completion) {
        // A fresh instance is made for each run, sharing the captured activity and State but with
        // the new completion.
        return new ZaldaVikSelectionCoroutine(this.activity, this.visibleState, completion);
    }

    @Override
    public final Object invokeSuspend(Object resumeValue) {
        CoroutineSingletons resultTag = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before any state is read.
        ResultKt.throwOnFailure(resumeValue);
        int defaultSelectionPosition = ZaldaVikListActivity.INITIAL_POSITION;
        // The State must hold a Boolean; a null value throws when unboxed.
        boolean isVisible = (Boolean) this.visibleState.getValue();
        if (isVisible) {
            ZaldaVikListActivity currentActivity = this.activity;
            Number storedSelectionIndex = currentActivity.getViewModel().selectedIndex;
            // With no stored index nothing is loaded. An index of 2, for example, calls
            // loadZaldaVikList(2).
            if (storedSelectionIndex != null) {
                int index = storedSelectionIndex.intValue();
                currentActivity.getViewModel().loadZaldaVikList(index);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        // A new instance runs invokeSuspend directly. Because the body never suspends, Unit is
        // returned once it finishes.
        ZaldaVikSelectionCoroutine coroutineInstance = (ZaldaVikSelectionCoroutine) this.create((CoroutineScope) receiver, (Continuation) continuation);
        Object result = Unit.INSTANCE;
        coroutineInstance.invokeSuspend(result);
        return result;
    }
}
