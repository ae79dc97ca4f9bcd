/*
 * Wraps a Kotlin one-argument function so it can be handed to androidx.lifecycle as an Observer
 * and still be recognised by the function inside it. Construction fixes a kind number and the
 * function for the object's lifetime. onChanged feeds each value into that function. equals and
 * hashCode look only at the function, which other adapters expose through getFunctionDelegate. No
 * state is shared between instances, and after construction nothing has to be called in any
 * particular order.
 */
package beltenix.aboutmodelchange.lambda;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import core.Function;

import kotlin.jvm.functions.Function1;

import lambdas.FunctionAdapter;

/**
 * Adapts a Function1 to a LiveData Observer. The kind is stored, but every method behaves the same
 * for every kind.
 */
public final class FunctionObserver implements Observer, FunctionAdapter {
    /**
     * Set once in the constructor and afterwards read only as the switch key in onChanged, equals
     * and hashCode; values outside 0 to 14 fall to each of those switches' default branch.
     */
    public final int kind;
    /**
     * The one piece of state the behaviour depends on; being final, it keeps an instance's
     * equality and hash fixed after construction, so the instance stays findable in a hash-based
     * set.
     */
    public final Function1 function;

    /**
     * Any kind value, including 0 or a negative one, stores the function unchanged. The function
     * must not be null, because onChanged and hashCode dereference it.
     */
    public FunctionObserver(int kind, Function1 function) {
        // kind is recorded first and is not changed by the switch below, which only chooses which
        // branch performs the single assignment to function.
        this.kind = kind;
        // This switch lists 1 to 15, so kind 0 reaches the default branch here, whereas the other
        // switches list 0 to 14 and send 15 to default; either way the same assignment runs.
        switch (kind) {
            case 1:
                this.function = function;
                return;
            case 2:
                this.function = function;
                return;
            case 3:
                this.function = function;
                return;
            case 4:
                this.function = function;
                return;
            case 5:
                this.function = function;
                return;
            case 6:
                this.function = function;
                return;
            case 7:
                this.function = function;
                return;
            case 8:
                this.function = function;
                return;
            case 9:
                this.function = function;
                return;
            case 10:
                this.function = function;
                return;
            case 11:
                this.function = function;
                return;
            case 12:
                this.function = function;
                return;
            case 13:
                this.function = function;
                return;
            case 14:
                this.function = function;
                return;
            case 15:
                this.function = function;
                return;
            default:
                this.function = function;
                return;
        }
    }

    /**
     * Forwards each emitted value to the wrapped function. LiveData dispatches this on the main
     * thread.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        // The value returned by invoke is discarded, since Observer.onChanged returns void; an
        // exception thrown by the function propagates out to whoever dispatched the change.
        switch (this.kind) {
            case 0:
                this.function.invoke(value);
                return;
            case 1:
                this.function.invoke(value);
                return;
            case 2:
                this.function.invoke(value);
                return;
            case 3:
                this.function.invoke(value);
                return;
            case 4:
                this.function.invoke(value);
                return;
            case 5:
                this.function.invoke(value);
                return;
            case 6:
                this.function.invoke(value);
                return;
            case 7:
                this.function.invoke(value);
                return;
            case 8:
                this.function.invoke(value);
                return;
            case 9:
                this.function.invoke(value);
                return;
            case 10:
                this.function.invoke(value);
                return;
            case 11:
                this.function.invoke(value);
                return;
            case 12:
                this.function.invoke(value);
                return;
            case 13:
                this.function.invoke(value);
                return;
            case 14:
                this.function.invoke(value);
                return;
            default:
                this.function.invoke(value);
                return;
        }
    }

    /**
     * Equality ignores kind. Any object that is both an Observer and a FunctionAdapter is equal
     * when its delegate matches this function under Intrinsics.areEqual. A new wrapper around the
     * same function therefore matches an already registered one, for example in removeObserver.
     */
    @Override
    public final boolean equals(Object other) {
        // For example, a wrapper of kind 3 and one of kind 9 around the same function f both pass
        // the type check and compare f with f, so equals returns true.
        switch (this.kind) {
            case 0:
                // A null argument fails both instanceof tests and yields false, as does an object
                // that implements only one of the two interfaces.
                if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
                    return false;
                }
                // Intrinsics.areEqual returns true when both sides are null and otherwise calls
                // equals on its first argument, so the result follows this.function's own equals;
                // whether the comparison is symmetric depends on how the other object implements
                // equals.
                return Intrinsics.areEqual(this.function, ((FunctionAdapter) other).getFunctionDelegate());
            case 1:
                if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
                    return false;
                }
                return Intrinsics.areEqual(this.function, ((FunctionAdapter) other).getFunctionDelegate());
            case 2:
                if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
                    return false;
                }
                return Intrinsics.areEqual(this.function, ((FunctionAdapter) other).getFunctionDelegate());
            case 3:
                if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
                    return false;
                }
                return Intrinsics.areEqual(this.function, ((FunctionAdapter) other).getFunctionDelegate());
            case 4:
                if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
                    return false;
                }
                return Intrinsics.areEqual(this.function, ((FunctionAdapter) other).getFunctionDelegate());
            case 5:
                if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
                    return false;
                }
                return Intrinsics.areEqual(this.function, ((FunctionAdapter) other).getFunctionDelegate());
            case 6:
                if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
                    return false;
                }
                return Intrinsics.areEqual(this.function, ((FunctionAdapter) other).getFunctionDelegate());
            case 7:
                if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
                    return false;
                }
                return Intrinsics.areEqual(this.function, ((FunctionAdapter) other).getFunctionDelegate());
            case 8:
                if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
                    return false;
                }
                return Intrinsics.areEqual(this.function, ((FunctionAdapter) other).getFunctionDelegate());
            case 9:
                if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
                    return false;
                }
                return Intrinsics.areEqual(this.function, ((FunctionAdapter) other).getFunctionDelegate());
            case 10:
                if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
                    return false;
                }
                return Intrinsics.areEqual(this.function, ((FunctionAdapter) other).getFunctionDelegate());
            case 11:
                if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
                    return false;
                }
                return Intrinsics.areEqual(this.function, ((FunctionAdapter) other).getFunctionDelegate());
            case 12:
                if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
                    return false;
                }
                return Intrinsics.areEqual(this.function, ((FunctionAdapter) other).getFunctionDelegate());
            case 13:
                if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
                    return false;
                }
                return Intrinsics.areEqual(this.function, ((FunctionAdapter) other).getFunctionDelegate());
            case 14:
                if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
                    return false;
                }
                return Intrinsics.areEqual(this.function, ((FunctionAdapter) other).getFunctionDelegate());
            // Negative kinds and kinds above 14 land here and get the same comparison as the
            // listed cases.
            default:
                if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
                    return false;
                }
                return Intrinsics.areEqual(this.function, ((FunctionAdapter) other).getFunctionDelegate());
        }
    }

    /**
     * Depends only on the wrapped function, consistent with equals, so wrappers with different
     * kinds hash alike.
     */
    @Override
    public final int hashCode() {
        // Because equals compares only the function, hashing anything else here would let equal
        // wrappers land in different hash buckets.
        switch (this.kind) {
            case 0:
                return this.function.hashCode();
            case 1:
                return this.function.hashCode();
            case 2:
                return this.function.hashCode();
            case 3:
                return this.function.hashCode();
            case 4:
                return this.function.hashCode();
            case 5:
                return this.function.hashCode();
            case 6:
                return this.function.hashCode();
            case 7:
                return this.function.hashCode();
            case 8:
                return this.function.hashCode();
            case 9:
                return this.function.hashCode();
            case 10:
                return this.function.hashCode();
            case 11:
                return this.function.hashCode();
            case 12:
                return this.function.hashCode();
            case 13:
                return this.function.hashCode();
            case 14:
                return this.function.hashCode();
            default:
                return this.function.hashCode();
        }
    }

    /**
     * Exposes the wrapped function so other adapters can compare against it in equals.
     */
    @Override // lambdas.FunctionAdapter
    public final Function getFunctionDelegate() {
        // Returns the same reference given to the constructor, so another wrapper's equals
        // compares against exactly this function.
        return this.function;
    }
}
