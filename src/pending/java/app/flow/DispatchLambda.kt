/*
 * Dispatches on a fixed integer selector, casting the one captured value to whatever type the
 * chosen branch needs. invoke is the single entry point: selector 0 compares two values, 1 to 3
 * compute a packed offset through alignOffset, 4, 5 and 16 call into the captured object, 6 to 8
 * hand a changed set to onChanges, 9 combines modifiers, and every other selector renders content
 * through drawContent. Because the selector never changes after construction, each instance always
 * takes the same branch.
 */
package app.flow




import kotlin.Pair
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import jp.co.jaldalin.android.beltenix.presentation.aboutaccountregistration.AboutAccountRegistrationActivity
import jp.co.jaldalin.android.beltenix.presentation.aboutmodelchange.AboutModelChangeActivity
import jp.co.jaldalin.android.beltenix.presentation.caregoods.CareGoodsActivity
import jp.co.jaldalin.android.beltenix.presentation.confirmphonenumber.ConfirmPhoneNumberActivity
import jp.co.jaldalin.android.beltenix.presentation.creditcardsetting.CreditCardSettingActivity
import jp.co.jaldalin.android.beltenix.presentation.creditcardwebview.CreditCardWebViewActivity
import jp.co.jaldalin.android.beltenix.presentation.faq.FaqActivity
import jp.co.jaldalin.android.beltenix.presentation.faqdetail.FaqDetailActivity
import jp.co.jaldalin.android.beltenix.presentation.generalwebview.GeneralWebViewActivity
import jp.co.jaldalin.android.beltenix.presentation.iconsetting.IconSettingActivity
import jp.co.jaldalin.android.beltenix.presentation.imageexpand.ImageExpandActivity
import jp.co.jaldalin.android.beltenix.presentation.inputmessage.InputMessageActivity
import jp.co.jaldalin.android.beltenix.presentation.invoice.InvoiceActivity
import jp.co.jaldalin.android.beltenix.presentation.login.LoginActivity
import jp.co.jaldalin.android.beltenix.presentation.medicalboxconfirm.ZaldaVikConfirmActivity
import jp.co.jaldalin.android.beltenix.presentation.medicalboxdetail.ZaldaVikDetailActivity
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda
import app.state2.t1_2
import app.core.aa_2
import z1.d2_2
import z1.x1_2

class DispatchLambda(
    val selector: Int,
    val captured: Any?,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Selector 6 collects matching values and may resume a continuation, selector 7 forwards the
     * whole set, and any other selector (8 from invoke) merges the set into the observer's atomic
     * pending value.
     */
    fun onChanges(set: Set<*>) {
        var continuation: Continuation<Unit>? = null
        when (selector) {
            6 -> {
                val state = captured as d2_2
                synchronized(state.b) {
                    // Values are collected only when the state compares at or above x1_2.Idle;
                    // below that, nothing is added and no continuation is resumed.
                    if ((state.r.value as x1_2).compareTo(x1_2.Idle) >= 0) {
                        // For b2.c_2, the loop indexes array Y directly up to count X instead of
                        // using the iterator; it applies the same filter as the generic loop
                        // below.
                        if (set is b2.c_2<*>) {
                            val values = set.Y
                            val size = set.X
                            for (i in 0 until size) {
                                val value = values[i]
                                // Values of type j2.i0_2 are kept only when c(1) returns true;
                                // values of any other type are always kept.
                                if (value !is j2.i0_2 || value.c(1)) state.g.add(value)
                            }
                        } else {
                            for (value in set) {
                                if (value !is j2.i0_2 || value.c(1)) state.g.add(value)
                            }
                        }
                        // The continuation is taken inside the lock but resumed after it is
                        // released, so code running on resume does not run while the lock is held.
                        continuation = state.u()
                    }
                }
                continuation?.resumeWith(Result.success(Unit))
            }
            7 -> {
                // The set is forwarded only if at least one element passes the filter with c(4);
                // an empty set forwards nothing.
                if (set.any { it !is j2.i0_2 || it.c(4) }) {
                    (captured as yp.g_2).j(set)
                }
            }
            else -> {
                val observer = captured as j2.b0_2
                // If another writer replaced the pending value, the outer loop rereads it and
                // rebuilds next, so that writer's value is merged and not overwritten.
                while (true) {
                    val pending = observer.b
                    val old = pending.get()
                    val next: Any? = when (old) {
                        // A null pending value means no earlier notification is waiting, so the
                        // new set is stored as it is.
                        null -> set
                        is Set<*> -> qj.g_2.e0(arrayOf(old, set))
                        is List<*> -> tm.t_2.U0(qj.g_2.d0(set), old)
                        else -> {
                            androidx.compose.runtime.ComposerKt.composeImmediateRuntimeError("Unexpected notification")
                            throw NullPointerException()
                        }
                    }
                    // Retry only while no other writer replaced the pending value.
                    do {
                        if (pending.compareAndSet(old, next)) {
                            // The observer callback runs only after a successful swap, and only
                            // when j2.b0_2.a(observer) returns true.
                            if (j2.b0_2.a(observer)) observer.a.invoke(f1.j0_2(16, observer))
                            return
                        }
                    } while (pending.get() === old)
                }
            }
        }
    }

    fun drawContent(composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: jump past this group.
        if ((changed and 0xb) == 2) {
            val impl = composer as Composer
            if (impl.getSkipping()) {
                impl.skipToGroupEnd()
                return
            }
        }
        // Every branch passes 8 as its changed flags; any selector not listed here falls through
        // to ZaldaVikDetailActivity.
        when (selector) {
            10 -> (captured as h3.a_2).a(composer, 8)
            11 -> AboutAccountRegistrationActivity.Content(captured as AboutAccountRegistrationActivity, composer, 8)
            12 -> (captured as AboutModelChangeActivity).Content(composer, 8)
            13 -> (captured as CareGoodsActivity).Screen(composer, 8)
            14 -> { val holder = captured as Pair
                // The pair's second element becomes the callback, and the pair itself is captured
                // in the composable lambda keyed -1975829358.
                ag.a_2.e(holder.getSecond() as () -> Unit, null, false, null, null, null, null, null, null,
                    z.d_2.w(composer, -1975829358, e1.e_2(8, holder)), composer, 805306368, 510)
            }
            15 -> aa_2.f(0, 1, composer, null, (captured as bj.c_2 as bj.a_2).a)
            17 -> (captured as ConfirmPhoneNumberActivity).PhoneNumberInput(composer, 8)
            18 -> (captured as CreditCardSettingActivity).Content(composer, 8)
            19 -> (captured as CreditCardWebViewActivity).Content(composer, 8)
            20 -> FaqActivity.FaqScreen(captured as FaqActivity, composer, 8)
            21 -> FaqDetailActivity.DetailScreen(captured as FaqDetailActivity, composer, 8)
            22 -> (captured as GeneralWebViewActivity).renderContent(composer, 8)
            23 -> IconSettingActivity.renderScreen(captured as IconSettingActivity, composer, 8)
            24 -> (captured as ImageExpandActivity).Content(composer, 8)
            25 -> InputMessageActivity.InputMessageScreen(captured as InputMessageActivity, composer, 8)
            26 -> InvoiceActivity.InvoiceScreen(captured as InvoiceActivity, composer, 8)
            27 -> (captured as LoginActivity).drawContent(composer, 8)
            28 -> ZaldaVikConfirmActivity.buildConfirmContent(captured as ZaldaVikConfirmActivity, composer, 8)
            else -> (captured as ZaldaVikDetailActivity).SharedZaldaVikContent(composer, 8)
        }
    }

    /**
     * size packs two 32-bit values: selector 1 reads the low half and puts it in the second slot
     * of the result, and selector 3 reads the high half and puts it in the first slot. For
     * example, (100L shl 32) or 40 gives 40 for selector 1 and 100 for selector 3. Selector 2
     * passes the whole packed value through.
     */
    fun alignOffset(size: Long, layoutDirection: a4.l_2): Long = when (selector) {
        1 -> xb.z_2.a(0, (captured as l2.c_2 as l2.f_2).a(0, (size and 0xffffffffL).toInt()))
        2 -> (captured as l2.d_2 as l2.g_2).a(0L, size, layoutDirection)
        else -> xb.z_2.a((captured as l2.b_2 as l2.e_2).a(0, (size shr 32).toInt(), layoutDirection), 0)
    }

    /**
     * Each cast doubles as an argument check, so an argument of the wrong type throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (selector) {
        0 -> {
            p1 as e1.p0_2; p2 as e1.p0_2
            // True only when both values are PostExit and the captured object's a.d is false.
            p1 == e1.p0_2.PostExit && p2 == e1.p0_2.PostExit &&
                !(captured as e1.x0_2).a.d
        }
        1 -> a4.i_2(alignOffset((p1 as a4.k_2).a, p2 as a4.l_2))
        2 -> a4.i_2(alignOffset((p1 as a4.k_2).a, p2 as a4.l_2))
        3 -> a4.i_2(alignOffset((p1 as a4.k_2).a, p2 as a4.l_2))
        // The casts and the conversion still run, and the branch always returns null.
        4 -> { p1 as i2.d_2; (p2 as Number).toLong(); a0.l_2.p(captured); u1.k0_2.a; null }
        5 -> { p1 as b3.u_2; val position = (p2 as q2.c_2).a; (captured as t1_2).j(position); Unit }
        6, 7, 8 -> {
            p1 as Set<*>
            p2 as j2.i_2
            onChanges(p1)
            Unit
        }
        9 -> {
            val modifier = p1 as Modifier
            var element: Modifier = p2 as l2.m_2
            // For an l2.j_2, factory e is evaluated with the empty Modifier and the captured
            // composer, and its result is passed through nn.f0_2.A before chaining.
            if (element is l2.j_2) {
                val factory = element.e as (Modifier, Composer, Int) -> Modifier
                val composer = captured as Composer
                element = nn.f0_2.A(composer, factory(androidx.compose.ui.Modifier.Companion, composer, 0))
            }
            modifier.d(element)
        }
        10, 11, 12, 13, 14, 15 -> {
            drawContent(p1 as Composer, (p2 as Number).toInt())
            Unit
        }
        16 -> {
            p1 as Number; p2 as Number
            val value = p1.toFloat()
            // The second number is converted and then discarded; only the first value reaches c.h.
            p2.toFloat()
            with(captured as rk.c_2) { c.h(value) }
            Unit
        }
        17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28 -> {
            drawContent(p1 as Composer, (p2 as Number).toInt())
            Unit
        }
        else -> {
            drawContent(p1 as Composer, (p2 as Number).toInt())
            Unit
        }
    }
}
