/*
 * Registers a nested navigation graph under TouristRoute whose only destination, TouristMenu, is
 * also its start and shows TouristEditingMenu with the host's NavHostController.
 */
package level.travel.presentation.components.features.order.changing.tourist

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.compose.rememberNavController
import level.travel.presentation.util.theme.LevelTravelTheme

/**
 * This preview has the same name as the one in the editing package; the separate packages keep
 * them apart.
 */
@Composable
@Preview
fun OrderEditingMenuPreview() = LevelTravelTheme {
    // A fresh controller lets the preview render outside any navigation host.
    TouristEditingMenu(navController = rememberNavController())
}

@Composable
fun TouristEditingMenu(navController: NavHostController) {

}

fun NavGraphBuilder.touristEditingMenu(
    navController: NavHostController,
    onClickNavigateUp: () -> Unit
) {
    navigation("TouristMenu", "TouristRoute") {
        composable("TouristMenu") { TouristEditingMenu(navController) }
    }
}
