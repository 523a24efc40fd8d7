/*
 * Pairs a key of any type with the composable content shown for it.
 */
package level.travel.presentation.components.features.utils

import androidx.compose.runtime.Composable

data class SlideInOutAnimationState<T>(
    val key: T,
    val content: @Composable () -> Unit,
)
