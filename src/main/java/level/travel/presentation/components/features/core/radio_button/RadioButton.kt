/*
 * Draws a 24 dp radio button on a Canvas. The outer circle is outlined when unselected and filled
 * when selected, and an inner dot's radius animates in and out. The circle's color comes from the
 * RadioColors state, read inside the draw block, and the dot uses its dotColor. A non-null onClick
 * makes the button selectable with the radio role, an unbounded ripple and a minimum touch target.
 * A null onClick leaves it purely visual at 24 dp.
 */
package level.travel.presentation.components.features.core.radio_button

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

import androidx.compose.material.minimumInteractiveComponentSize

private val RadioButtonRippleRadius = 24.dp
private val RadioButtonSize = 24.dp
private val RadioButtonRadius = RadioButtonSize / 2
private val RadioButtonDotSize = 10.dp
private val RadioButtonStrokeWidth = 1.dp

@Suppress("DEPRECATION_ERROR")
@Composable
fun RadioButton(
    selected: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: RadioColors = RadioButtonDefaults.colors(),
) {
    // Animates from 0 to 5 dp over 100 ms on selection and back to 0 on deselection; the dot is
    // drawn only while this value is above zero.
    val dotRadius by animateDpAsState(
        targetValue = if (selected) RadioButtonDotSize / 2 else 0.dp,
        animationSpec = tween(durationMillis = 100)
    )

    val radioColor = colors.radioColor(enabled, selected)
    val selectableModifier =
        if (onClick != null) {
            Modifier.selectable(
                selected = selected,
                interactionSource = interactionSource,
                indication = rememberRipple(bounded = false, radius = RadioButtonRippleRadius),
                enabled = enabled,
                role = Role.RadioButton,
                onClick = onClick
            )
        } else {
            Modifier
        }
    // Placed before the selectable modifier so the enlarged area is the clickable one;
    // wrapContentSize then centres the 24 dp canvas inside it.
    val touchTargetModifier = if (onClick != null) Modifier.minimumInteractiveComponentSize() else Modifier
    Canvas(
        modifier
            .then(touchTargetModifier)
            .then(selectableModifier)
            .wrapContentSize(Alignment.Center)
            .size(RadioButtonSize)
    ) {
        // When unselected, the stroke is 1 dp and the radius is 12 - 0.5 = 11.5 dp, so the
        // stroke's outer edge sits exactly on the 24 dp bounds; when selected, there is no stroke
        // and the fill uses the full 12 dp.
        val strokeWidth = (if (selected) 0.dp else RadioButtonStrokeWidth).toPx()
        val diameterOffset = strokeWidth / 2
        drawCircle(
            radioColor.value,
            radius = RadioButtonRadius.toPx() - diameterOffset,
            style = if (selected) Fill else Stroke(strokeWidth)
        )
        
        if (dotRadius > 0.dp) {
            drawCircle(
                colors.dotColor,
                radius = dotRadius.toPx() - diameterOffset,
                style = Fill
            )
        }
    }
}
