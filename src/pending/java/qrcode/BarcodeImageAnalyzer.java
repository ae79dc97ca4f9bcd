/*
 * Camera frame analyzer that turns each frame into an input image, scans it with one shared
 * barcode detector and forwards the mapped result. The constructor builds the detector Request
 * once from cache options and registry components. analyze then validates rotation and format,
 * builds a possibly rotated Bitmap for JPEG or wraps the YUV image directly, and reports
 * construction telemetry through a cached Detector. Finally it chains detection, result mapping, a
 * success handler and a completion handler that receives the frame's proxy.
 */
package qrcode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.Image;
import android.os.SystemClock;

import camera.Analyzer;
import camera.ImageProxy;

import checks.Preconditions;

import completion.ErrorHandler;

import components.ComponentRegistry;
import components.ExecutorHolder;
import components.ExecutorRegistry;
import components.MainExecutor;

import config.ModelCache;
import config.OptionsBuilder;

import detector.DetectorComponent;
import detector.DetectorHandle;
import detector.Environment;
import detector.Request;

import app.dispatch2.CallbackDispatcher;

import errors.AppException;

import events.EventBuilder;

import kotlin.jvm.functions.Function1;

import handlers.ResultHandler;

import helpers.ModuleNames;

import image.Callback;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import mappers.ResultMapper;

import processing.ProcessCallable;

import providers.LanguageCodes;
import providers.ProviderHolder;

import runnables.ModelTask;

import scanner.CacheOptions;

import settings.ListRecord;

import tasks.CancelToken;
import tasks.ContinuationListener;
import tasks.Task;
import tasks.TaskExecutor;
import tasks.TaskExecutors;

import telemetry.Detector;
import telemetry.DetectorConfig;
import telemetry.Event;
import telemetry.EventType;
import telemetry.EventWrapperBuilder;
import telemetry.ImageFormat;
import telemetry.ImageSource;
import telemetry.ModelHolder;

import utils.StringBuilderUtils;

import viewmodel.ViewModelHelper;

public final class BarcodeImageAnalyzer implements Analyzer {
    public final Request barcodeDetector;
    public final Function1 scannerFactory;

    /**
     * Runs once per analyzer; the Request built here is reused, and locked, by every later call to
     * analyze.
     */
    public BarcodeImageAnalyzer(Function1 scannerFactory) {
        this.scannerFactory = scannerFactory;
        ListRecord listRecord = new ListRecord();
        listRecord.formats = 256;
        boolean enabled = listRecord.enabled;
        Executor executor = (Executor) listRecord.executor;
        StringBuilderUtils.register(listRecord.values);
        CacheOptions cacheOptions = new CacheOptions(256, enabled, executor);
        DetectorComponent detectorComponent = (DetectorComponent) ComponentRegistry.getInstance().get(DetectorComponent.class);
        DetectorHandle detectorHandle = (DetectorHandle) detectorComponent.factory.create(cacheOptions);
        ExecutorHolder executorHolder = detectorComponent.executorHolder;
        // An executor set on the ListRecord wins; only when it is null does the component's
        // provider supply one, and that executor is the one the Request runs detection on.
        if (executor == null) {
            executor = (Executor) executorHolder.provider.get();
        }
        // With the environment flag off the Play-services module name is required, otherwise the
        // "barcode-scanning" name.
        this.barcodeDetector = new Request(cacheOptions, detectorHandle, executor, ModuleNames.requireName(Environment.isFlagEnabled() ^ true ? "play-services-mlkit-barcode-scanning" : "barcode-scanning"));
    }

    @Override
    public final void analyze(ImageProxy imageProxy) {
        Callback callback;
        int limit;
        Image image = imageProxy.wrapped.getImage();
        // A frame without an image is dropped, and its proxy is closed here because it never
        // reaches the completion handler below.
        if (image == null) {
            imageProxy.close();
        }
        if (image != null) {
            int rotation = imageProxy.info.getRotation();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            Callback.checkRotation(rotation);
            // Only format 256 (JPEG) and 35 (YUV_420_888) pass; any other frame fails here before
            // a Callback is built.
            Preconditions.checkArgument("Only JPEG and YUV_420_888 are supported now", image.getFormat() == 256 || image.getFormat() == 35);
            Image.Plane[] planes = image.getPlanes();
            if (image.getFormat() == 256) {
                // For JPEG the size later reported is the byte count of the single compressed
                // plane.
                limit = image.getPlanes()[0].getBuffer().limit();
                Preconditions.checkArgument("Only JPEG is supported now", image.getFormat() == 256);
                Image.Plane[] jpegPlanes = image.getPlanes();
                if (jpegPlanes != null && jpegPlanes.length == 1) {
                    ByteBuffer buffer = jpegPlanes[0].getBuffer();
                    // Rewinding lets the whole encoded buffer be copied even if it was read
                    // before, so remaining equals the full JPEG length.
                    buffer.rewind();
                    int remaining = buffer.remaining();
                    byte[] bytes = new byte[remaining];
                    buffer.get(bytes);
                    Bitmap decoded = BitmapFactory.decodeByteArray(bytes, 0, remaining);
                    int width = decoded.getWidth();
                    int height = decoded.getHeight();
                    Bitmap bitmap;
                    // A non-zero rotation rebuilds the bitmap through a Matrix turned by that many
                    // degrees with filtering; at 0 no matrix is applied.
                    if (rotation == 0) {
                        bitmap = Bitmap.createBitmap(decoded, 0, 0, width, height);
                    } else {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(rotation);
                        bitmap = Bitmap.createBitmap(decoded, 0, 0, width, height, matrix, true);
                    }
                    callback = new Callback(bitmap);
                } else {
                    throw new IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane");
                }
            } else {
                // Each non-null plane buffer is rewound so the detector reads every plane from its
                // start.
                for (Image.Plane plane : planes) {
                    if (plane.getBuffer() != null) {
                        plane.getBuffer().rewind();
                    }
                }
                int imageWidth = image.getWidth();
                int imageHeight = image.getHeight();
                callback = new Callback(image, imageWidth, imageHeight, rotation);
                // Plane 0 of YUV_420_888 is luma, so the reported size is estimated as its limit
                // times 3/2 for 4:2:0 chroma; e.g. 307200 bytes gives 460800.
                limit = (image.getPlanes()[0].getBuffer().limit() * 3) / 2;
            }
            int format = image.getFormat();
            int frameHeight = image.getHeight();
            int frameWidth = image.getWidth();
            Detector detector;
            // The nested lock on ModelHolder.class is reentrant, so the inner block adds no extra
            // wait; it guards the lazy creation of the shared cache.
            synchronized (ModelHolder.class) {
                OptionsBuilder optionsBuilder = new OptionsBuilder();
                optionsBuilder.name = "vision-common";
                optionsBuilder.enabled = true;
                // setFields records which options were set: bit 1 after enabled, then bit 2 after
                // level.
                byte setFields = (byte) (optionsBuilder.setFields | 1);
                optionsBuilder.level = 1;
                optionsBuilder.setFields = (byte) (setFields | 2);
                DetectorConfig config = optionsBuilder.build();
                synchronized (ModelHolder.class) {
                    if (ModelHolder.cache == null) {
                        ModelHolder.cache = new ModelCache(2);
                    }
                    detector = (Detector) ModelHolder.cache.get(config);
                }
            }
            // Latency covers only input-image construction, measured from before the rotation
            // check to after the detector lookup.
            long constructionLatency = SystemClock.elapsedRealtime() - elapsedRealtime;
            EventType eventType = EventType.INPUT_IMAGE_CONSTRUCTION;
            long now = SystemClock.elapsedRealtime();
            HashMap lastEvents = detector.lastEvents;
            // Report the image construction at most once every 30 seconds.
            if (lastEvents.get(eventType) == null || now - ((Long) lastEvents.get(eventType)).longValue() > TimeUnit.SECONDS.toMillis(30L)) {
                lastEvents.put(eventType, Long.valueOf(now));
                EventBuilder eventBuilder = new EventBuilder();
                // Format -1 maps to BITMAP, 35 to YUV_420_888, 842094169 to YV12, 16 to NV16 and
                // 17 to NV21; every other value reports UNKNOWN_FORMAT.
                eventBuilder.format = Integer.valueOf(format).intValue() != -1 ? Integer.valueOf(format).intValue() != 35 ? Integer.valueOf(format).intValue() != 842094169 ? Integer.valueOf(format).intValue() != 16 ? Integer.valueOf(format).intValue() != 17 ? ImageFormat.UNKNOWN_FORMAT : ImageFormat.NV21 : ImageFormat.NV16 : ImageFormat.YV12 : ImageFormat.YUV_420_888 : ImageFormat.BITMAP;
                eventBuilder.source = ImageSource.ANDROID_MEDIA_IMAGE;
                // Masking with Integer.MAX_VALUE clears the sign bit, so -1 is reported as
                // 2147483647 rather than as a negative; latency uses the long equivalent.
                eventBuilder.limit = Integer.valueOf(limit).intValue() & 2147483647;
                eventBuilder.height = Integer.valueOf(frameHeight).intValue() & 2147483647;
                eventBuilder.width = Integer.valueOf(frameWidth).intValue() & 2147483647;
                eventBuilder.latency = 9223372036854775807L & Long.valueOf(constructionLatency);
                eventBuilder.rotation = Integer.valueOf(rotation).intValue() & 2147483647;
                Event event = new Event(eventBuilder);
                EventWrapperBuilder eventWrapperBuilder = new EventWrapperBuilder();
                eventWrapperBuilder.event = event;
                ProviderHolder providerHolder = new ProviderHolder(eventWrapperBuilder);
                Task task = detector.task;
                // The language tag comes from the detector's task once it has completed, otherwise
                // from a lookup by model name, so this step never waits on that task.
                String languageTag = task.isComplete() ? (String) task.getResult() : LanguageCodes.instance.lookup(detector.modelName);
                Object lock = ExecutorRegistry.lock;
                MainExecutor.INSTANCE.execute(new ModelTask(detector, providerHolder, eventType, languageTag, 3));
            }
            Request request = this.barcodeDetector;
            Task detection;
            // The closed check and the start of detection both run under the request's monitor.
            synchronized (request) {
                if (request.closed.get()) {
                    detection = ViewModelHelper.failedTask(new AppException("This detector is already closed!", 14));
                } else if (callback.width >= 32 && callback.height >= 32) {
                    detection = request.processor.run(request.executor, new ProcessCallable(request, callback), (CancelToken) request.options.executor);
                } else {
                    detection = ViewModelHelper.failedTask(new AppException("InputImage width and height should be at least 32!", 3));
                }
            }
            int resultWidth = callback.width;
            int resultHeight = callback.height;
            ResultMapper resultMapper = new ResultMapper(request, resultWidth, resultHeight);
            TaskExecutor taskExecutor = TaskExecutors.direct;
            Task mapped = new Task();
            // The continuation runs on the direct executor and completes mapped with what the
            // ResultMapper produces from the detection.
            ContinuationListener continuationListener = new ContinuationListener(taskExecutor, resultMapper, mapped);
            detection.listenerQueue.add(continuationListener);
            // Flushing after adding the listener still delivers it when detection has already
            // finished, as the failed tasks created above have.
            detection.flushIfComplete();
            ResultHandler resultHandler = new ResultHandler(2, this);
            mapped.addOnSuccessListener(taskExecutor, new CallbackDispatcher(5, resultHandler));
            // The completion listener fires on success and failure alike, which is why the proxy
            // of a frame that got this far is handed over here and not closed earlier.
            mapped.addOnCompleteListener(new ErrorHandler(3, imageProxy));
        }
    }
}
