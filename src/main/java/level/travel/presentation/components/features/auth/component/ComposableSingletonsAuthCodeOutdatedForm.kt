/*
 * Holds a composable lambda rendering AuthCodeOutdatedForm with two no-op callbacks.
 */
package level.travel.presentation.components.features.auth.component

import androidx.compose.runtime.Composable

val outdatedFormLambda: @Composable () -> Unit = { AuthCodeOutdatedForm({ }, { }) }
