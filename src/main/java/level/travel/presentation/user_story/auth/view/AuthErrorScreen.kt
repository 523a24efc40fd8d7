/*
 * Renders the auth error form, whose callback pops back to the login route.
 */
package level.travel.presentation.user_story.auth.view

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

import level.travel.presentation.components.features.auth.component.AuthErrorForm
import level.travel.presentation.user_story.auth.router.IAuthNavigation

@Composable
fun AuthErrorScreen(
    navController: NavController
) = AuthErrorForm {
    // With inclusive false, the login destination stays on the stack and becomes the visible
    // screen.
    navController.popBackStack(
        route = IAuthNavigation.Route.LoginRoute.route,
        inclusive = false
    )
}
