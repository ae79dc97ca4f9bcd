/*
 * Animates offset back to 0f on a spring of stiffness 400, with 0.5 as the visibility threshold at
 * which the spring counts as settled.
 */
package app.dispatch

import androidx.compose.animation.core.spring

suspend fun OffsetState.clearOffset() {
    offset.animateTo(
        targetValue = 0f,
        animationSpec = spring(
            stiffness = 400f,
            visibilityThreshold = 0.5f
        )
    )
}
