/*
 * Animates offset back to 0f with the same spring as clearOffset: stiffness 400 and a visibility
 * threshold of 0.5.
 */
package app.dispatch

import androidx.compose.animation.core.spring

suspend fun OffsetState.resetOffset() {
    offset.animateTo(
        targetValue = 0f,
        animationSpec = spring(
            stiffness = 400f,
            visibilityThreshold = 0.5f
        )
    )
}
