/*
 * Holds two reusable composable lambdas that draw HotelInfrastructureInfoEmpty. One uses the
 * default modifier, and the other adds 16 dp of padding above and 8 dp below.
 */
package level.travel.presentation.components.features.hotel.placeholder

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletons {
    @JvmField
    var emptyPlaceholderContent: @Composable () -> Unit = {
        HotelInfrastructureInfoEmpty()
    }

    @JvmField
    var emptyViewPlaceholderContent: @Composable () -> Unit = {
        HotelInfrastructureInfoEmpty(Modifier.padding(top = 16.dp, bottom = 8.dp))
    }
}
