package level.travel.presentation.components.features.core.app_bar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Empty row content for the fragment top app bar.
val emptyTopAppBarActions: @Composable RowScope.() -> Unit = {
}
