/*
 * Filters alternative tours against the operator ids in viewModel.torlaVel, keeping input order
 * and returning a new list.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import level.travel.model.dto.package_flights.PackageAlternativeTourDto

internal class AlternativeToursOperatorFilter(private val viewModel: CheckoutViewModel) :
    (List<PackageAlternativeTourDto>) -> List<PackageAlternativeTourDto> {

    override fun invoke(tours: List<PackageAlternativeTourDto>): List<PackageAlternativeTourDto> {
        val alternatives = mutableListOf<PackageAlternativeTourDto>()

        for (tour in tours) {
            // Drops tours whose operator is not among the operators selected in the filter
            val noOperator = viewModel.torlaVel?.operators?.contains(tour.operator.id) == false
            // A tour is dropped only when operators is non-null and lacks its operator id; a null
            // torlaVel or null operators keeps every tour, and empty input gives an empty list.
            if (!noOperator) {
                alternatives += tour
            }
        }

        return alternatives
    }
}
