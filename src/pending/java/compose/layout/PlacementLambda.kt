/*
 * Holds one single-argument function whose seven constructor fields mean different things
 * depending on switch. Value 0 places the children of a box layout in their measured slots. Any
 * other value adds the bottom sheet's accessibility actions to a semantics receiver. The caller
 * must pass the fields in the order and with the types that the chosen branch casts them to.
 */
package compose.layout

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.dispatch.SheetExpandAction
import java.io.Serializable
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import sheet.SheetCollapseAction
import sheet.SheetDismissAction

// region Function1
@OptIn(ExperimentalMaterial3Api::class)
class PlacementLambda(
    private val placeables: Any,
    private val measurables: Any,
    private val layoutScope: Any,
    private val density: Serializable,
    private val sheetState: Any,
    private val scope: Any,
    private val `switch`: Int
) : Lambda<Unit>(1), (Any) -> Unit {

    override fun invoke(p1: Any) {
        when (`switch`) {
            0 -> {
                // Places every child inside the box bounds using the policy's alignment
                val placementScope = p1 as Placeable.PlacementScope
                @Suppress("UNCHECKED_CAST")
                val placeableArray = placeables as Array<Placeable?>
                @Suppress("UNCHECKED_CAST")
                val measurableList = measurables as List<Measurable>
                val measureScope = layoutScope as MeasureScope
                // In this branch density and sheetState carry the box width and height refs, and
                // scope carries the layout policy.
                val boxWidth = density as Ref.IntRef
                val boxHeight = sheetState as Ref.IntRef
                val policy = scope as BoxLayoutPolicy
                // The placeable at each index pairs with the measurable at the same index. Every
                // array entry must be non-null by this point, and the list must be at least as
                // long as the array.
                placeableArray.forEachIndexed { index, placeable ->
                    placementScope.placeAligned(
                        placeable as Placeable,
                        measurableList[index],
                        measureScope.layoutDirection,
                        boxWidth.element,
                        boxHeight.element,
                        policy.alignment
                    )
                }
            }
            else -> {
                // Accessibility actions of the bottom sheet
                val semantics = p1 as SemanticsPropertyReceiver
                // In this branch the four leading fields carry the sheet state and three labels,
                // sheetState carries the dismiss callback and scope the coroutine scope.
                val bottomSheetState = placeables as SheetState
                val dismissLabel = measurables as String
                val expandLabel = layoutScope as String
                val collapseLabel = density as String
                @Suppress("UNCHECKED_CAST")
                val onDismiss = sheetState as () -> Unit
                val coroutineScope = scope as CoroutineScope

                // Dismiss is offered in every sheet state.
                semantics[SemanticsActions.Dismiss] =
                    AccessibilityAction(dismissLabel, SheetDismissAction(0, onDismiss))
                // Expand is offered only when the sheet rests partially expanded. In any other
                // state, Collapse is offered only if a partially expanded anchor exists. For
                // example, an expanded sheet with that anchor gets Collapse, and one without it
                // gets neither action.
                if (bottomSheetState.anchoredDraggableState.currentValue == SheetValue.PartiallyExpanded)
                    semantics[SemanticsActions.Expand] = AccessibilityAction(
                        expandLabel,
                        SheetExpandAction(bottomSheetState, coroutineScope, bottomSheetState, 3)
                    )
                else if (bottomSheetState.anchoredDraggableState.anchors.hasAnchorFor(SheetValue.PartiallyExpanded))
                    semantics[SemanticsActions.Collapse] = AccessibilityAction(
                        collapseLabel,
                        SheetCollapseAction(bottomSheetState, 2, coroutineScope)
                    )
            }
        }
    }
}
// endregion
