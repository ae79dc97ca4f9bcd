/*
 * Splits the upstream into windows that may overlap: a new window opens every skip items, each
 * window closes after size items, and each is emitted downstream wrapped in b_2. Open windows are
 * kept in the deque oldest first, and every item is fed to each of them. The extended
 * AtomicInteger counts references: one for the downstream plus one per opened window. Each
 * window's termination callback and dispose release a reference through run, and the upstream is
 * disposed only when the count reaches zero.
 */
package rx.window;

import di.b_2;
import io.reactivex.rxjava3.core.Observer;
import app.disposable.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.subjects.Subject;
import io.reactivex.rxjava3.subjects.UnicastSubject;
import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class WindowSkipObserver extends AtomicInteger implements Observer, Disposable, Runnable {

    public final Observer downstream;

    public final long size;

    public final long skip;

    public final int bufferSize;

    public final ArrayDeque windows;

    public final AtomicBoolean cancelled;

    public long count;

    public long index;

    public Disposable upstream;

    public WindowSkipObserver(
        final Observer downstream,
        final long size,
        final long skip,
        final int bufferSize
    ) {
        this.downstream = downstream;
        this.size = size;
        this.skip = skip;
        this.bufferSize = bufferSize;

        windows = new ArrayDeque();
        cancelled = new AtomicBoolean();

        // Starts at 1, the downstream's reference, which dispose releases.
        lazySet(1);
    }

    @Override
    public void onSubscribe(final Disposable disposable) {
        if (DisposableHelper.validate(upstream, disposable)) {
            upstream = disposable;

            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(final Object t) {
        final ArrayDeque windows = this.windows;

        final long index = this.index;

        b_2 wrapper = null;

        final AtomicBoolean cancelled = this.cancelled;

        final long skip = this.skip;

        // With skip 3, windows open at indexes 0, 3, 6 and so on; no new window opens after
        // dispose.
        if (index % skip == 0L && !cancelled.get()) {
            // Each new window takes a reference that its termination callback later releases
            // through run.
            getAndIncrement();

            final UnicastSubject sink = UnicastSubject.create(
                bufferSize,
                this
            );

            wrapper = new b_2(sink);

            windows.offer(sink);

            downstream.onNext(wrapper);
        }

        // count is measured from the oldest open window's start. With size 2 and skip 3: item 0
        // gives count 1; item 1 gives 2, so the window closes and count becomes 2-3=-1; item 2
        // gives 0; item 3 opens the next window with count 1.
        final long count = this.count + 1L;

        for (final UnicastSubject sink : (ArrayDeque<UnicastSubject>) windows) {
            sink.onNext(t);
        }

        // When the oldest window is full, it is completed and count is rebased by skip, the offset
        // to the next window's start.
        if (count >= size) {
            ((UnicastSubject) windows.poll()).onComplete();

            final boolean finished = windows.isEmpty() && cancelled.get();

            // Once disposed with no window left open, the observer returns without advancing
            // index.
            if (finished) {
                return;
            }

            this.count = count - skip;
        } else {
            this.count = count;
        }

        this.index = index + 1L;

        // If c() on the wrapper reports true, the window just emitted is completed immediately.
        if (wrapper != null) {
            if (wrapper.c()) {
                ((Subject) wrapper.Y).onComplete();
            }
        }
    }

    @Override
    public void onError(final Throwable throwable) {
        final ArrayDeque windows = this.windows;

        // Each open window receives the terminal event, oldest first, before the downstream does.
        while (!windows.isEmpty()) {
            ((UnicastSubject) windows.poll()).onError(throwable);
        }

        downstream.onError(throwable);
    }

    @Override
    public void onComplete() {
        final ArrayDeque windows = this.windows;

        while (!windows.isEmpty()) {
            ((UnicastSubject) windows.poll()).onComplete();
        }

        downstream.onComplete();
    }

    @Override
    public void dispose() {
        final AtomicBoolean cancelled = this.cancelled;

        // compareAndSet ensures that repeated dispose calls release the downstream reference only
        // once.
        if (cancelled.compareAndSet(false, true)) {
            run();
        }
    }

    @Override
    public boolean isDisposed() {
        return cancelled.get();
    }

    @Override
    public void run() {
        // Open windows keep the upstream alive after dispose, until the last of them terminates.
        if (decrementAndGet() == 0) {
            upstream.dispose();
        }
    }
}
