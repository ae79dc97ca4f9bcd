/*
 * Snaps the animator to 1, then animates it down to 0 with fadeSpec.
 */
package app.state2

import animation.FloatAnimator

class AnimateFloatJob(
    private val animator: FloatAnimator,
) {

    suspend fun run() {
        animator.snapTo(1f)
        animator.animateTo(0f, fadeSpec)
    }
}
