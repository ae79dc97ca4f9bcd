/*
 * Disposable held in an AtomicReference, in one of two modes set by the constructor: kind 0 (the
 * Action constructor) keeps an action that dispose runs and clears, while kind 1 keeps a
 * disposable slot managed through DisposableHelper.
 */
package app.disposable;

import app.internal.DisposableHelper;

import app.tasks.Action;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicDisposable extends AtomicReference implements Disposable {
    // 0: runs the stored action once on dispose; otherwise holds a replaceable disposable
    public final int kind;

    public AtomicDisposable(Action action) {
        super(action);
        this.kind = 0;
    }

    public AtomicDisposable() {
        this.kind = 1;
    }

    public AtomicDisposable(AtomicDisposable d) {
        this.kind = 1;
        // lazySet stores the initial disposable with an ordered rather than fully volatile write.
        lazySet(d);
    }

    public final boolean isDisposed() {
        int i = this.kind;
        switch (i) {
            case 0:
                // In kind 0, a null reference means dispose has already taken the action.
                return get() == null;
            default:
                return DisposableHelper.isDisposed((Disposable) get());
        }
    }

    @Override
    public final void dispose() {
        int i = this.kind;
        switch (i) {
            case 0:
                Object obj = get();
                if (obj != null) {
                    // getAndSet(null) hands the action to only one concurrent caller, so it runs
                    // at most once; the earlier get() just skips the atomic swap once the
                    // reference is cleared.
                    Object disposable = getAndSet(null);
                    if (disposable != null) {
                        ((Runnable) disposable).run();
                        return;
                    }
                    return;
                }
                return;
            default:
                DisposableHelper.dispose(this);
                return;
        }
    }

    @Override
    public final String toString() {
        int i = this.kind;
        boolean isDisposed;
        switch (i) {
            case 0:
                isDisposed = isDisposed();
                return "RunnableDisposable(disposed=" + isDisposed + ", " + String.valueOf((Object) get()) + ")";
            default:
                return super.toString();
        }
    }
}
