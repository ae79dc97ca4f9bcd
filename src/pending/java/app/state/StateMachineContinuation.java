/*
 * Holds a suspended call's saved values and, when resumed, stores the result, sets the top bit of
 * resultFlags and re-enters StateHolder.resumeState with itself so that method can carry on.
 */
package app.state;

import continuations.ContinuationBase;
import kotlin.coroutines.Continuation;

public final class StateMachineContinuation extends ContinuationBase {
    public StateHolder savedHolder;
    public long savedValue;
    public Object savedResult;
    public int resultFlags;
    public final StateHolder stateHolder;

    public StateMachineContinuation(StateHolder stateHolder, Continuation completion) {
        super(completion);
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.savedResult = result;
        // MIN_VALUE sets only the sign bit, so the lower flag bits stay as they were.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.stateHolder.resumeState(0L, this);
    }
}
