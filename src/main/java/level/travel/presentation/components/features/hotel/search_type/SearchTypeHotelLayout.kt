/*
 * Hosts the search-type button row inside an ordinary Android view. Host code pushes the current
 * selection into searchTypeFlow and assigns onChangeSearchType, and Content reads both, so the row
 * redraws when either changes.
 */
package level.travel.presentation.components.features.hotel.search_type

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import kotlinx.coroutines.flow.MutableStateFlow
import level.travel.model.enums.SearchType
import level.travel.presentation.util.theme.LevelTravelTheme

class SearchTypeHotelLayout
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {
    // Starts null, so neither button shows as selected until a value is set.
    var searchTypeFlow = MutableStateFlow<SearchType?>(value = null)
    // Held in Compose state, so assigning a new lambda recomposes the row with it; the default
    // does nothing on click.
    var onChangeSearchType by mutableStateOf<(type: SearchType) -> Unit>(value = {})

    @Composable
    override fun Content() {
        LevelTravelTheme {
            SearchTypeRow(
                type = searchTypeFlow.collectAsState().value,
                onChangeSearchType = onChangeSearchType
            )
        }
    }
}
