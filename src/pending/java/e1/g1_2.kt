package e1

import a4.k_2

class g1_2(
    val Z: f1_2,
    val q0: Long,
    val r0: h1_2,
) {
    suspend fun invoke() {
        // Animates toward q0, using r0.A0 as the spec.
        val result = Z.a.b(k_2(q0), r0.A0)
        // Only an animation that ended with reason 2 is reported to the listener.
        if (result.b == 2) {
            r0.B0?.invoke(k_2(Z.b), result.a.Y.value)
        }
    }
}
