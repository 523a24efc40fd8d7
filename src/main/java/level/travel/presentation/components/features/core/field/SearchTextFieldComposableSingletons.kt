/*
 * Offers a shared composable lambda that shows a SearchTextField. Its text lives in a
 * MutableStateFlow that starts empty, is kept across recompositions by remember, and is replaced
 * on each onValueChange.
 */
package level.travel.presentation.components.features.core.field

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.MutableStateFlow

object SearchTextFieldComposableSingletons {
    val searchContent = @Composable {
        val value = remember { MutableStateFlow("") }
        SearchTextField(valueFlow = value, onValueChange = { value.value = it })
    }
}
