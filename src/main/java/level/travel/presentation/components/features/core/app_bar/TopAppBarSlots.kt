package level.travel.presentation.components.features.core.app_bar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * The top app bar with a back button, [navigationIcon] as its content and [actionComponents] at
 * the end.
 */
@Composable
fun topAppBar(
    onBack: () -> Unit,
    navigationIcon: @Composable () -> Unit,
    actionComponents: @Composable RowScope.() -> Unit = { },
) = TopAppBar(
    onClickNavigateUp = onBack,
    content = { navigationIcon() },
    actions = actionComponents,
)
