/*
 * Validates an actualized package before prebooking: it throws PrebookSkipException when the price
 * differs from tourPrice or isRotten is set.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import level.travel.model.dto.package_flights.PackageActualizeDto
import level.travel.model.exceptions.PrebookSkipException

internal class PrebookPriceCheck(
    private val tourPrice: Int
) : (PackageActualizeDto) -> Unit {

    override fun invoke(packageActualize: PackageActualizeDto) {
        // With tourPrice 50000, a price of 50000 passes unless rotten, while 50100 throws.
        if (packageActualize.price != tourPrice ||
            packageActualize.isRotten) {
            throw PrebookSkipException()
        }
    }
}
