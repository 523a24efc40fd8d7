/*
 * Keeps three fixed composable lambdas as single shared instances: a map button icon, and two
 * FilterButtons with empty click handlers given 100 and 0.
 */
package level.travel.presentation.components.features.core.button

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import level.travel.R

object ComposableSingletonsMapButtonKt {
    /**
     * The content description is null, so accessibility services treat this image as decorative
     * and skip it.
     */
    @JvmField
    val `lambda-1`: @Composable () -> Unit = {
        Image(
            painterResource(R.drawable.ic_map_button),
            null,
        )
    }

    @JvmField
    val `lambda-2`: @Composable () -> Unit = {
        FilterButton(
            100,
            {},
        )
    }

    @JvmField
    val `lambda-3`: @Composable () -> Unit = {
        FilterButton(
            0,
            {},
        )
    }
}
