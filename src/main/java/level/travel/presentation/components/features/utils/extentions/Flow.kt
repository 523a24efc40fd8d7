/*
 * Collects a Flow from a composable and calls block for each emitted value.
 */
package level.travel.presentation.components.features.utils.extentions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Composable
fun <T> Flow<T>.collectAsEffect(
    scope: CoroutineScope? = null,
    block: (T) -> Unit
) {
    // Keyed on Unit, so it starts only once. Without a scope, collection is cancelled when the
    // composable leaves.
    LaunchedEffect(Unit) {
        onEach { it ->
            block(it)
        }.launchIn(scope ?: this)
    }
}
