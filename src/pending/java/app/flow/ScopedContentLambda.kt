/*
 * Holds four captured values and picks one of four composable bodies by selector. Branches 0 and 3
 * skip their group when the scope is unchanged and the composer allows skipping. Branches 0, 1 and
 * 2 keep objects across recompositions by reading rememberedValue and creating a new object only
 * when it is identical to Composer.Empty. Branch 2 returns a Modifier, while the others emit
 * content and return Unit. Each startReplaceGroup is closed by a matching endReplaceGroup before
 * the branch returns, so the composition's group structure stays balanced.
 */
package app.flow




import androidx.compose.ui.Modifier
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import app.state2.l2_2
import app.state2.v1_2
import app.core.jb_2
import app.core.k2_2
import androidx.compose.runtime.State
import androidx.compose.runtime.CompositionLocalMap
import zb.xa_2

class ScopedContentLambda(
    val capturedValue1: Any?,
    val capturedValue2: Any?,
    val capturedValue3: Any?,
    val capturedValue4: Any?,
    val selector: Int,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Remembered slots are compared with this sentinel by identity to detect the first
        // composition.
        val empty: xa_2 = androidx.compose.runtime.Composer.Companion.getEmpty()
        when (selector) {
            0 -> {
                val scope = p1 as e1.g0_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val impl = composer as Composer
                // If the caller leaves bits 0xe unset, the scope's change state is folded in:
                // changed = 0 with an unchanged scope gives dirty = 2, and 2 and 0x5b is not 18,
                // so the body runs. With changed = 16, dirty becomes 18 and the group may be
                // skipped.
                val dirty = if ((changed and 0xe) == 0) changed or (if (impl.changed(scope)) 4 else 2) else changed
                // Nothing changed and the composer may skip: jump past this group.
                if ((dirty and 0x5b) == 18 && impl.getSkipping()) {
                    impl.skipToGroupEnd()
                    return Unit
                }
                val content = capturedValue3 as j2.v_2
                val state = capturedValue1 as e1.u_2
                z1.r_2.a(scope, c.g_2(content, capturedValue2, state, 1), composer)
                // Once z1.r_2.a has run, the scope's a is stored in state.d under the key
                // capturedValue2.
                state.d.put(capturedValue2, (scope as e1.h0_2).a)
                impl.startReplaceGroup(-492369756)
                // The e1.o_2 is created on the first composition only and reused after that; it is
                // then passed to capturedValue4 together with the key.
                var remembered = impl.rememberedValue()
                if (remembered === empty) {
                    remembered = e1.o_2()
                    impl.updateRememberedValue(remembered)
                }
                impl.endReplaceGroup()
                (capturedValue4 as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(remembered as e1.o_2, capturedValue2, impl, 0)
                return Unit
            }
            1 -> {
                val scope = p1 as i2.e_2
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val sourceState = capturedValue4 as State
                val impl = composer as Composer
                impl.startReplaceGroup(-492369756)
                var rememberedController = impl.rememberedValue()
                // The controller wraps capturedValue4 only on the first composition; later
                // recompositions reuse it even if a different State is captured.
                if (rememberedController === empty) {
                    rememberedController = n1.p_2(scope, l1.n_2(sourceState, 2))
                    impl.updateRememberedValue(rememberedController)
                }
                impl.endReplaceGroup()
                val controller = rememberedController as n1.p_2
                impl.startReplaceGroup(-492369756)
                var rememberedLayout = impl.rememberedValue()
                if (rememberedLayout === empty) {
                    // The layout state is derived once from the remembered controller and is tied
                    // to it for the life of this position.
                    rememberedLayout = e3.i1_2(n1.t_2(controller))
                    impl.updateRememberedValue(rememberedLayout)
                }
                impl.endReplaceGroup()
                val layoutState = rememberedLayout as e3.i1_2
                val handler = capturedValue1 as n1.e0_2?
                impl.startReplaceGroup(-1523807258)
                if (handler != null) {
                    k2_2.c(handler, controller, layoutState, impl, 576)
                }
                impl.endReplaceGroup()
                val modifier = capturedValue2 as Modifier
                val onContent = capturedValue3 as Function2<Any?, Any?, Any?>
                impl.startReplaceGroup(511388516)
                // Non-short-circuit or makes both changed() calls run every time, which keeps
                // their slot reads in a fixed order; the block is rebuilt when either input
                // differs.
                val invalid = impl.changed(controller) or impl.changed(onContent)
                var rememberedBlock = impl.rememberedValue()
                if (invalid || rememberedBlock === empty) {
                    rememberedBlock = h1.q0_2(controller, 5, onContent)
                    impl.updateRememberedValue(rememberedBlock)
                }
                impl.endReplaceGroup()
                e3.f1_2.a(layoutState, modifier, rememberedBlock as Function2<Any?, Any?, Any?>, impl, 8, 0)
                return Unit
            }
            2 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val impl = composer as Composer
                var rememberedAnimatable = s1.z0_2.e(impl, 1634330012, -492369756)
                if (rememberedAnimatable === empty) {
                    // The value starts at 1.0f and survives recomposition.
                    rememberedAnimatable = f1.e_2.a(1.0f)
                    impl.updateRememberedValue(rememberedAnimatable)
                }
                impl.endReplaceGroup()
                val animatable = rememberedAnimatable as f1.d_2
                val source = capturedValue1 as r2.o_2
                // Disabled only when the source is an r2.q0_2 whose a equals r2.s_2.g; any other
                // source counts as enabled.
                val enabled = !(source is r2.q0_2 && source.a == r2.s_2.g)
                val visibility = capturedValue2 as l2_2
                // Unless visibility, key and enabled all pass, the incoming modifier is dropped
                // and the empty modifier androidx.compose.ui.Modifier.Companion is returned.
                var result: Modifier = androidx.compose.ui.Modifier.Companion
                if (visibility.b()) {
                    val config = capturedValue3 as u3.z_2
                    if (o3.e0_2.b(config.b) && enabled) {
                        val key = o3.e0_2(config.b)
                        val effect = v1_2(animatable, null)
                        // The effect is keyed on config.a and the derived key, so it restarts when
                        // either one changes.
                        z1.r_2.d(config.a, key, effect, impl)
                        result = androidx.compose.ui.draw.a_2.f(modifier, c.d_2(animatable, capturedValue4 as u3.s_2, config, visibility, source, 1))
                    }
                }
                // Both paths reach this call, whether result was replaced or stayed the empty
                // Modifier.
                impl.endReplaceGroup()
                return result
            }
            else -> {
                val scope = p1 as k1.t_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val impl = composer as Composer
                val dirty = if ((changed and 0xe) == 0) changed or (if (impl.changed(scope)) 4 else 2) else changed
                if ((dirty and 0x5b) == 18 && impl.getSkipping()) {
                    impl.skipToGroupEnd()
                    return Unit
                }
                val maxExtent = scope.b()
                val modifier = (capturedValue1 as Modifier).d(androidx.compose.foundation.layout.c_2.c)
                // The 4f spacing goes to the arrangement and is also subtracted from the extent
                // before splitting it.
                val spacing = 4f
                val arrangement = k1.i_2.g(spacing)
                val alignment = l2.a_2.z0
                val viewModel = capturedValue2 as fj.w0_2
                val onAction = capturedValue3 as Function1<Any?, Any?>
                val uiState = capturedValue4 as State
                impl.startReplaceGroup(-483455358)
                val measurePolicy = k1.u_2.a(arrangement, alignment, impl)
                impl.startReplaceGroup(-1323940314)
                val compoundKey = impl.getCompoundKeyHash()
                val localMap: CompositionLocalMap = impl.getCurrentCompositionLocalMap()
                val factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor()
                val content = androidx.compose.ui.layout.LayoutKt.materializerOf(modifier)
                // An unsupported applier raises an error at this point, before any node is created
                // or reused.
                if (impl.getApplier() !is Applier) {
                    androidx.compose.runtime.ComposablesKt.invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                // On first insertion a new node is created with the factory; on recomposition the
                // existing node is reused.
                if (impl.getInserting()) impl.createNode(factory) else impl.useNode()
                e0.s_2.F(impl, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy())
                e0.s_2.F(impl, localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals())
                val setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash()
                // The key hash is written only when the node is new or the stored hash differs.
                if (impl.getInserting() || impl.rememberedValue() != compoundKey) {
                    s1.z0_2.s(compoundKey, impl, compoundKey, setKeyHash)
                }
                e.d_2.G(impl, content, impl, 0, 2058660585)
                val value = uiState.value as fj.d0_2?
                if (value != null && value.r) {
                    impl.startReplaceGroup(1166862139)
                    // The remaining extent is split 40/60: with maxExtent 104, available is 100,
                    // so the first child gets 40 and the second gets 60.
                    val available = maxExtent - spacing
                    jb_2.k(viewModel, androidx.compose.foundation.layout.c_2.e(androidx.compose.ui.Modifier.Companion, 0.4f * available), impl, 8)
                    jb_2.l(onAction, viewModel, androidx.compose.foundation.layout.c_2.e(androidx.compose.ui.Modifier.Companion, available * 0.6f), impl, 64)
                    impl.endReplaceGroup()
                } else {
                    // A null state or a false r shows only jb_2.j; the distinct group keys make
                    // switching between layouts replace the content instead of reusing it.
                    impl.startReplaceGroup(1166862755)
                    jb_2.j(viewModel, impl, 8)
                    impl.endReplaceGroup()
                }
                s1.z0_2.x(impl, false, true, false, false)
                return Unit
            }
        }
    }
}
