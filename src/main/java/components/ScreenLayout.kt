/*
 * Splits the screen into a scrolling area and a fixed area under it.
 */
package components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import layout.ContentPosition

/**
 * A screen body: [content] scrolls in the space above [bottomContent], placed by [position]
 * (CENTER_SCREEN: centred horizontally), and [bottomContent] stays at the bottom.
 */
@Composable
fun ScreenLayout(
    bottomContent: @Composable () -> Unit,
    content: @Composable () -> Unit,
    position: ContentPosition,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // weight(1f) gives this box whatever height the bottom box leaves, and verticalScroll lets
        // content taller than that scroll.
        Box(
            modifier = Modifier.fillMaxWidth().weight(1f).verticalScroll(rememberScrollState()),
            contentAlignment = when (position) {
                // The when is used as a value, so it must cover every ContentPosition. A new
                // constant won't compile until it gets a branch here.
                ContentPosition.CENTER_SCREEN -> Alignment.TopCenter
            },
        ) {
            content()
        }
        Box(modifier = Modifier.fillMaxWidth()) {
            bottomContent()
        }
    }
}
