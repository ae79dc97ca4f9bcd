/*
 * Adds delta to the result of animatable.d() and passes the sum to animatable.e.
 */
package app.animation

import f1.d_2

class AnimateFloatBy(
    val animatable: d_2<Float, *>,
    val delta: Float,
) {

    suspend fun invoke() {
        val toValue = (animatable.d() + delta).toFloat()

        animatable.e(toValue)
    }
}
