/*
 * Returns a suspend lambda that, when run in a coroutine scope, animates the given scroll state
 * back to the top.
 */
package level.travel.presentation.components.features.search.destination

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope

@Composable
fun DestinationViewScrollEffect(
    scrollState: ScrollState
): suspend CoroutineScope.() -> Unit = {
    scrollState.animateScrollTo(0)
}
