/*
 * Collects the flow built from z_2 with a mode-0 a0_2 that writes into scope.
 */
package e1

import f1.s1_2
import androidx.compose.runtime.State
import z1.q1_2

class b0_2(
    val q0: s1_2<*>,
    val r0: State<*>,
) {
    suspend fun invoke(scope: q1_2<Boolean>) {
        val flow = ag.a_2.H(z_2(q0, 0))
        flow.b(a0_2(scope, q0, r0, 0))
    }
}
