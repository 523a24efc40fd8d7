/*
 * Wraps the empty-infrastructure placeholder in an Android View, so XML layouts and View code can
 * host it inside LevelTravelTheme.
 */
package level.travel.presentation.components.features.hotel.placeholder

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView

import level.travel.presentation.util.theme.LevelTravelTheme

class HotelInfrastructureInfoEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    @Composable
    override fun Content() {
        LevelTravelTheme {
            HotelInfrastructureInfoEmpty()
        }
    }
}
