/*
 * Calls loadEntries with edgeDate and -1 to fetch the preceding entries, emits a scroll request,
 * and sets matrixAbility to AUTO_AVAILABLE on a result or toggles it on null.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

import level.travel.business_logic.extensions.toggleLoadAbility
import level.travel.model.enums.PricesLoadAbility
import level.travel.presentation.components.features.empty.feed.prices.TourPriceChartControls
import org.joda.time.LocalDate

/**
 * Loads the price entries preceding [edgeDate], requests a scroll and updates the load state.
 */
internal suspend fun <T> loadPreviousPriceEntries(
    loadEntries: suspend (LocalDate, Int?) -> T?,
    edgeDate: LocalDate,
    onSuccess: (T) -> Unit,
    priceState: TourPriceChartControls
) {
    val entries = loadEntries(edgeDate, -1)
    if (entries == null) {
        // A scroll request is emitted in both branches; on success only after onSuccess has
        // applied the entries.
        priceState.scrollRequests.emit(Unit)
        priceState.matrixAbility = priceState.matrixAbility.toggleLoadAbility()
    } else {
        onSuccess.invoke(entries)
        priceState.scrollRequests.emit(Unit)
        priceState.matrixAbility = PricesLoadAbility.AUTO_AVAILABLE
    }
    // isLoading, not isAnimating, is reset here; an exception from loadEntries, onSuccess or emit
    // skips this line.
    priceState.isLoading = false
}
