/*
 * Queues commands on a fixed pool of two threads created through a NamedThreadFactory. The only
 * constructor sets mode 0, so execute hands every command to that pool; the Handler branch is
 * reached only for a different mode value.
 */
package app.task;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import threads.NamedThreadFactory;

public final class HandlerPoolExecutor implements Executor {

    /**
     * A shared, lazily held instance slot; volatile makes a write from one thread visible to
     * readers on others.
     */
    public static volatile HandlerPoolExecutor instance;

    public final Object delegate;
    public final int mode;

    public HandlerPoolExecutor() {
        mode = 0;
        delegate = Executors.newFixedThreadPool(
                2, new NamedThreadFactory(HandlerPoolExecutor.this));
    }

    @Override
    public final void execute(Runnable command) {
        // The delegate is cast according to mode, so a delegate whose type does not match its mode
        // fails with ClassCastException here.
        switch (mode) {
            case 0:
                ((ExecutorService) delegate).execute(command);
                break;
            default:
                ((Handler) this.delegate).post(command);
                break;
        }
    }
}
