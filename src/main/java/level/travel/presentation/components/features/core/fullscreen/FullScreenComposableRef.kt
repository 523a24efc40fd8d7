/*
 * Holds the composable lambda drawn as the full-screen overlay; by default it draws nothing.
 */
package level.travel.presentation.components.features.core.fullscreen

import androidx.compose.runtime.Composable

data class FullScreenComposableRef(val composableReference: @Composable () -> Unit = { })
