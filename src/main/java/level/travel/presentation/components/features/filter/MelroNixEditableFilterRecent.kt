/*
 * Renders the recent filters as a column of checkbox rows under a title, followed by an apply
 * button. Each row reads its checked state from filter.enabledFilters by the toggle's name. A
 * change writes back to that map before it tells the toggle and then the caller, so all three
 * agree. Nothing is applied until the button calls submitRecentFilters.
 */
package level.travel.presentation.components.features.filter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import level.travel.R

/**
 * The filters of the last search as switches: each can be turned off before they are applied
 * again with the button.
 */
@Composable
fun renderMelroNixEditableFilterRecent(
    filter: MelroNixEditableFilterRecentState,
    submitRecentFilters: () -> Unit,
    onFilterChanged: (name: String, checked: Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, then full width and 8 dp padding. The rows are spaced 4
    // dp apart.
    Column(modifier = modifier.fillMaxWidth().padding(8.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(text = stringResource(R.string.tour_feed_recent_filters_title_text))
        // A name with no entry in enabledFilters counts as checked, so a filter that was never
        // touched starts switched on.
        filter.filters.forEach { toggle ->
            val checked = filter.enabledFilters[toggle.name] ?: true
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The order is map first, then toggle.checkedChange, then onFilterChanged. Two
                // toggles with the same name share one map entry and so one checked state.
                Checkbox(
                    checked = checked,
                    onCheckedChange = {
                        filter.enabledFilters[toggle.name] = it
                        toggle.checkedChange(it)
                        onFilterChanged(toggle.name, it)
                    },
                )
                // The label is the toggle's name itself, not a string resource.
                Text(text = toggle.name)
            }
        }
        // The button passes no data, so the caller must take the choices from the state or from
        // the earlier onFilterChanged calls.
        TextButton(onClick = submitRecentFilters) {
            Text(text = stringResource(R.string.common_apply_action))
        }
    }
}
