/*
 * Adapts three kinds of backend to the Executor interface, with the constructor choosing both mode
 * and delegate together. Mode 0 uses a two-thread fixed pool, mode 1 an Android Handler, and mode
 * 2 an EventService's scheduler queue. execute casts the delegate to match its mode and forwards
 * the command.
 */
package app.task;

import android.os.Handler;

import app.media.EventService;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

import threads.NamedThreadFactory;

public final class MultiExecutor implements Executor {

    public static volatile MultiExecutor instance;
    public final int mode;
    public final Object delegate;

    public MultiExecutor() {
        mode = 0;
        delegate = Executors.newFixedThreadPool(2,

                new NamedThreadFactory(MultiExecutor.this));
    }

    /**
     * Commands run on whatever thread the handler's looper belongs to.
     */
    public MultiExecutor(Handler handler) {
        mode = 1;
        this.delegate = handler;
    }

    public MultiExecutor(EventService eventService) {
        mode = 2;
        this.delegate = eventService;
    }

    @Override
    public final void execute(Runnable command) {
        switch (mode) {
            case 0:
                ((ExecutorService) delegate).execute(command);
                break;
            case 1:
                Handler handler = (Handler) delegate;

                // rejects a null command
                command.getClass();
                // Handler.post returns false when its looper is quitting, so that case becomes a
                // RejectedExecutionException, as the Executor contract expects for refused work.
                if (!handler.post(command)) {
                    throw new RejectedExecutionException(handler + " is shutting down");
                }
                break;
            // Mode 2 is the only other value a constructor sets; the command is enqueued rather
            // than run directly.
            default:
                EventService eventService = (EventService) delegate;

                eventService.getScheduler().enqueue(command);
                break;
        }
    }
}
