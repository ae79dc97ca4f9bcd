/*
 * Animates the animatable with delta as its starting velocity, then takes the final value, counted
 * in whole steps, off counter. A target from e_2.j passes through q0_2. A non-null result is
 * animated to directly; otherwise a w_2 animation runs through z0_2.a. onValue then gets the new
 * count, and e(0f) runs last.
 */
package app.animation

import app.flow.a1_2
import f1.b_2
import f1.d_2
import f1.e_2
import f1.k_2
import f1.s_2
import f1.w_2
import f1.x_2
import f1.z0_2
import compose.layout.q0_2
import androidx.compose.runtime.MutableState
class SpringCountdown<V : s_2>(
    val animatable: d_2<Float, V>,
    val delta: Float,
    val counter: MutableState<Int>,
    val onValue: (Int) -> Unit,
    val step: Float,
) {

    suspend fun invoke() {
        val springSpec = x_2<Float>(a1_2(20f, 0.1f))
        val snapping = q0_2(6, step)

        val targetValue = e_2.j(springSpec, animatable.d(), delta)

        // A null result here selects the second branch below.
        val steppedValue = snapping.invoke(targetValue) as Float?

        val result = if (steppedValue != null) {
            animatable.b(
                targetValue = steppedValue,
                initialVelocity = delta,
                block = null,
            )
        } else {
            // Runs the decay animation on the animatable's mutex, starting from its last frame time.
            val initialValue = animatable.d()
            val converter = animatable.a
            val animation = w_2(springSpec, converter, initialValue, converter.a.invoke(delta))
            z0_2.a(
                animatable.h,
                b_2(animatable, delta, animation, animatable.c.q0, null, null),
            ) as k_2<Float, V>
        }

        val valueDelta = result.a.Y.value

        // toInt truncates toward zero: 25f with step 10f takes 2 off, so 7 becomes 5, while -25f
        // adds 2.
        counter.value = counter.value - (valueDelta / step).toInt()

        onValue(counter.value)

        animatable.e(0f)
    }
}
