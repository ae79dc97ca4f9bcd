/*
 * Holds a queued runnable with its due time and a sequence number, and sorts entries by due time,
 * then by sequence.
 */
package rx.scheduler.impl;

public final class ScheduledRunnable implements Comparable<ScheduledRunnable> {
    public final Runnable runnable;

    public final long execTime;

    public final int sequence;

    /**
     * TrampolineWorker's drain loop skips polled entries that have this set.
     */
    public volatile boolean disposed;

    public ScheduledRunnable(Runnable runnable, Long execTime, int sequence) {
        this.runnable = runnable;
        this.execTime = execTime;
        this.sequence = sequence;
    }

    @Override
    public int compareTo(ScheduledRunnable that) {
        int result = ((Long)execTime).compareTo(that.execTime);
        if (result == 0) {
            // Equal due times fall back to sequence, so the lower sequence runs first.
            result = ((Integer)sequence).compareTo(that.sequence);
        }
        return result;
    }
}
