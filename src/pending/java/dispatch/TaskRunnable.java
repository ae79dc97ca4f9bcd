/*
 * Runs one of many unrelated deferred actions, picked by an integer switch on the opcode, so a
 * single Runnable type can be posted to executors, schedulers and handlers for all of them. Each
 * constructor only stores the opcode, payload and target, and run() casts those two objects to
 * whatever types the selected branch expects, so a caller must pair an opcode with matching
 * objects or get a ClassCastException when the runnable executes. The branches cover task
 * continuations and listener delivery, future completion, messenger and API-client connection
 * handling, error-resolution UI, measurement startup and consent setup, and measurement service
 * updates. Several branches must run on the owning scheduler thread and check this with
 * verifyThread before touching shared state.
 */
package dispatch;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.ProgressBar;

import account.AccessorProxy;
import account.AccessorStub;
import account.AccountAccessor;
import account.PlatformErrors;
import account.SignInResponse;
import api.BroadcastHandler;
import api.ErrorHolder;
import app.media.EventInterceptor;
import api.Key;
import api.LifecycleHost;
import api.Manager;
import api.ManagerEntry;
import api.ResolutionCallback;
import api.SignInCoordinator;
import base.RequestException;
import base.SessionBase;
import broadcast.AppReceiver;
import callbacks.DialogCallback;
import capabilities.Capabilities;
import checks.Preconditions;
import client.ConnectionClient;
import clock.Clock;
import common.ApiAvailability;
import common.ConnectionResult;
import common.PlatformUtils;
import concurrent.Completer;
import connection.ConnectionHolder;
import events.EventBatch;
import events.Flushable;
import executors.DirectExecutor;
import future.DeferredValue;
import future.DeferredValueBase;
import future.FutureCallback;
import future.Futures;
import hooks.Hook;
import listenable.Source;
import logging.LogTag;
import measurement.ActionQueue;
import app.media.AnalyticsCore;
import app.media.AppInstanceClient;
import measurement.ClientBridge;
import app.media.ClientMetadata;
import measurement.ConfigProvider;
import app.media.ConsentSettings;
import app.media.ConsentStatus;
import app.media.ConsentType;
import measurement.ConsentUpdateTask;
import measurement.ConsentWatcher;
import app.media.DmaConsent;
import measurement.EventRecord;
import app.media.EventService;
import measurement.Flag;
import measurement.JobScheduler;
import measurement.ListenerRegistry;
import measurement.LogChannel;
import measurement.LongPreference;
import app.media.MeasurementApp;
import app.media.MeasurementConfig;
import measurement.MeasurementConnection;
import app.media.MeasurementCore;
import app.media.MeasurementDatabase;
import measurement.MeasurementDispatcher;
import app.media.MeasurementFlags;
import app.media.MeasurementHelper;
import app.media.MeasurementLogger;
import measurement.MeasurementRequest;
import measurement.MeasurementService;
import measurement.MeasurementTimer;
import app.media.PreferenceStore;
import measurement.Scheduler;
import measurement.ScreenInfo;
import app.media.ScreenTracker;
import measurement.ServiceBinder;
import app.media.ServiceDelegate;
import app.media.ServiceHolder;
import measurement.ServiceRequest;
import measurement.SessionTracker;
import measurement.StartupTask;
import measurement.TcfHandler;
import measurement.TriggerTask;
import menu.CompositeRecord;
import menu.Controller;
import menu.Listener;
import messaging.MessengerClient;
import messaging.Request;
import messaging.StateTask;
import platform.ReceiverCompat;
import prefs.Property;
import receivers.ReceiverApi26;
import receivers.ReceiverApi33;
import receivers.ReceiverLock;
import runnables.ServiceTask;
import signin.SignInResult;
import task.CompleteListener;
import task.CompletionListener;
import task.FailureListener;
import task.Forwarder;
import task.SuccessListener;
import task.Task;
import task.TaskExecutionException;
import task.TaskExecutors;
import task.TaskImpl;
import task.TaskNotifier;
import wrappers.Checker;
import wrappers.Guard;

import com.google.android.gms.common.api.GoogleApiActivity;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.internal.measurement.a1_2;
import com.google.android.gms.internal.measurement.b5_2;
import com.google.android.gms.internal.measurement.h1_2;
import com.google.android.gms.internal.measurement.ia_2;
import com.google.android.gms.internal.measurement.l5_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runnable that performs one of several tasks, chosen by its opcode, on a payload and a target.
 */
public final class TaskRunnable implements Runnable {

    /**
     * Selects the branch in run(). Values 0 through 28 have their own case; any other value falls
     * to the default branch, which treats target as a Forwarder and delivers a task success.
     */
    public final int opcode;
    /**
     * Main input of the selected branch; its runtime type depends on the opcode, for example a
     * Task for 25 to 28, a ConnectionResult for 8 and a MeasurementRequest for 13.
     */
    public final Object payload;
    /**
     * Object the selected branch acts on or reports to, such as a TaskNotifier, an EventService or
     * a Panel; like payload it is cast only when run() executes.
     */
    public final Object target;

    /**
     * Takes its arguments in the order target, opcode, payload; the third constructor takes the
     * same three values in a different order, so callers must match the order of the overload they
     * call.
     */
    public TaskRunnable(Object target, int opcode, Object payload) {
        this.opcode = opcode;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Fixes the opcode at 23, which appends the runnable to the core's pending list and then asks
     * the core to process that list.
     */
    public TaskRunnable(AnalyticsCore core, Runnable runnable) {
        this.opcode = 23;
        this.payload = core;
        this.target = runnable;
    }

    /**
     * Same fields as the first constructor but ordered payload, target, opcode.
     */
    public TaskRunnable(Object payload, Object target, int opcode) {
        this.opcode = opcode;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void run() {
        // Every case ends with a return, so no branch falls through into the next one.
        switch (opcode) {
            case 0:
                applyPendingState();
                return;
            case 1:
                ((Runnable) payload).run();
                return;
            case 2:
                completeFuture();
                return;
            case 3:
                deliverFutureResult();
                return;
            case 4:
                // The list is handed on as is, together with the fixed argument 4.
                EventBatch.process((ArrayList) payload, 4);
                return;
            case 5:
                ((Flushable) payload).flush();
                return;
            case 6:
                onServiceConnected();
                return;
            case 7:
                timeoutRequest();
                return;
            case 8:
                onConnectionResult();
                return;
            case 9: {
                // Both objects are only passed to getClass(), which throws NullPointerException if
                // either is null; nothing else happens in this branch.
                Guard guard = (Guard) payload;
                Hook hook = (Hook) target;
                guard.getClass();
                hook.getClass();
                return;
            }
            case 10:
                handleSignInResult();
                return;
            case 11: {
                // Acts only while the callback is marked resumed; when it is not, this run does
                // nothing at all and the error is not reported here.
                if (((ResolutionCallback) target).resumed) {
                    ConnectionResult result = ((ErrorHolder) payload).result;
                    // The dialog path is taken for a zero error code or for an error with no
                    // resolution PendingIntent; only a non-zero code that carries a resolution
                    // goes to the activity-launch path at the bottom.
                    if (result.errorCode == 0 || result.resolution == null) {
                        ResolutionCallback fragment2 = (ResolutionCallback) target;
                        Activity activity2 = fragment2.a();
                        int code = result.errorCode;
                        // A non-null resolution for the code from the availability object means a
                        // standard error dialog can be shown, and the callback itself is passed to
                        // that dialog fragment.
                        if (fragment2.availability.getErrorResolution(code, activity2, null) != null) {
                            ResolutionCallback fragment3 = (ResolutionCallback) target;
                            fragment3.availability.showErrorDialogFragment(fragment3.a(), fragment3.X, result.errorCode, (ResolutionCallback) target);
                        } else if (result.errorCode == 18) {
                            ResolutionCallback fragment4 = (ResolutionCallback) target;
                            ApiAvailability availability = fragment4.availability;
                            Activity activity3 = fragment4.a();
                            availability.getClass();
                            ProgressBar progressBar = new ProgressBar(activity3, null, android.R.attr.progressBarStyleLarge);
                            progressBar.setIndeterminate(true);
                            progressBar.setVisibility(0);
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity3);
                            builder.setView(progressBar);
                            builder.setMessage(PlatformErrors.getMessage(activity3, 18));
                            builder.setPositiveButton("", null);
                            AlertDialog create = builder.create();
                            ApiAvailability.showDialog(activity3, create, "GooglePlayServicesUpdatingDialog", (ResolutionCallback) target);
                            ResolutionCallback fragment5 = (ResolutionCallback) target;
                            // The continuation keeps this runnable and the dialog it created so
                            // the updating dialog can be handled once the update finishes.
                            DialogCallback continuation = new DialogCallback(this, create);
                            Context applicationContext = fragment5.a().getApplicationContext();
                            // The receiver is registered on the application context, so it is not
                            // tied to the activity's own lifetime.
                            BroadcastHandler broadcastHandler = new BroadcastHandler(continuation);
                            fragment5.availability.getClass();
                            IntentFilter intentFilter = new IntentFilter("android.intent.action.PACKAGE_ADDED");
                            // PACKAGE_ADDED broadcasts carry a package: data URI, and an
                            // IntentFilter without a data scheme matches only intents with no
                            // data, so the scheme is needed for the receiver to be called at all.
                            intentFilter.addDataScheme("package");
                            int receiverFlag = ReceiverCompat.flagValue;
                            int sdkInt = Build.VERSION.SDK_INT;
                            // On API 33 and above the overload with an explicit flags argument is
                            // used and flag 2 is passed; older versions use the two-argument
                            // overload.
                            if (sdkInt >= 33) {
                                applicationContext.registerReceiver(broadcastHandler, intentFilter, sdkInt >= 33 ? 2 : 0);
                            } else {
                                applicationContext.registerReceiver(broadcastHandler, intentFilter);
                            }
                            // The handler stores the context it is registered on so that it can
                            // later unregister itself through that context.
                            broadcastHandler.context = applicationContext;
                            // If no update is still running, the continuation is told right away
                            // and the receiver is removed again, since no PACKAGE_ADDED broadcast
                            // may follow.
                            if (!PlatformUtils.isUpdating(applicationContext)) {
                                continuation.onUpdateFinished();
                                // The context is read and cleared under the handler's monitor, and
                                // unregisterReceiver is called only while it is non-null; calling
                                // unregisterReceiver twice for the same receiver throws
                                // IllegalArgumentException.
                                synchronized (broadcastHandler) {
                                    Context context = broadcastHandler.context;
                                    if (context != null) {
                                        context.unregisterReceiver(broadcastHandler);
                                    }
                                    broadcastHandler.context = null;
                                }
                            }
                        } else {
                            // When no dialog applies, the callback's pending result is cleared to
                            // null and the error is passed with its client id to the result
                            // handler.
                            ResolutionCallback fragment6 = (ResolutionCallback) target;
                            int clientId = ((ErrorHolder) payload).clientId;
                            fragment6.pendingResult.set(null);
                            fragment6.resultHandler.showError(result, clientId);
                        }
                    } else {
                        // The resolution PendingIntent is wrapped in an explicit intent for
                        // GoogleApiActivity with the failing client id and notify_manager set to
                        // false, and the host starts it with request code 1.
                        LifecycleCallback callback = (ResolutionCallback) target;
                        LifecycleHost host = callback.X;
                        Activity activity = callback.a();
                        PendingIntent pendingIntent = result.resolution;
                        Preconditions.checkNotNull(pendingIntent);
                        int clientId = ((ErrorHolder) payload).clientId;
                        int activityFlag = GoogleApiActivity.Y;
                        Intent intent = new Intent(activity, GoogleApiActivity.class);
                        intent.putExtra("pending_intent", pendingIntent);
                        intent.putExtra("failing_client_id", clientId);
                        intent.putExtra("notify_manager", false);
                        host.startActivityForResult(intent, 1);
                    }
                }
                return;
            }
            case 12: {
                ((MeasurementCore) payload).start();
                // When the capability is available, this same runnable is posted again to the
                // core's scheduler and the timer is left untouched; the timer is handled only on a
                // run where isAvailable() returns false.
                if (Capabilities.isAvailable()) {
                    ((MeasurementCore) payload).getScheduler().post(this);
                    return;
                }
                MeasurementTimer measurementTimer = (MeasurementTimer) target;
                // Reads and clears the pending value before firing, so one pending value leads to
                // at most one fire(); a value of 0 means nothing is pending and fire() is skipped.
                boolean wasPending = measurementTimer.pending != 0L;
                measurementTimer.pending = 0L;
                if (wasPending) {
                    ((MeasurementTimer) target).fire();
                }
                return;
            }
            case 13: {
                MeasurementApp measurementApp = (MeasurementApp) target;
                MeasurementRequest measurementRequest = (MeasurementRequest) payload;
                Scheduler scheduler = measurementApp.scheduler;
                // Startup must run on the app's scheduler thread; ensureReady and verifyThread
                // check this before any component is built.
                MeasurementApp.ensureReady(scheduler);
                scheduler.verifyThread();
                // The startup task, database, dispatcher and screen tracker are created and
                // registered before the helper, preferences and database are initialized below.
                StartupTask startupTask = new StartupTask(measurementApp);
                startupTask.prepare();
                measurementApp.startupTask = startupTask;
                long appVersion = measurementRequest.appVersion;
                MeasurementDatabase measurementDatabase = new MeasurementDatabase(measurementApp);
                // A fresh database starts with no start time and no current name, and takes the
                // app version from the request.
                measurementDatabase.startTime = 0L;
                measurementDatabase.currentName = null;
                measurementDatabase.appVersion = appVersion;
                measurementDatabase.register();
                measurementApp.database = measurementDatabase;
                MeasurementDispatcher measurementDispatcher = new MeasurementDispatcher(measurementApp);
                measurementDispatcher.register();
                measurementApp.dispatcher = measurementDispatcher;
                ScreenTracker screenTracker = new ScreenTracker(measurementApp);
                screenTracker.register();
                measurementApp.screenTracker = screenTracker;
                MeasurementHelper measurementHelper = measurementApp.helper;
                // The helper, preference store and database each reject a second initialization
                // with IllegalStateException; because the helper is shared and not recreated here,
                // running this case twice on the same app throws at this check.
                if (measurementHelper.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                measurementHelper.initHelper();
                ((MeasurementApp) measurementHelper.app).initializedComponents.incrementAndGet();
                measurementHelper.initialized = true;
                PreferenceStore preferenceStore = measurementApp.preferences;
                if (preferenceStore.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                preferenceStore.initPreferences();
                ((MeasurementApp) preferenceStore.app).initializedComponents.incrementAndGet();
                preferenceStore.initialized = true;
                MeasurementDatabase database = measurementApp.database;
                if (database.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                database.initDatabase();
                ((MeasurementApp) database.app).initializedComponents.incrementAndGet();
                database.initialized = true;
                MeasurementLogger measurementLogger = measurementApp.logger;
                MeasurementApp.ensureReady(measurementLogger);
                Long version = 106000L;
                LogChannel eventLog = measurementLogger.info;
                eventLog.log(version, "App measurement initialized, version");
                MeasurementApp.ensureReady(measurementLogger);
                eventLog.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                String appPackage = measurementDatabase.getAppPackage();
                // The debug-logging hint is logged only when there is no app id override;
                // matchesDebugApp chooses between the how-to-disable and the how-to-enable
                // message, the latter quoting the package name.
                if (TextUtils.isEmpty(measurementApp.appIdOverride)) {
                    if (measurementHelper.matchesDebugApp(appPackage, measurementApp.config.appName)) {
                        MeasurementApp.ensureReady(measurementLogger);
                        eventLog.log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
                    } else {
                        MeasurementApp.ensureReady(measurementLogger);
                        eventLog.log("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app " + appPackage);
                    }
                }
                MeasurementApp.ensureReady(measurementLogger);
                measurementLogger.debug.log("Debug-level message logging enabled");
                int expectedComponents = measurementApp.expectedComponents;
                AtomicInteger atomicInteger = measurementApp.initializedComponents;
                // A mismatch between the expected and the counted components is only logged and
                // startup continues; for example 5 expected and 4 counted logs both numbers with
                // the message, and the app is still marked initialized.
                if (expectedComponents != atomicInteger.get()) {
                    MeasurementApp.ensureReady(measurementLogger);
                    Integer expectedCount = measurementApp.expectedComponents;
                    Integer initializedCount = atomicInteger.get();
                    measurementLogger.errors.log(expectedCount, initializedCount, "Not all components initialized");
                }
                // From here the second phase runs on the same scheduler thread: triggers receiver,
                // consent defaults, DMA consent, TCF, first-open time, app id changes and the
                // upload setup.
                measurementApp.initialized = true;
                MeasurementApp measurementApp2 = (MeasurementApp) target;
                h1_2 launchParams = ((MeasurementRequest) payload).launchParams;
                Scheduler scheduler2 = measurementApp2.scheduler;
                MeasurementApp.ensureReady(scheduler2);
                scheduler2.verifyThread();
                ia_2.a();
                Flag triggersFlag = MeasurementFlags.TRIGGERS_ENABLED;
                MeasurementConfig measurementConfig = measurementApp2.config;
                // The triggers receiver is registered only when the triggers flag is enabled and
                // the helper's trigger mode is exactly 1; the same pair of checks decides whether
                // the trigger thread is started near the end.
                boolean triggersEnabled = measurementConfig.isEnabled(null, triggersFlag);
                MeasurementHelper helper = measurementApp2.helper;
                if (triggersEnabled) {
                    MeasurementApp.ensureInitialized(helper);
                    helper.verifyThread();
                    if (helper.getTriggerMode() == 1L) {
                        helper.verifyThread();
                        IntentFilter intentFilter2 = new IntentFilter();
                        intentFilter2.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                        MeasurementApp measurementApp3 = (MeasurementApp) helper.app;
                        AppReceiver appReceiver = new AppReceiver(measurementApp3, 3);
                        Context context3 = helper.getContext();
                        Object lock = ReceiverLock.lock;
                        int sdkVersion = Build.VERSION.SDK_INT;
                        // The registration helper is chosen by SDK level: the API 33 helper at 33
                        // and above, the API 26 helper from 26 to 32, both with flag 2, and the
                        // plain four-argument registerReceiver below 26.
                        if (sdkVersion >= 33) {
                            ReceiverApi33.register(context3, appReceiver, intentFilter2, null, null, 2);
                        } else if (sdkVersion >= 26) {
                            ReceiverApi26.register(context3, appReceiver, intentFilter2, null, null, 2);
                        } else {
                            context3.registerReceiver(appReceiver, intentFilter2, null, null);
                        }
                        helper.getLogger().debug.log("Registered app receiver");
                    }
                }
                PreferenceStore preferenceStore2 = measurementApp2.preferences;
                MeasurementApp.ensureInitialized(preferenceStore2);
                ConsentSettings consentSettings = preferenceStore2.getConsent();
                // Both manifest defaults are read with false as the second argument; a status
                // equal to UNINITIALIZED is treated as unset below.
                ConsentStatus consentStatus2 = measurementConfig.getConsentStatus("google_analytics_default_allow_ad_storage", false);
                ConsentStatus consentStatus3 = measurementConfig.getConsentStatus("google_analytics_default_allow_analytics_storage", false);
                ConsentStatus consentStatus = ConsentStatus.UNINITIALIZED;
                ConsentType analyticsStorage = ConsentType.ANALYTICS_STORAGE;
                long firstOpenTime = measurementApp2.firstOpenTime;
                EventService eventService = measurementApp2.eventService;
                ConsentSettings consentSettings2 = null;
                // Manifest defaults win only when at least one of them is set and source -10 is
                // higher precedence than the stored consent_source, which is taken as 100 when no
                // source has been stored.
                if ((consentStatus2 != consentStatus || consentStatus3 != consentStatus)
                        && ConsentSettings.isHigherPrecedence(-10, preferenceStore2.getPreferences().getInt("consent_source", 100))) {
                    EnumMap enumMap2 = new EnumMap(ConsentType.class);
                    enumMap2.put(ConsentType.AD_STORAGE, consentStatus2);
                    enumMap2.put(analyticsStorage, consentStatus3);
                    consentSettings2 = new ConsentSettings(enumMap2, -10);
                } else {
                    boolean sourceApplied = false;
                    if (!TextUtils.isEmpty(measurementApp2.getDatabase().getGmpAppId())) {
                        int source = consentSettings.source;
                        // With a GMP app id present and the stored consent source equal to 0, 10,
                        // 30 or 40, an empty ConsentSettings at source -10 is applied at once with
                        // the flag false, and the launch bundle path below is skipped.
                        if (source == 0 || source == 30 || source == 10 || source == 30 || source == 30 || source == 40) {
                            MeasurementApp.ensureActive(eventService);
                            eventService.applyConsent(new ConsentSettings(-10), firstOpenTime, false);
                            sourceApplied = true;
                        }
                    }
                    // The launch bundle is used only when no GMP app id is configured and launch
                    // parameters were passed; its consent at source 30 is adopted only if source
                    // 30 outranks the stored source.
                    if (!sourceApplied && TextUtils.isEmpty(measurementApp2.getDatabase().getGmpAppId()) && launchParams != null) {
                        Bundle bundle = launchParams.t0;
                        if (bundle != null && ConsentSettings.isHigherPrecedence(30, preferenceStore2.getPreferences().getInt("consent_source", 100))) {
                            ConsentSettings bundleConsent = ConsentSettings.fromBundle(30, bundle);
                            Iterator it = bundleConsent.statuses.values().iterator();
                            while (it.hasNext()) {
                                // A bundle whose statuses are all UNINITIALIZED is ignored, so a
                                // bundle that sets nothing does not replace the stored consent.
                                if ((ConsentStatus) it.next() != ConsentStatus.UNINITIALIZED) {
                                    consentSettings2 = bundleConsent;
                                    break;
                                }
                            }
                        }
                    }
                }
                // A chosen setting is applied with the flag true and also replaces the local
                // value, so setConsent below receives the new settings; otherwise it receives the
                // consent already stored in preferences.
                if (consentSettings2 != null) {
                    MeasurementApp.ensureActive(eventService);
                    eventService.applyConsent(consentSettings2, firstOpenTime, true);
                    consentSettings = consentSettings2;
                }
                MeasurementApp.ensureActive(eventService);
                eventService.setConsent(consentSettings);
                preferenceStore2.verifyThread();
                // The DMA consent source comes from the stored settings string, which may be
                // absent, and is compared against proposed sources in the same way as the storage
                // consent above.
                int dmaSource = DmaConsent.parse(preferenceStore2.getPreferences().getString("dma_consent_settings", null)).source;
                ConsentStatus consentStatus6 = measurementConfig.getConsentStatus("google_analytics_default_allow_ad_personalization_signals", true);
                MeasurementLogger measurementLogger2 = measurementApp2.logger;
                // The ad personalization default from the manifest is only logged here, and only
                // when it is set.
                if (consentStatus6 != consentStatus) {
                    MeasurementApp.ensureReady(measurementLogger2);
                    measurementLogger2.verbose.log(consentStatus6, "Default ad personalization consent from Manifest");
                }
                ConsentStatus consentStatus7 = measurementConfig.getConsentStatus("google_analytics_default_allow_ad_user_data", true);
                // DMA consent follows the same order as storage consent: a set manifest
                // ad_user_data default at source -10 if it outranks the stored source, else an
                // empty DmaConsent when a GMP app id exists and the stored source is 0 or 30, else
                // the launch bundle.
                if (consentStatus7 != consentStatus && ConsentSettings.isHigherPrecedence(-10, dmaSource)) {
                    MeasurementApp.ensureActive(eventService);
                    EnumMap enumMap3 = new EnumMap(ConsentType.class);
                    enumMap3.put(ConsentType.AD_USER_DATA, consentStatus7);
                    eventService.applyDmaConsent(new DmaConsent(enumMap3, -10, null, null), true);
                } else if (!TextUtils.isEmpty(measurementApp2.getDatabase().getGmpAppId()) && (dmaSource == 0 || dmaSource == 30)) {
                    MeasurementApp.ensureActive(eventService);
                    eventService.applyDmaConsent(new DmaConsent((Boolean) null, -10, (Boolean) null, (String) null), true);
                } else {
                    if (TextUtils.isEmpty(measurementApp2.getDatabase().getGmpAppId()) && launchParams != null) {
                        Bundle bundle = launchParams.t0;
                        if (bundle != null && ConsentSettings.isHigherPrecedence(30, dmaSource)) {
                            DmaConsent bundleDmaConsent = DmaConsent.fromBundle(30, bundle);
                            Iterator it = bundleDmaConsent.statuses.values().iterator();
                            while (it.hasNext()) {
                                if ((ConsentStatus) it.next() != ConsentStatus.UNINITIALIZED) {
                                    MeasurementApp.ensureActive(eventService);
                                    eventService.applyDmaConsent(bundleDmaConsent, true);
                                    break;
                                }
                            }
                        }
                    }
                    // The personalized-ads value from the launch bundle becomes the
                    // allow_personalized_ads user property only while the ads preference is still
                    // unset, stamped with the current wall-clock time.
                    if (TextUtils.isEmpty(measurementApp2.getDatabase().getGmpAppId()) && launchParams != null) {
                        Bundle bundle2 = launchParams.t0;
                        if (bundle2 != null && preferenceStore2.adsPreference.get() == null) {
                            Boolean personalizedAds = DmaConsent.personalizedAds(bundle2);
                            if (personalizedAds != null) {
                                MeasurementApp.ensureActive(eventService);
                                String value = personalizedAds.toString();
                                String origin = launchParams.r0;
                                ((Clock) eventService.getClock()).getClass();
                                eventService.setUserProperty(origin, "allow_personalized_ads", value, false, System.currentTimeMillis());
                            }
                        }
                    }
                }
                Boolean tcfEnabled = measurementConfig.getBoolean("google_analytics_tcf_data_enabled");
                // TCF handling is on unless the manifest explicitly sets
                // google_analytics_tcf_data_enabled to false; a missing value counts as enabled.
                if (tcfEnabled == null || tcfEnabled) {
                    MeasurementApp.ensureReady(measurementLogger2);
                    measurementLogger2.debug.log("TCF client enabled.");
                    MeasurementApp.ensureActive(eventService);
                    eventService.verifyThread();
                    eventService.getLogger().debug.log("Register tcfPrefChangeListener.");
                    // The handler and listener are created only once and kept in fields;
                    // SharedPreferences holds change listeners weakly, so the field is what keeps
                    // the registered listener alive.
                    if (eventService.preferenceListener == null) {
                        MeasurementApp measurementApp4 = (MeasurementApp) eventService.app;
                        eventService.tcfHandler = new TcfHandler(eventService, measurementApp4, 1);
                        eventService.preferenceListener = new l5_2(1, eventService);
                    }
                    eventService.getPreferenceStore().getConsentPreferences().registerOnSharedPreferenceChangeListener(eventService.preferenceListener);
                    MeasurementApp.ensureActive(eventService);
                    eventService.refreshTcf();
                }
                LongPreference firstOpen = preferenceStore2.firstOpen;
                // A stored value of 0 means no first open was recorded yet, so the app's
                // first-open time is persisted only on the first startup.
                if (firstOpen.get() == 0L) {
                    MeasurementApp.ensureReady(measurementLogger2);
                    Long firstOpenValue = firstOpenTime;
                    measurementLogger2.verbose.log(firstOpenValue, "Persisting first open");
                    firstOpen.set(firstOpenTime);
                }
                MeasurementApp.ensureActive(eventService);
                ConsentWatcher consentWatcher = eventService.consentWatcher;
                // Stored consent data is cleared only when the watcher is ready and reports a
                // change.
                if (consentWatcher.isReady() && consentWatcher.hasChanged()) {
                    PreferenceStore preferenceStore3 = consentWatcher.app.preferences;
                    MeasurementApp.ensureInitialized(preferenceStore3);
                    preferenceStore3.consentData.set(null);
                }
                // When uploading is impossible, diagnostics are logged only if the app is active:
                // missing INTERNET or ACCESS_NETWORK_STATE permission, then the receiver and
                // service checks unless the Checker is active or the config is exempt, and finally
                // the disabled message.
                if (!measurementApp2.canUpload()) {
                    if (measurementApp2.isActive()) {
                        MeasurementApp.ensureInitialized(helper);
                        if (!helper.hasPermission("android.permission.INTERNET")) {
                            MeasurementApp.ensureReady(measurementLogger2);
                            measurementLogger2.errors.log("App is missing INTERNET permission");
                        }
                        if (!helper.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                            MeasurementApp.ensureReady(measurementLogger2);
                            measurementLogger2.errors.log("App is missing ACCESS_NETWORK_STATE permission");
                        }
                        Context context4 = measurementApp2.context;
                        if (!Checker.of(context4).isActive() && !measurementConfig.isExempt()) {
                            if (!MeasurementHelper.isReceiverEnabled(context4)) {
                                MeasurementApp.ensureReady(measurementLogger2);
                                measurementLogger2.errors.log("AppMeasurementReceiver not registered/enabled");
                            }
                            if (!MeasurementHelper.isServiceEnabled(context4)) {
                                MeasurementApp.ensureReady(measurementLogger2);
                                measurementLogger2.errors.log("AppMeasurementService not registered/enabled");
                            }
                        }
                        MeasurementApp.ensureReady(measurementLogger2);
                        measurementLogger2.errors.log("Uploading is not possible. App measurement disabled");
                    }
                } else {
                    boolean isEmpty = TextUtils.isEmpty(measurementApp2.getDatabase().getGmpAppId());
                    Property property = preferenceStore2.appInstance;
                    // A stored app id is only compared and refreshed when a GMP or AdMob app id is known.
                    boolean hasAppId = true;
                    if (isEmpty) {
                        MeasurementDatabase database2 = measurementApp2.getDatabase();
                        database2.checkInitialized();
                        hasAppId = !TextUtils.isEmpty(database2.admobAppId);
                    }
                    if (hasAppId) {
                        measurementApp2.validate();
                        String gmpAppId = measurementApp2.getDatabase().getGmpAppId();
                        preferenceStore2.verifyThread();
                        String storedGmpAppId = preferenceStore2.getPreferences().getString("gmp_app_id", null);
                        MeasurementDatabase database3 = measurementApp2.getDatabase();
                        database3.checkInitialized();
                        String admobAppId = database3.admobAppId;
                        preferenceStore2.verifyThread();
                        // When the stored app ids differ from the current ones, local state built
                        // for the old id is discarded: preferences are cleared, the dispatcher is
                        // cleared, the service is reset and reconnected, first open is rewritten
                        // and the app instance id is dropped.
                        if (MeasurementHelper.appIdsChanged(gmpAppId, storedGmpAppId, admobAppId, preferenceStore2.getPreferences().getString("admob_app_id", null))) {
                            MeasurementApp.ensureReady(measurementLogger2);
                            measurementLogger2.info.log("Rechecking which service to use due to a GMP App Id change");
                            preferenceStore2.verifyThread();
                            preferenceStore2.verifyThread();
                            Boolean measurementEnabled;
                            // measurement_enabled is read before the wholesale clear and written
                            // back after it, so the user's enabled setting is the one preference
                            // that survives an app id change.
                            if (preferenceStore2.getPreferences().contains("measurement_enabled")) {
                                measurementEnabled = preferenceStore2.getPreferences().getBoolean("measurement_enabled", true);
                            } else {
                                measurementEnabled = null;
                            }
                            SharedPreferences.Editor editor2 = preferenceStore2.getPreferences().edit();
                            editor2.clear();
                            editor2.apply();
                            if (measurementEnabled != null) {
                                preferenceStore2.verifyThread();
                                SharedPreferences.Editor editor3 = preferenceStore2.getPreferences().edit();
                                editor3.putBoolean("measurement_enabled", measurementEnabled);
                                editor3.apply();
                            }
                            MeasurementApp.ensureActive(measurementApp2.dispatcher);
                            measurementApp2.dispatcher.clear();
                            measurementApp2.screenTracker.resetService();
                            measurementApp2.screenTracker.reconnect();
                            firstOpen.set(firstOpenTime);
                            property.set(null);
                        }
                        // The current ids are stored after the comparison so the next startup
                        // compares against them; apply() writes to disk asynchronously.
                        String currentGmpAppId = measurementApp2.getDatabase().getGmpAppId();
                        preferenceStore2.verifyThread();
                        SharedPreferences.Editor editor4 = preferenceStore2.getPreferences().edit();
                        editor4.putString("gmp_app_id", currentGmpAppId);
                        editor4.apply();
                        MeasurementDatabase database4 = measurementApp2.getDatabase();
                        database4.checkInitialized();
                        String currentAdmobAppId = database4.admobAppId;
                        preferenceStore2.verifyThread();
                        SharedPreferences.Editor editor5 = preferenceStore2.getPreferences().edit();
                        editor5.putString("admob_app_id", currentAdmobAppId);
                        editor5.apply();
                    }
                    // Without analytics storage consent the stored app instance id is dropped
                    // before it is handed to the event service, so setInstanceId then receives
                    // null.
                    if (!preferenceStore2.getConsent().isGranted(analyticsStorage)) {
                        property.set(null);
                    }
                    MeasurementApp.ensureActive(eventService);
                    eventService.setInstanceId(property.get());
                    MeasurementApp.ensureInitialized(helper);
                    // The remote-config class is only probed through the class loader; if it is
                    // absent while rollouts are stored, a warning is logged and the rollouts are
                    // cleared.
                    try {
                        helper.getContext().getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                    } catch (ClassNotFoundException unused) {
                        Property rollouts = preferenceStore2.rollouts;
                        if (!TextUtils.isEmpty(rollouts.get())) {
                            MeasurementApp.ensureReady(measurementLogger2);
                            measurementLogger2.warnings.log("Remote config removed with active feature rollouts");
                            rollouts.set(null);
                        }
                    }
                    // Collection setup below runs only when a GMP or AdMob app id is known,
                    // mirroring the earlier check for stored ids.
                    boolean hasAnyAppId = true;
                    if (TextUtils.isEmpty(measurementApp2.getDatabase().getGmpAppId())) {
                        MeasurementDatabase database5 = measurementApp2.getDatabase();
                        database5.checkInitialized();
                        hasAnyAppId = !TextUtils.isEmpty(database5.admobAppId);
                    }
                    if (hasAnyAppId) {
                        boolean active = measurementApp2.isActive();
                        SharedPreferences deferredPreferences = preferenceStore2.deferredPreferences;
                        // The collection flag is written only when the deferred preferences do not
                        // already hold deferred_analytics_collection and collection is not
                        // deactivated in the manifest; the value written is the negation of
                        // isActive().
                        if (deferredPreferences == null || !deferredPreferences.contains("deferred_analytics_collection")) {
                            Boolean deactivated = measurementConfig.getBoolean("firebase_analytics_collection_deactivated");
                            if (deactivated == null || !deactivated) {
                                preferenceStore2.setCollectionEnabled(!active);
                            }
                        }
                        if (active) {
                            MeasurementApp.ensureActive(eventService);
                            eventService.activate();
                        }
                        SessionTracker sessionTracker = measurementApp2.tracker;
                        MeasurementApp.ensureActive(sessionTracker);
                        sessionTracker.timer.reset();
                        measurementApp2.getScreenTracker().requestValue(new AtomicReference<>());
                        ScreenTracker screenTracker4 = measurementApp2.getScreenTracker();
                        Bundle defaultEvents = preferenceStore2.defaultEvents.getBundle();
                        screenTracker4.verifyThread();
                        screenTracker4.checkInitialized();
                        ClientMetadata clientMetadata = screenTracker4.buildMetadata(false);
                        // The metadata is built with false and sent together with the stored
                        // default event parameters as a service task with the fixed argument 15.
                        screenTracker4.submit(new ServiceTask(screenTracker4, clientMetadata, defaultEvents, 15));
                    }
                }
                ia_2.a();
                if (measurementConfig.isEnabled(null, MeasurementFlags.TRIGGERS_ENABLED)) {
                    MeasurementApp.ensureInitialized(helper);
                    helper.verifyThread();
                    if (helper.getTriggerMode() == 1L) {
                        MeasurementApp.ensureActive(eventService);
                        TriggerTask triggerTask = new TriggerTask(eventService, 0);
                        // The trigger task runs on a newly created thread rather than on the
                        // scheduler.
                        new Thread(triggerTask).start();
                    }
                }
                // The init flag is set only at the very end, so an exception anywhere above leaves
                // it unset.
                preferenceStore2.initFlag.set(true);
                return;
            }
            case 14: {
                ((ServiceHolder) target).core.checkReady();
                if (((ServiceRequest) payload).entry.getValue() == null) {
                    AnalyticsCore analyticsCore = ((ServiceHolder) target).core;
                    ServiceRequest dispatchRequest = (ServiceRequest) payload;
                    analyticsCore.getClass();
                    String appId = dispatchRequest.appId;
                    // The request's app id must be non-null, and nothing happens when the core
                    // holds no metadata for that app id.
                    Preconditions.checkNotNull(appId);
                    ClientMetadata metadata = analyticsCore.getMetadata(appId);
                    if (metadata != null) {
                        analyticsCore.handleRemoval(dispatchRequest, metadata);
                    }
                } else {
                    AnalyticsCore analyticsCore2 = ((ServiceHolder) target).core;
                    ServiceRequest request = (ServiceRequest) payload;
                    analyticsCore2.getClass();
                    String appId2 = request.appId;
                    Preconditions.checkNotNull(appId2);
                    ClientMetadata metadata2 = analyticsCore2.getMetadata(appId2);
                    if (metadata2 != null) {
                        analyticsCore2.handleUpdate(request, metadata2);
                    }
                }
                return;
            }
            case 15: {
                EventService eventService12 = (EventService) payload;
                List failureEvents = (List) target;
                eventService12.verifyThread();
                // Trigger records are processed only on API 30 and above; on older versions this
                // case does nothing.
                if (Build.VERSION.SDK_INT >= 30) {
                    SparseArray sparseArray = eventService12.getPreferenceStore().getTriggerTimes();
                    Iterator it2 = failureEvents.iterator();
                    while (it2.hasNext()) {
                        EventRecord eventRecord = (EventRecord) it2.next();
                        // A record is queued when its id has no stored trigger time or the stored
                        // time is older than the record; for example a stored 1000 with a record
                        // at 1500 queues it, while a record at 900 is skipped.
                        if (!sparseArray.contains(eventRecord.id) || (Long) sparseArray.get(eventRecord.id) < eventRecord.timestamp) {
                            eventService12.getPendingTriggers().add(eventRecord);
                        }
                    }
                    eventService12.processTriggers();
                    return;
                }
                return;
            }
            case 16: {
                EventService eventService9 = (EventService) payload;
                String name = (String) target;
                MeasurementDatabase database = eventService9.getDatabase();
                // A change is counted only when a previous name existed and differs, so null to
                // "a" just stores the name, "a" to "b" also resets the cache, and "a" to "a" does
                // nothing.
                boolean changed = (database.currentName == null || database.currentName.equals(name)) ? false : true;
                database.currentName = name;
                if (changed) {
                    eventService9.getDatabase().resetCache();
                    return;
                }
                return;
            }
            case 17: {
                SessionBase session = ((EventService) target).getSessionBase();
                Long sessionId = null;
                // A session id is returned only with analytics storage consent, an unexpired
                // session at the current time and a stored non-zero id; every other case leaves it
                // null.
                if (!session.getPreferenceStore().getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                    session.getLogger().notices.log("Analytics storage consent denied; will not get session id");
                } else {
                    PreferenceStore preferenceStore5 = session.getPreferenceStore();
                    ((Clock) session.getClock()).getClass();
                    if (!preferenceStore5.isSessionExpired(System.currentTimeMillis()) && session.getPreferenceStore().sessionId.get() != 0L) {
                        sessionId = session.getPreferenceStore().sessionId.get();
                    }
                }
                // A found id is delivered to the payload through the helper; otherwise k is called
                // on the payload with null and a RemoteException from it is logged.
                if (sessionId != null) {
                    MeasurementHelper helper = ((MeasurementApp) ((EventService) target).app).helper;
                    MeasurementApp.ensureInitialized(helper);
                    helper.deliverLong((a1_2) payload, sessionId);
                } else {
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        ((a1_2) payload).k(null);
                    } catch (RemoteException e) {
                        MeasurementLogger logger = ((MeasurementApp) ((EventService) target).app).logger;
                        MeasurementApp.ensureReady(logger);
                        logger.errors.log(e, "getSessionId failed with exception");
                    }
                }
                return;
            }
            case 18:
                ((EventService) target).setEnabled((Boolean) payload, true);
                return;
            case 19: {
                PreferenceStore preferenceStore6 = ((EventService) target).getPreferenceStore();
                DmaConsent dmaConsent4 = (DmaConsent) payload;
                preferenceStore6.verifyThread();
                preferenceStore6.verifyThread();
                DmaConsent dmaConsent5 = DmaConsent.parse(preferenceStore6.getPreferences().getString("dma_consent_settings", null));
                // The proposed DMA consent is stored only if its source outranks the stored one; a
                // lower-precedence proposal is logged and discarded without any other effect.
                if (ConsentSettings.isHigherPrecedence(dmaConsent4.source, dmaConsent5.source)) {
                    SharedPreferences.Editor edit = preferenceStore6.getPreferences().edit();
                    edit.putString("dma_consent_settings", dmaConsent4.serialized);
                    edit.apply();
                    MeasurementLogger logger3 = ((EventService) target).getLogger();
                    DmaConsent dmaConsent6 = (DmaConsent) payload;
                    logger3.verbose.log(dmaConsent6, "Setting DMA consent(FE)");
                    ScreenTracker screenTracker5 = ((EventService) target).getScreenTracker();
                    screenTracker5.verifyThread();
                    screenTracker5.checkInitialized();
                    // When the screen tracker talks to the service and the service version is
                    // below 241200, consent is sent with sendConsent(false); otherwise a
                    // ConsentUpdateTask is submitted.
                    if (screenTracker5.usesService() && screenTracker5.getHelper().getServiceVersion() < 241200) {
                        ((EventService) target).getScreenTracker().sendConsent(false);
                    } else {
                        ScreenTracker screenTracker6 = ((EventService) target).getScreenTracker();
                        screenTracker6.verifyThread();
                        screenTracker6.checkInitialized();
                        screenTracker6.submit(new ConsentUpdateTask(screenTracker6, 1));
                    }
                } else {
                    MeasurementLogger logger4 = ((EventService) target).getLogger();
                    Integer proposedSource = ((DmaConsent) payload).source;
                    logger4.info.log(proposedSource, "Lower precedence consent source ignored, proposed source");
                }
                return;
            }
            case 20: {
                EventService eventService5 = ((AppMeasurementDynamiteService) target).b.eventService;
                MeasurementApp.ensureActive(eventService5);
                EventInterceptor interceptor = (EventInterceptor) payload;
                eventService5.verifyThread();
                eventService5.checkInitialized();
                // A different non-null interceptor may be set only while none is set, otherwise
                // checkState fails; passing null clears it and passing the current one again is
                // allowed.
                if (interceptor != null && interceptor != eventService5.interceptor) {
                    Preconditions.checkState("EventInterceptor already set.", eventService5.interceptor == null);
                }
                eventService5.interceptor = interceptor;
                return;
            }
            case 21: {
                MeasurementService service = ((ScreenTracker) target).service;
                // Without a connected service the current screen is not sent and only an error is
                // logged.
                if (service == null) {
                    ((ScreenTracker) target).getLogger().errors.log("Failed to send current screen to service");
                    return;
                }
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // A null payload sends screen id 0 with null names, which the service gets in
                    // place of a screen; the package name is always the context's own.
                    if (((ScreenInfo) payload) == null) {
                        service.setCurrentScreen(0L, null, null, ((ScreenTracker) target).getContext().getPackageName());
                    } else {
                        service.setCurrentScreen(((ScreenInfo) payload).id, ((ScreenInfo) payload).name, ((ScreenInfo) payload).className, ((ScreenTracker) target).getContext().getPackageName());
                    }
                    ((ScreenTracker) target).onScreenSent();
                    return;
                } catch (RemoteException e2) {
                    ((ScreenTracker) target).getLogger().errors.log(e2, "Failed to send current screen to the service");
                    return;
                }
            }
            case 22: {
                ScreenTracker screenTracker7 = ((MeasurementConnection) target).tracker;
                ComponentName component = (ComponentName) payload;
                screenTracker7.verifyThread();
                // Only a tracker that still holds a service clears it and reconnects, so a
                // repeated disconnect callback triggers one reconnect.
                if (screenTracker7.service != null) {
                    screenTracker7.service = null;
                    screenTracker7.getLogger().verbose.log(component, "Disconnected from device MeasurementService");
                    screenTracker7.verifyThread();
                    screenTracker7.reconnect();
                    return;
                }
                return;
            }
            case 23: {
                AnalyticsCore appMeasurementSdk = (AnalyticsCore) payload;
                Runnable runnable = (Runnable) target;
                appMeasurementSdk.checkReady();
                AnalyticsCore analyticsCore3 = (AnalyticsCore) payload;
                analyticsCore3.getScheduler().verifyThread();
                // The pending list is created on first use; the new runnable is appended and the
                // whole list is processed right away on the scheduler thread.
                if (analyticsCore3.pendingTasks == null) {
                    analyticsCore3.pendingTasks = new ArrayList<>();
                }
                analyticsCore3.pendingTasks.add(runnable);
                ((AnalyticsCore) payload).processPending();
                return;
            }
            case 24: {
                AnalyticsCore appMeasurementSdk2 = (AnalyticsCore) target;
                // Upload-side setup must run on the scheduler thread; each component is created
                // and attached in turn and then stored on the core.
                appMeasurementSdk2.getScheduler().verifyThread();
                ActionQueue actionQueue = new ActionQueue(appMeasurementSdk2);
                appMeasurementSdk2.actionQueue = actionQueue;
                AppInstanceClient instanceClient = new AppInstanceClient(appMeasurementSdk2);
                instanceClient.attach();
                appMeasurementSdk2.database = instanceClient;
                MeasurementConfig config = appMeasurementSdk2.getConfig();
                ConfigProvider configProvider = appMeasurementSdk2.configProvider;
                // The config provider must be set before this case runs; a null provider fails
                // here before the remaining components are created.
                Preconditions.checkNotNull(configProvider);
                config.provider = configProvider;
                ClientBridge clientBridge = new ClientBridge(appMeasurementSdk2);
                clientBridge.attach();
                appMeasurementSdk2.clientBridge = clientBridge;
                ServiceDelegate serviceDelegate = new ServiceDelegate(appMeasurementSdk2);
                serviceDelegate.attach();
                appMeasurementSdk2.serviceDelegate = serviceDelegate;
                ListenerRegistry listenerRegistry = new ListenerRegistry(appMeasurementSdk2);
                listenerRegistry.attach();
                appMeasurementSdk2.listenerRegistry = listenerRegistry;
                JobScheduler jobScheduler = new JobScheduler(appMeasurementSdk2);
                jobScheduler.attach();
                appMeasurementSdk2.jobScheduler = jobScheduler;
                appMeasurementSdk2.serviceBinder = new ServiceBinder(appMeasurementSdk2);
                // A mismatch between registered and initialized components is only logged; the
                // core is still marked initialized.
                if (appMeasurementSdk2.registeredCount != appMeasurementSdk2.initializedCount) {
                    appMeasurementSdk2.getLogger().errors.log(Integer.valueOf(appMeasurementSdk2.registeredCount), Integer.valueOf(appMeasurementSdk2.initializedCount), "Not all upload components initialized");
                }
                appMeasurementSdk2.initialized = true;
                AnalyticsCore appMeasurementSdk3 = (AnalyticsCore) target;
                appMeasurementSdk3.getScheduler().verifyThread();
                AppInstanceClient instanceClient2 = appMeasurementSdk3.database;
                AnalyticsCore.requireStarted(instanceClient2);
                instanceClient2.purgeExpired();
                AppInstanceClient instanceClient3 = appMeasurementSdk3.database;
                AnalyticsCore.requireStarted(instanceClient3);
                instanceClient3.verifyThread();
                instanceClient3.verifyInitialized();
                if (instanceClient3.hasDatabase()) {
                    Flag configFlag = MeasurementFlags.TRIGGER_URI_MAX_AGE;
                    // A maximum age of 0 disables the cleanup; otherwise rows whose timestamp is
                    // farther than the maximum age from now in either direction are deleted, for
                    // example with now at 10000 and age 3000 rows below 7000 or above 13000.
                    if (((Long) configFlag.get(null)).longValue() != 0L) {
                        SQLiteDatabase sqLiteDatabase = instanceClient3.getDatabase();
                        ((Clock) instanceClient3.getClock()).getClass();
                        int delete = sqLiteDatabase.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(configFlag.get(null))});
                        if (delete > 0) {
                            instanceClient3.getLogger().verbose.log(Integer.valueOf(delete), "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }
                // The first run time is recorded only once, while its stored value is still 0.
                if (appMeasurementSdk3.clientBridge.firstRunTime.get() == 0L) {
                    LongPreference firstRunTime = appMeasurementSdk3.clientBridge.firstRunTime;
                    ((Clock) appMeasurementSdk3.getClock()).getClass();
                    firstRunTime.set(System.currentTimeMillis());
                }
                appMeasurementSdk3.startUploads();
                return;
            }
            case 25: {
                // A canceled source task cancels the result without calling the continuation.
                if (((TaskImpl) ((Task) payload)).canceled) {
                    ((TaskNotifier) target).result.setCanceled();
                    return;
                }
                Object continuationResult;
                try {
                    continuationResult = ((TaskNotifier) target).continuation.then((Task) payload);
                } catch (TaskExecutionException e3) {
                    // A TaskExecutionException is unwrapped: its cause becomes the result's
                    // exception when that cause is an Exception, otherwise the wrapper itself is
                    // used.
                    if (e3.getCause() instanceof Exception) {
                        ((TaskNotifier) target).result.setException((Exception) e3.getCause());
                        return;
                    } else {
                        ((TaskNotifier) target).result.setException(e3);
                        return;
                    }
                } catch (Exception e4) {
                    ((TaskNotifier) target).result.setException(e4);
                    return;
                }
                ((TaskNotifier) target).result.setResult(continuationResult);
                return;
            }
            case 26: {
                Task nextTask;
                try {
                    // Unlike the case above, a canceled source is not checked here; the
                    // continuation itself must return the next task.
                    nextTask = (Task) ((TaskNotifier) target).continuation.then((Task) payload);
                } catch (TaskExecutionException e5) {
                    if (e5.getCause() instanceof Exception) {
                        ((TaskNotifier) target).result.setException((Exception) e5.getCause());
                        return;
                    } else {
                        ((TaskNotifier) target).result.setException(e5);
                        return;
                    }
                } catch (Exception e6) {
                    ((TaskNotifier) target).result.setException(e6);
                    return;
                }
                // A null next task fails the result with a NullPointerException instead of leaving
                // it incomplete.
                if (nextTask == null) {
                    ((TaskNotifier) target).fail(new NullPointerException("Continuation returned null"));
                    return;
                }
                // The notifier is registered on the next task as success, failure and completion
                // listener with the immediate executor, so the next task's outcome is forwarded
                // into this notifier's result.
                TaskNotifier notifier = (TaskNotifier) target;
                DirectExecutor executor = TaskExecutors.immediate;
                nextTask.addSuccessListener(executor, notifier);
                nextTask.addFailureListener(executor, (TaskNotifier) target);
                TaskNotifier completer = (TaskNotifier) target;
                TaskImpl task3 = (TaskImpl) nextTask;
                // The completion forwarder is added directly to the task's listener list and
                // flushListeners() is then called on it.
                task3.listeners.add(new Forwarder(executor, (CompletionListener) completer));
                task3.flushListeners();
                return;
            }
            case 27:
                // The listener is read and called under the forwarder's lock; a null listener
                // means nothing is delivered.
                synchronized (((Forwarder) target).lock) {
                    Object listener = ((Forwarder) target).listener;
                    if (listener != null) {
                        ((CompleteListener) listener).onComplete((Task) payload);
                    }
                }
                return;
            case 28:
                synchronized (((Forwarder) target).lock) {
                    Object listener = ((Forwarder) target).listener;
                    if (listener != null) {
                        FailureListener failureListener = (FailureListener) listener;
                        Exception exception = ((Task) payload).getException();
                        // This branch expects a failed task, so the task's exception must be
                        // non-null.
                        Preconditions.checkNotNull(exception);
                        failureListener.onFailure(exception);
                    }
                }
                return;
            default:
                // Every opcode without its own case ends here and is treated as success delivery
                // of the task's result.
                synchronized (((Forwarder) target).lock) {
                    Object listener = ((Forwarder) target).listener;
                    if (listener != null) {
                        ((SuccessListener) listener).onSuccess(((Task) payload).getResult());
                    }
                }
                return;
        }
    }

    /**
     * Waits on the source and reports to the deferred value's completer: the value on success, the
     * cause on ExecutionException, and a cancel(false) on cancellation; a null completer receives
     * nothing. The pending field is cleared in every case.
     */
    private void completeFuture() {
        try {
            try {
                DeferredValueBase deferredValueBase = (DeferredValue) target;
                Object value = Futures.await((Source) payload);
                Completer completer = deferredValueBase.completer;
                if (completer != null) {
                    completer.success(value);
                }
            } catch (ExecutionException e) {
                DeferredValueBase deferredValueBase2 = (DeferredValue) target;
                Throwable throwable = e.getCause();
                Completer completer2 = deferredValueBase2.completer;
                if (completer2 != null) {
                    completer2.failure(throwable);
                }
            } catch (CancellationException unused) {
                ((DeferredValue) target).cancel(false);
            }
        } finally {
            ((DeferredValue) target).pending = null;
        }
    }

    /**
     * Gets the future's value and passes it to the callback, which receives the
     * ExecutionException's cause, or the exception itself when there is no cause; an Error or
     * RuntimeException from get() is also passed to onFailure.
     */
    private void deliverFutureResult() {
        Object value;
        try {
            value = Futures.get((Future) payload);
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            if (cause == null) {
                ((FutureCallback) target).onFailure(e);
                return;
            } else {
                ((FutureCallback) target).onFailure(cause);
                return;
            }
        } catch (Error | RuntimeException e2) {
            ((FutureCallback) target).onFailure(e2);
            return;
        }
        ((FutureCallback) target).onSuccess(value);
    }

    /**
     * Runs under the client's lock so the messenger and state change together; a null binder or a
     * RemoteException while wrapping it fails the client with code 0.
     */
    private final void onServiceConnected() {
        MessengerClient client = (MessengerClient) payload;
        IBinder binder = (IBinder) target;
        synchronized (client) {
            if (binder == null) {
                client.fail(0, "Null service connection");
                return;
            }
            try {
                client.messenger = new b5_2(binder);
            } catch (RemoteException e) {
                client.fail(0, e.getMessage());
                return;
            }
            // State 2 is set and the follow-up StateTask is queued on the client's executor while
            // the lock is still held.
            client.state = 2;
            ((ScheduledExecutorService) client.executors.executor).execute(new StateTask(client, 0));
        }
    }

    /**
     * A request missing from the pending map has already been answered or removed, so the timeout
     * does nothing; otherwise it is removed, failed with a RequestException and the client drains
     * its queue.
     */
    private final void timeoutRequest() {
        MessengerClient client = (MessengerClient) payload;
        int id = ((Request) target).id;
        synchronized (client) {
            Request request = (Request) client.pendingRequests.get(id);
            if (request == null) {
                return;
            }
            Log.w("MessengerIpcClient", "Timing out request: " + id);
            client.pendingRequests.remove(id);
            RequestException exception = new RequestException("Timed out waiting for response", null);
            request.fail(exception);
            client.drain();
        }
    }

    private final void onConnectionResult() {
        ConnectionHolder connectionHolder = (ConnectionHolder) target;
        Manager manager = (Manager) connectionHolder.manager;
        Key key = (Key) connectionHolder.key;
        // A connection result for a key that no longer has an entry in the manager is ignored.
        ManagerEntry receiver = (ManagerEntry) manager.entries.get(key);
        if (receiver == null) {
            return;
        }
        ConnectionResult result = (ConnectionResult) payload;
        if (result.errorCode == 0) {
            connectionHolder.inProgress = true;
            // A success on an already connected client fetches the remote service with the stored
            // account accessor and scopes, and only if an accessor has been stored.
            if (((ConnectionClient) connectionHolder.client).isConnected()) {
                ConnectionHolder connectionHolder3 = (ConnectionHolder) target;
                if (connectionHolder3.inProgress) {
                    AccountAccessor accountAccessor = (AccountAccessor) connectionHolder3.accountAccessor;
                    if (accountAccessor != null) {
                        ((ConnectionClient) connectionHolder3.client).getRemoteService(accountAccessor, (Set) connectionHolder3.scopes);
                        return;
                    }
                    return;
                }
                return;
            }
            // A success on a client that is not yet connected fetches the remote service without
            // an account accessor, using the client's required scopes.
            try {
                Object client2 = ((ConnectionHolder) target).client;
                ((ConnectionClient) client2).getRemoteService(null, ((ConnectionClient) client2).requiredScopes());
            } catch (SecurityException e) {
                Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                ((ConnectionClient) ((ConnectionHolder) target).client).disconnect("Failed to get service from broker.");
                receiver.fail(new ConnectionResult(10), null);
            }
        } else {
            receiver.fail(result, null);
        }
    }

    /**
     * Handles a sign-in result; finisher.finish() is called on each path, including the early
     * return after a resolve-account failure.
     */
    private final void handleSignInResult() {
        SignInCoordinator signInCoordinator = (SignInCoordinator) target;
        SignInResult signInResult = (SignInResult) payload;
        LogTag tag = SignInCoordinator.TAG;
        ConnectionResult connectionResult = signInResult.connection;
        if (connectionResult.errorCode == 0) {
            SignInResponse signInResponse = signInResult.response;
            Preconditions.checkNotNull(signInResponse);
            ConnectionResult connectionResult2 = signInResponse.connection;
            // The outer sign-in succeeded but the account resolution inside the response failed;
            // that inner result is the one reported to the holder.
            if (connectionResult2.errorCode != 0) {
                String valueOf = String.valueOf(connectionResult2);
                Exception exception = new Exception();
                Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(valueOf), exception);
                signInCoordinator.holder.fail(connectionResult2);
                signInCoordinator.finisher.finish();
                return;
            }
            ConnectionHolder connectionHolder = signInCoordinator.holder;
            IBinder accountAccessorBinder = signInResponse.binder;
            AccountAccessor accountAccessor;
            if (accountAccessorBinder == null) {
                accountAccessor = null;
            } else {
                int stubFlag = AccessorStub.flag;
                // A binder from the local process returns its own AccountAccessor through
                // queryLocalInterface; otherwise a proxy for the remote binder is created.
                IInterface localInterface = accountAccessorBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                accountAccessor = localInterface instanceof AccountAccessor ? (AccountAccessor) localInterface
                        : new AccessorProxy(accountAccessorBinder, "com.google.android.gms.common.internal.IAccountAccessor", 2);
            }
            connectionHolder.getClass();
            Set scopes;
            // Both an account accessor and scopes are required; they are stored on the holder, and
            // the remote service is requested right away only if a connection is already in
            // progress.
            if (accountAccessor != null && (scopes = signInCoordinator.scopes) != null) {
                connectionHolder.accountAccessor = accountAccessor;
                connectionHolder.scopes = scopes;
                if (connectionHolder.inProgress) {
                    ((ConnectionClient) connectionHolder.client).getRemoteService(accountAccessor, scopes);
                }
            } else {
                // A missing accessor or missing scopes fails the holder with ConnectionResult code
                // 4.
                Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                connectionHolder.fail(new ConnectionResult(4));
            }
        } else {
            signInCoordinator.holder.fail(connectionResult);
        }
        signInCoordinator.finisher.finish();
    }

    /**
     * Tells the panel controller's listener that it was detached, then applies the pending record
     * only if the anchor view is attached to a window.
     */
    private void applyPendingState() {
        Controller controller = ((Panel) target).controller;
        if (controller != null) {
            Listener listener = controller.listener;
            if (listener != null) {
                listener.onDetached(controller);
            }
        }
        View view = ((Panel) target).anchor;
        if (view != null && view.getWindowToken() != null) {
            CompositeRecord compositeRecord = (PanelRecord) payload;
            // A record that is not running is started only if it has a start action, and only then
            // becomes current; a running record becomes current at once.
            if (!compositeRecord.isRunning()) {
                if (compositeRecord.startAction != null) {
                    compositeRecord.start(0, 0, false, false);
                    ((Panel) target).current = (PanelRecord) payload;
                }
            } else {
                ((Panel) target).current = (PanelRecord) payload;
            }
        }
        ((Panel) target).pending = null;
    }

    @Override
    public final String toString() {
        // Only opcode 3 has a custom description, which includes the callback's own toString();
        // every other opcode uses the default Object text.
        switch (this.opcode) {
            case 3:
                return TaskRunnable.class.getSimpleName() + "," + ((FutureCallback) this.target);
            default:
                return super.toString();
        }
    }
}
