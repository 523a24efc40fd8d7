/*
 * Holds two composable lambdas: one renders NoConnectionLarge and the other NoConnectionSmall,
 * each with its defaults and no wrapping layout.
 */
package level.travel.presentation.components.features.core.connection

import androidx.compose.runtime.Composable

object ComposableSingletonsNoConnectionViewKt {
    val noConnectionLargeContent: @Composable () -> Unit = {
        NoConnectionLarge()
    }

    val noConnectionSmallContent: @Composable () -> Unit = {
        NoConnectionSmall()
    }
}
