/*
 * Holds a composable lambda that renders NoConnectionSmall with its defaults, placed alone inside
 * a Column.
 */
package level.travel.presentation.components.features.core.connection

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

object ComposableSingletonsNoConnectionSmallKt {
    val noConnectionSmallContent: @Composable () -> Unit = {
        Column {
            NoConnectionSmall()
        }
    }
}
