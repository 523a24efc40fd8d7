/*
 * Wraps the HotelFacts composable in a classic Android View, so view-based layouts can embed it
 * inside the app theme.
 */
package level.travel.presentation.components.features.hotel.facts

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import level.travel.model.dto.HotelFactDto
import level.travel.presentation.util.theme.LevelTravelTheme

class HotelFactsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * Backed by Compose state, so assigning a list recomposes Content; while it is null, nothing
     * is drawn.
     */
    var facts: List<HotelFactDto>? by mutableStateOf(null)

    @Composable
    override fun Content() {
        LevelTravelTheme {
            facts?.let { HotelFacts(it) }
        }
    }
}
