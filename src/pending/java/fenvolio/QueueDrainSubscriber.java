/*
 * Serializes the emission of collections to actual using the wip counter inherited from WipBase.
 * The caller that moves wip away from zero emits directly through the abstract emit; other callers
 * queue their item. Work left over is handed to ViewModelHelper.drainLoop.
 */
package fenvolio;

import concurrency.WipBase;

import buffers.ArrayQueue;

import java.util.Collection;
import java.util.concurrent.atomic.AtomicInteger;

import observers.Downstream;

import queues.SimpleQueue;

import helpers.ViewModelHelper;

import reactive.ThirdRecord;

import disposables.Disposable;

public abstract class QueueDrainSubscriber extends WipBase implements ThirdRecord {
    public final ThirdRecord actual;
    public final SimpleQueue queue;
    public volatile boolean done;

    public volatile boolean cancelled;

    public QueueDrainSubscriber(Downstream actual, ArrayQueue queue) {
        super(8);
        this.actual = actual;
        this.queue = queue;
    }

    public final boolean tryEnter() {
        return ((AtomicInteger) wip).getAndIncrement() == 0;
    }

    public abstract void emit(ThirdRecord s, Object o);

    public final void offerAndDrain(Collection o, Disposable upstream) {
        ThirdRecord a = actual;
        SimpleQueue q = queue;

        // Example: A moves wip from 0 to 1 and emits. Meanwhile B queues its item, and tryEnter
        // lifts wip to 2 and returns. A's decrement leaves 1, so A drains B's item.
        if (((AtomicInteger) wip).get() == 0 && ((AtomicInteger) wip).compareAndSet(0, 1)) {
            emit(a, o);
            if (((AtomicInteger) wip).addAndGet(-1) == 0) {
                return;
            }
        } else {
            q.offer(o);
            if (!tryEnter()) {
                return;
            }
        }

        ViewModelHelper.drainLoop(q, a, upstream, this);
    }

    public final void offerDrainIfEmpty(Collection o, Disposable upstream) {
        ThirdRecord a = actual;
        SimpleQueue q = queue;

        // Emits directly only when the queue is empty, so items queued earlier go out first;
        // otherwise o joins the queue and wip stays 1 for the drain.
        if (((AtomicInteger) wip).get() == 0 && ((AtomicInteger) wip).compareAndSet(0, 1)) {
            if (q.isEmpty()) {
                emit(a, o);
                if (((AtomicInteger) wip).addAndGet(-1) == 0) {
                    return;
                }
            } else {
                q.offer(o);
            }
        } else {
            q.offer(o);
            if (!tryEnter()) {
                return;
            }
        }

        ViewModelHelper.drainLoop(q, a, upstream, this);
    }
}
