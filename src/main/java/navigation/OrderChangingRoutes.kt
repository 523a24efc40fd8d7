package navigation

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import level.travel.changing.navigation.OrderChangingNavigation

/**
 * The order-changing graph names its destinations after the entries of OrderChangingNavigation.
 */
fun NavController.navigate(route: OrderChangingNavigation, navOptions: NavOptions? = null) {
    navigate(route.name, navOptions)
}
