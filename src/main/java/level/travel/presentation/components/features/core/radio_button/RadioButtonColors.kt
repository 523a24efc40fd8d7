package level.travel.presentation.components.features.core.radio_button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

interface RadioColors {

    /**
     * Represents the color of the outer circle of the [RadioButton], depending on its [enabled] and
     * [selected] state.
     *
     * @param enabled whether the RadioButton is enabled or disabled
     * @param selected whether the RadioButton is selected or unselected
     */
    @Composable
    fun radioColor(enabled: Boolean, selected: Boolean): State<Color>

    /**
     * This color is used for the inner dot, drawn over the outer circle while the dot radius is
     * above zero.
     */
    val dotColor: Color
}
