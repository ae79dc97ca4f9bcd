package widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.media.MediaCache
import app.policy.ImagePolicy
import components.PatientIcon
import icon.IconSize
import icon.SelectionState

/**
 * A patient's round avatar: pay2's PatientIcon showing the icon the patient set (MediaCache's file
 * for [patientId]) or a person mark; ringed when [state] is SELECTED.
 */
@Composable
fun Avatar(
    modifier: Modifier,
    state: SelectionState,
    size: IconSize,
    patientId: Int?,
) {
    val context = LocalContext.current
    // Keyed on patientId, so the cached file is read again only when the patient changes, not on
    // every recomposition.
    val bitmap = remember(patientId) { MediaCache.loadCachedBitmap(context, patientId) }
    PatientIcon(modifier, state, size, bitmap, ImagePolicy.DISABLED)
}
