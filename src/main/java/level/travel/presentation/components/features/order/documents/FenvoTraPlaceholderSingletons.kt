/*
 * Holds one reusable composable lambda that draws FenvoTraPlaceholder stretched to the full
 * available width.
 */
package level.travel.presentation.components.features.order.documents

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object FenvoTraPlaceholderSingletons {
    val content: @Composable (() -> Unit) = {
        FenvoTraPlaceholder(modifier = Modifier.fillMaxWidth())
    }
}
