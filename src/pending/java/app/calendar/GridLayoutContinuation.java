/*
 * Holds the suspended state of the owner's scroll call, with fields that keep values across
 * suspensions. Resuming stores the result, sets the sign bit of label as the coroutine resumption
 * marker, and re-enters scroll with this continuation.
 */
package app.calendar;

import app.task2.ScrollPriority;

import kotlin.coroutines.Continuation;
import coroutines.jvm.ContinuationImpl;

import kotlin.jvm.functions.Function2;

public final class GridLayoutContinuation extends ContinuationImpl {
    public ParcelableList state;
    public ScrollPriority priority;
    public Function2 block;

    public Object result;

    public int label;

    public final ParcelableList owner;

    public GridLayoutContinuation(ParcelableList owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.scroll(null, null, this);
    }
}
