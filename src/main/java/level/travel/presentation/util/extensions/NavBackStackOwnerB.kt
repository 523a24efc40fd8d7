/*
 * Looks up a route's back stack entry each time it is invoked. It turns the route into a
 * destination id with createRoute and hashCode, then casts the owner.
 */
package level.travel.presentation.util.extensions

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination

class NavBackStackOwnerB(
    private val controller: NavController,
    private val route: String,
) : () -> NavBackStackEntry {
    override fun invoke(): NavBackStackEntry =
        controller.getViewModelStoreOwner(NavDestination.createRoute(route).hashCode()) as NavBackStackEntry
}
