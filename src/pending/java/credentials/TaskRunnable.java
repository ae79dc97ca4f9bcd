/*
 * Runs one of many small deferred actions, picked by classId and applied to the two untyped
 * operands first and second that the constructor stores. Each case casts the operands to the types
 * it needs. It then forwards an event, response or error to a callback, updates player, media, DRM
 * or surface state, schedules startup work, finishes a job, or hands a provider to a waiting
 * listener or registry. Cases share only the locals declared before the switch. Case 10 always
 * throws, and case 27 throws when a provider was already set.
 */
package credentials;

import analytics.AnalyticsCollector;
import analytics.ErrorEvent;
import analytics.EventTimes;
import analytics.ReportEvent;

import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;

import androidx.profileinstaller.ProfileInstallerInitializer;

import callbacks.EventSink;
import callbacks.Listener;
import callbacks.Response;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.measurement.ListenerDispatcher;

import components.DeferredProvider;
import components.ProviderRegistry;

import consumers.ResultConsumer;

import drm.DrmSessionManager;
import drm.SessionReference;

import events.BytesQuintet;

import extractor.Timeline;
import extractor.UnsetTimeline;

import inject.Provider;
import inject.ProviderListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import jvm.Failure;

import listeners.ListenerEvent;

import loader.UriLoader;

import media.MediaItemInfo;
import media.MediaTimeline;
import media.TrackFormat;

import player.ExoPlayerImpl;
import player.MediaPeriodId;
import player.MessageHandler;
import player.NullableBoolRecord;
import player.PeriodHolder;
import player.PlaybackInfoUpdate;
import player.PlayerHolder;
import player.PlayerMessage;
import player.TimelineImpl;

import profile.HandlerCompat;
import profile.InitTask;

import renderer.ErrorHandler;
import renderer.SessionRegistry;
import renderer.StateListener;

import results.ResultHolder;

import source.ProgressivePeriod;
import source.TimelineWrapper;

import strictmode.Penalty;
import strictmode.PolicyViolation;
import strictmode.StrictModePolicy;

import util.Logger;
import util.ThirdRecord;
import util.VersionInfo;

import v4.Assertions;

import video.IntStringRecord;

public final class TaskRunnable implements Runnable {
    // selects which action run() performs
    public final int classId;
    /**
     * Their runtime types depend on classId, and a pair of the wrong types makes the cast in the
     * chosen case throw ClassCastException.
     */
    public final Object first;
    public final Object second;

    /**
     * Note the argument order: the first operand, then the case id, then the second operand.
     */
    public TaskRunnable(Object obj, int i, Object obj2) {
        this.classId = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // These defaults are used by cases 12 and 17. z becomes the discontinuity or live flag, i2
        // starts at 1, and j starts at Long.MIN_VALUE + 1, the same value case 17 compares
        // durations against.
        boolean z = false;
        int i2 = 1;
        long j = -9223372036854775807L;
        // Ids 1, 2, 3, 9 and 18, and any id below 0 or above 27, reach the default branch.
        switch (this.classId) {
            // The null checks run first, so a null operand throws before anything reaches the
            // owner's sink.
            case 0:
                TwelveFieldRecord twelveFieldRecord = (TwelveFieldRecord) this.first;
                BytesQuintet bytesQuintet = (BytesQuintet) this.second;
                Intrinsics.checkNotNullParameter(twelveFieldRecord, "this$0");
                Intrinsics.checkNotNullParameter(bytesQuintet, "$e");
                ((EventSink) twelveFieldRecord.getSink()).onEvent(bytesQuintet);
                return;
            // The exception operand stays a plain Object, so any non-null value is passed to the
            // listener's onEvent.
            case 4:
                Listener listener = (Listener) this.first;
                Intrinsics.checkNotNullParameter(listener, "$callback");
                Object exception = this.second;
                Intrinsics.checkNotNullParameter(exception, "$exception");
                ((EventSink) listener).onEvent(exception);
                return;
            // This case delivers through onResponse, while cases 6 to 8 use onEvent on the same
            // callback.
            case 5:
                ResultHolder resultHolder = (ResultHolder) this.first;
                Response response = (Response) this.second;
                Intrinsics.checkNotNullParameter(resultHolder, "this$0");
                Intrinsics.checkNotNullParameter(response, "$response");
                ((EventSink) resultHolder.getCallback()).onResponse(response);
                return;
            // Unwraps the Failure and passes only its value field to the callback.
            case 6:
                ResultHolder resultHolder2 = (ResultHolder) this.first;
                Failure failure = (Failure) this.second;
                Intrinsics.checkNotNullParameter(resultHolder2, "this$0");
                Intrinsics.checkNotNullParameter(failure, "$exception");
                Listener callback = resultHolder2.getCallback();
                Object value = failure.value;
                ((EventSink) callback).onEvent(value);
                return;
            case 7:
                ResultHolder resultHolder3 = (ResultHolder) this.first;
                BytesQuintet bytesQuintet2 = (BytesQuintet) this.second;
                Intrinsics.checkNotNullParameter(resultHolder3, "this$0");
                Intrinsics.checkNotNullParameter(bytesQuintet2, "$e");
                ((EventSink) resultHolder3.getCallback()).onEvent(bytesQuintet2);
                return;
            case 8:
                ResultHolder resultHolder4 = (ResultHolder) this.first;
                Exception error = (Exception) this.second;
                Intrinsics.checkNotNullParameter(resultHolder4, "this$0");
                Intrinsics.checkNotNullParameter(error, "$e");
                ((EventSink) resultHolder4.getCallback()).onEvent(error);
                return;
            // This case never returns: after logging, it throws the violation on whatever thread
            // runs the task. Only the violation is null-checked, so a null name is logged as the
            // text null.
            case 10:
                String str = (String) this.first;
                PolicyViolation policyViolation = (PolicyViolation) this.second;
                Penalty penalty = StrictModePolicy.DEFAULT;
                Intrinsics.checkNotNullParameter(policyViolation, "$violation");
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + str, policyViolation);
                throw policyViolation;
            // The record's value is read when the task runs, not when the task was built.
            case 11:
                ThirdRecord thirdRecord = (ThirdRecord) this.first;
                ((ResultConsumer) this.second).accept(thirdRecord.getValue());
                return;
            // Subtracts the update's operation count from the pending count and applies the update
            // only when the count reaches zero. Discontinuity and speed are stored even while the
            // count stays above zero. For example, with 3 pending, an update of 2 leaves 1 and
            // nothing is applied; a later update of 1 reaches 0 and applies.
            case 12:
                ExoPlayerImpl exoPlayerImpl = (ExoPlayerImpl) this.first;
                PlaybackInfoUpdate playbackInfoUpdate = (PlaybackInfoUpdate) this.second;
                int i4 = exoPlayerImpl.pendingOperations - playbackInfoUpdate.operationCount;
                exoPlayerImpl.pendingOperations = i4;
                if (playbackInfoUpdate.hasDiscontinuity) {
                    exoPlayerImpl.discontinuityPosition = playbackInfoUpdate.discontinuityPosition;
                    exoPlayerImpl.hasPendingDiscontinuity = true;
                }
                if (playbackInfoUpdate.hasSpeed) {
                    exoPlayerImpl.pendingSpeed = playbackInfoUpdate.speed;
                }
                if (i4 == 0) {
                    MediaTimeline timeline = playbackInfoUpdate.periodId.timeline;
                    // Going from a non-empty timeline to an empty one resets the current window
                    // index to -1 and the position to 0.
                    if (!exoPlayerImpl.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        exoPlayerImpl.currentWindowIndex = -1;
                        exoPlayerImpl.currentWindowPositionMs = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        List asList = Arrays.asList(((TimelineImpl) timeline).windows);
                        // Windows are paired by index with media source holders, so both lists
                        // must have the same size.
                        Assertions.checkArgument(asList.size() == exoPlayerImpl.mediaSourceHolders.size());
                        for (int i5 = 0; i5 < asList.size(); i5++) {
                            ((PeriodHolder) exoPlayerImpl.mediaSourceHolders.get(i5)).timeline = (MediaTimeline) asList.get(i5);
                        }
                    }
                    // i2 drops to 0 when the update names the same period uid and position already
                    // in playbackInfo, and then z stays false; otherwise z becomes true.
                    if (exoPlayerImpl.hasPendingDiscontinuity) {
                        if (playbackInfoUpdate.periodId.periodUid.equals(exoPlayerImpl.playbackInfo.periodUid) && playbackInfoUpdate.periodId.position == exoPlayerImpl.playbackInfo.currentPosition) {
                            i2 = 0;
                        }
                        if (i2 != 0) {
                            // For a non-ad period in a non-empty timeline, the reported position
                            // adds the period's positionUs offset; for example, position 2000 plus
                            // offset 500 gives 2500. Otherwise the raw position is used.
                            if (!timeline.isEmpty() && !playbackInfoUpdate.periodId.periodUid.isAd()) {
                                MediaPeriodId mediaPeriodId = playbackInfoUpdate.periodId;
                                Object obj = mediaPeriodId.periodUid.value;
                                timeline.getPeriodByUid(obj, exoPlayerImpl.period);
                                j = mediaPeriodId.position + exoPlayerImpl.period.positionUs;
                            } else {
                                j = playbackInfoUpdate.periodId.position;
                            }
                            z = i2 != 0;
                        } else {
                            z = i2 != 0;
                        }
                    }
                    // The flag is cleared on every applied update, and j keeps its starting value
                    // when no discontinuity is reported.
                    exoPlayerImpl.hasPendingDiscontinuity = false;
                    exoPlayerImpl.updatePlaybackInfo(playbackInfoUpdate.periodId, 1, exoPlayerImpl.pendingSpeed, z, exoPlayerImpl.discontinuityPosition, j, -1, false);
                    return;
                }
                return;
            // markAsProcessed sits in the finally block, so the message is marked even when
            // handleMessage throws. Only NullableBoolRecord is logged and rethrown wrapped in a
            // RuntimeException; other exceptions propagate unchanged.
            case 13:
                MessageHandler messageHandler = (MessageHandler) this.first;
                messageHandler.getClass();
                PlayerMessage playerMessage = (PlayerMessage) this.second;
                try {
                    // acquires and releases the message's monitor
                    synchronized (playerMessage) {
                    }
                    try {
                        playerMessage.target.handleMessage(playerMessage.type, playerMessage.payload);
                    } finally {
                        playerMessage.markAsProcessed(true);
                    }
                    return;
                } catch (NullableBoolRecord e) {
                    Logger.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
            // Reports the string to the player's analytics collector as event 1012, using a
            // ReportEvent whose last argument is 0; case 23 sends the same shape as 1019 with 1.
            case 14:
                ListenerDispatcher listenerDispatcher = (ListenerDispatcher) this.first;
                String str2 = (String) this.second;
                int i6 = VersionInfo.version;
                AnalyticsCollector analyticsCollector = (AnalyticsCollector) ((PlayerHolder) listenerDispatcher.listener).player.analytics;
                EventTimes generatePlayingMediaPeriodEventTimeAndNotify = analyticsCollector.generatePlayingMediaPeriodEventTimeAndNotify();
                ReportEvent reportEvent = new ReportEvent(generatePlayingMediaPeriodEventTimeAndNotify, str2, 0);
                analyticsCollector.sendEvent(generatePlayingMediaPeriodEventTimeAndNotify, 1012, reportEvent);
                return;
            // A DRM session is acquired only while the manager still holds references and this
            // reference is not released; otherwise the case does nothing. The reference joins the
            // manager's list only after acquireSession returns.
            case 15:
                SessionReference sessionReference = (SessionReference) this.first;
                TrackFormat trackFormat = (TrackFormat) this.second;
                DrmSessionManager drmSessionManager = sessionReference.manager;
                if (drmSessionManager.referenceCount != 0 && !sessionReference.released) {
                    Looper looper = drmSessionManager.playbackLooper;
                    looper.getClass();
                    sessionReference.session = drmSessionManager.acquireSession(looper, sessionReference.eventDispatcher, trackFormat, false);
                    drmSessionManager.references.add(sessionReference);
                }
                return;
            // loadPending is cleared before load is called, so the flag is already false while the
            // load runs.
            case 16:
                UriLoader uriLoader = (UriLoader) this.first;
                Uri uri = (Uri) this.second;
                uriLoader.loadPending = false;
                uriLoader.load(uri);
                return;
            // A non-null header replaces the new timeline with an UnsetTimeline. If the new
            // timeline reports the marker duration while the period already holds another
            // duration, the chosen timeline is wrapped. The period's duration is then read back
            // from the chosen timeline.
            case 17:
                ProgressivePeriod progressivePeriod = (ProgressivePeriod) this.first;
                Timeline newTimeline = (Timeline) this.second;
                progressivePeriod.timeline = progressivePeriod.header == null ? newTimeline : new UnsetTimeline(-9223372036854775807L);
                if (newTimeline.getDuration() == -9223372036854775807L && progressivePeriod.duration != -9223372036854775807L) {
                    progressivePeriod.timeline = new TimelineWrapper(progressivePeriod, progressivePeriod.timeline);
                }
                progressivePeriod.duration = progressivePeriod.timeline.getDuration();
                // The period is live only when its length is not known and the new timeline
                // reports the marker duration. Live sets mode 7 and anything else sets mode 1,
                // because only case 12 changes i2.
                if (!progressivePeriod.lengthKnown && newTimeline.getDuration() == -9223372036854775807L) {
                    z = true;
                }
                progressivePeriod.live = z;
                progressivePeriod.mode = z ? 7 : i2;
                long duration = progressivePeriod.duration;
                boolean seekable = newTimeline.isSeekable();
                boolean live = progressivePeriod.live;
                progressivePeriod.listener.onTimelineChanged(duration, seekable, live);
                // The listener learns of the change first, and maybePrepare runs afterwards only
                // for a period that is not yet prepared.
                if (!progressivePeriod.prepared) {
                    progressivePeriod.maybePrepare();
                }
                return;
            case 19:
                ((StateListener) this.first).update();
                return;
            // Both operands are null-checked, the registry only through getClass, before the
            // listener is reset.
            case 20:
                SessionRegistry sessionRegistry = (SessionRegistry) this.first;
                StateListener stateListener = (StateListener) this.second;
                sessionRegistry.getClass();
                Assertions.checkNotNull(stateListener);
                stateListener.reset();
                return;
            // Sends the exception to the analytics collector as event 1030, wrapped in an
            // ErrorEvent.
            case 21:
                ErrorHandler errorHandler2 = (ErrorHandler) this.first;
                Exception exception2 = (Exception) this.second;
                errorHandler2.getClass();
                int i8 = VersionInfo.version;
                AnalyticsCollector analyticsCollector2 = (AnalyticsCollector) ((PlayerHolder) errorHandler2.holder).player.analytics;
                EventTimes eventTimes2 = analyticsCollector2.generatePlayingMediaPeriodEventTimeAndNotify();
                analyticsCollector2.sendEvent(eventTimes2, 1030, new ErrorEvent(eventTimes2, exception2, 0));
                return;
            // Stores the media info on the player, then queues a ListenerEvent of type 23 under id
            // 25.
            case 22:
                ErrorHandler errorHandler = (ErrorHandler) this.first;
                MediaItemInfo mediaItemInfo = (MediaItemInfo) this.second;
                errorHandler.getClass();
                int i7 = VersionInfo.version;
                ExoPlayerImpl exoPlayerImpl2 = ((PlayerHolder) errorHandler.holder).player;
                exoPlayerImpl2.mediaItemInfo = mediaItemInfo;
                ListenerEvent listenerEvent = new ListenerEvent(23, mediaItemInfo);
                exoPlayerImpl2.listeners.queueEvent(25, listenerEvent);
                return;
            case 23:
                ErrorHandler errorHandler3 = (ErrorHandler) this.first;
                String str3 = (String) this.second;
                errorHandler3.getClass();
                int i9 = VersionInfo.version;
                AnalyticsCollector analyticsCollector3 = (AnalyticsCollector) ((PlayerHolder) errorHandler3.holder).player.analytics;
                EventTimes eventTimes3 = analyticsCollector3.generatePlayingMediaPeriodEventTimeAndNotify();
                analyticsCollector3.sendEvent(eventTimes3, 1019, new ReportEvent(eventTimes3, str3, 1));
                return;
            // Swaps in a Surface built from the new texture. The record is updated and every
            // listener's player gets the new surface before the previous texture and surface are
            // released, so no listener is left holding a released surface. Either previous value
            // may be null.
            case 24:
                IntStringRecord intStringRecord = (IntStringRecord) this.first;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.second;
                SurfaceTexture surfaceTexture2 = intStringRecord.previousTexture;
                Surface surface = intStringRecord.previousSurface;
                Surface surface2 = new Surface(surfaceTexture);
                intStringRecord.previousTexture = surfaceTexture;
                intStringRecord.previousSurface = surface2;
                Iterator it = ((CopyOnWriteArrayList) intStringRecord.listeners).iterator();
                while (it.hasNext()) {
                    ((PlayerHolder) it.next()).player.setVideoSurface(surface2);
                }
                if (surfaceTexture2 != null) {
                    surfaceTexture2.release();
                }
                if (surface != null) {
                    surface.release();
                    return;
                }
                return;
            case 25:
                ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) this.first;
                Context context = (Context) this.second;
                profileInstallerInitializer.getClass();
                // API 28 and up gets its main-thread Handler from HandlerCompat.createHandler;
                // lower levels use the plain constructor.
                Handler handler = Build.VERSION.SDK_INT >= 28 ? HandlerCompat.createHandler(Looper.getMainLooper())
                        : new Handler(Looper.getMainLooper());
                // Math.max(1000, 1) is 1000, so nextInt returns 0 to 999 and the task starts 5000
                // to 5999 ms later.
                int nextInt = new Random().nextInt(Math.max(1000, 1));
                handler.postDelayed(new InitTask(context, 0), nextInt + 5000);
                return;
            case 26:
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) this.first;
                // Passing false reports the job as done without asking for it to be rescheduled.
                jobInfoSchedulerService.jobFinished((JobParameters) this.second, false);
                return;
            // The provider can be set only once: a second call finds it no longer UNSET and
            // throws. The listener is taken and cleared under the lock but called only after the
            // lock is released.
            case 27:
                DeferredProvider deferredProvider = (DeferredProvider) this.first;
                Provider provider = (Provider) this.second;
                if (deferredProvider.provider == DeferredProvider.UNSET) {
                    ProviderListener deferredListener;
                    synchronized (deferredProvider) {
                        deferredListener = deferredProvider.listener;
                        deferredProvider.listener = null;
                        deferredProvider.provider = provider;
                    }
                    deferredListener.onProvided(provider);
                    return;
                }
                throw new IllegalStateException("provide() can be called only once.");
            // Under the registry lock, a provider that arrives while values is null waits in
            // pending; once values exists, get() is called at once and its result is added.
            default:
                ProviderRegistry providerRegistry = (ProviderRegistry) this.first;
                Provider provider2 = (Provider) this.second;
                synchronized (providerRegistry) {
                    if (providerRegistry.values == null) {
                        providerRegistry.pending.add(provider2);
                    } else {
                        providerRegistry.values.add(provider2.get());
                    }
                }
                return;
        }
    }
}
