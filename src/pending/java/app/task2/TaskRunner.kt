/*
 * Packs many small zero-argument actions into one Function0 class, where kind picks the branch of
 * invoke to run and first and second carry that branch's inputs. Every branch casts the payloads
 * to the types it expects, so each caller must pair a kind with matching payload types. Kinds 0, 6
 * to 9 and 11 to 28 go through runAction for their side effects and return Unit. Kinds 1 to 5
 * compute and return a value, and any other kind builds a datastore file path. The fields are vals
 * set once in a constructor, so an instance always runs the same branch on the same inputs.
 */
package app.task2



import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import androidx.compose.ui.node.LayoutNode
import app.task2.u0_2
import java.io.File
import java.util.concurrent.Executor
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import app.core.l9_2
import app.core.sa_2
import androidx.compose.runtime.State
class TaskRunner : Lambda<Any?>, Function0<Any?> {
    /**
     * Branch selector read by both invoke and runAction; values that neither when lists fall
     * through to the else branch of invoke.
     */
    val kind: Int
    /**
     * Untyped payloads whose real types depend on kind; a wrong pairing fails with a
     * ClassCastException only when the action runs.
     */
    val first: Any?
    val second: Any?

    constructor(first: Any?, kind: Int, second: Any?) : super(0) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Takes its arguments in a different order and always stores a Ref.ObjectRef as first; kinds
     * 18 and 25 read first as a Ref.ObjectRef and second as the controller, which matches this
     * layout.
     */
    constructor(second: Any?, ref: Ref.ObjectRef<*>, kind: Int) : super(0) {
        this.kind = kind
        this.second = second
        this.first = ref
    }

    override fun invoke(): Any? {
        return when (kind) {
            // Kind 10 is absent here and in runAction, so it reaches the else branch below and
            // returns a File, not Unit.
            0, 6, 7, 8, 9, in 11..28 -> {
                runAction()
                Unit
            }
            1 -> {
                val value = (first as State<*>).value as m1.k_2
                val owner = second as m1.l0_2
                val more = n1.r0_2(owner.a.e.value as mn.e_2, value)
                m1.o_2(owner, value, more)
            }
            2 -> {
                val value = (first as State<*>).value as o1.r_2
                val owner = second as o1.e0_2
                val more = n1.r0_2(owner.d.f.value as mn.e_2, value)
                o1.s_2(owner, value, more)
            }
            3 -> {
                // Returns the value already held in first when there is one; otherwise it derives
                // a value from the coordinates of second, or returns null when K0() gives none.
                val existing = first as q2.d_2?
                if (existing != null) {
                    existing
                } else {
                    val coordinates = (second as p1.g_2).K0()
                    if (coordinates != null) {
                        val size = sa_2.b(coordinates.w())
                        nn.f0_2.e(q2.c_2.b, size)
                    } else {
                        null
                    }
                }
            }
            4 -> {
                val onAction = (first as s1.l2_2).u
                val action = (second as u3.o_2).e_3
                // Wraps the action from second with u3.n_2 before passing it to the callback, then
                // reports the event as handled by returning true.
                onAction.invoke(u3.n_2(action))
                true
            }
            5 -> {
                val manager = first as u1.s0_2
                val containerSize = ((second as MutableState<*>).value as a4.k_2).a
                val position = manager.i()
                // Default result, kept whenever any of the checks below fails: no position, empty
                // text, no handle, or a drag too far from the line.
                var result = q2.c_2.d
                if (position != null) {
                    val text = manager.d?.a?.a
                    if (text != null && text.X.length != 0) {
                        val handle = manager.n.value as s1.v0_2?
                        val index = if (handle == null) -1 else u1.v0_2.`$SwitchMap$s1$v0_2`[handle.ordinal]
                        if (index != -1) {
                            val selection = manager.k().b
                            // the selection range packs its start in the high and its end in the low 32 bits
                            val packed = when (index) {
                                1, 2 -> selection shr 32
                                3 -> selection and 0xffffffffL
                                else -> throw e6.s_2(12)
                            }
                            val handleOffset = packed.toInt()
                            val layoutResult = manager.d?.d()
                            val annotated = manager.d?.a?.a
                            if (layoutResult != null && annotated != null) {
                                val clamped = l9_2.n(manager.b.b(handleOffset), 0, annotated.X.length)
                                val dragX = q2.c_2.d(layoutResult.d(position.a))
                                val paragraph = layoutResult.a
                                val line = paragraph.g(clamped)
                                val lineStart = paragraph.i(line)
                                val lineEnd = paragraph.j(line)
                                // min and max put the two line bounds in order, so l9_2.m always
                                // gets the lower bound first, whichever of i(line) and j(line) is
                                // larger.
                                val x = l9_2.m(dragX, min(lineStart, lineEnd), max(lineStart, lineEnd))
                                // The high 32 bits of the packed container size are halved to give
                                // the tolerance; with 100 there, a dragX of 130 against a line
                                // spanning 0 to 100 gives x = 100 and a gap of 30, which is within
                                // 50, so the result is updated.
                                if (abs(dragX - x) <= (containerSize shr 32).toInt() / 2) {
                                    val top = paragraph.l(line)
                                    // The vertical coordinate lies midway between top and
                                    // paragraph.e(line); for example, 10 and 30 give (30 - 10) / 2
                                    // + 10 = 20.
                                    result = gn.k_2.e(x, (paragraph.e(line) - top) / 2 + top)
                                }
                            }
                        }
                    }
                }
                q2.c_2(result)
            }
            else -> {
                val context = first as Context
                val name = (second as x5.b_2).a
                val fileName = "$name.preferences_pb"
                // Uses the application context, so the path does not depend on which Context was
                // passed; for a name of settings the path is
                // filesDir/datastore/settings.preferences_pb. Building the File object does not
                // create anything on disk.
                File(context.applicationContext.filesDir, "datastore/$fileName")
            }
        }
    }

    fun runAction() {
        when (kind) {
            0 -> (first as Ref.ObjectRef<Any?>).element = g3.g_2.p(second as u0_2, e3.w0_2.a)
            6 -> {
                val composition = first as Composer
                Composer.b(composition, null, null)
            }
            7 -> {
                val set = first as b2.c_2
                val target = second as z1.c0_2
                val values = set.Y
                val size = set.X
                // Only the first X entries of Y are visited, so any slots past the count are
                // ignored.
                for (index in 0 until size) {
                    val value = values[index] as Any
                    (target as z1.w_2).y(value)
                }
            }
            8 -> (first as o2.d_2).C0.invoke(second as o2.e_2)
            9 -> (first as Ref.ObjectRef<Any?>).element = (second as p2.p_2).K0()
            11 -> {
                val nodes = (second as LayoutNode).J0
                val ref = first as Ref.ObjectRef<Any?>
                // When bit 8 is clear in the aggregate flags, the whole chain is skipped without
                // visiting a single node.
                if ((nodes.e.q0 and 8) != 0) {
                    // visits every semantics node of the chain, including those held by delegating nodes
                    var node: l2.n_2? = nodes.d
                    while (node != null) {
                        if ((node.Z and 8) != 0) {
                            var current: l2.n_2? = node
                            var stack: b2.h_2<l2.n_2?>? = null
                            while (current != null) {
                                // When n0() is true, a fresh m3.i_2 with Z set replaces whatever
                                // ref held. Otherwise ref must already hold an m3.i_2, because the
                                // code below casts it before setting Y and passing it to B.
                                if (current is g3.t1_2) {
                                    if (current.n0()) {
                                        val config = m3.i_2()
                                        ref.element = config
                                        config.Z = true
                                    }
                                    if (current.o0()) {
                                        (ref.element as m3.i_2).Y = true
                                    }
                                    current.B(ref.element as m3.i_2)
                                } else if ((current.Z and 8) != 0 && current is g3.o_2) {
                                    var child = current.B0
                                    var count = 0
                                    while (child != null) {
                                        if ((child.Z and 8) != 0) {
                                            // The first match goes straight into current, so a
                                            // node with one matching child never allocates a
                                            // stack.
                                            if (++count == 1) {
                                                current = child
                                            } else {
                                                // The stack is created with room for 16 entries only
                                                // when a second matching child appears.
                                                if (stack == null) {
                                                    stack = b2.h_2(arrayOfNulls<l2.n_2>(16))
                                                }
                                                // The first match, held in current, is pushed when
                                                // the second one is found, so both children are
                                                // handled through the stack.
                                                if (current != null) {
                                                    stack.c(current)
                                                    current = null
                                                }
                                                stack.c(child)
                                            }
                                        }
                                        child = child.s0
                                    }
                                    // With exactly one match, the loop continues directly on that
                                    // child.
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // Reached after a t1_2 is handled, or when a node has zero or
                                // several matching children; the next node then comes from
                                // g3.g_2.f(stack).
                                current = g3.g_2.f(stack)
                            }
                        }
                        node = node.r0
                    }
                }
            }
            12 -> {
                val delegate = first as g3.o0_2
                // looked up only to make sure a placement scope exists
                val scope = delegate.a().x0?.u0
                    ?: (g3.g_2.z(delegate.a) as h3.x_2).placementScope
                val measured = second as g3.m0_2
                val layerBlock = measured.M0
                // Without a layer block the measured offsets N0 and O0 go to e3.x0_2.e; with one,
                // they go to e3.x0_2.l together with the block.
                if (layerBlock == null) {
                    e3.x0_2.e(delegate.a(), measured.N0, measured.O0)
                } else {
                    e3.x0_2.l(delegate.a(), measured.N0, measured.O0, layerBlock)
                }
            }
            13 -> {
                val coordinator = first as g3.e1_2
                val canvas = second as r2.q_2
                coordinator.J0(canvas)
            }
            14 -> {
                val view = first as h3.x_2
                val group: ViewGroup = view.`getAndroidViewsHandler$ui_release`()
                val holder = second as c4.h_2
                // removeViewInLayout detaches the holder without requesting a new layout.
                group.removeViewInLayout(holder)
                val layoutNodeToHolder = view.`getAndroidViewsHandler$ui_release`().layoutNodeToHolder
                // The holder-to-node entry must be removed first, because its removed value is the
                // key for the reverse map on the next line.
                val layoutNode = view.`getAndroidViewsHandler$ui_release`().holderToLayoutNode.remove(holder)
                layoutNodeToHolder.remove(layoutNode)
                holder.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
            }
            15 -> {
                val scrollObserver = first as h3.l2_2
                val horizontal = scrollObserver.r0
                val vertical = scrollObserver.s0
                val oldX = scrollObserver.Z
                val oldY = scrollObserver.q0
                // Each delta is the current axis value minus the one stored by the previous run;
                // on a first run the stored values are null, so both deltas are 0 and only the
                // stores at the end take effect. For example, a stored 10 and a current 25 give
                // deltaX = 15.
                val deltaX = if (horizontal != null && oldX != null) (horizontal.a.invoke() as Number).toFloat() - oldX else 0.0f
                val deltaY = if (vertical != null && oldY != null) (vertical.a.invoke() as Number).toFloat() - oldY else 0.0f
                if (deltaX != 0.0f || deltaY != 0.0f) {
                    val accessibility = second as h3.o0_2
                    val virtualId = accessibility.G(scrollObserver.X)
                    // An IllegalStateException while updating the focused node's screen bounds is
                    // caught, so the rest of the update still runs.
                    val focused = accessibility.t().get(accessibility.z0) as h3.m2_2?
                    if (focused != null) {
                        try {
                            val info: AccessibilityNodeInfo? = accessibility.A0
                            info?.setBoundsInScreen(accessibility.l(focused))
                        } catch (e: IllegalStateException) {
                        }
                    }
                    accessibility.q0.invalidate()
                    val scrolled = accessibility.t().get(virtualId) as h3.m2_2?
                    val layoutNode = scrolled?.a?.c
                    if (layoutNode != null) {
                        if (horizontal != null) {
                            // The scroll axes are recorded under the scrolled node's virtual id
                            // before C is called with its layout node.
                            accessibility.C0.put(virtualId, horizontal)
                        }
                        if (vertical != null) {
                            accessibility.D0.put(virtualId, vertical)
                        }
                        accessibility.C(layoutNode)
                    }
                }
                // The current values are stored for the next run whether or not anything moved.
                if (horizontal != null) {
                    scrollObserver.Z = horizontal.a.invoke() as Float?
                }
                if (vertical != null) {
                    scrollObserver.q0 = vertical.a.invoke() as Float?
                }
            }
            16 -> {
                // Logs first, then runs the callback on the given executor instead of on the
                // calling thread.
                Log.i("PlayServicesImpl", "During clear credential, signed out successfully!")
                val executor = first as Executor
                val callback = second as g5.f_2
                executor.execute(l5.d_2(0, callback))
            }
            17 -> {
                val controller = first as n5.f_2
                val executor = controller.g()
                val callback = second as g5.o_2
                // Kinds 17 to 20 and 24 to 28 share one pattern: they fetch the controller's
                // executor and hand it a runnable that carries the controller, an integer tag and
                // the callback, ref or error.
                executor.execute(l0.t_2(controller, 28, callback))
            }
            18 -> {
                val controller = second as n5.f_2
                val executor = controller.g()
                val ref = first as Ref.ObjectRef<*>
                executor.execute(l0.t_2(controller, 29, ref))
            }
            19 -> {
                val controller = first as n5.f_2
                val executor = controller.g()
                val error = second as h5.g_2
                executor.execute(n5.b_2(controller, error, 1))
            }
            20 -> {
                val controller = first as n5.f_2
                val executor = controller.g()
                val error = second as h5.i_2
                executor.execute(n5.c_2(controller, 0, error))
            }
            // These kinds always throw, whatever first and second hold.
            21, 22, 23 -> throw UninitializedPropertyAccessException("lateinit property executor has not been initialized")
            24 -> {
                val controller = first as q5.c_2
                val executor = controller.h()
                val callback = second as g5.o_2
                executor.execute(n5.c_2(controller, 5, callback))
            }
            25 -> {
                val controller = second as q5.c_2
                val executor = controller.h()
                val ref = first as Ref.ObjectRef<*>
                executor.execute(n5.c_2(controller, 6, ref))
            }
            26 -> {
                val controller = first as q5.c_2
                val executor = controller.h()
                val error = second as h5.g_2
                executor.execute(q5.b_2(controller, error, 1))
            }
            27 -> {
                val controller = first as q5.c_2
                val executor = controller.h()
                val error = second as h5.i_2
                executor.execute(n5.c_2(controller, 7, error))
            }
            else -> {
                val controller = first as q5.c_2
                val executor = controller.h()
                val error = second as Exception
                executor.execute(n5.c_2(controller, 8, error))
            }
        }
    }
}
