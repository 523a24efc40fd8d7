/*
 * Embeds the HotelFeatures composable in a classic Android View for view-based layouts, and draws
 * it inside the app theme.
 */
package level.travel.presentation.components.features.hotel.features

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import level.travel.model.dto.FeaturesDto
import level.travel.presentation.util.theme.LevelTravelTheme

class HotelFeaturesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Compose-backed state: setting it recomposes Content, and the view stays empty until a
     * non-null value is assigned.
     */
    var features: FeaturesDto? by mutableStateOf(null)

    @Composable
    override fun Content() {
        LevelTravelTheme {
            features?.let { HotelFeatures(it) }
        }
    }
}
