package component

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A screen's top bar as the screens that name it `TopBarContent` call it: the one [AppTopBar]
 * (back button calling [onBackClick], the screen [title], the clinic's name [subtitle]) within
 * [modifier], without the divider.
 */
@Composable
fun TopBarContent(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String?,
    onBackClick: () -> Unit,
) {
    Box(modifier = modifier) {
        // An empty subtitle becomes null, so AppTopBar drops the line instead of showing a blank
        // one.
        AppTopBar(title = title, subtitle = subtitle?.ifEmpty { null }, onBackClick = onBackClick, showDivider = false)
    }
}
