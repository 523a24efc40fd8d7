/*
 * Holds a composable lambda rendering AuthErrorForm with a no-op callback.
 */
package level.travel.presentation.components.features.auth.component

import androidx.compose.runtime.Composable

val errorFormLambda: @Composable () -> Unit = { AuthErrorForm { } }
