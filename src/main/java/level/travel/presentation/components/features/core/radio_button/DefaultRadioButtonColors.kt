/*
 * Holds four fixed colors and turns a radio button's enabled and selected flags into a Compose
 * State for the outer circle's color, animated only while enabled. RadioButtonDefaults.colors
 * builds instances. RadioButton reads radioColor during composition and reads dotColor while
 * drawing. Equality is by value, so two instances with the same colors are interchangeable.
 */
package level.travel.presentation.components.features.core.radio_button

import androidx.compose.animation.core.tween
import androidx.compose.animation.animateColorAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

/**
 * All colors are constructor vals, so an instance's output depends only on the flags passed to
 * radioColor.
 */
internal class DefaultRadioButtonColors(
    private val selectedColor: Color,
    override val dotColor: Color,
    private val disabledSelectedColor: Color,
    private val unselectedColor: Color,
) : RadioColors {
    @Composable
    override fun radioColor(enabled: Boolean, selected: Boolean): State<Color> {
        val target = if (!enabled) {
            unselectedColor
        } else {
            if (selected) {
                selectedColor
            } else {
                disabledSelectedColor
            }
        }
        // While enabled, a change of target color, such as toggling selection, fades to the new
        // color over 100 ms.
        return if (enabled) {
            animateColorAsState(target, tween(durationMillis = 100))
        } else {
            // No animation while disabled
            rememberUpdatedState(target)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any other RadioColors implementation is unequal to this one, even if it reports the same
        // colors.
        if (other == null || this::class !== other::class) return false

        other as DefaultRadioButtonColors

        if (selectedColor != other.selectedColor) return false
        if (dotColor != other.dotColor) return false
        if (disabledSelectedColor != other.disabledSelectedColor) return false
        if (unselectedColor != other.unselectedColor) return false

        return true
    }

    /**
     * The hash uses the same four fields that equals compares, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = selectedColor.hashCode()
        result = 31 * result + dotColor.hashCode()
        result = 31 * result + disabledSelectedColor.hashCode()
        result = 31 * result + unselectedColor.hashCode()
        return result
    }
}
