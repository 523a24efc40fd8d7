/*
 * Hosts the facilities list inside a classic Android View, so it can be placed from View-based
 * code. Assigning facilities writes a Compose state that Content reads, so each assignment
 * recomposes the list.
 */
package level.travel.presentation.components.features.hotel.facilities

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import level.travel.model.dto.HotelFacility
import level.travel.presentation.util.theme.LevelTravelTheme

class HotelFacilitiesItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {
    /**
     * Starts empty, so only the heading shows until facilities is set.
     */
    private val facilitiesState: MutableState<List<HotelFacility>> = mutableStateOf(listOf())

    var facilities: List<HotelFacility>
        get() = facilitiesState.value
        set(value) {
            facilitiesState.value = value
        }

    @Composable
    override fun Content() {
        LevelTravelTheme {
            // Reading facilities here goes through the state's value, which makes the composition
            // update on each new assignment.
            HotelFacilitiesItem(facilities = facilities)
        }
    }
}
