/*
 * Calls loadEntries with edgeDate and 1 to fetch the following entries; a result goes to onSuccess
 * and chartAbility becomes AUTO_AVAILABLE, a null result toggles chartAbility instead.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

import level.travel.business_logic.extensions.toggleLoadAbility
import level.travel.model.enums.PricesLoadAbility
import level.travel.presentation.components.features.empty.feed.prices.TourPriceChartControls
import org.joda.time.LocalDate

/**
 * Loads the price entries following [edgeDate] and updates the load state of the chart.
 */
internal suspend fun <T> loadNextPriceEntries(
    loadEntries: suspend (LocalDate, Int?) -> T?,
    edgeDate: LocalDate,
    onSuccess: (T) -> Unit,
    priceState: TourPriceChartControls
) {
    val entries = loadEntries(edgeDate, 1)
    // Null counts as no data, so chartAbility is flipped via toggleLoadAbility rather than set.
    if (entries == null) {
        priceState.chartAbility = priceState.chartAbility.toggleLoadAbility()
    } else {
        onSuccess.invoke(entries)
        priceState.chartAbility = PricesLoadAbility.AUTO_AVAILABLE
    }
    // Cleared in both branches, but skipped if loadEntries or onSuccess throws, as there is no
    // finally.
    priceState.isAnimating = false
}
