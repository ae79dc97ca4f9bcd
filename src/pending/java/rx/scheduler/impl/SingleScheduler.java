/*
 * Runs work on one shared background thread. The constructor builds a one-thread
 * ScheduledThreadPoolExecutor from a static thread factory and stores it in an AtomicReference,
 * which createWorker and both direct-scheduling methods read. Each direct method wraps the
 * runnable in a task object, submits or schedules it, hands the resulting Future to that task and
 * returns the task as the Disposable. If the executor rejects the work, the exception goes to
 * ViewModelHelper.onError and EmptyDisposable is returned instead.
 */
package rx.scheduler.impl;

import app.disposable.Disposable;

import disposableutil.EmptyDisposable;

import helpers.ViewModelHelper;

import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import scheduling.Scheduler;
import scheduling.Worker;

/**
 * Scheduler that has only one thread.
 */
public final class SingleScheduler extends Scheduler {
    public static final RxThreadFactory threadFactory;
    public final AtomicReference<ScheduledExecutorService> executor = new AtomicReference<>();

    static {
        Executors.newScheduledThreadPool(0).shutdown();
        // The rx3.single-priority system property is clamped to 1..10: unset gives 5, and a value
        // of 15 becomes 10.
        int priority = Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY, Integer.getInteger("rx3.single-priority", Thread.NORM_PRIORITY)));
        threadFactory = new RxThreadFactory(priority, "RxSingleScheduler", true);
    }

    /**
     * Creates a single background {@link ScheduledThreadPoolExecutor} and sets
     * its remove-on-cancel policy.
     */
    public SingleScheduler() {
        ScheduledThreadPoolExecutor exec = new ScheduledThreadPoolExecutor(1, threadFactory);
        // When true, cancelled tasks leave the executor's queue at once instead of waiting there
        // until their delay expires.
        exec.setRemoveOnCancelPolicy(SchedulerPoolSettings.purgeEnabled);
        executor.lazySet(exec);
    }

    /**
     * Creates a worker that runs its work on the single executor.
     *
     * @return {@inheritDoc}
     */
    @Override
    public Worker createWorker() {
        // Every worker wraps the same executor, so all workers share its one thread.
        return new SingleStringRecord(executor.get());
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        Objects.requireNonNull(run, "run is null");
        ScheduledRunnableTask task = new ScheduledRunnableTask(run);
        try {
            Future<?> f;
            // A zero or negative delay is submitted for immediate execution instead of being
            // scheduled.
            if (delay <= 0L) {
                f = executor.get().submit(task);
            } else {
                f = executor.get().schedule(task, delay, unit);
            }
            task.setFuture(f);
            return task;
        } catch (RejectedExecutionException e) {
            ViewModelHelper.onError(e);
            return EmptyDisposable.INSTANCE;
        }
    }

    @Override
    public Disposable schedulePeriodicallyDirect(Runnable run, long initialDelay, long period, TimeUnit unit) {
        Objects.requireNonNull(run, "run is null");

        EmptyDisposable empty = EmptyDisposable.INSTANCE;
        
        // A zero or negative period uses a ScheduledPeriodicTask that is given the executor itself
        // and started once, either immediately or after initialDelay; a positive period goes to
        // scheduleAtFixedRate.
        if (period <= 0L) {
        	final ScheduledExecutorService exec = executor.get();
        	
	        ScheduledPeriodicTask periodic = new ScheduledPeriodicTask(run, exec);
	        
	        try {
	            Future<?> f;
	            if (initialDelay <= 0L) {
	                f = exec.submit(periodic);
	            } else {
	                f = exec.schedule(periodic, initialDelay, unit);
	            }
	            periodic.setFuture(f);
	            return periodic;
	        } catch (RejectedExecutionException e) {
	            ViewModelHelper.onError(e);
	            return empty;
	        }
	        
        } else {
            ScheduledFixedRateTask periodic = new ScheduledFixedRateTask(run);
            try {
                // scheduleAtFixedRate measures each period from the previous start, so with a
                // period of 100 ms, runs begin at initialDelay, then +100 and +200, unless a run
                // takes longer than the period.
                Future<?> f = executor.get().scheduleAtFixedRate(periodic, initialDelay, period, unit);
                periodic.setFuture(f);
                return periodic;
            } catch (RejectedExecutionException e) {
                ViewModelHelper.onError(e);
                return empty;
            }
        }
    }
}
