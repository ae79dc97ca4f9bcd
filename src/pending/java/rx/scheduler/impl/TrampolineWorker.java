/*
 * Queues runnables in a priority queue ordered by due time and then by a per-worker counter.
 * Whichever enqueue call first raises wip from zero drains the queue on its own thread. Calls that
 * arrive during a drain, including calls made by running tasks, only add their entry and leave it
 * to the drainer to run. Delayed work is wrapped in a SleepingRunnable along with its due time.
 */
package rx.scheduler.impl;

import actions.RemoveFromQueue;

import app.disposable.AtomicDisposable;
import app.disposable.Disposable;

import disposableutil.EmptyDisposable;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import runnables.SleepingRunnable;

import scheduling.Scheduler;
import scheduling.Worker;

public final class TrampolineWorker extends Worker {

        public final PriorityBlockingQueue<ScheduledRunnable> queue;

        public final AtomicInteger wip;

        public final AtomicInteger counter;

        public volatile boolean disposed;

        public TrampolineWorker() {
            this.queue = new PriorityBlockingQueue<>();
            this.wip = new AtomicInteger();
            this.counter = new AtomicInteger();
        }

        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            // The due time is in milliseconds: a current time of 1000 plus a 2-second delay gives
            // 3000.
            long execTime = Scheduler.computeNow(TimeUnit.MILLISECONDS) + unit.toMillis(delay);
            return enqueue(new SleepingRunnable(run, this, execTime, 2), execTime);
        }

        @Override
        public void schedule(Runnable run) {
            enqueue(run, Scheduler.computeNow(TimeUnit.MILLISECONDS));
        }

        public Disposable enqueue(Runnable run, long execTime) {
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }

            // The counter breaks ties, so two entries both due at 3000 run in the order they were
            // enqueued.
            final ScheduledRunnable timedRunnable = new ScheduledRunnable(run, execTime, counter.incrementAndGet());

            queue.add(timedRunnable);

            if (wip.getAndIncrement() == 0) {

                int missed = 1;
                final PriorityBlockingQueue<ScheduledRunnable> q = queue;

                for (; ; ) {
                    if (disposed) {
                        q.clear();
                        return EmptyDisposable.INSTANCE;
                    }
                    ScheduledRunnable polled = q.poll();
                    if (polled == null) {
                        // Subtracting the missed count lets the loop exit only when no enqueue has
                        // raised wip since the last check; otherwise missed holds the new count
                        // and polling continues.
                        missed = wip.addAndGet(-missed);
                        if (missed == 0) {
                            return EmptyDisposable.INSTANCE;
                        }
                    } else if (!polled.disposed) {
                        polled.runnable.run();
                    }
                }
            }

            // Another call is draining the queue; disposing removes this entry from it
            return new AtomicDisposable(new RemoveFromQueue(this, 12, timedRunnable));
        }

        @Override
        public void dispose() {
            // Only sets the flag: later enqueue calls see it and return at once, and a running
            // drain clears the remaining entries on its next pass.
            disposed = true;
        }

    }
