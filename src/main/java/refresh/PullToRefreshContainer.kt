package refresh

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.state.AnimatedProgressState

/**
 * The pull-to-refresh indicator of an [AnimatedProgressState]: a round badge that follows the pull
 * down; its ring fills with the progress and spins while the refresh runs. (The screens name it
 * after material3 1.2's PullToRefreshContainer, which material3 1.3 no longer has.)
 */
@Composable
fun PullToRefreshContainer(
    state: AnimatedProgressState,
    modifier: Modifier = Modifier,
    containerColor: Color,
    contentColor: Color,
) {
    // progress is taken as pixels and turned into dp, so the badge moves down as far as the pull:
    // 96 px at density 2 gives 48 dp.
    val offset = with(LocalDensity.current) { state.progress.toDp() }
    Box(modifier = modifier.padding(top = offset)) {
        Surface(
            modifier = Modifier.size(40.dp),
            shape = CircleShape,
            color = containerColor,
            shadowElevation = 4.dp,
        ) {
            Box(contentAlignment = Alignment.Center) {
                // While the refresh runs, the ring spins without a set value.
                if (state.isActive) {
                    CircularProgressIndicator(modifier = Modifier.size(24.dp), color = contentColor, strokeWidth = 2.5.dp)
                } else {
                    // Otherwise the ring fills to progress / maxValue: 60 of 120 fills half.
                    CircularProgressIndicator(
                        progress = { state.progress / state.maxValue },
                        modifier = Modifier.size(24.dp),
                        color = contentColor,
                        strokeWidth = 2.5.dp,
                    )
                }
            }
        }
    }
}
