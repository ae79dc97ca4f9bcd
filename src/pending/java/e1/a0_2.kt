/*
 * Acts as one of three collectors chosen by X, and the three fields hold different objects in each
 * mode. Mode 0 writes a Boolean into a state. Mode 1 forwards a value only when its key passes a
 * distinctness test. Any other mode hands the value to n2_2.G.
 */
package e1


import kotlin.jvm.internal.Ref
import f1.s1_2
import app.core.n2_2
import androidx.compose.runtime.State
import z1.q1_2

class a0_2(
    val Y: Any?,
    val Z: Any?,
    val q0: Any?,
    val X: Int,
) : zp.e_2<Any?> {

    constructor(downstream: zp.e_2<Any?>, context: wm.j_2) : this(
        context,
        bq.a0_2.b(context),
        aq.b0_2(downstream, null),
        2,
    )

    // X selects which of the three collectors this instance acts as.
    override suspend fun o(value: Any?) {
        when (X) {
            0 -> {
                val state = Y as q1_2<Boolean>
                // A false value writes false without calling the predicate.
                state.value = if (value as Boolean) {
                    val predicate = (q0 as State<(Any?, Any?) -> Boolean>).value
                    val transition = Z as s1_2<*>
                    predicate(transition.b(), transition.c.value)
                } else {
                    false
                }
            }
            1 -> {
                val distinct = Y as zp.c_2<Any?>
                val key = distinct.Y.invoke(value)
                val previousKey = Z as Ref.ObjectRef<Any?>
                val previous = previousKey.X
                // The marker aq.t_2.a means nothing has been forwarded yet, so the first value
                // always passes; later values pass only when distinct.Z returns false for the
                // previous and new keys.
                if (previous === aq.t_2.a || !distinct.Z.invoke(previous, key)) {
                    previousKey.X = key
                    (q0 as zp.e_2<Any?>).o(value)
                }
            }
            else -> {
                n2_2.G(Y as wm.j_2, value, Z, q0 as suspend (Any?) -> Unit)
            }
        }
    }
}
