package level.travel.presentation.util.extensions

import androidx.compose.ui.platform.ComposeView

fun ComposeView.setupComposeView(hasBottomMargins: Boolean = false) {
    isClickable = true
    isFocusableInTouchMode = true

    // Replaces any existing layout params.
    if (hasBottomMargins) {
        layoutParams = createBottomMarginParams()
    }
}
