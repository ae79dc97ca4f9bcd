/*
 * Routes one function object to many unrelated screen callbacks. The constructor's caseIndex picks
 * a branch in invoke, and first and second are cast to whatever that branch needs, so a wrong
 * pairing fails with a cast exception at call time rather than at construction. invoke either
 * handles a case inline or forwards its argument to a helper (createWebViewLayout,
 * onDisposableEffect, onIndexSelected, setUpWebView, onResult), and each helper switches on the
 * same caseIndex again, so the helpers' branches must stay in step with invoke's routing. The
 * class holds no mutable fields; each call reads its captured values afresh.
 */
package app.lambdas


import io.reactivex.rxjava3.core.Single
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Base64
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.webkit.WebViewAssetLoader
import base.startLoading
import callback.ResultObserver
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.lambdas.t_2
import app.lambdas.v_2
import effects.DisposeCallback
import effects.FloatTarget
import entity.OfficeHistory
import entity.PatientItem
import java.util.concurrent.CancellationException
import jp.co.jaldalin.android.beltenix.presentation.caregoods.CareGoodsActivity
import jp.co.jaldalin.android.beltenix.presentation.creditcardwebview.CreditCardWebViewActivity
import jp.co.jaldalin.android.beltenix.presentation.creditcardwebview.CreditCardWebViewViewModel
import jp.co.jaldalin.android.beltenix.presentation.creditcardwebview.PaymentJavascriptInterface
import jp.co.jaldalin.android.beltenix.presentation.medicalboxlist.ZaldaVikListActivity
import jp.co.jaldalin.android.beltenix.presentation.notificationDetail.NotificationDetailActivity
import jp.co.jaldalin.android.beltenix.presentation.notificationList.NotificationListActivity
import jp.co.jaldalin.android.beltenix.presentation.belleren.BelleRenActivity
import jp.co.jaldalin.android.beltenix.presentation.qrcode.QrCodeActivity
import jp.co.jaldalin.android.beltenix.presentation.qrcodereader.QrCodeReaderActivity
import jp.co.jaldalin.android.beltenix.presentation.reservation.ReservationActivity
import jp.co.jaldalin.android.beltenix.presentation.takemedicalboxmedia.TakeZaldaVikMediaActivity
import jp.co.jaldalin.android.beltenix.presentation.videopreview.VideoPreviewActivity
import jp.co.jaldalin.android.beltenix.presentation.webreservationwebview.WebReservationWebViewActivity
import jp.co.jaldalin.android.beltenix.presentation.withdraw.WithdrawActivity
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import media.MediaType
import no.y_2
import payment.PaymentWebViewClient
import pdf.PdfViewerClient
import repository.AccountDeletionStep
import scan.ScanMode
import session.SessionStore
import tasks.FloatUpdateTask
import webview.ActivityWebViewClient
import app.core.w1_2
import zn.s0_2

/**
 * Function object shared by several screens: [caseIndex] selects the behaviour,
 * [first] and [second] hold the captured values.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@Suppress("UNCHECKED_CAST")
class DispatchLambda(val first: Any?, val caseIndex: Int, val second: Any?) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Builds a FrameLayout whose only child is a configured WebView. invoke routes cases 16 and 25
     * here, and every caseIndex other than 16 takes the reservation branch.
     */
    fun createWebViewLayout(context: Context): FrameLayout {
        when (caseIndex) {
            16 -> {
                val layout = FrameLayout(context)
                val view = WebView(context)
                view.settings.setSupportZoom(true)
                view.settings.javaScriptEnabled = true
                view.settings.allowFileAccess = true
                view.settings.loadWithOverviewMode = true
                view.settings.useWideViewPort = true
                view.settings.domStorageEnabled = true
                view.settings.builtInZoomControls = true
                view.settings.displayZoomControls = false
                // Uses cached resources even when they are stale and goes to the network only for
                // resources that are missing from the cache.
                view.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                // The client is attached before loadUrl, so the very first request already passes
                // through it; it receives the asset loader, the captured string and the view
                // itself.
                view.webViewClient = PdfViewerClient(first as WebViewAssetLoader, second as String, view)
                // This host is WebViewAssetLoader's default domain, so the viewer page is
                // addressed where the asset loader can resolve it rather than on the network.
                view.loadUrl("https://appassets.androidplatform.net/assets/pdfjs/pdfviewer.html")
                layout.addView(view)
                return layout
            }
            else -> {
                // Reservation page: the client is set and caching is disabled, so each load
                // fetches fresh content.
                val layout = FrameLayout(context)
                val view = WebView(context)
                val activity = first as WebReservationWebViewActivity
                val url = second as String
                view.webViewClient = ActivityWebViewClient(2, activity)
                val settings = view.settings
                settings.textZoom = 100
                settings.javaScriptEnabled = true
                settings.loadWithOverviewMode = true
                settings.useWideViewPort = true
                settings.domStorageEnabled = true
                settings.cacheMode = WebSettings.LOAD_NO_CACHE
                val viewModel = activity.viewModel
                val config = SessionStore.reservationConfig.value
                // A missing config counts as not skipping. The cookie is therefore set unless a
                // config exists with skipAuthCookie true, and only when the view model returns a
                // token.
                if (config == null || !config.skipAuthCookie) {
                    val token = viewModel.authToken()
                    if (token != null) {
                        val cookieManager = CookieManager.getInstance()
                        cookieManager.setAcceptCookie(true)
                        // The cookie is scoped to the page URL and set before loadUrl below, so
                        // the first request already carries it. flush then pushes the cookie store
                        // to persistent storage.
                        cookieManager.setCookie(url, "MD_AUTH_TOKEN=" + token)
                        CookieManager.getInstance().flush()
                    }
                }
                view.loadUrl(url)
                layout.addView(view)
                return layout
            }
        }
    }

    /**
     * Sets up an effect for cases 0, 2, 3 and 18; every other caseIndex (invoke sends 24) takes
     * the lifecycle-observer branch. Each branch returns the DisposableEffectResult that Compose
     * runs when the effect leaves.
     */
    fun onDisposableEffect(scope: DisposableEffectScope): DisposableEffectResult {
        when (caseIndex) {
            0 -> {
                val popupLayout = first as t_2
                popupLayout.setPositionProvider(second as v_2)
                popupLayout.m()
                // The empty onDispose means nothing set up above is undone when the effect is
                // disposed.
                return scope.onDispose { }
            }
            2 -> {
                (first as NavHostController).setLifecycleOwner(second as LifecycleOwner)
                // The lifecycle owner is set on entering; disposal leaves it in place.
                return scope.onDispose { }
            }
            3 -> {
                return DisposeCallback(first as State<*>, 10, second as w8.i_2)
            }
            18 -> {
                val activity = first as QrCodeActivity
                val context = second as Context
                QrCodeActivity.setScreenBrightness(activity, context, 1.0f)
                return DisposeCallback(activity, 11, context)
            }
            else -> {
                // The observer is registered when the effect starts, and the returned result
                // receives the same owner and observer.
                val observer = v8.l_2(2, second as State<*>)
                val owner = first as LifecycleOwner
                owner.lifecycle.addObserver(observer)
                return DisposeCallback(owner, 12, observer)
            }
        }
    }

    /**
     * Handles a selected tab or list position for cases 5, 13, 15 and 17; every other caseIndex
     * (invoke sends 19) takes the QR reader candidate branch. invoke converts its Number argument
     * with toInt first.
     */
    fun onIndexSelected(index: Int) {
        when (caseIndex) {
            5 -> {
                val tabState = second as MutableIntState
                tabState.intValue = index
                val activity = first as CareGoodsActivity
                // The tab state is written before this call, so updateSelectedTab sees the new
                // index.
                CareGoodsActivity.updateSelectedTab(activity, tabState)
                val mode = activity.viewModel.displayMode.value
                // Any mode other than 1, including no mode yet, loads goods; mode 1 loads history.
                // Both load with the activity's patient ids; the number is the tab (goods 0,
                // history 1).
                if (mode == null || mode != 1) {
                    activity.viewModel.loadGoods(0, activity.patientIds)
                } else {
                    activity.viewModel.loadHistory(1, activity.patientIds)
                }
            }
            13 -> {
                val tabState = second as MutableIntState
                tabState.intValue = index
                val activity = first as NotificationListActivity
                // tabState was just set to index, so this tests whether the first tab was chosen.
                if (tabState.intValue == 0) {
                    val notifications = activity.viewModel.notifications.value
                    // Collects every non-null patient id. For example, notifications with ids 4,
                    // null and 6 give [4, 6]; no notifications give an empty list.
                    activity.patientIds = notifications?.mapNotNull { it.patientId } ?: emptyList()
                } else {
                    val notifications = activity.viewModel.notifications.value
                    // Any other tab narrows the list to the patient of the notification at that
                    // position. If that patient id is null, the previous patientIds are kept.
                    val patientId = notifications?.get(index)?.patientId
                    if (patientId != null) {
                        activity.patientIds = listOf(patientId)
                    }
                }
                val model = activity.viewModel
                // Paging is reset to 0 and the loading flag raised before the reload, so results
                // restart from the first page.
                model.page = 0
                model.isLoading.value = true
                model.loadNotifications(0, activity.patientIds)
            }
            // Ignores the index and opens the captured URI.
            15 -> try {
                (first as UriHandler).openUri(second as String)
            } catch (e: ActivityNotFoundException) {
                // The link is logged before the exception is recorded, so the log line travels
                // with that report. The tap is absorbed instead of crashing.
                FirebaseCrashlytics.getInstance().log("tapped link: " + (second as String))
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            17 -> {
                val activity = first as QrCodeActivity
                // The index is stored first, then the captured callback is invoked with false.
                activity.viewModel.selectedIndex.value = index
                (second as (Boolean) -> Any?).invoke(false)
            }
            else -> {
                val selectedState = second as MutableState<Int>
                selectedState.value = index
                val activity = first as QrCodeReaderActivity
                val candidates = activity.viewModel.candidates.value
                if (candidates != null) {
                    // A null entry at this index skips registration, but the candidate list is
                    // still hidden below.
                    val candidate = candidates[index]
                    if (candidate != null) {
                        val id = candidate.id
                        // FR_MACHINE_ID registers the id as a machine; any other scan mode
                        // registers it as a single-patient list.
                        if (activity.viewModel.scanMode == ScanMode.FR_MACHINE_ID) {
                            activity.viewModel.registerMachine(id)
                        } else {
                            activity.viewModel.registerPatients(listOf(id))
                        }
                    }
                }
                // Runs in every outcome, including when there are no candidates at all.
                activity.viewModel.showCandidates.value = false
            }
        }
    }

    /**
     * Entry point for every case. It casts p1 to the type the case expects and returns the case's
     * value or Unit. Cases 0, 2, 3, 18 and 24 go to onDisposableEffect; 5, 13, 15, 17 and 19 to
     * onIndexSelected; 11, 22 and 26 to onResult; 12 to setUpWebView; 16 and 25 to
     * createWebViewLayout. Any index without its own branch falls to the last branch.
     */
    override fun invoke(p1: Any?): Any? {
        // Only case 28 and the last branch write this variable. It stays null when their lookups
        // find nothing, so null is their "not found" result.
        var descriptor: wn.f_2? = null
        return when (caseIndex) {
            0 -> onDisposableEffect(p1 as DisposableEffectScope)
            1 -> {
                val builder = p1 as NavOptionsBuilder
                builder.anim(v8.c_2.t0)
                val destination = first as NavDestination
                // Only graph destinations can get popUpTo; any other destination gets just the
                // animation set above.
                if (destination is NavGraph) {
                    val controller = second as NavController
                    // Pops up to the start destination unless the current entry's parent is in the hierarchy
                    val inHierarchy = destination.hierarchy.any {
                        it == controller.currentBackStackEntry?.destination?.parent
                    }
                    if (!inHierarchy) {
                        builder.popUpTo(controller.graph.findStartDestination().id, v8.c_2.u0)
                    }
                }
                Unit
            }
            2 -> onDisposableEffect(p1 as DisposableEffectScope)
            3 -> onDisposableEffect(p1 as DisposableEffectScope)
            4 -> {
                // A null throwable is treated as normal completion.
                val error = p1 as Throwable?
                val completer = first as CallbackToFutureAdapter.Completer<Any?>
                if (error != null) {
                    // Cancellation is passed on as cancellation rather than failure; any other
                    // error fails the future with that error.
                    if (error is CancellationException) {
                        completer.setCancelled()
                    } else {
                        completer.setException(error)
                    }
                } else {
                    // getCompleted throws if the Deferred has not finished, so this branch relies
                    // on being called only after completion.
                    completer.set((second as Deferred<Any?>).getCompleted())
                }
                Unit
            }
            5 -> {
                onIndexSelected((p1 as Number).toInt())
                Unit
            }
            6 -> {
                val activity = first as Activity
                try {
                    // The market scheme targets the store app. When no app handles it, the same
                    // package id is opened as a Play Store web link.
                    val uri = Uri.parse("market://details?id=" + (second as String))
                    activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: ActivityNotFoundException) {
                    val uri = Uri.parse("https://play.google.com/store/apps/details?id=" + (second as String))
                    activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
                }
                Unit
            }
            7 -> {
                val coordinates = p1 as LayoutCoordinates
                val onHeightChanged = first as (Dp) -> Any?
                val height = with(second as Density) { coordinates.size.height.toDp() }
                onHeightChanged(height)
                Unit
            }
            8 -> {
                val value = (p1 as Number).toFloat()
                val scope = first as CoroutineScope
                val target = second as FloatTarget
                // Launches FloatUpdateTask as the coroutine body with the target and value, and
                // returns without waiting for it.
                scope.launch(block = FloatUpdateTask(target, value, null))
                Unit
            }
            10 -> {
                val offsetX = first as MutableFloatState
                val offsetY = second as MutableFloatState
                // Each axis is rounded to the nearest Int, with ties rounded upward: 12.4 gives
                // 12, 12.5 gives 13 and -0.5 gives 0.
                IntOffset(offsetX.floatValue.roundToInt(), offsetY.floatValue.roundToInt())
            }
            11 -> {
                onResult(p1 as Boolean)
                Unit
            }
            12 -> {
                setUpWebView(p1 as FrameLayout)
                Unit
            }
            13 -> {
                onIndexSelected((p1 as Number).toInt())
                Unit
            }
            14 -> {
                val scope = p1 as LazyListScope
                val histories = first as List<OfficeHistory>?
                val activity = second as BelleRenActivity
                // A null history list adds no rows.
                if (histories != null) {
                    for (history in histories) {
                        scope.item { activity.OfficeHistoryRow(history) }
                    }
                }
                // The footer is added after all history rows, so it is last even when no rows
                // exist.
                scope.item { activity.ConfirmFooter() }
                Unit
            }
            15 -> {
                onIndexSelected((p1 as Number).toInt())
                Unit
            }
            16 -> createWebViewLayout(p1 as Context)
            17 -> {
                onIndexSelected((p1 as Number).toInt())
                Unit
            }
            18 -> onDisposableEffect(p1 as DisposableEffectScope)
            19 -> {
                onIndexSelected((p1 as Number).toInt())
                Unit
            }
            20 -> {
                // The reservation activity doubles as the Context that starts the next screen.
                val context: Context = first as ReservationActivity
                val intent = Intent(context, BelleRenActivity::class.java)
                context.startActivity(intent.putExtra("PATIENT_ITEM", second as PatientItem))
                Unit
            }
            21 -> {
                val mediaType = p1 as MediaType
                val activity = first as TakeZaldaVikMediaActivity
                if (mediaType == MediaType.VIDEO) {
                    // Video needs RECORD_AUDIO. If it is granted, video is selected now; otherwise
                    // only the permission request is launched and nothing is selected. Other media
                    // types are selected without a check.
                    if (ContextCompat.checkSelfPermission(activity, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
                        activity.viewModel.selectMediaType(mediaType)
                    } else {
                        (second as ActivityResultLauncher<String>).launch("android.permission.RECORD_AUDIO")
                    }
                } else {
                    activity.viewModel.selectMediaType(mediaType)
                }
                Unit
            }
            22 -> {
                onResult(p1 as Boolean)
                Unit
            }
            23 -> {
                val context = p1 as Context
                val uri = (first as VideoPreviewActivity).videoUri
                // playWhenReady is set before any media is attached, so playback starts as soon as
                // preparation finishes.
                val playerView = PlayerView(context)
                playerView.player = second as ExoPlayer
                (playerView.player as ExoPlayer).playWhenReady = true
                // With no URI, the player is attached but gets no media item and is not prepared.
                if (uri != null) {
                    val mediaItem = MediaItem.Builder().setUri(uri).build()
                    (playerView.player as ExoPlayer).setMediaItem(mediaItem)
                    (playerView.player as ExoPlayer).prepare()
                }
                playerView
            }
            24 -> onDisposableEffect(p1 as DisposableEffectScope)
            25 -> createWebViewLayout(p1 as Context)
            26 -> {
                onResult(p1 as Boolean)
                Unit
            }
            27 -> {
                val accessorName = p1 as uo.f_2
                val property = first as s0_2
                // A matching name returns the captured property alone.
                if (property.name == accessorName) {
                    listOf(property)
                } else {
                    val scope = second as io.o_2
                    // v is called before w, but the returned list puts w's items first, followed
                    // by v's.
                    val list = io.o_2.v(scope, accessorName)
                    io.o_2.w(scope, accessorName) + list
                }
            }
            28 -> {
                val name = p1 as uo.f_2
                val scope = first as io.o_2
                // Three sources are checked in order: the set from r, then the set from s, then
                // the map from t. The first one containing the name decides the branch.
                val contains = (scope.r.a() as Set<*>).contains(name)
                val owner = scope.n
                if (contains) {
                    val context = second as a0.m_2
                    val finder = (context.X as ho.a_2).b
                    // The !! throws NullPointerException if f yields no id for the owner.
                    val classId = bp.d_2.f(owner)!!
                    val nestedClassId = classId.d(name)
                    val outerClass = scope.o
                    val classRef = finder.a(eo.r_2(nestedClassId, outerClass, 2))
                    // No class reference found means descriptor stays null.
                    if (classRef != null) {
                        descriptor = io.i_2(context, owner, classRef, null)
                    }
                } else if ((scope.s.a() as Set<*>).contains(name)) {
                    val context = second as a0.m_2
                    val generated = buildList {
                        ((context.X as ho.a_2).x as cp.a_2).c(context, owner, name, this)
                    }
                    // Zero generated entries leave descriptor null, one becomes the result, and
                    // more than one throws with the whole list in the message.
                    when (generated.size) {
                        0 -> {}
                        1 -> descriptor = generated.single() as wn.f_2
                        else -> throw IllegalStateException("Multiple classes with same name are generated: " + generated)
                    }
                } else {
                    // A name absent from the map yields null and leaves descriptor null.
                    val classRef = (scope.t.a() as Map<*, *>)[name] as co.x_2?
                    if (classRef != null) {
                        val context = second as a0.m_2
                        val storage = context.j() as kp.q_2
                        val lazyValue = kp.l_2(storage, io.n_2(scope, 2))
                        descriptor = zn.u_2.H0(
                            context.j(),
                            scope.n,
                            name,
                            lazyValue,
                            wp.b0_2.f0(context, classRef),
                            ((context.X as ho.a_2).j as bo.f_2).a(classRef)
                        )
                    }
                }
                descriptor
            }
            else -> {
                val request = p1 as io.r_2
                val scope = first as io.v_2
                val classId = uo.b_2(scope.o.r0, request.a)
                val context = scope.b
                var classRef = request.b
                val kotlinResult: y_2?
                if (classRef != null) {
                    val finder = ((second as a0.m_2).X as ho.a_2).c as bo.d_2
                    // evaluated for the metadata version lookup
                    (context.X as ho.a_2).d.c().c
                    val loaded = yb.aa_2.W(finder.a, (classRef as co.r_2).b().b())
                    val binaryClass = if (loaded != null) rn.h_2.g(loaded) else null
                    kotlinResult = if (binaryClass != null) y_2(binaryClass) else null
                } else {
                    val finder = ((second as a0.m_2).X as ho.a_2).c as bo.d_2
                    // evaluated for the metadata version lookup
                    (context.X as ho.a_2).d.c().c
                    kotlinResult = finder.a(classId, to.g_2.g)
                }
                val binary: no.d0_2? = kotlinResult?.a
                val foundClassId = if (binary != null) co.e_2.a((binary as bo.c_2).a) else null
                // && binds tighter than ||, so the lookup runs when there is no id, or when both
                // b.e().d() holds and c is false.
                if (foundClassId == null || foundClassId.b.e().d() && !foundClassId.c) {
                    // lookup keeps this starting value when no binary was found.
                    var lookup: w1_2 = io.t_2.a
                    if (binary != null) {
                        val binaryClass = binary as bo.c_2
                        // Only the CLASS kind is resolved; any other kind sets lookup to io.u_2.a.
                        if (binaryClass.b.e == oo.a_2.CLASS) {
                            val resolver = (context.X as ho.a_2).d
                            val classData = resolver.f(binary)
                            val classDescriptor = if (classData == null) {
                                null
                            } else {
                                resolver.c().t.a(co.e_2.a(binaryClass.a), classData)
                            }
                            // If resolution yields nothing, lookup keeps its starting value and
                            // the fallback below runs.
                            if (classDescriptor != null) {
                                lookup = io.s_2(classDescriptor)
                            }
                        } else {
                            lookup = io.u_2.a
                        }
                    }
                    // Four outcomes: io.s_2 supplies the descriptor, io.u_2 leaves it null, io.t_2
                    // tries the fallback, and any other type throws.
                    if (lookup is io.s_2) {
                        descriptor = lookup.a
                    } else if (lookup !is io.u_2) {
                        if (lookup !is io.t_2) {
                            throw e6.s_2(12)
                        }
                        // The class reference is looked up again only when the request did not
                        // carry one.
                        if (classRef == null) {
                            classRef = ((second as a0.m_2).X as ho.a_2).b.a(eo.r_2(classId, null, 4))
                        }
                        val fqName = if (classRef != null) (classRef as co.r_2).b() else null
                        if (fqName != null && !fqName.d()) {
                            val parentName = fqName.e()
                            val packageFragment = scope.o
                            // A descriptor is built only when the class's parent name equals the
                            // package fragment's r0; otherwise the result stays null.
                            if (parentName == packageFragment.r0) {
                                descriptor = io.i_2(second as a0.m_2, packageFragment, classRef, null)
                            }
                        }
                    }
                }
                descriptor
            }
        }
    }

    /**
     * Every caseIndex runs the same body, which invoke reaches for case 12.
     */
    fun setUpWebView(layout: FrameLayout) {
        when (caseIndex) {
            else -> {
                // layout[0] throws if the layout has no children. A child that is not a WebView
                // turns every call below into a no-op.
                val view = layout[0]
                val html = first as String
                val activity = second as NotificationDetailActivity
                val webView = view as? WebView
                webView?.settings?.textZoom = 100
                webView?.settings?.loadWithOverviewMode = true
                webView?.settings?.useWideViewPort = true
                webView?.settings?.javaScriptEnabled = true
                // The client is set before loadData, so the page's first navigation already goes
                // through it.
                webView?.webViewClient = ActivityWebViewClient(1, activity)
                val bytes = html.toByteArray(Charsets.UTF_8)
                // The HTML is encoded as UTF-8 bytes, then Base64, to match the "base64" encoding
                // passed to loadData. This way characters such as '#' and '%' in the HTML need no
                // URL escaping.
                val encoded = Base64.encodeToString(bytes, Base64.NO_PADDING)
                webView?.loadData(encoded, "text/html", "base64")
            }
        }
    }

    /**
     * Reacts to a Boolean result for cases 11 and 22; every other caseIndex (invoke sends 26)
     * takes the account-deletion branch.
     */
    fun onResult(result: Boolean) {
        when (caseIndex) {
            // A false result raises the captured flag; a true one opens media capture.
            11 -> if (!result) {
                (second as MutableState<Boolean>).value = true
            } else {
                ZaldaVikListActivity.openMediaCapture(first as ZaldaVikListActivity)
            }
            // True selects video; false raises the captured flag.
            22 -> if (result) {
                val activity = first as TakeZaldaVikMediaActivity
                activity.viewModel.selectMediaType(MediaType.VIDEO)
            } else {
                (second as MutableState<Boolean>).value = true
            }
            else -> if (result) {
                (second as MutableState<Boolean>).value = true
            } else {
                // A false result starts account deletion; a true one only raises the flag.
                val activity = first as WithdrawActivity
                val model = activity.viewModel
                val account = SessionStore.account.value
                // Without a signed-in account nothing happens and loading is never started.
                if (account != null) {
                    val ownId = listOf(account.patientId)
                    val memberIds = account.familyMembers.map { it.patientId }
                    // Family members come first, then the account's own id. For example, members 7
                    // and 9 with own id 3 give [7, 9, 3].
                    val patientIds = memberIds + ownId
                    // Loading is started before the request is built, so it is shown even on the
                    // path without credentials.
                    model.startLoading()
                    val repository = model.repository
                    val credentials = repository.credentialStore.load()
                    // With stored credentials, the delete call is chained with AccountDeletionStep
                    // for the collected ids. Without them, je.u_2.l() is used instead; either way
                    // the result is passed to h with ResultObserver(16, model).
                    val request: Single<*>? = if (credentials != null) {
                        repository.api.deleteAccount(credentials).c(AccountDeletionStep(repository, patientIds, 1))
                    } else {
                        null
                    }
                    (request ?: je.u_2.l()).h(ResultObserver(16, model))
                }
            }
        }
    }
}
