/*
 * Supplies the RadioColors that RadioButton uses when none is passed, filling each unset color
 * from the current MaterialTheme.
 */
package level.travel.presentation.components.features.core.radio_button

import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

object RadioButtonDefaults {

    /**
     * Keyed on all four colors, remember returns the same instance across recompositions until any
     * of them changes. By default, the two muted colors are onSurface at 0.6 alpha and onSurface
     * at ContentAlpha.disabled.
     */
    @Composable
    fun colors(
        selectedColor: Color = MaterialTheme.colors.secondary,
        dotColor: Color = MaterialTheme.colors.onSecondary,
        disabledSelectedColor: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.6f),
        unselectedColor: Color =
            MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.disabled)
    ): RadioColors =
        remember(
            selectedColor,
            dotColor,
            disabledSelectedColor,
            unselectedColor
        ) {
            DefaultRadioButtonColors(
                selectedColor = selectedColor,
                dotColor = dotColor,
                disabledSelectedColor = disabledSelectedColor,
                unselectedColor = unselectedColor
            )
        }
}
