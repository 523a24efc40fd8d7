/*
 * Lists the load abilities, the loading and animation flags, and the scroll-request flow that a
 * price chart state exposes to its controllers.
 */
package level.travel.presentation.components.features.empty.feed.prices

import kotlinx.coroutines.flow.MutableSharedFlow
import level.travel.model.enums.PricesLoadAbility

interface TourPriceChartControls {
    var matrixAbility: PricesLoadAbility

    var chartAbility: PricesLoadAbility

    var isLoading: Boolean

    var isAnimating: Boolean

    val scrollRequests: MutableSharedFlow<Unit>
}
