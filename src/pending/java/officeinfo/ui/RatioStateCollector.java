package officeinfo.ui;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import wp.CoroutineScope;
import xm.CoroutineSingletons;
import ym.SuspendLambda;
import z1.c1_2;
import androidx.compose.runtime.MutableState;
import z1.r2_2;

/**
 * Compares two observed integer values and stores whether the ratio is greater than 1.
 */
public final class RatioStateCollector extends SuspendLambda implements Function2 {
    public final c1_2 first;
    public final c1_2 second;
    public final MutableState ratioState;

    public RatioStateCollector(c1_2 firstValue, c1_2 secondValue, MutableState state, Continuation continuation) {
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
        yb.sb_2.M(obj);
        // Integer ratio of the second value to the first; set only when the first is positive.
        if (((r2_2) this.first).f() > 0) {
            // The division drops the remainder, so 5/3 gives 1 and reports false; the second value
            // must be at least twice the first.
            this.ratioState.setValue(Boolean.valueOf(((r2_2) this.second).f() / ((r2_2) this.first).f() > 1));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RatioStateCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
