/*
 * Holds a composable lambda that renders NoConnectionLarge with its defaults and no wrapping
 * layout.
 */
package level.travel.presentation.components.features.core.connection

import androidx.compose.runtime.Composable

object ComposableSingletonsNoConnectionLargeKt {
    val noConnectionLargeContent: @Composable () -> Unit = {
        NoConnectionLarge()
    }
}
