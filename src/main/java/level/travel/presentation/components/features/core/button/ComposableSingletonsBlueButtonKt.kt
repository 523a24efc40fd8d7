package level.travel.presentation.components.features.core.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import level.travel.R

/**
 * Each lambda is built once when this object loads; callers share that instance.
 */
object ComposableSingletonsBlueButtonKt {
    // Blue button with the "retry" label and a no-op click handler
    @JvmField
    val `lambda-1`: @Composable () -> Unit = {
        BlueTextButton(
            stringResource(R.string.retry),
            {},
        )
    }
}
