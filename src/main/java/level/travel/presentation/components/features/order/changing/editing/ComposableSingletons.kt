/*
 * Defines composable lambdas as top-level values: one calls OrderEditingMenu with a remembered
 * NavController, and seven take a NavBackStackEntry, ignore it and emit no UI.
 */
package level.travel.presentation.components.features.order.changing.editing

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.rememberNavController

/**
 * rememberNavController returns the same controller across recompositions only while this lambda
 * stays in the composition; leaving and re-entering creates a new one.
 */
val navHostLambda: (@Composable () -> Unit) = { OrderEditingMenu(rememberNavController()) }

// Destination contents that render nothing
val entryLambda1: (@Composable (NavBackStackEntry) -> Unit) = {  }
val entryLambda2: (@Composable (NavBackStackEntry) -> Unit) = {  }
val entryLambda3: (@Composable (NavBackStackEntry) -> Unit) = {  }
val entryLambda4: (@Composable (NavBackStackEntry) -> Unit) = {  }
val entryLambda5: (@Composable (NavBackStackEntry) -> Unit) = {  }
val entryLambda6: (@Composable (NavBackStackEntry) -> Unit) = {  }
val entryLambda7: (@Composable (NavBackStackEntry) -> Unit) = {  }
