/*
 * Registers a nested navigation graph under the route EditingRoute for editing an order, with
 * EditingMenu as its start destination and seven Replace destinations reachable by their route
 * strings. The start destination shows OrderEditingMenu, which receives the same NavHostController
 * that the graph is built for.
 */
package level.travel.presentation.components.features.order.changing.editing

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.compose.rememberNavController
import level.travel.presentation.util.theme.LevelTravelTheme

@Composable
fun OrderEditingMenu(navController: NavHostController) {

}

@Composable
@Preview
fun OrderEditingMenuPreview() = LevelTravelTheme {
    // The preview gets its own controller from rememberNavController, so it renders without the
    // app's host graph.
    OrderEditingMenu(rememberNavController())
}

fun NavGraphBuilder.orderEditingMenu(
    navController: NavHostController,
    onClickNavigateUp: () -> Unit
) {
    // The first argument is the start destination, so navigating to EditingRoute lands on
    // EditingMenu.
    navigation("EditingMenu", "EditingRoute") {
        composable("EditingMenu") { OrderEditingMenu(navController) }

        composable("ReplaceTour") { }
        composable("ReplaceHotel") {  }
        composable("ReplaceFlights") {  }
        composable("ReplaceDates") {  }
        composable("ReplaceRoom") {  }
        composable("ReplaceFood") {  }
        composable("ReplaceServices") {  }
    }
}
