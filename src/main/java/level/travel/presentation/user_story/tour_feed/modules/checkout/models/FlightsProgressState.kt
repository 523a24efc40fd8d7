/*
 * Bindable flights progress data in which each property notifies its own binding id when set. The
 * info and the minimum price start as null, and the count starts at zero.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.models

import androidx.databinding.BaseObservable
import level.travel.model.dto.package_flights.PackageFlightsProgressInfoDto
import level.travel.presentation.util.delegate.observable

class FlightsProgressState : BaseObservable() {

    var flightsProgressInfo: PackageFlightsProgressInfoDto? by observable(null, intArrayOf(98))
    var flightsCount: Int by observable(0, intArrayOf(97))
    var minFlightPrice: Int? by observable(null, intArrayOf(164))
}
