/*
 * Holds two stored composable lambdas that render SearchDestinationTopBar with empty callbacks,
 * one passing only onClickBack, one a fixed string.
 */
package level.travel.presentation.components.features.search.top

import androidx.compose.runtime.Composable

internal object ComposableSingletonsCountryTopBarKt {
    @JvmField
    var `lambda-1`: @Composable () -> Unit = @Composable {
        SearchDestinationTopBar(onClickBack = {})
    }

    @JvmField
    var `lambda-2`: @Composable () -> Unit = @Composable {
        // Arguments go by position, so their order must match the SearchDestinationTopBar
        // parameter list.
        SearchDestinationTopBar("Турция", {}, {})
    }
}
