package app.flow

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import app.core.DetailLabel

/**
 * Content of a LazyRow of labels (kind 8: one cell per label, the row's width shared equally),
 * as the office-info table's weekday header uses it.
 */
class TabItemsContent(private val kind: Int, private val labels: List<*>) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(labels) { label ->
            DetailLabel(Modifier.fillParentMaxWidth(1f / labels.size), label.toString())
        }
    }
}
