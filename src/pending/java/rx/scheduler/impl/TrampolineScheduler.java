/*
 * Runs direct work synchronously on the caller's thread and hands out a new TrampolineWorker for
 * worker-based work.
 */
package rx.scheduler.impl;

import app.disposable.Disposable;

import disposableutil.EmptyDisposable;

import helpers.ViewModelHelper;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import scheduling.Scheduler;
import scheduling.Worker;

/**
 * Executes work on the current thread immediately, blocks until all of the passed work is complete.
 */
public final class TrampolineScheduler extends Scheduler {

    public static final TrampolineScheduler INSTANCE = new TrampolineScheduler();

    @Override
    public Worker createWorker() {
        return new TrampolineWorker();
    }

    @Override
    public Disposable scheduleDirect(Runnable task) {
    	Objects.requireNonNull(task, "run is null");
    	// The task has already finished before this method returns, so the returned Disposable has
    	// nothing left to cancel.
    	task.run();    	
        return EmptyDisposable.INSTANCE;
    }

    @Override
    public Disposable scheduleDirect(Runnable task, long delay, TimeUnit unit) {
    	try {
    		// The delay blocks the calling thread: a delay of 2 SECONDS stalls the caller for 2 s
    		// before the task runs.
    		unit.sleep(delay);
    		Objects.requireNonNull(task, "run is null");
        	task.run();
    	} catch (InterruptedException e) {
    		// On interruption the task is skipped, the interrupt flag is restored for callers, and
    		// the exception is reported.
    		Thread.currentThread().interrupt();
    		ViewModelHelper.onError(e);
		}
        
    	return EmptyDisposable.INSTANCE;
    }

}
