/*
 * Runs the snap-then-fade AnimateFloatJob on the animator under AnimationContext through
 * runWithContext.
 */
package app.state2

import animation.FloatAnimator
import concurrent.runWithContext

class RunAnimationJob(
    private val animator: FloatAnimator,
) {

    suspend fun run() {
        runWithContext(
            AnimationContext,
            { AnimateFloatJob(animator).run() }
        )
    }
}
