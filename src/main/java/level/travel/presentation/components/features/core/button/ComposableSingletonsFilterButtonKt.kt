/*
 * Holds two fixed composable lambdas. Each draws a FilterButton with an empty click handler, and
 * they differ only in the first argument, 100 versus 0.
 */
package level.travel.presentation.components.features.core.button

import androidx.compose.runtime.Composable

object ComposableSingletonsFilterButtonKt {
    @JvmField
    val `lambda-1`: @Composable () -> Unit = {
        FilterButton(
            100,
            {},
        )
    }

    @JvmField
    val `lambda-2`: @Composable () -> Unit = {
        FilterButton(
            0,
            {},
        )
    }
}
