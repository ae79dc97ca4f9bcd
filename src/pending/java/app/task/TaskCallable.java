/*
 * A Callable whose call switches on the mode fixed at construction and casts context and payload
 * to the types that case expects. Mode 0 runs a Runnable. Mode 1 performs an UploadTask's
 * operation at background priority and always posts a result. Modes 2 and 3 load data for a
 * package through a ServiceHolder's core. Mode 4 returns an app instance id only when consent
 * allows it. Mode 5 runs a repository processor with a callback between the start and close of a
 * TaskRegistry.
 */
package app.task;

import android.os.Binder;
import android.os.Bundle;

import app.media.AnalyticsCore;
import app.media.AppInstanceClient;
import app.media.BundleResult;
import app.media.ClientMetadata;
import app.media.ConsentSettings;
import app.media.ConsentType;
import app.media.ServiceHolder;

import background.UploadTask;

import checks.ArgumentChecks;

import detection.Request;

import errors.AppException;

import failures.TaskException;

import input.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import tasks.Repository;

import tracing.Config;
import tracing.Defaults;
import tracing.TaskRegistry;
import tracing.Tracer;

public final class TaskCallable implements Callable {
    public final int mode;
    public Object payload;
    public final Object context;

    /**
     * Only context is set here; payload stays null, and mode 1 never reads it.
     */
    public TaskCallable(UploadTask uploadTask) {
        mode = 1;
        this.context = uploadTask;
    }

    /**
     * The caller chooses the mode, so it must pass a context and payload of the types that case
     * casts to; otherwise call throws ClassCastException.
     */
    public TaskCallable(Object obj, int mode, Object obj2) {
        this.mode = mode;
        this.context = obj;
        this.payload = obj2;
    }

    public TaskCallable(Request request, Callback callback) {
        mode = 5;
        this.payload = request;
        this.context = callback;
    }

    @Override
    public final Object call() throws AppException {
        Object obj = null;
        switch (mode) {
            case 0:
                ((Runnable) payload).run();
                // obj is still null, so mode 0 yields null after running the payload.
                return obj;
            case 1:
                UploadTask uploadTask = (UploadTask) context;
                // Marked as invoked before any work, so the flag is set even when the operation
                // then fails.
                uploadTask.invoked.set(true);
                try {
                    // 10 is the background thread priority
                    android.os.Process.setThreadPriority(10);
                    UploadTask task = (UploadTask) context;
                    try {
                        task.operation.perform();
                    } catch (TaskException e) {
                        // A TaskException raised after the task was cancelled is swallowed; one
                        // raised while the task is still live propagates.
                        if (!task.cancelled.get()) {
                            throw e;
                        }
                    }
                    Binder.flushPendingCommands();
                } catch (Throwable th) {
                    try {
                        uploadTask.cancelled.set(true);
                        throw th;
                    } finally {
                        uploadTask.postResult(obj);
                    }
                }
                // On success the result posted is null, and the break leads to the null return at
                // the end.
                uploadTask.postResult(obj);
                break;
            case 2:
                ServiceHolder serviceHolder = (ServiceHolder) context;
                // The core is initialized before the bundle for the metadata's package name is
                // loaded.
                serviceHolder.core.ensureInitialized();
                String packageName = ((ClientMetadata) payload).packageName;
                Bundle gmsConfig = serviceHolder.core.loadBundle(packageName);
                return new BundleResult(gmsConfig);

            case 3:
                ServiceHolder serviceHolder1 = (ServiceHolder) context;
                serviceHolder1.core.ensureInitialized();
                AppInstanceClient appInstanceClient = serviceHolder1.core.appInstanceClient;
                AnalyticsCore.requireInitialized(appInstanceClient);
                return appInstanceClient.loadForPackage((String) payload);
            case 4:
                AnalyticsCore core = (AnalyticsCore) context;
                String packageName1 = ((ClientMetadata) payload).packageName;
                // The package name passes ArgumentChecks.checkNotEmpty before any consent lookup.
                ArgumentChecks.checkNotEmpty(packageName1);
                ConsentSettings consentSettings = core.getConsentSettings(packageName1);
                ConsentType type = ConsentType.ANALYTICS_STORAGE;
                // ANALYTICS_STORAGE must be granted both by the stored settings for the package
                // and by the setting carried in the client metadata, parsed with 100; if either
                // denies it, control falls through to the log line and null.
                if (consentSettings.isGranted(type)) {
                    ConsentSettings policy = ConsentSettings.parse(100, ((ClientMetadata) payload).consentSetting);
                    if (policy.isGranted(type)) {
                        return (core.resolveInstance((ClientMetadata) payload).getAppInstanceId());
                    }
                }

                core.getLogger().statusLog.log("Analytics storage consent denied. Returning null app instance id");
                return null;
            case 5:

                Repository repository = ((Repository) payload);
                Callback callback = ((Callback) context);

                TaskRegistry taskRegistry;
                HashMap hashMap = TaskRegistry.instances;
                Tracer.init();
                int setting = Config.setting;
                Tracer.init();
                boolean z = Boolean.parseBoolean("");
                // If the flag is false, a no-op registry is used. Otherwise one registry per key
                // is kept in the shared instances map: an existing entry is reused, or else a new
                // one is created and stored.
                if (!z) {
                    taskRegistry = Defaults.noop;
                } else if (hashMap.get("detectorTaskWithResource#run") != null) {
                    taskRegistry = (TaskRegistry) hashMap.get("detectorTaskWithResource#run");
                } else {
                    TaskRegistry taskRegistry2 = new TaskRegistry("detectorTaskWithResource#run");
                    hashMap.put("detectorTaskWithResource#run", taskRegistry2);
                    taskRegistry = taskRegistry2;
                }
                // The registry is started before processing and closed on both the normal and the
                // failing path.
                taskRegistry.start();
                List list;
                try {
                    list = repository.processor.process(callback);
                } catch (Throwable th2) {
                    // If closing fails while a processing error is already propagating, the close
                    // error is attached to the original through addSuppressed, invoked
                    // reflectively, and the original is rethrown.
                    try {
                        taskRegistry.close();
                    } catch (Throwable th3) {
                        try {
                            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(th2, th3);
                        } catch (Exception ignored) {
                        }
                    }
                    throw th2;
                }
                taskRegistry.close();
                return list;
        }
        // Mode 1 and any mode not handled above return null here.
        return obj;
    }
}
