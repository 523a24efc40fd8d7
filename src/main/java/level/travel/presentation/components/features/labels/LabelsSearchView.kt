/*
 * Wraps the search label composable in a classic Android View so that view-based layouts can show
 * it. Setting label writes into Compose state, which makes the view recompose with the new value
 * inside the app theme.
 */
package level.travel.presentation.components.features.labels

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import level.travel.model.dto.HotelLabelDto
import level.travel.presentation.util.theme.LevelTravelTheme

internal class LabelsSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AbstractComposeView(context, attrs) {

    /**
     * Content reads this state through label, so each assignment to label schedules a
     * recomposition.
     */
    private val labelState = mutableStateOf<HotelLabelDto?>(null)

    var label: HotelLabelDto?
        get() = this.labelState.value
        set(value) {
            this.labelState.value = value
        }

    /**
     * This is a plain field, not state, so assigning it alone does not recompose. The new callback
     * is only picked up on the next recomposition, for example after label changes.
     */
    var onClickTooltip: ((HotelLabelDto?) -> Unit)? = null

    @Composable
    override fun Content() {
        LevelTravelTheme {
            SearchLabelContent(
                label = label,
                onClickTooltip = onClickTooltip,
            )
        }
    }
}
