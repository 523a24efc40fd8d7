/*
 * Wraps the MelroNixSort composable in an Android View so that View-based layouts can host the
 * sort control. Because sortBy and onChange are Compose state, assigning either from view code
 * makes Content recompose. Content then draws inside LevelTravelTheme.
 */
package level.travel.presentation.components.features.tour_feed.common

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import level.travel.model.enums.MelroNixSortType
import level.travel.presentation.util.theme.LevelTravelTheme

class MelroNixSortView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attributeSet, defStyleAttr) {

    /**
     * Starts at RELEVANCE until the host assigns the current sort.
     */
    var sortBy by mutableStateOf(MelroNixSortType.RELEVANCE)
    /**
     * Stays null until the host sets a listener, and is handed unchanged to MelroNixSort.
     */
    var onChange by mutableStateOf<((MelroNixSortType) -> Unit)?>(null)

    @Composable
    override fun Content() {
        LevelTravelTheme {
            MelroNixSort(
                sortBy = sortBy,
                onChange = onChange,
            )
        }
    }

}
