/*
 * Throws ActualizeRottenException when the actualized package reports isRotten; otherwise it
 * returns with no effect on the dto.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import level.travel.model.dto.package_flights.PackageActualizeDto
import level.travel.model.exceptions.ActualizeRottenException

internal object BeginPaymentRottenCheck : (PackageActualizeDto) -> Unit {
    override fun invoke(dto: PackageActualizeDto) {
        if (dto.isRotten) {
            throw ActualizeRottenException
        }
    }
}
