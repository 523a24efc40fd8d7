/*
 * Turns an actualized package into a prebook request: for each PackageActualizeDto it builds a
 * Single that calls model.checkoutRepository.enqueueBooking with ids, client and tourists from the
 * stored PreBookRequestDto plus the package's misc data, and emits the String that call yields.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import level.travel.model.dto.booking.PreBookRequestDto
import level.travel.model.dto.package_flights.PackageActualizeDto
import io.reactivex.Single
import io.reactivex.SingleSource

internal class PreBookRequestFunction(
    private val model: CheckoutViewModel,
    private val params: PreBookRequestDto
) : (PackageActualizeDto) -> SingleSource<out String> {

    override fun invoke(packageActualize: PackageActualizeDto): SingleSource<out String> {
        // Single.defer postpones the repository call until subscription, so each subscriber, and
        // each resubscription after an error, triggers a fresh enqueueBooking.
        return Single.defer {
            requestPreBook(model, params, packageActualize)
        }
    }

    companion object {
        private fun requestPreBook(
            model: CheckoutViewModel,
            params: PreBookRequestDto,
            packageActualize: PackageActualizeDto
        ): SingleSource<out String> {
            // params.packageId is passed as tourRequestId, while flightPairId becomes packageId,
            // with null turned into an empty string.
            return model.checkoutRepository.enqueueBooking(
                tourRequestId = params.packageId,
                packageId = params.flightPairId.orEmpty(),
                client = params.client,
                bookingData = packageActualize.misc,
                tourists = params.tourists
            )
        }
    }
}
