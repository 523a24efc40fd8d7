/*
 * Captures what model.initTour needs (tour request, search filter, pension and offer id) so the
 * call can run later as a no-argument function.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import level.travel.model.dto.Pension
import level.travel.model.dto.TorlaVelDto
import level.travel.model.plain_object.TourRequestPlainObject

internal class InitTourAction(
    private val model: CheckoutViewModel,
    private val tourRequest: TourRequestPlainObject,
    private val searchFilter: TorlaVelDto,
    private val pension: Pension,
    private val offerId: String
) : () -> Unit {

    /**
     * Each invocation repeats initTour with the same captured values; the trailing argument is
     * always true.
     */
    override fun invoke() {
        model.initTour(tourRequest, searchFilter, pension, offerId, true)
    }
}
