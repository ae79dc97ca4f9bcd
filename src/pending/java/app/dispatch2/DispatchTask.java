/*
 * Bundles many small deferred actions behind one Runnable. The constructor stores a kind code and
 * a target; run switches on the kind, casts the target to the type that case expects and calls one
 * private static handler. A mismatched kind and target fail with ClassCastException only when run
 * executes, not at construction. Kinds 0 to 28 have cases except 2; any other kind, 2 included,
 * matches no case, so run returns without acting. The task holds only these two final fields, so
 * running one instance again repeats its action.
 */
package app.dispatch2;

import app.text.StringBuilderUtils;

import a5.RoutingState;

import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.Surface;

import androidx.lifecycle.j0_2;
import androidx.lifecycle.n_2;

import app.base.BaseViewModel;
import app.compat.IntStringRecord;
import app.model.Patient;
import app.tracking.SharedLiveStates;
import kotlin.jvm.internal.Intrinsics;

import bj.ViewEvent;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import d7.CompositeRecord;

import h5.BytesQuintet;

import if_.IntentRequest;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import kh.ScheduledTask;
import kh.Scheduler;

import le.KeysMap;
import le.MetadataStore;

import m7.FrameRenderController;
import m7.FrameSinkController;

import n6.VideoDimensions;

import q6.IllegalValueException;
import q6.SingleStringRecord;

import s.ListRecord;
import s.PreferenceQueue;

import u5.DragHelper;

import u6.SurfaceListener;

import u8.ControlView;

import v4.Checks;

import v6.AnalyticsDispatcher;
import v6.EventSnapshot;

import w6.SessionState;
import w6.TenthRecord;

import xh.DisposableTask;

import z6.BooleanFlag;
import z6.ReleaseListener;
import z6.SerializableKeys;

/**
 * Runnable that, depending on kind, performs one of many unrelated deferred actions on target. Any
 * kind outside the listed cases, kind 2 too, publishes a Patient: that default case is the
 * program's part, built in src/main/java/app/dispatch2/DispatchTask.java.
 */
public final class DispatchTask implements Runnable {
    // kind 决定执行哪一个任务
    public final int kind;
    /**
     * Cast in run to the type the chosen case needs; nothing checks that type before run executes.
     */
    public final Object target;

    public DispatchTask(int kind, Object param) {
        this.kind = kind;
        this.target = param;
    }

    public void run() {
        switch (kind) {
            case 0:
                completeCallback((g5.TwelveFieldRecord) target);
                break;
            case 1:
                reportGetCredentialFailure((credentials.TwelveFieldRecord) target);
                break;
            case 3:
                reportCreateCredentialFailure((q5.AboutAccountRegistrationComponent) target);
                break;
            case 4:
                dispatchPauseAndStop((j0_2) target);
                break;
            case 5:
                consumeAndFail(target);
                break;
            case 6:
                releaseAnalytics((AnalyticsDispatcher) target);
                break;
            case 7:
                checkIdleTimeout((TenthRecord) target);
                break;
            case 8:
                releaseFlag((BooleanFlag) target);
                break;
            case 9:
                completeEmpty((z6.Completer) target);
                break;
            case 10:
                onFlushCompleted((CompositeRecord) target);
                break;
            case 11:
                flushRenderControl((FrameSinkController) target);
                break;
            case 12:
                run((n7.IntStringRecord) target);
                break;
            case 13:
                run((u8.TwelveFieldRecord) target);
                break;
            case 14:
                run((ControlView) target);
                break;
            case 15:
                run((oa.BytesQuintet) target);
                break;
            case 16:
                run((CarouselLayoutManager) target);
                break;
            case 17:
                run((ListRecord) target);
                break;
            case 18:
                run((bd.ClearTextIconDelegate) target);
                break;
            case 19:
                run((bd.IntStringRecord) target);
                break;
            case 20:
                run((TextInputLayout) target);
                break;
            case 21:
                run((SerializableKeys) target);
                break;
            case 22:
                run((df.AboutAccountRegistrationComponent) target);
                break;
            case 23:
                run((PreferenceQueue) target);
                break;
            case 24:
                run((IntentRequest) target);
                break;
            case 25:
                run((RoutingState) target);
                break;
            case 26:
                run((ScheduledTask) target);
                break;
            case 27:
                run((DisposableTask) target);
                break;
            case 28:
                run((BaseViewModel) target);
                break;
        }
    }

    // 先以空结果回调，随后抛出
    private static void completeCallback(g5.TwelveFieldRecord callback) {
        Intrinsics.checkNotNullParameter(callback, "$callback");
        ((g5.CallbackAdapter) callback).onResult(null);
        throw null;
    }

    /**
     * Reports a launch failure through the callback held by owner instead of completing normally,
     * with a fresh BytesQuintet as the error. The callback must be a g5.CallbackAdapter, or the
     * cast throws ClassCastException.
     */
    private static void reportGetCredentialFailure(credentials.TwelveFieldRecord owner) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        g5.TwelveFieldRecord callback = owner.getCallback();
        BytesQuintet error = new BytesQuintet("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context.");
        ((g5.CallbackAdapter) callback).onError(error);
    }

    /**
     * Same failure report, but the callback is taken from a q5 owner.
     */
    private static void reportCreateCredentialFailure(q5.AboutAccountRegistrationComponent owner) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        g5.TwelveFieldRecord callback = owner.getCallback();
        BytesQuintet error = new BytesQuintet("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context.");
        ((g5.CallbackAdapter) callback).onError(error);
    }

    /**
     * Sends up to two events to owner.s0.l, pause and then stop, depending on owner's counters.
     */
    private static void dispatchPauseAndStop(j0_2 owner) {
        j0_2 ignored = j0_2.v0;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // Pause is sent only when Y is zero; recording it in Z is what lets the stop step go
        // ahead.
        if (owner.Y == 0) {
            owner.Z = true;
            owner.s0.l(n_2.ON_PAUSE);
        }

        // Stop needs both X at zero and Z already set, here or on an earlier run. With Y nonzero
        // and Z still false, no event is sent at all; q0 is set only after stop is sent.
        if (owner.X == 0 && owner.Z) {
            owner.s0.l(n_2.ON_STOP);
            owner.q0 = true;
        }

    }

    private static void consumeAndFail(Object target) {
        StringBuilderUtils.consume(target);
        int ignored = SingleStringRecord.flags;
        throw null;
    }

    /**
     * Builds one event snapshot, dispatches it with the fixed code 1028 and a callback wrapping
     * the same snapshot, and releases owner.listenerSet only after that dispatch call returns.
     */
    private static void releaseAnalytics(AnalyticsDispatcher owner) {
        EventSnapshot snapshot = owner.createEventSnapshot();
        owner.dispatchEvent(snapshot, 1028, new c7.EventCallback(snapshot, 2));
        owner.listenerSet.release();
    }

    /**
     * Acts once idleTime reaches 300000, inclusive. For example, 300000 marks the SessionState
     * behind owner.handle as timed out and resets idleTime to 0, so the next check counts from
     * zero; 299999 leaves both unchanged.
     */
    private static void checkIdleTimeout(TenthRecord owner) {
        if (owner.idleTime >= 300000L) {
            SessionState state = (SessionState) owner.handle.state;
            state.timedOut = true;
            owner.idleTime = 0L;
        }

    }

    /**
     * Once released is true, later runs do nothing. The listener is optional and receives the
     * flag's value before the flag leaves releasedCallback.entries, and released is set last.
     */
    private static void releaseFlag(BooleanFlag owner) {
        if (!owner.released) {
            ReleaseListener listener = owner.listener;
            if (listener != null) {
                listener.onReleased(owner.value);
            }

            owner.releasedCallback.entries.remove(owner);
            owner.released = true;
        }

    }

    private static void completeEmpty(z6.Completer owner) {
        owner.complete(null);
    }

    /**
     * Under owner.lock, counts down one pending flush unless shutDown is set, in which case the
     * count stays as it is. At exactly zero flushInternal runs inside the lock; below zero an
     * IllegalStateException is stored in internalException instead of thrown. Example: 2 becomes 1
     * with no other effect; 1 becomes 0 and flushes; 0 becomes -1 and records the error.
     */
    private static void onFlushCompleted(CompositeRecord owner) {
        Object lock = owner.lock;
        synchronized (lock) {
            if (!owner.shutDown) {
                long count = owner.pendingFlushCount;
                long step = 1;
                count -= step;
                owner.pendingFlushCount = count;
                if (owner.pendingFlushCount <= 0L) {
                    if (owner.pendingFlushCount < 0L) {
                        IllegalStateException error = new IllegalStateException();
                        // Taking owner.lock again cannot block, because Java monitors are
                        // reentrant and this thread already holds it.
                        synchronized (owner.lock) {
                            owner.internalException = error;
                        }
                    } else {
                        owner.flushInternal();
                    }
                }
            }
        }
    }

    /**
     * Same countdown as onFlushCompleted, but without a lock and with a thrown error. The
     * decrement is stored first, so a count going below zero puts the negative value, such as -1,
     * in the exception message. At zero it resets the render controller's timestamps, then trims
     * its offset and size-change queues.
     */
    private static void flushRenderControl(FrameSinkController owner) {
        int pending = owner.pendingFlushCount - 1;
        owner.pendingFlushCount = pending;
        if (pending <= 0) {
            if (pending < 0) {
                throw new IllegalStateException(String.valueOf(owner.pendingFlushCount));
            }

            FrameRenderController control = owner.renderControl;
            Checks.checkNotNull(control);
            IllegalValueException timestamps = control.presentationTimestamps;
            // Puts the timestamp queue in its empty state, head 0, tail -1, size 0, without
            // clearing stored elements.
            timestamps.headIndex = 0;
            timestamps.tailIndex = -1;
            timestamps.size = 0;
            // This is Long.MIN_VALUE + 1, so any later time except Long.MIN_VALUE compares
            // greater.
            control.latestInputTimeUs = -9223372036854775807L;
            IntStringRecord offsets = control.streamOffsets;
            int size;
            // Each size read takes the queue's monitor, but the lock is released between the reads
            // and the pollFirst calls that follow.
            synchronized (offsets) {
                size = offsets.size;
            }

            if (size > 0) {
                boolean nonEmpty;
                synchronized (offsets) {
                    nonEmpty = offsets.size > 0;
                }

                Checks.checkState(nonEmpty);

                // 只保留最后一个偏移量，并把它的时间戳重置为 0
                while (true) {
                    int remaining;
                    synchronized (offsets) {
                        remaining = offsets.size;
                    }

                    // Example: with three offsets queued, the loop drops the first two. The last
                    // one is then polled and re-added with 0 as its first argument, leaving
                    // exactly one entry; getClass throws NullPointerException if that poll
                    // returned null.
                    if (remaining <= 1) {
                        Object last = offsets.pollFirst();
                        last.getClass();
                        offsets.add(0L, ((Long) last).longValue());
                        break;
                    }

                    offsets.pollFirst();
                }
            }

            VideoDimensions reportedSize = control.reportedVideoSize;
            IntStringRecord sizeChanges = control.videoSizeChanges;
            // Size changes collapse only while no size is reported: the newest change becomes
            // reportedVideoSize and the method returns from inside the loop, so with A, B, C
            // queued, C is kept. Once a size is reported, queued changes are discarded instead.
            if (reportedSize == null) {
                int changeCount;
                synchronized (sizeChanges) {
                    changeCount = sizeChanges.size;
                }

                if (changeCount > 0) {
                    boolean hasChanges;
                    synchronized (sizeChanges) {
                        hasChanges = sizeChanges.size > 0;
                    }

                    Checks.checkState(hasChanges);

                    while (true) {
                        int remaining;
                        synchronized (sizeChanges) {
                            remaining = sizeChanges.size;
                        }

                        if (remaining <= 1) {
                            Object last = sizeChanges.pollFirst();
                            last.getClass();
                            control.reportedVideoSize = (VideoDimensions) last;
                            return;
                        }

                        sizeChanges.pollFirst();
                    }
                }
            } else {
                sizeChanges.clear();
            }
        }

    }

    /**
     * Listeners are reached only when a surface exists. The texture is released before the
     * surface, and both fields are nulled at the end, so a second run releases nothing. The list
     * is a CopyOnWriteArrayList, so the loop walks a snapshot, and changes made to the list while
     * it runs do not throw ConcurrentModificationException.
     */
    private static void run(n7.IntStringRecord owner) {
        Surface surface = owner.surface;
        if (surface != null) {
            for (SurfaceListener listener : (CopyOnWriteArrayList<SurfaceListener>) owner.surfaceListeners) {
                listener.player.setVideoOutput(null);
            }
        }

        SurfaceTexture texture = owner.surfaceTexture;
        if (texture != null) {
            texture.release();
        }

        if (surface != null) {
            surface.release();
        }

        owner.surfaceTexture = null;
        owner.surface = null;
    }

    private static void run(u8.TwelveFieldRecord owner) {
        // The unused read of defaultMode only forces u8.TwelveFieldRecord to be initialized if
        // that has not happened yet.
        int ignored = u8.TwelveFieldRecord.defaultMode;
        owner.refresh(false);
    }

    private static void run(ControlView owner) {
        float[] ignored = ControlView.playbackSpeeds;
        owner.updateViews();
    }

    /**
     * getClass acts as a null check, throwing NullPointerException for a null owner before the
     * task is built; the work itself is handed to owner.executor as a DispatchRunnable of kind 8.
     */
    private static void run(oa.BytesQuintet owner) {
        owner.getClass();
        s7.DispatchRunnable task = new s7.DispatchRunnable(8, owner);
        ((pa.IntStringRecord) owner.executor).submit(task);
    }

    private static void run(CarouselLayoutManager owner) {
        owner.l0();
    }

    /**
     * Clears posted first. If the drag helper is still settling, it continues toward targetState;
     * otherwise it calls behavior.r with targetState only when behavior.h is 2.
     */
    private static void run(ListRecord owner) {
        owner.posted = false;
        DragHelper helper = ((SideSheetBehavior) owner.behavior).i;
        if (helper != null && helper.continueSettling()) {
            owner.continueSettlingToState(owner.targetState);
        } else {
            SideSheetBehavior behavior = (SideSheetBehavior) owner.behavior;
            if (behavior.h == 2) {
                behavior.r(owner.targetState);
            }
        }

    }

    private static void run(bd.ClearTextIconDelegate owner) {
        owner.animateIcon(true);
    }

    /**
     * Copies whether the popup is showing into both the end icon's checked state and
     * dropdownPopupDirty, so the two agree after each run.
     */
    private static void run(bd.IntStringRecord owner) {
        boolean popupShowing = owner.autoCompleteTextView.isPopupShowing();
        owner.setEndIconChecked(popupShowing);
        owner.dropdownPopupDirty = popupShowing;
    }

    private static void run(TextInputLayout owner) {
        owner.t0.requestLayout();
    }

    /**
     * Clears the queued serializer first. Under the owner's monitor, it copies the keys only when
     * the reference is marked, then clears the mark while keeping the same KeysMap. The copy is
     * taken under the KeysMap's monitor, and the store write happens after both locks are
     * released. Example: two runs with no change in between write once, because the second finds
     * the reference unmarked.
     */
    private static void run(SerializableKeys owner) {
        ((AtomicReference) owner.queuedSerializer).set(null);
        Map keys = null;
        synchronized (owner) {
            if (((AtomicMarkableReference) owner.keysReference).isMarked()) {
                KeysMap reference = (KeysMap) ((AtomicMarkableReference) owner.keysReference).getReference();
                synchronized (reference) {
                    keys = Collections.unmodifiableMap(new HashMap<>(reference.keys));
                }

                Object markable = owner.keysReference;
                ((AtomicMarkableReference) markable)
                        .set((KeysMap) ((AtomicMarkableReference) markable).getReference(), false);
            }
        }

        if (keys != null) {
            oe.MetadataHandle handle = (oe.MetadataHandle) owner.metadata;
            ((MetadataStore) handle.metadataStore).writeKeyData((String) handle.sessionId, keys, owner.isInternal);
        }

    }

    private static void run(df.AboutAccountRegistrationComponent owner) {
        Object ignored = df.AboutAccountRegistrationComponent.lock;
        owner.apply(false);
    }

    /**
     * Joins the whole queue under its monitor, and every entry, the last included, is followed by
     * the separator: entries a and b with separator ',' give 'a,b,'. commit writes synchronously,
     * so the thread waits for the write while holding the queue's lock.
     */
    private static void run(PreferenceQueue owner) {
        synchronized ((ArrayDeque) owner.queue) {
            SharedPreferences.Editor editor = ((SharedPreferences) owner.preferences).edit();
            String key = (String) owner.queueKey;
            StringBuilder builder = new StringBuilder();
            Iterator iterator = ((ArrayDeque) owner.queue).iterator();

            // 用分隔符把队列内容拼接后写回
            while (iterator.hasNext()) {
                Object entry = iterator.next();
                builder.append((String) entry);
                builder.append((String) owner.separator);
            }

            String joined = builder.toString();
            editor.putString(key, joined).commit();
        }

    }

    /**
     * Logs a warning naming the intent's action, printed as the text null when the action is null,
     * then completes owner.completion with null.
     */
    private static void run(IntentRequest owner) {
        StringBuilder builder = new StringBuilder();
        builder.append("Service took too long to process intent: ");
        builder.append(owner.intent.getAction());
        builder.append(" finishing.");
        Log.w("FirebaseMessaging", builder.toString());
        owner.completion.complete(null);
    }

    private static void run(RoutingState owner) {
        jh.TwelveFieldRecord.execute((jh.TwelveFieldRecord) owner.task);
    }

    /**
     * Clears scheduled before flushing, so the flag already reads false while flush runs.
     */
    private static void run(ScheduledTask owner) {
        Scheduler scheduler = owner.scheduler;
        scheduler.scheduled = false;
        scheduler.flush();
    }

    private static void run(DisposableTask owner) {
        owner.dispose();
    }

    /**
     * Each run pushes the same ViewEvent singleton into viewState.
     */
    private static void run(BaseViewModel owner) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.viewState.update(ViewEvent.INSTANCE);
    }
}
