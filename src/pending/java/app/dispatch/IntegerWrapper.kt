/*
 * Bundles unrelated small callbacks into one Function0 whose tag decides, at invoke time, which
 * branch runs and what the three untyped slots are cast to. Tags 0–3 and 14–16 return a value
 * directly, tags 4–13 go through performAction and yield Unit, and 17 and every other tag go
 * through filterCertificates, which branches on the tag again. Slot types are checked only by
 * these casts, so a wrong pairing of tag and arguments surfaces as ClassCastException when the
 * callback runs, not when it is built.
 */
package app.dispatch

import accounts.AccountHolder
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.compose.foundation.lazy.b_2
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.node.a_2
import attach.AttachStateListener
import boxes.MedicalBoxItem
import callbacks.ShareProgressHandler
import container.ViewportNode
import coordinates.LayoutPosition
import credentials.ResultCallback
import decoding.DecodeContext
import delivery.ResultTask
import app.model.Family
import entity.LinkedPatient
import entity.UserAccount
import errors.ReflectionError
import familyhandlers.FamilyProgressHandler
import familyhandlers.FamilyResultHandler
import geometry.Bounds
import geometry.PackedPoint
import handling.Progress
import handling.ShareResultHandler
import input.ValueDecoder
import java.io.ByteArrayInputStream
import java.io.Serializable
import java.security.cert.X509Certificate
import java.util.concurrent.Executor
import jp.co.jaldalin.android.beltenix.R
import jp.co.jaldalin.android.beltenix.presentation.aboutmodelchange.AboutModelChangeActivity
import jp.co.jaldalin.android.beltenix.presentation.zennetia.ZenneTiaListActivity
import jp.co.jaldalin.android.beltenix.presentation.faq.FaqActivity
import jp.co.jaldalin.android.beltenix.presentation.generalwebview.GeneralWebViewActivity
import jp.co.jaldalin.android.beltenix.presentation.medicalboxdetail.ZaldaVikDetailActivity
import jp.co.jaldalin.android.beltenix.presentation.medicalboxlist.ZaldaVikListActivity
import jp.co.jaldalin.android.beltenix.presentation.top.TopActivity
import jp.co.jaldalin.android.beltenix.presentation.videopreview.VideoPreviewActivity
import json.JsonReader
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import lazyitems.EleventhRecord
import menu.MenuItem
import ops.Operations
import packing.FloatPacking
import pager.PageContent
import placement.AlignmentUpdates
import placement.LookaheadNode
import placement.NodeLayoutDelegate
import placement.PlacementDelegate
import platform.ComposeHostView
import platform.ReleaseListener
import proto.BaseMessageParser
import proto.MessageParser
import protoconfig.ParserConfig
import reflection.ReflectUtil
import reflection.ReflectedClass
import reflection.ReflectedData
import repository.FamilyRepository
import repository.SharingRepository
import schedulers.MainThread
import scroll.ScrollIntoViewNode
import serial.ValueDeserializer
import sharing.ShareScope
import sheet.ExpandableSheetState
import sheet.SheetTarget
import support.ListenerRegistry
import symbols.ClassSymbol
import tasks.CallbackTask
import tls.HandshakeInfo
import tls.PinChecker
import tls.ServerAddress
import types.TypeRef

// Runs one of several captured actions, selected by [tag].
@Suppress("UNCHECKED_CAST")
class IntegerWrapper(
    val receiver: Any?,
    val capture: Any?,
    val extra: Any?,
    val tag: Int,
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Puts selectedIndex in receiver, the activity in capture and dialogVisible in extra, the slot
     * layout that tag 12 in performAction casts against.
     */
    constructor(
        activity: ZaldaVikListActivity,
        selectedIndex: MutableState<*>,
        dialogVisible: MutableState<*>,
    ) : this(selectedIndex, activity, dialogVisible, 12)

    override fun invoke(): Any? =
        when (tag) {
            0 -> {
                // The State is read on every call and new records are built each time, so each
                // invocation reflects the latest content and the patient's current rangeState
                // value.
                val content = (receiver as State<*>).value as TwelveFieldRecord
                val patient = capture as Patient
                val keyIndexMap = EleventhRecord(patient.position.rangeState.value, content)
                SeventhRecord(patient, content, extra as b_2, keyIndexMap)
            }

            1 -> PageContent(
                (receiver as State<*>).value as Function4<*, *, *, *, *>,
                (capture as State<*>).value as Function1<*, *>,
                ((extra as Function0<*>).invoke() as Number).toInt(),
            )

            2 -> {
                val node = receiver as ScrollIntoViewNode
                var result: Bounds? = null
                val bounds = ScrollIntoViewNode.boundsInView(node, capture as LayoutPosition, extra as Function0<*>)
                if (bounds != null) {
                    val container = node.delegate as ViewportNode
                    // A viewportSize of 0L throws IllegalStateException, so this branch must not
                    // run before the container has been given a size.
                    check(container.viewportSize != 0L) {
                        "Expected BringIntoViewRequester to not be used before parents are placed."
                    }
                    val offset = container.offsetToBringIntoView(container.viewportSize, bounds)
                    // The offset is negated per axis before translating: an offset of x=10, y=-4
                    // moves the bounds by -10 horizontally and +4 vertically.
                    result = bounds.translate(FloatPacking.pack(-PackedPoint.x(offset), -PackedPoint.y(offset)))
                }
                result
            }

            3 -> {
                // expand is launched only if confirmChange accepts Expanded, and it runs later in
                // the CoroutineScope; the branch returns true even on a refusal, so the result
                // does not report whether expansion happened.
                if ((receiver as ExpandableSheetState).draggable.confirmChange.invoke(SheetTarget.Expanded) as Boolean) {
                    (capture as CoroutineScope).launch { (extra as ExpandableSheetState).expand() }
                }
                true
            }

            4, 5, 6, 7, 8, 9, 10, 11, 12, 13 -> {
                performAction()
                Unit
            }

            14 -> {
                // Maps the supertype in receiver to the generic Java Type declared on extra's
                // class; a non-class classifier, or one without a Java class, throws
                // ReflectionError naming capture.
                val classifier = (receiver as TypeRef).typeConstructor().declaration()
                if (classifier !is ClassSymbol) {
                    throw ReflectionError("Supertype not a class: $classifier")
                }
                val superClass = ReflectUtil.toJavaClass(classifier)
                    ?: throw ReflectionError("Unsupported superclass of ${capture as ReflectedData}: $classifier")
                val reflected = extra as ReflectedClass
                val jClass = reflected.jClass
                if (jClass.superclass == superClass) {
                    jClass.genericSuperclass
                } else {
                    // Relies on getInterfaces and getGenericInterfaces listing interfaces in the
                    // same declaration order, so the index found in one picks the generic form in
                    // the other; -1 means no match and throws.
                    val index = jClass.interfaces.indexOf(superClass)
                    if (index < 0) {
                        throw ReflectionError(
                            "No superclass of ${capture as ReflectedData} in Java reflection for $classifier",
                        )
                    }
                    jClass.genericInterfaces[index]
                }
            }

            15 -> {
                val parser = receiver as MessageParser
                val stream = capture as ByteArrayInputStream
                // The extension registry is taken from the DecodeContext's ParserConfig on every
                // call, and parser must also be a BaseMessageParser.
                val registry = ((extra as DecodeContext).components.config as ParserConfig).extensionRegistry
                (parser as BaseMessageParser).parseFrom(stream, registry)
            }

            16 -> {
                val reader = receiver as JsonReader
                val deserializer = capture as ValueDeserializer
                deserializer.deserialize(reader as ValueDecoder)
            }

            17 -> filterCertificates()

            else -> filterCertificates()
        }

    fun filterCertificates(): List<*> =
        when (tag) {
            17 -> {
                val cleaner = (receiver as PinChecker).chainCleaner
                val certificates = if (cleaner != null) {
                    // When clean returns null the original list is kept, and with no cleaner the
                    // list passes through unchanged; every element must then be an
                    // X509Certificate.
                    cleaner.clean(extra as String?, capture as List<*>?) ?: capture as List<*>
                } else {
                    capture as List<*>
                }
                certificates.map { it as X509Certificate }
            }

            else -> {
                // This path requires a cleaner, since the !! throws NullPointerException when
                // chainCleaner is null, and it takes the host from the ServerAddress URL rather
                // than from a passed string.
                val cleaner = (receiver as PinChecker).chainCleaner!!
                val chain = (capture as HandshakeInfo).peerCertificates()
                cleaner.clean((extra as ServerAddress).url.host, chain)
            }
        }

    fun performAction() {
        when (tag) {
            // Places one node's children: clears every child's order, lets the measure result
            // place them, then marks the children that were skipped.
            4 -> {
                val delegate = receiver as PlacementDelegate
                val layoutDelegate = delegate.layoutDelegate
                layoutDelegate.nextPlaceOrder = 0
                val children = layoutDelegate.node.t()
                val childCount = children.size
                if (childCount > 0) {
                    val content = children.content
                    var index = 0
                    do {
                        val child = (content[index] as a_2).K0.placementDelegate!!
                        // Saving the old order and setting Int.MAX_VALUE lets the loop after
                        // placeChildren tell which children were given a new order in this pass.
                        child.previousPlaceOrder = child.placeOrder
                        child.placeOrder = Int.MAX_VALUE
                        if (child.measuredState == 2) {
                            child.measuredState = 3
                        }
                    } while (++index < childCount)
                }
                // BEFORE_PLACE and AFTER_PLACE bracket the whole pass, so alignment owners are
                // notified before any order is cleared and after the not-placed marking.
                delegate.forEachAlignmentOwner(AlignmentUpdates.BEFORE_PLACE)
                val lookahead = delegate.coordinator().lookahead
                if (lookahead != null) {
                    // The parent lookahead's isPlacingForAlignment is copied onto each child's
                    // current lookahead, if it has one, only for the duration of placeChildren.
                    val placingForAlignment = lookahead.isPlacingForAlignment
                    val nodes = (extra as NodeLayoutDelegate).node.m()
                    for (i in 0 until nodes.size) {
                        (nodes[i] as a_2).J0.outerLayer.currentLookahead()?.isPlacingForAlignment = placingForAlignment
                    }
                }
                (capture as LookaheadNode).measureResult().placeChildren()
                // The lookahead is read again here, and when it is present every child's flag is
                // reset to false, so the copy made above does not outlive this placement.
                if (delegate.coordinator().lookahead != null) {
                    val nodes = (extra as NodeLayoutDelegate).node.m()
                    for (i in 0 until nodes.size) {
                        (nodes[i] as a_2).J0.outerLayer.currentLookahead()?.isPlacingForAlignment = false
                    }
                }
                val updated = delegate.layoutDelegate.node.t()
                val updatedCount = updated.size
                if (updatedCount > 0) {
                    val content = updated.content
                    var index = 0
                    do {
                        // A child left at Int.MAX_VALUE in the previous pass too has equal orders
                        // and is skipped: previous 3 with current MAX marks it, while previous MAX
                        // with current MAX does not.
                        val child = (content[index] as a_2).K0.placementDelegate!!
                        // Children that were not placed again in this pass are marked as not placed.
                        if (child.previousPlaceOrder != child.placeOrder && child.placeOrder == Int.MAX_VALUE) {
                            child.markNotPlaced()
                        }
                    } while (++index < updatedCount)
                }
                delegate.forEachAlignmentOwner(AlignmentUpdates.AFTER_PLACE)
            }

            5 -> {
                val view: View = receiver as ComposeHostView
                view.removeOnAttachStateChangeListener(capture as AttachStateListener)
                val listener = extra as ReleaseListener
                ListenerRegistry.holderOf(view).listeners.remove(listener)
            }

            6 -> {
                val error = receiver as Exception
                // The warning is logged first; the callback then runs wherever the executor runs
                // its tasks, not directly on the calling thread.
                Log.w("PlayServicesImpl", "During clear credential sign out failed with $error")
                val executor = capture as Executor
                val callback = extra as ResultCallback
                executor.execute(CallbackTask(callback, 27, error))
            }

            7 -> {
                val executor = receiver as Executor
                val callback = capture as ResultCallback
                executor.execute(ResultTask(callback, 4, extra))
            }

            8 -> (receiver as Function2<Any?, Any?, Any?>)
                .invoke(
                    (capture as IntState).intValue,
                    (extra as IntState).intValue,
                )

            // The selected value may be null and is passed unchanged; extra is set to false only
            // after the callback returns, so an exception from the callback leaves the flag
            // unchanged.
            9 -> {
                (receiver as Function1<Any?, Any?>)
                    .invoke((capture as MutableState<*>).value as Int?)
                (extra as MutableState<Any?>).value = false
            }

            // capture is set to false first and in every case, even when no family is selected.
            10 -> {
                (capture as MutableState<Any?>).value = false
                val id = ((extra as MutableState<*>).value as Family?)?.id
                if (id != null) {
                    val model = (receiver as ZenneTiaListActivity).viewModel
                    val repository = model.repository as FamilyRepository
                    val session = repository.sessionStore.current()
                    // Without a session, Operations.empty() is used instead of the request, so the
                    // same handlers are still attached and the chain is still subscribed.
                    val request = session?.let { repository.api.putFamilyMembers(it, id, true) }
                        ?: Operations.empty()
                    request.peek(FamilyProgressHandler(model, 1))
                        .observeOn(MainThread.scheduler())
                        .subscribe(FamilyResultHandler(model, 2))
                }
            }

            11 -> {
                // receiver must be a non-null String; Uri.parse does not validate it, so a
                // malformed string still reaches VideoPreviewActivity as a Uri.
                val uri = Uri.parse(receiver as String)
                val context: Context = capture as ZaldaVikDetailActivity
                val intent = Intent(
                    context,
                    VideoPreviewActivity::class.java
                )
                val cookie = extra as String?
                intent.putExtra("MEDIA_URI", uri)
                intent.putExtra("COOKIE", cookie)
                context.startActivity(intent)
            }

            12 -> {
                val activity = capture as ZaldaVikListActivity
                // Nothing happens, and the dialog stays open, when the items list is null or the
                // selected entry is null.
                val items = activity.viewModel.items.value as List<*>?
                if (items != null) {
                    val item = items[((receiver as State<*>).value as Number).toInt()] as MedicalBoxItem?
                    if (item != null) {
                        val model = activity.viewModel
                        // A self item sends an empty id list to update; any other item sends a
                        // list holding only its patientId.
                        val patientId = if (!item.isSelf) item.patientId else null
                        val account = AccountHolder.account.value as UserAccount?
                        if (account != null) {
                            val ownIds: Collection<Any?> = listOf(account.patientId)
                            val memberIds = account.members.map { (it as LinkedPatient).patientId }
                            // Member ids come first and the account's own id last: members [a, b]
                            // with own id p give [a, b, p] for ShareProgressHandler.
                            val targetIds = memberIds + ownIds
                            // Progress.start and update run only when an account exists; with no
                            // account nothing is sent, but the dialog is still closed below.
                            Progress.start(model)
                            val scope = ShareScope.SHARED_MEDICAL_BOXES
                            val ids = if (patientId != null) listOf(patientId) else emptyList()
                            (model.repository as SharingRepository).update(scope, ids)
                                .peek(ShareProgressHandler(model, 3, targetIds))
                                .subscribe(ShareResultHandler(model, 6, account))
                        }
                        (extra as MutableState<Any?>).value = false
                    }
                }
            }
        }
    }
}
