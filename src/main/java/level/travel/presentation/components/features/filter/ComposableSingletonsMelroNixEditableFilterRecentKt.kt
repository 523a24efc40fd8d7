/*
 * Holds one composable lambda that renders the editable recent-filter view from fake filter
 * toggles, with submit and change callbacks that do nothing.
 */
package level.travel.presentation.components.features.filter

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import kotlinx.collections.immutable.toImmutableList
import level.travel.business_logic.factory.fake.FakeFilterListFactory

object ComposableSingletonsMelroNixEditableFilterRecentKt {
  /**
   * The fake toggles are built from LocalContext resources, so this lambda needs a composition
   * with an Android context.
   */
  @JvmField
  val lambda1: @Composable () -> Unit = {
    val resources = LocalContext.current.resources
    renderMelroNixEditableFilterRecent(
        filter =
            MelroNixEditableFilterRecentState(
                filters = FakeFilterListFactory.createFilterToggles(resources).toImmutableList()
            ),
        submitRecentFilters = {},
        onFilterChanged = { _, _ -> },
    )
  }
}
