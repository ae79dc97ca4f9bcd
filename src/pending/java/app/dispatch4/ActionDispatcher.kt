/*
 * Runs one of many small actions, chosen by the integer kind, against the single stored target,
 * which each branch casts to the type it expects. invoke is the entry point. Some kinds build and
 * return a value directly, kinds 15 and 16 go to decodeImage, and the listed kinds, along with any
 * kind that matches nothing, go to performAction and yield Unit. In decodeImage, kind 15 reads
 * bounds and EXIF orientation from one buffered source before decoding a sampled and rotated
 * bitmap; any other kind decodes a GIF Movie. The kind and target pairing is only checked at run
 * time, so a mismatched pair throws ClassCastException at the cast.
 */
package app.dispatch4

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Movie
import android.graphics.RectF
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.e1_2
import androidx.lifecycle.r0_2
import java.io.File
import jp.co.jaldalin.android.beltenix.presentation.aboutaccountregistration.AboutAccountRegistrationActivity
import jp.co.jaldalin.android.beltenix.presentation.faq.FaqActivity
import jp.co.jaldalin.android.beltenix.presentation.generalwebview.GeneralWebViewActivity
import jp.co.jaldalin.android.beltenix.presentation.imageexpand.ImageExpandActivity
import jp.co.jaldalin.android.beltenix.presentation.medicalboxdetail.ZaldaVikDetailActivity
import jp.co.jaldalin.android.beltenix.presentation.notificationDetail.NotificationDetailActivity
import jp.co.jaldalin.android.beltenix.presentation.officeinformation.OfficeInformationActivity
import jp.co.jaldalin.android.beltenix.presentation.pdf.PdfActivity
import jp.co.jaldalin.android.beltenix.presentation.productdetail.ProductDetailActivity
import jp.co.jaldalin.android.beltenix.presentation.signinwithapple.SignInWithAppleActivity
import jp.co.jaldalin.android.beltenix.presentation.takemedicalboxmedia.TakeZaldaVikMediaActivity
import jp.co.jaldalin.android.beltenix.presentation.top.TopActivity
import animation.AnimatedMovieDrawable
import app.core.BitmapConfigs
import app.core.MediaHelpers
import app.core.SourceBuffers
import bytes.PeekingSource
import compat.ColorSpaceHelper
import credentialerrors.CredentialError
import credentials.CredentialRequester
import credentials.CredentialResultListener
import credentialstore.CredentialManagerHolder
import decode.DecodeRequest
import decode.DecodeResult
import decode.DensityResult
import decode.ErrorCapturingSource
import decode.ExifInputStream
import decode.ExifMode
import decode.FilteringSource
import decode.GifDecodeRequest
import decode.ImageDrawingDefaults
import decode.ImageFormats
import decode.Rotation
import exif.ExifReader
import flow.FlowSource
import geometry.State
import imagerequest.ImageRequestState
import navigation.DestinationBuilder
import navigation.NavigationHost
import navigation.ResettableHolder
import painter.PagerHolder
import params.ParameterValues
import popup.PopupContent
import proxy.ProxyProvider
import scaling.ScaleUtils
import session.SessionHolder
import sizing.ScaleMode
import sizing.SizeSpec
import statestore.ToggleHolder
import statestore.ToggleState
import storage.FileDataStore
import storage.ProxyHost
import app.dispatch2.DispatchTask
import textinput.InputViewHolder
import textinput.ViewHost
import textspan.StateMapper
import transform.OpacityMode
import wrapping.SubjectWrapper
import kotlin.jvm.internal.Lambda
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Implements both Lambda and a zero-argument function type, so an instance can be passed wherever
 * a () -> Any? is expected; kind and target are its only state.
 */
class ActionDispatcher(
    val kind: Int,
    val target: Any
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Kinds routed to performAction return Unit. Kinds 7 and 8, and any kind not matched here,
     * also fall through to performAction and reach its toggle branch.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> CompositeRecord((target as LayoutHolder).layout)
            // Looks up the input method manager from the view's context again on every call.
            1 -> (target as ViewHost).view.context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Passing false for fullEditor creates a connection that is not a full editor, so
            // committed text is sent to the view as key events.
            2 -> BaseInputConnection((target as InputViewHolder).view, false)
            3 -> {
                val mapper = target as StateMapper
                val state = mapper.currentState.value
                // No mapping happens for an Empty or terminal state, so callers of kind 3 must
                // accept a null result.
                if (state == State.Empty || state.isTerminal()) null
                else mapper.mapper.map(state)
            }
            4 -> {
                val t = target as PopupContent
                // The result is true only when parent coordinates are recorded for this popup and
                // its content size is known; if either is missing, it is false.
                val hasCached = PopupContent.parentCoordinatesOf(t) != null
                hasCached && t.popupContentSize != null
            }
            5, 6, 9, 13, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28 -> performAction()
            10 -> {
                val file = (target as FileDataStore).produceFile()
                // The registry is keyed by the absolute path string, so the same File produced
                // twice maps to the same entry.
                val absolutePath = file.absolutePath
                // Only one store may be active per file path at a time.
                synchronized(FileDataStore.activeFilesLock) {
                    val activeFiles = FileDataStore.activeFiles
                    // If the path is already registered, check throws IllegalStateException before
                    // the file is returned; the path is added only after the check passes, while
                    // the lock is held.
                    check(!activeFiles.contains(absolutePath)) {
                        "There are multiple DataStores active for the same file: $file. You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)."
                    }
                    activeFiles.add(absolutePath)
                }
                file
            }
            11 -> r0_2.g(target as e1_2)
            12 -> {
                val host = target as NavigationHost
                val context = host.context
                val navigatorProvider = host.navigatorProvider
                DestinationBuilder()
            }
            // The cast fails if the flow's current value is not an ImageRequestState.
            14 -> (target as PagerHolder).stateFlow.value as ImageRequestState
            15 -> decodeImage()
            16 -> decodeImage()
            17 -> SubjectWrapper(2, target as FlowSource)
            18 -> ProxyProvider(target as ProxyHost)
            else -> performAction()
        }
    }

    fun decodeImage(): DecodeResult {
        when (kind) {
            15 -> {
                val request = target as DecodeRequest
                val jvmOpts = BitmapFactory.Options()
                // Read failures are recorded on errorSource rather than thrown here, so the code
                // rethrows its error after each read pass.
                val errorSource = ErrorCapturingSource(request.source.openSource())
                val buffered = SourceBuffers.buffer(errorSource)
                // With inJustDecodeBounds set, BitmapFactory fills outWidth, outHeight,
                // outMimeType and outConfig without allocating pixels.
                jvmOpts.inJustDecodeBounds = true
                // The bounds pass reads through a PeekingSource wrapper, so buffered can be read
                // again for EXIF and for the final decode.
                BitmapFactory.decodeStream(SourceBuffers.buffer(PeekingSource(buffered)).inputStream(), null, jvmOpts)
                errorSource.error?.let { throw it }
                jvmOpts.inJustDecodeBounds = false

                val outMimeType = jvmOpts.outMimeType
                // IGNORE never rotates. RESPECT_SUPPORTED reads EXIF only for MIME types in
                // ImageFormats.supported and skips it when the MIME type is unknown. RESPECT_ALL
                // always reads it.
                val rotation: Rotation = when (request.mode) {
                    ExifMode.IGNORE -> Rotation.NONE
                    ExifMode.RESPECT_SUPPORTED,
                    ExifMode.RESPECT_ALL ->
                        if (request.mode == ExifMode.RESPECT_SUPPORTED &&
                            (outMimeType == null || !outMimeType.supportsExif())
                        ) Rotation.NONE
                        else {
                            val exif = ExifReader(
                                ExifInputStream(SourceBuffers.buffer(PeekingSource(buffered)).inputStream())
                            )
                            val orientation = exif.attributeInt(1, "Orientation")
                            // Orientation values 2, 4, 5 and 7 are mirrored.
                            val flipped = orientation == 2 || orientation == 7 ||
                                orientation == 4 || orientation == 5
                            // Maps EXIF orientation to degrees: 3 and 4 give 180, 6 and 7 give 90,
                            // and 5 and 8 give 270. For example, orientation 7 yields Rotation(90,
                            // true), and any other value yields 0.
                            val degrees = when (exif.attributeInt(1, "Orientation")) {
                                3, 4 -> 180
                                5, 8 -> 270
                                6, 7 -> 90
                                else -> 0
                            }
                            Rotation(degrees, flipped)
                        }
                }
                // Any error captured while reading EXIF is rethrown before the decode options are
                // built.
                errorSource.error?.let { throw it }

                jvmOpts.inMutable = false
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    request.options.colorSpace?.let { cs -> ColorSpaceHelper.setColorSpace(jvmOpts, cs) }
                }
                jvmOpts.inPremultiplied = request.options.premultiplied
                val rotationDegrees = rotation.degrees
                var targetConfig: Bitmap.Config? = request.options.config
                // Flipping or rotating draws the decoded bitmap onto a new one through a Canvas,
                // so a null or hardware config is replaced by ARGB_8888.
                if ((rotation.flip || rotationDegrees > 0) &&
                    (targetConfig == null || MediaHelpers.isHardwareConfig(targetConfig))
                ) {
                    targetConfig = Bitmap.Config.ARGB_8888
                }
                // RGB_565 replaces ARGB_8888 only for JPEG input, and only when the caller allows
                // it; JPEG carries no alpha channel.
                if (request.options.allowRgb565 &&
                    targetConfig == Bitmap.Config.ARGB_8888 &&
                    jvmOpts.outMimeType == "image/jpeg"
                ) {
                    targetConfig = Bitmap.Config.RGB_565
                }
                // On API 26 and above, a source that the bounds pass reports as RGBA_F16 keeps
                // that config unless a hardware bitmap was requested.
                jvmOpts.inPreferredConfig = when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                        jvmOpts.outConfig == Bitmap.Config.RGBA_F16 &&
                        targetConfig != Bitmap.Config.HARDWARE -> Bitmap.Config.RGBA_F16
                    else -> targetConfig
                }

                val metadata = request.source.metadata()
                // Density-tagged sources decoded at original size are not sampled; BitmapFactory
                // scales them from the source density to the display's densityDpi.
                if (metadata is DensityResult &&
                    request.options.size == SizeSpec.Original
                ) {
                    jvmOpts.inSampleSize = 1
                    jvmOpts.inScaled = true
                    jvmOpts.inDensity = metadata.density
                    jvmOpts.inTargetDensity =
                        request.options.context.resources.displayMetrics.densityDpi
                } else {
                    val srcWidth = jvmOpts.outWidth
                    val srcHeight = jvmOpts.outHeight
                    // If the bounds pass produced no usable dimensions, the decode proceeds
                    // without sampling or scaling.
                    if (srcWidth <= 0 || srcHeight <= 0) {
                        jvmOpts.inSampleSize = 1
                        jvmOpts.inScaled = false
                    } else {
                        // Width and height are swapped for 90 and 270 degree rotations, so the
                        // target size is compared with the image as it will be shown.
                        val rotated = rotationDegrees == 90 || rotationDegrees == 270
                        val orientedWidth = if (rotated) srcHeight else srcWidth
                        val orientedHeight = if (rotated) srcWidth else srcHeight
                        val reqSpec = request.options.size
                        val dstWidth = if (reqSpec == SizeSpec.Original) orientedWidth
                            else ScaleUtils.scale(reqSpec.width, request.options.scaleMode)
                        val dstHeight = if (reqSpec == SizeSpec.Original) orientedHeight
                            else ScaleUtils.scale(reqSpec.height, request.options.scaleMode)

                        // highestOneBit rounds each ratio down to a power of two. For example,
                        // 4000x3000 to a 1000x1000 target gives ratios 4 and 3 and samples 4 and
                        // 2, so FILL takes 2 and FIT takes 4. A ratio of 0, which happens when the
                        // target is larger, becomes 1 through coerceAtLeast.
                        val widthSample = Integer.highestOneBit(orientedWidth / dstWidth)
                        val heightSample = Integer.highestOneBit(orientedHeight / dstHeight)
                        val sampleSize = when (request.options.scaleMode) {
                            ScaleMode.FILL -> min(widthSample, heightSample)
                            ScaleMode.FIT -> max(widthSample, heightSample)
                        }.coerceAtLeast(1)
                        jvmOpts.inSampleSize = sampleSize

                        // This computes the scale still needed after sampling. With FILL and a
                        // sample of 2, the sampled image is 2000x1500, the factors are 0.5 and
                        // 0.667, and FILL keeps 0.667 so that both sides still cover the target.
                        val widthFactor = dstWidth / (orientedWidth / sampleSize.toDouble())
                        val heightFactor = dstHeight / (orientedHeight / sampleSize.toDouble())
                        var incrementalScale = when (request.options.scaleMode) {
                            ScaleMode.FILL -> max(widthFactor, heightFactor)
                            ScaleMode.FIT -> min(widthFactor, heightFactor)
                        }
                        // With limitScale, the image is never enlarged beyond its sampled size.
                        if (request.options.limitScale && incrementalScale > 1.0) {
                            incrementalScale = 1.0
                        }
                        // BitmapFactory scales by inTargetDensity divided by inDensity. Expressing
                        // the factor as a ratio against Int.MAX_VALUE keeps its precision; for
                        // 0.667, the target density becomes about 0.667 times Int.MAX_VALUE.
                        jvmOpts.inScaled = incrementalScale != 1.0
                        if (jvmOpts.inScaled) {
                            if (incrementalScale > 1.0) {
                                jvmOpts.inDensity = (Int.MAX_VALUE / incrementalScale).roundToInt()
                                jvmOpts.inTargetDensity = Int.MAX_VALUE
                            } else {
                                jvmOpts.inDensity = Int.MAX_VALUE
                                jvmOpts.inTargetDensity = (Int.MAX_VALUE * incrementalScale).roundToInt()
                            }
                        }
                    }
                }

                // The full decode reads buffered from its start, and use closes the source
                // afterwards.
                val decoded = buffered.use {
                    BitmapFactory.decodeStream(it.inputStream(), null, jvmOpts)
                }
                errorSource.error?.let { throw it }
                // A null bitmap becomes an IllegalStateException, but only after any captured read
                // error has been rethrown first.
                check(decoded != null) {
                    "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format."
                }
                // The bitmap density is set to the display density, so the BitmapDrawable built
                // with the same resources draws it without further density scaling.
                decoded.density = request.options.context.resources.displayMetrics.densityDpi
                var outputBitmap = decoded
                if (rotation.flip || rotationDegrees > 0) {
                    // The flip is applied first, then the rotation, both about the bitmap centre.
                    // Mapping the bounds afterwards gives the offset that moves the result back to
                    // the origin.
                    val matrix = Matrix()
                    val centerX = decoded.width / 2f
                    val centerY = decoded.height / 2f
                    if (rotation.flip) {
                        matrix.postScale(-1f, 1f, centerX, centerY)
                    }
                    if (rotationDegrees > 0) {
                        matrix.postRotate(rotationDegrees.toFloat(), centerX, centerY)
                    }
                    val rotatedBounds = RectF(
                        0f, 0f, decoded.width.toFloat(), decoded.height.toFloat()
                    )
                    matrix.mapRect(rotatedBounds)
                    if (rotatedBounds.left != 0f || rotatedBounds.top != 0f) {
                        matrix.postTranslate(-rotatedBounds.left, -rotatedBounds.top)
                    }
                    // For 90 and 270 degrees the output swaps width and height, so a 1333x1000
                    // decode becomes a 1000x1333 bitmap.
                    outputBitmap = if (rotationDegrees == 90 || rotationDegrees == 270) {
                        Bitmap.createBitmap(
                            decoded.height,
                            decoded.width,
                            decoded.config ?: Bitmap.Config.ARGB_8888
                        )
                    } else {
                        Bitmap.createBitmap(
                            decoded.width,
                            decoded.height,
                            decoded.config ?: Bitmap.Config.ARGB_8888
                        )
                    }
                    Canvas(outputBitmap).drawBitmap(decoded, matrix, ImageDrawingDefaults.paint)
                    // The intermediate bitmap is recycled once it has been drawn; only
                    // outputBitmap is kept in the result.
                    decoded.recycle()
                }
                // The flag is true when the bitmap was sampled or density-scaled, meaning it is
                // not at full source resolution.
                return DecodeResult(
                    BitmapDrawable(request.options.context.resources, outputBitmap),
                    jvmOpts.inSampleSize > 1 || jvmOpts.inScaled
                )
            }
            else -> {
                val request = target as GifDecodeRequest
                // With filterSource, the stream passes through FilteringSource and a buffer before
                // Movie decodes it.
                val source = if (request.filterSource) {
                    SourceBuffers.buffer(FilteringSource(request.source.openSource()))
                } else {
                    request.source.openSource()
                }
                val rawMovie = source.use {
                    Movie.decodeStream(it.inputStream())
                }
                // A null Movie, or one with zero width or height, fails with
                // IllegalStateException.
                check(rawMovie != null && rawMovie.width() > 0 && rawMovie.height() > 0) {
                    "Failed to decode GIF."
                }
                // Opaque GIFs may use RGB_565 when the caller allows it, and a hardware config
                // becomes ARGB_8888; otherwise the requested config is passed through unchanged.
                val targetConfig = when {
                    rawMovie.isOpaque && request.options.allowRgb565 -> Bitmap.Config.RGB_565
                    BitmapConfigs.isHardwareConfig(request.options.config) -> Bitmap.Config.ARGB_8888
                    else -> request.options.config
                }
                val drawable = AnimatedMovieDrawable(
                    rawMovie,
                    targetConfig,
                    request.options.scaleMode
                )
                ParameterValues.consume(request.options.parameters.entries["coil#repeat_count"])
                drawable.repeatCount = AnimatedImageDrawable.REPEAT_INFINITE
                ParameterValues.consume(request.options.parameters.entries["coil#animation_start_callback"])
                ParameterValues.consume(request.options.parameters.entries["coil#animation_end_callback"])
                ParameterValues.consume(request.options.parameters.entries["coil#animated_transformation"])
                drawable.startCallback = null
                drawable.scale = OpacityMode.UNCHANGED
                drawable.paused = false
                drawable.invalidateSelf()
                // A GIF result is never flagged as sampled.
                return DecodeResult(drawable, false)
            }
        }
    }

    /**
     * Runs side-effect-only actions and returns nothing. The else branch handles every kind not
     * listed here, including any unknown kind passed on by invoke.
     */
    fun performAction() {
        when (kind) {
            5 -> {
                // Reports that the credential manager is unsupported; the target must implement
                // both CredentialRequester and CredentialResultListener, or the second cast fails.
                val requester = target as CredentialRequester
                (requester as CredentialResultListener).onError(
                    CredentialError("Your device doesn't support credential manager")
                )
            }
            6 -> {
                val holder = target as CredentialManagerHolder
                // Work is handed to the holder's executor as a DispatchTask of kind 1 instead of
                // running on the calling thread; kind 9 does the same with kind 3.
                holder.executor().execute(DispatchTask(1, holder))
            }
            9 -> {
                val holder = target as SessionHolder
                holder.executor().execute(DispatchTask(3, holder))
            }
            13 -> (target as ResettableHolder).reset()
            19 -> (target as AboutAccountRegistrationActivity).finish()
            20 -> (target as FaqActivity).finish()
            21 -> (target as GeneralWebViewActivity).finish()
            22 -> (target as ImageExpandActivity).finish()
            23 -> (target as ZaldaVikDetailActivity).finish()
            24 -> {
                val activity = target as NotificationDetailActivity
                val bundle = activity.intent.extras
                // When the activity was opened from a push notification, TopActivity is started
                // with FLAG_ACTIVITY_CLEAR_TOP before finishing. If extras are missing or the flag
                // is false, the activity only finishes.
                if (bundle != null && bundle.getBoolean("LAUNCH_FROM_PUSH_NOTIFICATION")) {
                    val intent = Intent(activity, TopActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }
                    activity.startActivity(intent)
                }
                activity.finish()
            }
            25 -> (target as OfficeInformationActivity).finish()
            26 -> (target as PdfActivity).finish()
            27 -> (target as ProductDetailActivity).finish()
            28 -> (target as SignInWithAppleActivity).finish()
            else -> {
                val holder = target as ToggleHolder
                TakeZaldaVikMediaActivity.INITIAL_TAB
                val toggle = holder as ToggleState
                // Toggles between 0 and 1: any nonzero state becomes 0, and 0 becomes 1.
                toggle.setState(if (toggle.state() != 0) 0 else 1)
            }
        }
    }

    /**
     * Decides whether RESPECT_SUPPORTED reads EXIF, by exact match of the MIME string against
     * ImageFormats.supported.
     */
    private fun String.supportsExif(): Boolean {
        return this in ImageFormats.supported
    }
}
