package u2

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder as Options

/**
 * The options of a bottom-bar tab's navigation (TabNavigationAction; R8 merged the app's lambdas
 * of this shape and kept a kind, 23 for this one): back to the graph's start destination with the
 * tabs' state saved, one copy of each tab, and the chosen tab's state restored. R8 lost the
 * lambda's body; this is the form the tab navigation of navigation-compose takes.
 */
class NavOptionsBuilder(private val kind: Int, private val controller: NavController) : (Options) -> Unit {
    override fun invoke(options: Options) {
        // Popping to the start destination stops back stacks piling up across tabs, and saveState
        // keeps each tab's stack.
        options.popUpTo(controller.graph.findStartDestination().id) { saveState = true }
        options.launchSingleTop = true
        // Pairs with saveState above; without it, a tab comes back fresh.
        options.restoreState = true
    }
}
