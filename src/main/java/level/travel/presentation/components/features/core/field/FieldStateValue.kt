package level.travel.presentation.components.features.core.field

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.flow.StateFlow

/**
 * How a field's box is drawn: border and fill colours, whether it has focus, the flow that enables
 * it (always enabled without one) and an optional leading icon.
 */
class FieldStateValue(
    val borderColor: Color,
    val indicatorColor: Color,
    val containerColor: Boolean,
    val enableFlow: StateFlow<Boolean>?,
    @DrawableRes val leadingIcon: Int?,
)
