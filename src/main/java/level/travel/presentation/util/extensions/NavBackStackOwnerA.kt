/*
 * Resolves the back stack entry for a route on each call. The route goes through createRoute and
 * hashCode to give the destination id for getViewModelStoreOwner.
 */
package level.travel.presentation.util.extensions

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination

class NavBackStackOwnerA(
    private val controller: NavController,
    private val route: String,
) : () -> NavBackStackEntry {
    override fun invoke(): NavBackStackEntry =
        controller.getViewModelStoreOwner(NavDestination.createRoute(route).hashCode()) as NavBackStackEntry
}
