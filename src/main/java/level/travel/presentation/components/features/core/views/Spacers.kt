/*
 * Wraps Spacer so callers pass gaps as plain integers read as dp, extending the given modifier;
 * for example, HorizontalSpace(8) yields an 8dp-wide empty gap.
 */
package level.travel.presentation.components.features.core.views

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun HorizontalSpace(width: Int, modifier: Modifier = Modifier) {
    Spacer(modifier.width(width.dp))
}

@Composable
internal fun VerticalSpace(height: Int, modifier: Modifier = Modifier) {
    Spacer(modifier.height(height.dp))
}
