package app.state

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

/**
 * The nested scroll connection of an [AnimatedProgressState]: pulling down a list that is already
 * at its top raises the state's progress (half the pulled distance, up to maxValue); pushing back
 * lowers it. Releasing at maxValue starts the refresh (the state turns active and its callback
 * runs); releasing earlier drops the progress back to 0.
 */
class StateHolder(private val state: AnimatedProgressState) : NestedScrollConnection {

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // Progress only shrinks on a user drag up while the view is partly pulled and not
        // refreshing; otherwise all the scroll goes to the list.
        if (source != NestedScrollSource.UserInput || available.y >= 0f || state.isActive || state.progress <= 0f) {
            return Offset.Zero
        }
        // The clamp keeps progress at 0 or above; for example, progress 30 with a drag of -100
        // gives max(-50, -30) = -30.
        val delta = maxOf(available.y * PULL_RATE, -state.progress)
        state.progress += delta
        // The consumed amount is reported in scroll pixels: -30 of progress is -60 px.
        return Offset(0f, delta / PULL_RATE)
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        if (source != NestedScrollSource.UserInput || available.y <= 0f || state.isActive) {
            return Offset.Zero
        }
        // For example, progress 100, maxValue 120 and 60 px left over give min(130, 120) = 120,
        // and all 60 px still count as consumed.
        state.progress = minOf(state.progress + available.y * PULL_RATE, state.maxValue)
        return Offset(0f, available.y)
    }

    /**
     * Every path returns zero, so the fling velocity is never consumed here.
     */
    override suspend fun onPreFling(available: Velocity): Velocity {
        if (state.isActive || state.progress <= 0f) {
            return Velocity.Zero
        }
        if (state.progress >= state.maxValue) {
            state.isActive = true
            state.callback.invoke()
        } else {
            state.progress = 0f
        }
        return Velocity.Zero
    }

    private companion object {
        const val PULL_RATE = 0.5f
    }
}
