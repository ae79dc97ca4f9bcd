/*
 * A coroutine body that reads two int states and writes a Boolean into ratioState: true when
 * second divided by first, using integer division, is greater than 1. It finishes without
 * suspending. Each invoke builds a fresh instance through create, which passes along the same
 * three state references.
 */
package officeinfo.ui;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;

public final class RatioStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableIntState first;
    public final MutableIntState second;
    public final MutableState ratioState;

    public RatioStateCollector(MutableIntState firstValue, MutableIntState secondValue, MutableState state, Continuation continuation) {
        super(2, continuation);
        this.first = firstValue;
        this.second = secondValue;
        this.ratioState = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RatioStateCollector(this.first, this.second, this.ratioState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the result handed in is a failure, before any state is read.
        ResultKt.throwOnFailure(obj);
        // Integer ratio of the second value to the first; set only when the first is positive.
        if (this.first.getIntValue() > 0) {
            // Example: first = 3 and second = 7 give 7/3 = 2, so true; second = 5 gives 1, so
            // false. True therefore needs second to be at least twice first. When first is 0 or
            // negative, the state keeps its previous value and no division by zero happens.
            this.ratioState.setValue(Boolean.valueOf(this.second.getIntValue() / this.first.getIntValue() > 1));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new coroutine instance for this call and runs its body once with Unit.
        return ((RatioStateCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
