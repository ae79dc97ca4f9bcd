/*
 * Forwards commands to another executor in one of two modes. The no-argument constructor builds a
 * single-thread executor with an r1_2 thread factory and passes commands to it directly. The other
 * constructor adopts a given ExecutorService and wraps each command in a RunnableWrapper before
 * handing it over.
 */
package app.task;

import com.google.android.gms.internal.measurement.r1_2;

import wrappers.RunnableWrapper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SingleThreadExecutor implements Executor {

    public static volatile SingleThreadExecutor instance;
    public final int mode;
    public final Executor delegate;

    public SingleThreadExecutor() {
        mode = 0;
        delegate = Executors.newSingleThreadExecutor(
                new r1_2(2, SingleThreadExecutor.this));
    }

    public SingleThreadExecutor(ExecutorService taskExecutor) {
        mode = 1;
        delegate = taskExecutor;
    }

    @Override
    public final void execute(Runnable command) {
        switch (mode) {
            case 0:
                ((ExecutorService) delegate).execute(command);
                break;
            default:
                // Only mode 1 reaches this branch, so only commands sent to a supplied executor
                // get wrapped.
                delegate.execute(new RunnableWrapper(command, 0));
                break;
        }
    }
}
